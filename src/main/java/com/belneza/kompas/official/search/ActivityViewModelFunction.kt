package com.belneza.kompas.official.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import unnamed.ComposeLambdaBase
import unnamed.ScopeFactory
import unnamed.ViewModelQualifier
import unnamed.ViewModelResolver

class ActivityViewModelFunction(
    private val fragment: Fragment,
    private val qualifier: ViewModelQualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<*>?
) : ComposeLambdaBase(0), Function0<SearchViewModel> {
    override fun invoke(): SearchViewModel {
        // The store comes from ownerProducer, so the view model lives as long as that owner, not
        // this fragment.
        val viewModelStore = ownerProducer.invoke().viewModelStore
        // Without an extras producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = ScopeFactory.scopeOf(fragment)
        return ViewModelResolver.resolve(SearchViewModel::class, viewModelStore, extras, qualifier, scope, parameters)
    }
}
