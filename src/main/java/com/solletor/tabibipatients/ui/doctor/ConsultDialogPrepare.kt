/*
 * Wires the consultation dialog's ok, pay and free buttons to one shared listener, so a single
 * handler tells them apart by view id.
 */
package com.solletor.tabibipatients.ui.doctor

import android.view.View

import com.tabiby.tabibyusers.R

import dialogs.BaseDialog

object ConsultDialogPrepare : (BaseDialog, View, View.OnClickListener) -> Unit {
    override fun invoke(dialog: BaseDialog, v: View, target: View.OnClickListener) {
        dialog.findView(R.id.okBtn).setOnClickListener(target)
        dialog.findView(R.id.payBtn).setOnClickListener(target)
        dialog.findView(R.id.freeBtn).setOnClickListener(target)
    }
}
