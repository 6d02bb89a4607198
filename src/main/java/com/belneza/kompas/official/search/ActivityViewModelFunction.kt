/*
 * Resolves a SearchViewModel through Koin when invoked, serving as the lazy initializer of a
 * fragment's view-model property. Each call takes the ViewModelStore from the owner producer,
 * picks the creation extras and uses the fragment's Koin scope, passing the qualifier and
 * parameters through unchanged.
 */
package com.belneza.kompas.official.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ActivityViewModelFunction(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Lambda<SearchViewModel>(0), Function0<SearchViewModel> {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): SearchViewModel {
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // With no extras producer, the fragment's own default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(SearchViewModel::class, viewModelStore, null, extras, qualifier, scope, parameters)
    }
}
