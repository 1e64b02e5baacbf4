/*
 * Resolves the lazy owner on each call and returns its default creation extras when it has a
 * default factory, otherwise empty extras.
 */
package com.solletor.tabibipatients.ui.consultation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the owner's default creation extras, falling back to [CreationExtras.Empty].
 */
class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val ownerValue = owner.value
        return (ownerValue as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
