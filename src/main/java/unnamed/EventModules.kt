package unnamed

import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel
import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.eventdetail.EventDetailViewModel
import com.belneza.kompas.official.events.eventdetail.data.EventDetailDataSource
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel
import com.belneza.kompas.official.events.eventticket.data.EventTicketDataSource
import com.belneza.kompas.official.events.index.EventViewModel
import com.belneza.kompas.official.events.myticket.MyTicketViewModel
import com.belneza.kompas.official.events.myticket.data.MyTicketDataSource
import com.belneza.kompas.official.events.index.data.EventDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The event list's, event detail's, ticket list's and reader's tickets' definitions (KoinModuleLoader
 * kind 20's Event parts, DependencyFactory's cases 8 to 10, 12 to 15 and 17).
 */
val eventModule = module {
    single<EventDataSource>(definition = made(8))
    single<EventDetailDataSource>(definition = made(9))
    single<EventTicketDataSource>(definition = made(10))
    single<MyTicketDataSource>(definition = made(12))
    viewModel<EventViewModel>(definition = made(13))
    viewModel<EventDetailViewModel>(definition = made(14))
    viewModel<EventTicketViewModel>(definition = made(15))
    viewModel<MyTicketViewModel>(definition = made(17))
}

/** The order history's definitions: one repository (its request flag) and the screen's view model. */
val orderHistoryModule = module {
    single { OrderHistoryRepository() }
    viewModel { OrderHistoryViewModel(get()) }
}

/**
 * The event order screen's definitions, as KoinModuleLoader's kind 20 registers them: one data
 * source for the app, a view model per screen.
 */
val detailOrderModule = module {
    single<DetailOrderDataSource>(definition = made(11))
    viewModel<DetailOrderViewModel>(definition = made(16))
}
