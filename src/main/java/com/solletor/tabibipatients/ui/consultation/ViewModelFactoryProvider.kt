/*
 * Supplies a view model factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package com.solletor.tabibipatients.ui.consultation

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the owner's default view model factory, falling back to the
 * fragment's default factory.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val ownerValue = owner.value
        val defaultFactory = (ownerValue as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
        // The fragment's factory covers owners that do not implement
        // HasDefaultViewModelProviderFactory.
        return defaultFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
