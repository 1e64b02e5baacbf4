/*
 * Binds one article row of the doctor-profile list. It reads the article bound to the holder,
 * loads the article's first image, fills in the title and view count, and routes taps on share and
 * more to the holder's item click.
 */
package com.solletor.tabibipatients.ui.doctor

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import adapters.ItemHolder

import com.solletor.tabibipatients.ui.model.ArticleDocProfileUi
import com.solletor.tabibipatients.utils.loadImage
import com.tabiby.tabibyusers.R

object ArticleItemBinder : (ItemHolder, ArticleDocProfileUi?) -> Unit {
    override fun invoke(holder: ItemHolder, item: ArticleDocProfileUi?) {
        val item1 = holder.getItem<ArticleDocProfileUi>()
        if (item1 != null) {
            val imageView = holder.get<ImageView>(R.id.articleImg)
            val article = item1.article
            // An article with no images passes null to loadImage.
            val imageUrl = article.images.firstOrNull()
            imageView.loadImage(imageUrl)
            holder.get<TextView>(R.id.articleTextTV).text = article.title
            holder.get<TextView>(R.id.articleViews).text = article.views.toString()
            // Share and more both go to the adapter's single item-click callback, which on this
            // screen is ArticleItemClickRef.
            holder.setOnItemClick(holder.get<View>(R.id.articleShare))
            holder.setOnItemClick(holder.get<View>(R.id.articleMore))

        }
    }
}
