/*
 * Base dialog fragment that inflates a given layout, caches looked-up child views and runs hooks
 * in a fixed order: onBeforeCreate then onAfterCreate in onCreate, then on each onViewCreated the
 * callback from configure, followed by onFirstViewCreated once per inflated view. onCreateDialog
 * attaches a DialogSizeListener that sizes the window when shown. Clicks routed to onClick invoke
 * clickListener and dismiss when config.focusable is true. The layout resource and config go into
 * the saved state.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import java.util.HashMap
import kotlin.jvm.internal.Lambda

/**
 * 对话框 Fragment基类
 */
open class BaseDialogFragment(private val layoutRes: Int) : DialogFragment(), View.OnClickListener {

    /**
     * The no-argument constructor passes -1 as the layout, which makes onCreateView dismiss the
     * dialog instead of inflating.
     */
    constructor() : this(-1)

    var clickListener: Lambda<*>? = null
    private var preListener: ((BaseDialogFragment, View, BaseDialogFragment) -> Unit)? = null
    var config: PopupOptions = PopupOptions(true, 31)

    /**
     * 是否已在视图创建后调用 onFirstViewCreated()，onCreateView 中重置为 false
     */
    private var firstViewDone = false

    /**
     * Maps view ids to found views and is cleared on every inflation, so views from an earlier
     * hierarchy are not returned.
     */
    private val viewCache = HashMap<Int, View?>()

    init {
        DismissAction(this)
    }

    open fun onBeforeCreate() {
    }

    open fun onAfterCreate() {
    }

    open fun onFirstViewCreated() {
    }

    fun <T : View> findView(id: Int): T {
        var v: View? = viewCache[id]
        // Only found views are cached, so an id missing now is searched again on the next call.
        if (v == null) {
            v = view?.findViewById(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v as T
    }

    /**
     * 设置视图创建时的回调，保留当前配置
     */
    fun configure(pre: (BaseDialogFragment, View, BaseDialogFragment) -> Unit) {
        val c = this.config
        this.preListener = pre
        this.config = c
    }

    override fun onClick(view: View) {
        (clickListener as ((View, BaseDialogFragment) -> Unit)?)?.invoke(view, this)
        if (config.focusable) {
            dismiss()
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBeforeCreate()
        onAfterCreate()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        config?.run {
            dialog.setOnShowListener(DialogSizeListener(this, this@BaseDialogFragment))
        }

        return dialog
    }


    /**
     * layoutRes 为 -1 时关闭对话框，否则填充布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        println("view is $view")
        return if (layoutRes == -1) {
            dismiss()
            null
        } else {
            val v = inflater.inflate(layoutRes, container, false)
            // Resetting the flag lets onFirstViewCreated run again for each newly inflated view.
            firstViewDone = false
            viewCache.clear()
            return v
        }
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.preListener?.invoke(this, view, this)

        if (!this.firstViewDone) {
            onFirstViewCreated()
            this.firstViewDone = true
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("layout_res", layoutRes)
        outState.putSerializable("config", config)

    }

}
