/*
 * Returns the provider's fragment typed as ViewModelStoreOwner; an AndroidX Fragment implements
 * that interface, so the cast holds.
 */
package com.solletor.tabibipatients.ui.consultation

import androidx.lifecycle.ViewModelStoreOwner

/** Returns the provided fragment as [ViewModelStoreOwner]. */
class ViewModelStoreOwnerProvider(
    private val provider: ParentFragmentProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
