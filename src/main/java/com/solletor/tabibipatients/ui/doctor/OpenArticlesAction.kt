/*
 * Fills the ContainerActivity intent for the doctor's article list with a screen code, animation
 * extras, flags and the doctor id under "docid". The id is read from the fragment at invoke time.
 */
package com.solletor.tabibipatients.ui.doctor

import android.content.Intent

import java.io.Serializable

class OpenArticlesAction(private val anim: Int?, private val p: DoctorProfileShowFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("frag_c", 10)
        intent.putExtra("post_p", false)
        intent.putExtra("anim_k", anim as Serializable?)
        // The casts pick the Serializable overload of putExtra for the null values.
        intent.putExtra("ex_anim", null as Serializable?)
        intent.putExtra("en_anim", null as Serializable?)
        intent.flags = 131072
        intent.putExtra("add_b", true)
        intent.putExtra("docid", p.getDocId())
    }
}
