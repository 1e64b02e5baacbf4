/*
 * Handles a tap on an article row by starting ContainerActivity from the profile fragment's
 * context, with a screen code and the whole article serialized to JSON.
 */
package com.solletor.tabibipatients.ui.doctor

import android.content.Intent
import android.view.View

import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.ui.model.ArticleDocProfileUi

import extensions.toJson

class ArticleItemClickRef(private val p: DoctorProfileShowFragment) : (View, Int, ArticleDocProfileUi, String?) -> Unit{
    override fun invoke(v: View, index: Int, item: ArticleDocProfileUi, _op: String?) {
        val x = p.context
        val intent = Intent(x, ContainerActivity::class.java)
        intent.putExtra("frag_c", 11)
        // The article goes across as a JSON string under "bun_mo" rather than as a parcel.
        intent.putExtra("bun_mo", item.article.toJson())
        p.startActivity(intent)
    }
}
