package unnamed

import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel
import com.belneza.kompas.official.devicemanagement.data.DeviceManagementDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The device management definitions, as DependencyFactory's cases 18 and 19 build them: one
 * repository for the app, and the view model that the activity and the device screens share.
 */
val deviceManagementModule = module {
    single<DeviceManagementDataSource>(definition = made(18))
    viewModel<DeviceManagementViewModel>(definition = made(19))
}
