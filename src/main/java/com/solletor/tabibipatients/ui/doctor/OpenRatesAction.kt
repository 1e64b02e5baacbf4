/*
 * Fills the ContainerActivity intent for the doctor's rates screen like the article action, but
 * with a different screen code and the doctor id under "bun_did".
 */
package com.solletor.tabibipatients.ui.doctor

import android.content.Intent

import java.io.Serializable

class OpenRatesAction(private val anim: Int?, private val p: DoctorProfileShowFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("frag_c", 12)
        intent.putExtra("post_p", false)
        intent.putExtra("anim_k", anim as Serializable?)
        intent.putExtra("ex_anim", null as Serializable?)
        intent.putExtra("en_anim", null as Serializable?)
        intent.flags = 131072
        intent.putExtra("add_b", true)
        // A null id is stored as a null extra.
        intent.putExtra("bun_did", p.getDocId())
    }
}
