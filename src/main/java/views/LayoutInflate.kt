package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layoutId] with [context]'s inflater into [root], attached when [attachToRoot]; returns the inflated root (or [root] when attached). */
fun inflateLayout(layoutId: Int, context: Context, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
