package unnamed

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.belneza.kompas.official.register.SharedRegisterViewModel

/**
 * The login screen's definitions, as KoinModuleLoader's kind 24 registers them: one repository for
 * the app, a view model per screen (the profile page's too, which ViewModelFactory's kind 5 resolves).
 */
val loginModule = module {
    single { LoginRepository() }
    viewModel { LoginViewModel(get()) }
    viewModel { RegisterViewModel(LoginRepository()) }
    viewModel { SharedRegisterViewModel() }
    viewModel { ProfileViewModel() }
}
