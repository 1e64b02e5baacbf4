package views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates [layout] into [root]; with [attach] true the root is returned, as LayoutInflater.inflate does. */
fun inflateLayout(layout: Int, context: Context, root: ViewGroup?, attach: Boolean): View =
    LayoutInflater.from(context).inflate(layout, root, attach)
