/*
 * Binds one list cell in a layout chosen by kind. Kind 0 passes a string to icon on an image item
 * view, and kind 2 shows a Medal's url in a CloseImage. Kind 1 and every other kind fill two rows,
 * v1 and v2, from a ChatUi: its status feeds the first row and its tag feeds the second. The
 * ViewGroup constructor always builds the kind 2 form, and onBind relies on the item type matching
 * the kind.
 */
package app.ui.gallery

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.consultation.ArticleAuthor
import app.consultation.model.Medal
import app.consultation2.ChatUi
import app.read.options.icon
import app.read.options.registerClickView
import K3.BaseViewHolder
import app.ui.util.ViewPostRunnable
import app.ui.util.makeVisible
import app.ui.util.setGone
import com.solletor.tabibipatients.R
import android.view.ViewGroup

/**
 * kind is fixed for the holder's life and decides both the expected item type and which views
 * onBind touches.
 */
class PreviewViewHolder(itemView: View, val kind: Int) : BaseViewHolder(itemView) {

    /**
     * parent supplies only the context; viewType is only forwarded to the posted runnable, while
     * this holder's own kind is always 2.
     */
    constructor(parent: ViewGroup, viewType: Int) : this(
        com.solletor.tabibipatients.ui.widget.CloseImage(parent.context).apply {
            initViews()
        } as View, 2
    ) {
        // Posting defers the runnable so it runs later on the UI thread instead of inside this
        // constructor.
        itemView.post(ViewPostRunnable(this as PreviewViewHolder, viewType, 1))
    }

    /**
     * Every branch resets visibility and text on each bind, because a recycled holder keeps
     * whatever state its last item left.
     */
    override fun onBind(item: Any?) {
        when (kind) {
            0 -> itemView.let {
                if (it is ImageView) it.icon(item as String?)
            }

            1 -> {
                // as? turns a status of any other type into null, so the row then shows empty
                // status and description text instead of throwing.
                val ti = item as ChatUi?
                val dr: ArticleAuthor? = ti?.status as? ArticleAuthor
                // Each !! requires the row layout to contain that id; a missing view throws
                // NullPointerException.
                get<View>(R.id.v1).findViewById<View>(R.id.vDot)!!.setBackgroundColor(getColorComp(R.color.blue))
                get<View>(R.id.v1).findViewById<View>(R.id.imgLine0)!!.setGone()
                get<View>(R.id.v1).findViewById<View>(R.id.imgLine1)!!.setGone()
                get<View>(R.id.v1).findViewById<View>(R.id.tvStatus)!!.makeVisible()
                get<View>(R.id.v1).findViewById<View>(R.id.tvDesc)!!.makeVisible()
                get<View>(R.id.v1).findViewById<View>(R.id.tvDateTime)!!.makeVisible()
                // setText(null) leaves the TextView empty, so a null author or duration blanks
                // these lines.
                get<View>(R.id.v1).findViewById<TextView>(R.id.tvStatus)!!.setText(dr?.name)
                get<View>(R.id.v1).findViewById<TextView>(R.id.tvDesc)!!.setText(dr?.duration?.nameAr)

                val doctor: ArticleAuthor? = ti?.tag as? ArticleAuthor

                // The second row is only shown when a second entry exists
                if (doctor == null) {
                    get<View>(R.id.v2).setGone()
                } else {
                    // The row is shown again explicitly because an earlier bind of this recycled
                    // holder may have hidden it.
                    get<View>(R.id.v2).makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.vDot)!!.setBackgroundColor(getColorComp(R.color.blue))
                    get<View>(R.id.v2).findViewById<View>(R.id.imgLine0)!!.setGone()
                    get<View>(R.id.v2).findViewById<View>(R.id.imgLine1)!!.setGone()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvStatus)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvDesc)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvDateTime)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<TextView>(R.id.tvStatus)!!.setText(doctor.name)
                    get<View>(R.id.v2).findViewById<TextView>(R.id.tvDesc)!!.setText(doctor.duration?.nameAr)
                }
            }
            2 -> {
                // A null Medal, or one without a url, passes null to loadImage.
                val savm = item as Medal?
                (itemView as com.solletor.tabibipatients.ui.widget.CloseImage).apply {
                    disableInteraction()
                    loadImage(savm?.url)
                }
                // The whole card, not a child view, reports the item click.
                setOnItemClick(itemView)
            }
            else -> {
                // This branch matches kind 1, except that imgLine1 stays visible with the dt_line3
                // drawable and the two line images carry the click handlers.
                val ti = item as ChatUi?
                val dr: ArticleAuthor? = ti?.status as? ArticleAuthor
                get<View>(R.id.v1).findViewById<View>(R.id.vDot)!!.setBackgroundColor(getColorComp(R.color.blue))
                get<View>(R.id.v1).findViewById<View>(R.id.imgLine0)!!.setGone()
                get<View>(R.id.v1).findViewById<View>(R.id.imgLine1)!!.makeVisible()
                get<View>(R.id.v1).findViewById<View>(R.id.tvStatus)!!.makeVisible()
                get<View>(R.id.v1).findViewById<View>(R.id.tvDesc)!!.makeVisible()
                get<View>(R.id.v1).findViewById<View>(R.id.tvDateTime)!!.makeVisible()
                get<View>(R.id.v1).findViewById<TextView>(R.id.tvStatus)!!.setText(dr?.name)
                get<View>(R.id.v1).findViewById<TextView>(R.id.tvDesc)!!.setText(dr?.duration?.nameAr)
                get<View>(R.id.v1).findViewById<ImageView>(R.id.imgLine1)!!.setImageResource(R.drawable.dt_line3)
                // imgLine0 goes through registerClickView while imgLine1 uses setOnItemClick, so
                // the two images take different click paths.
                registerClickView(get<View>(R.id.v1).findViewById<View>(R.id.imgLine0)!!)
                setOnItemClick(get<View>(R.id.v1).findViewById<View>(R.id.imgLine1)!!)

                val doctor: ArticleAuthor? = ti?.tag as? ArticleAuthor

                // The second row is only shown when a second entry exists
                if (doctor == null) {
                    get<View>(R.id.v2).setGone()
                } else {
                    get<View>(R.id.v2).makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.vDot)!!.setBackgroundColor(getColorComp(R.color.blue))
                    get<View>(R.id.v2).findViewById<View>(R.id.imgLine0)!!.setGone()
                    get<View>(R.id.v2).findViewById<View>(R.id.imgLine1)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvStatus)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvDesc)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<View>(R.id.tvDateTime)!!.makeVisible()
                    get<View>(R.id.v2).findViewById<TextView>(R.id.tvStatus)!!.setText(doctor.name)
                    get<View>(R.id.v2).findViewById<TextView>(R.id.tvDesc)!!.setText(doctor.duration?.nameAr)
                    get<View>(R.id.v2).findViewById<ImageView>(R.id.imgLine1)!!.setImageResource(R.drawable.dt_line3)
                    registerClickView(get<View>(R.id.v2).findViewById<View>(R.id.imgLine0)!!)
                    setOnItemClick(get<View>(R.id.v2).findViewById<View>(R.id.imgLine1)!!)
                }
            }
        }
    }

}
