package com.solletor.tabibipatients.ui.consultation

import androidx.fragment.app.Fragment

/** Supplies the given [Fragment] itself as the view model owner. */
class ParentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call, with no parent lookup.
     */
    override fun invoke(): Fragment = fragment
}
