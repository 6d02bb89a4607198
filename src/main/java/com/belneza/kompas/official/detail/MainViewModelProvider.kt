/*
 * Resolves a TerpopulerStore view model through Koin each time it is invoked.
 */
package com.belneza.kompas.official.detail

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import unnamed.TerpopulerStore

private class MainViewModelProvider(private val receiver: Fragment, private val key: Qualifier?, private val storeProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val params: (() -> ParametersHolder)?) : () -> TerpopulerStore {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TerpopulerStore {
        // The ViewModelStore comes from storeProducer at call time. Creation extras come from
        // extrasProducer, or from the fragment's defaults when it is null. The key, the fragment's
        // Koin scope and params are forwarded unchanged, so the same store and key return the same
        // instance.
        return resolveViewModel(
            vmClass = TerpopulerStore::class, viewModelStore = storeProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras,
            qualifier = key,
            scope = receiver.getKoinScope(),
            parameters = params
        )
    }
}
