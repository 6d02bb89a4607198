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

private class TerpopulerStoreProvider(private val receiver: Fragment, private val key: Qualifier?, private val storeProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val params: (() -> ParametersHolder)?) : () -> TerpopulerStore {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): TerpopulerStore {
        // The store owner is obtained from storeProducer at call time. Extras use extrasProducer,
        // or the fragment's defaults when it is null. The qualifier, the fragment's Koin scope and
        // params pass straight through, so repeated calls on one store share an instance.
        return resolveViewModel(
            vmClass = TerpopulerStore::class, viewModelStore = storeProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras,
            qualifier = key,
            scope = receiver.getKoinScope(),
            parameters = params
        )
    }
}
