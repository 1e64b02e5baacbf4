package app.read.options

import android.view.View
import K3.BaseViewHolder

/** Written from its caller (PreviewViewHolder's form rows): a tap on this child view reports the row's item click. */
fun BaseViewHolder.registerClickView(view: View) = setOnItemClick(view)
