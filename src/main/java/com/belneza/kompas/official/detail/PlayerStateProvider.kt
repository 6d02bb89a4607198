/*
 * Resolves a PlayerState view model through Koin each time it is invoked.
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
import unnamed.PlayerState

private class PlayerStateProvider(private val receiver: Fragment, private val key: Qualifier?, private val storeProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras)?, private val params: (() -> ParametersHolder)?) : () -> PlayerState {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): PlayerState {
        // The owner's store is fetched from storeProducer on each call. If no extras producer was
        // given, the fragment's default creation extras are used. The qualifier, the fragment's
        // Koin scope and the parameter producer go to Koin unchanged.
        return resolveViewModel(
            vmClass = PlayerState::class, viewModelStore = storeProducer().viewModelStore,
            extras = extrasProducer?.invoke() ?: receiver.defaultViewModelCreationExtras,
            qualifier = key,
            scope = receiver.getKoinScope(),
            parameters = params
        )
    }
}
