/*
 * Builds an EmailLoginViewModel on demand through Koin; the store comes from the supplied owner
 * and the Koin scope comes from the fragment.
 */
package com.belneza.kompas.official.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import viewmodel.EmailLoginViewModel

/**
 * Resolves the fragment's view model through Koin, using the fragment's default
 * creation extras when no extras producer is given or it yields none.
 */
internal class ViewModelLazyInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val storeOwnerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parametersProducer: ParametersDefinition?,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is fetched on each invoke rather than at construction, so the producer runs
        // only when the view model is requested.
        val storeOwner = storeOwnerProducer()
        val viewModelStore = storeOwner.viewModelStore
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras

        val scope = fragment.getKoinScope()

        // The class requested is always EmailLoginViewModel, whatever is expected by the caller,
        // and the parameters definition is handed over uninvoked.
        return resolveViewModel(
            vmClass = EmailLoginViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parametersProducer,
        )
    }
}
