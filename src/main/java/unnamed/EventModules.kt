package unnamed

import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel
import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.detailorder.data.DetailOrderRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The event order screen's definitions, as KoinModuleLoader's kind 20 registers them: one data
 * source for the app, a view model per screen.
 */
val detailOrderModule = module {
    single<DetailOrderDataSource> { DetailOrderRepository() }
    viewModel { DetailOrderViewModel(get()) }
}
