package unnamed

import com.android.billingclient.api.BillingClient
import com.belneza.kompas.official.subscription.packages.SubscriptionViewModel
import com.belneza.kompas.official.subscription.packages.data.SubscriptionDataSource
import com.belneza.kompas.official.subscription.packages.data.SubscriptionRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The subscription screen's definitions: one data source for the app, a view model per screen
 * over the billing client that the screen hands in.
 */
val subscriptionModule = module {
    single<SubscriptionDataSource> { SubscriptionRepository() }
    viewModel { params -> SubscriptionViewModel(get(), params.get<BillingClient>()) }
}
