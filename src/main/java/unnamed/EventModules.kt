package unnamed

import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel
import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource
import com.belneza.kompas.official.events.detailorder.data.DetailOrderRepository
import com.belneza.kompas.official.events.eventdetail.EventDetailViewModel
import com.belneza.kompas.official.events.eventdetail.data.EventDetailDataSource
import com.belneza.kompas.official.events.eventdetail.data.EventDetailRepository
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel
import com.belneza.kompas.official.events.eventticket.data.EventTicketDataSource
import com.belneza.kompas.official.events.eventticket.data.EventTicketRepository
import com.belneza.kompas.official.events.index.EventViewModel
import com.belneza.kompas.official.events.myticket.MyTicketViewModel
import com.belneza.kompas.official.events.myticket.data.MyTicketDataSource
import com.belneza.kompas.official.events.myticket.data.MyTicketRepository
import com.belneza.kompas.official.events.index.data.EventDataSource
import com.belneza.kompas.official.events.index.data.EventRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The event list's, event detail's, ticket list's and reader's tickets' definitions (KoinModuleLoader kind 20's Event parts). */
val eventModule = module {
    single<EventDataSource> { EventRepository() }
    single<EventDetailDataSource> { EventDetailRepository() }
    single<EventTicketDataSource> { EventTicketRepository() }
    single<MyTicketDataSource> { MyTicketRepository() }
    viewModel { EventViewModel(get()) }
    viewModel { EventDetailViewModel(get()) }
    viewModel { EventTicketViewModel(get()) }
    viewModel { MyTicketViewModel(get()) }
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
    single<DetailOrderDataSource> { DetailOrderRepository() }
    viewModel { DetailOrderViewModel(get()) }
}
