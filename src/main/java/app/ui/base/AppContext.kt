package app.ui.base

import android.app.Application
import java.lang.ref.WeakReference

/** Holds the running Application, attached by the base activity, fragment and view model. */
object AppContext {
    @JvmField
    var contextRef: WeakReference<Application>? = null

    @JvmStatic
    val application: Application?
        get() = contextRef?.get()

    @JvmStatic
    fun attach(app: Application?) {
        if (app != null) contextRef = WeakReference(app)
    }

    @JvmStatic
    fun get(): Application? = application

    @JvmStatic
    fun getInstance(): Application? = application
}
