/*
 * Lets the doctor list's DiffUtil match rows by id and rebind a row only when the new DoctorUi is
 * not equal to the old one.
 */
package com.solletor.tabibipatients.ui.home

import androidx.recyclerview.widget.DiffUtil
import model.DoctorUi

class DoctorDiffCallback : DiffUtil.ItemCallback<DoctorUi>() {
    override fun areItemsTheSame(oldItem: DoctorUi, newItem: DoctorUi): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DoctorUi, newItem: DoctorUi): Boolean {
        return oldItem == newItem
    }
}
