/*
 * Gives fragments a fixed creation order and a view that is inflated once and then reused.
 * onCreate attaches AppContext to the host application and then calls onPreCreate and
 * onPostCreate. onCreateView inflates getLayoutId only while rootView is null and sets needsInit,
 * which onViewCreated clears after calling onViewReady once per inflation.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Base Fragment for the app.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Kept across view recreation, so later onCreateView calls return this same view instead of
     * inflating again.
     */
    var rootView: View? = null
    var needsInit = false

    companion object {
        @JvmStatic
        fun launchActivity(parent: BaseFragment?, cls: Class<*>) {
            parent!!.startActivity(Intent(parent.context, cls), null)
        }
    }

    /**
     * Must return the layout resource ID.
     */
    abstract fun getLayoutId(): Int

    /**
     * Called during onCreate.
     */
    open fun onPreCreate() {}

    /**
     * Called during onCreate.
     */
    open fun onPostCreate() {}

    /**
     * Called once after a newly inflated view has been created.
     */
    open fun onViewReady() {}

    /**
     * Final, so subclasses hook in through onPreCreate and onPostCreate, which both run after
     * AppContext is attached.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppContext.attach(activity?.application)
        onPreCreate()
        onPostCreate()
    }

    /**
     * Inflates the layout only once and reuses the cached view afterwards.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
            needsInit = true
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first display, inflation sets the flag and onViewReady runs. When the cached view
        // is reused, the flag is false and setup is skipped.
        if (needsInit) {
            onViewReady()
            needsInit = false
        }
    }

    open val isBackHandled: Boolean
        get() = false

    fun getResourceColor(colorResId: Int): Int {
        // Returns 0 instead of a color when there is no activity or it is finishing.
        return if (activity != null && !activity!!.isFinishing) {
            ContextCompat.getColor(context!!, colorResId)
        } else {
            0
        }
    }

    fun runDelayed(delayMs: Long, clbk: () -> Unit) {
        Handler().postDelayed({ clbk() }, delayMs)
    }

    fun registerListener() {
        val act = activity
        if (act is BaseActivity<*>) {
            (act as BaseActivity<*>).drawerListener = this as DrawerListener
        }
    }

    fun ensureArguments(): Bundle {
        // The first call stores an empty Bundle as the arguments, so later calls return that same
        // instance.
        return arguments ?: Bundle().also { arguments = it }
    }

    fun isActivityActive(): Boolean = activity != null && !activity!!.isFinishing
}
