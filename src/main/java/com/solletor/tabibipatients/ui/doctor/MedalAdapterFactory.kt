/*
 * Creates a MedalHolder for every view type, sized from 48 dp converted to whole pixels.
 */
package com.solletor.tabibipatients.ui.doctor

import android.view.ViewGroup

import extensions.dp

import screens.MedalHolder

object MedalAdapterFactory : (ViewGroup, Int) -> Any {
    override fun invoke(parent: ViewGroup, viewType: Int) = MedalHolder(parent, 48f.dp.toInt())
}
