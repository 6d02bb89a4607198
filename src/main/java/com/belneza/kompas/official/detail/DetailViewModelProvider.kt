/*
 * Resolves the fragment's DetailViewModel through Koin only when invoked.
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

private class DetailViewModelProvider(
    private val receiver: Fragment,
    private val key: Qualifier?,
    private val storeProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val params: (() -> ParametersHolder)?
) : () -> DetailViewModel {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): DetailViewModel {
        // storeProducer is called on every invocation, so the owner is whatever it returns at that
        // moment. Extras fall back to the fragment's default creation extras when no producer is
        // given. The qualifier, the fragment's Koin scope and the parameter producer pass through
        // unchanged.
        return resolveViewModel(
            vmClass = DetailViewModel::class, viewModelStore = storeProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras,
            qualifier = key,
            scope = receiver.getKoinScope(),
            parameters = params
        )
    }
}
