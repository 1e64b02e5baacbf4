package com.solletor.tabibipatients.ui.widget

import app.ui.adapter2.LabelItem
import app.ui.adapter2.SelectionListener
import app.ui.util.setGone
import app.ui.util.makeVisible
import views.inflateLayout
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.solletor.tabibipatients.R

class RadioButtonsGroup(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), CompoundButton.OnCheckedChangeListener {

    var rBtn1: CompoundButton? = null
    var rBtn2: CompoundButton? = null
    var rBtn3: CompoundButton? = null
    var rBtn4: CompoundButton? = null
    var rBtn5: CompoundButton? = null
    var rBtn6: CompoundButton? = null

    private var checkedListener: SelectionListener? = null

    private var exclusive: Boolean = true

    init {

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RadioButtonsGroup)
        // Only 2 to 6 buttons are supported, with 2 as the default. Any other count throws.
        val childAmount = attributes.getInteger(0, 2)

        val rBtnLabels = attributes.getTextArray(3)
        val rBtnTags = attributes.getTextArray(1)
        // A tag that is not a number becomes null, and that button falls back to its 1-based
        // position.
        val rBtnIds = rBtnTags?.map { it.toString().toIntOrNull() }
        exclusive = attributes.getBoolean(2, exclusive)
        attributes.recycle()

        val rootLayoutView: View =
                when (childAmount) {
                    // Two or three buttons share one layout, and setData hides the unused third.
                    2, 3 -> inflateLayout(R.layout.radio_buttons_group_3_items, context, this, true)
                    4, 5 -> {
                        if (exclusive) inflateLayout(R.layout.radio_buttons_group_4_items, context, this, true)
                        else inflateLayout(R.layout.radio_buttons_group_4_items_multichoice, context, this, true)
                    }
                    6 -> {
                        if (exclusive) inflateLayout(R.layout.radio_buttons_group_6_items, context, this, true)
                        else inflateLayout(R.layout.radio_buttons_group_6_items_multichoice, context, this, true)
                    }
                    else ->
                            throw RuntimeException(
                                    "RadioButtonsGroup dose not support $childAmount children."
                            )
                }

        rBtn1 = rootLayoutView.findViewById(R.id.rBtn1)
        rBtn2 = findViewById(R.id.rBtn2)
        rBtn3 = findViewById(R.id.rBtn3)
        rBtn4 = findViewById(R.id.rBtn4)
        rBtn5 = findViewById(R.id.rBtn5)
        rBtn6 = findViewById(R.id.rBtn6)

        if (rBtnLabels != null) {
            setData(
                    rBtnLabels.mapIndexed { index, label ->
                        // Without a configured id, a button is tagged with its 1-based position.
                        val tag =
                            if (rBtnIds != null) {
                                rBtnIds.getOrNull(index) ?: (index + 1)
                            } else index + 1
                        LabelItem(tag, label.toString())
                    }
            )
        }

        rBtn1?.setOnCheckedChangeListener(this)
        rBtn2?.setOnCheckedChangeListener(this)
        rBtn3?.setOnCheckedChangeListener(this)
        rBtn4?.setOnCheckedChangeListener(this)
        rBtn5?.setOnCheckedChangeListener(this)
        rBtn6?.setOnCheckedChangeListener(this)
        if (!exclusive) radioBtns?.forEach { }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!exclusive) {
            // Tags must be Int: setData stores the configured ids there, and any other tag type
            // throws.
            checkedListener?.onSelectionChanged(buttonView.tag as Int, id, isChecked)
            return
        }
        if (isChecked) {
            // The loop also unchecks buttonView itself, so it is checked again before the listener
            // hears of it. Unchecks fired from here arrive with isChecked false and are ignored in
            // exclusive mode.
            radioBtns?.forEach { it.isChecked = false }
            buttonView.isChecked = true
            checkedListener?.onSelectionChanged(buttonView.tag as Int, id, isChecked)
        }
    }

    // Buttons placed inside the inflated root layout.
    private val radioBtns: Sequence<CompoundButton>?
        get() = (children.firstOrNull() as ViewGroup?)?.children?.filterIsInstance<CompoundButton>()

    fun setOnCheckedChangeListener(listener: SelectionListener) {
        checkedListener = listener
    }

    fun setData(list: List<LabelItem>) {
        // Only rBtn3 and rBtn5 are hidden unless a label fills them. For example, two labels in
        // the three-item layout leave rBtn3 gone.
        rBtn3?.setGone()
        rBtn5?.setGone()
        list.getOrNull(0)?.let {
            rBtn1?.text = it.labelText
            rBtn1?.tag = it.labelRes
        }
        list.getOrNull(1)?.let {
            rBtn2?.text = it.labelText
            rBtn2?.tag = it.labelRes
        }
        list.getOrNull(2)?.let {
            rBtn3?.text = it.labelText
            rBtn3?.tag = it.labelRes
            rBtn3?.makeVisible()
        }
        list.getOrNull(3)?.let {
            rBtn4?.text = it.labelText
            rBtn4?.tag = it.labelRes
        }
        list.getOrNull(4)?.let {
            rBtn5?.text = it.labelText
            rBtn5?.tag = it.labelRes
            rBtn5?.makeVisible()
        }
        list.getOrNull(5)?.let {
            rBtn6?.text = it.labelText
            rBtn6?.tag = it.labelRes
        }
        // Clicking the first button makes sure the group starts with a selection, which notifies
        // the listener. In multichoice mode that click toggles it on.
        if (rBtn1?.isChecked == false) rBtn1?.callOnClick()
    }

    fun setSelectedId(id: Int) {
        // Each uncheck goes through onCheckedChanged. In multichoice mode the listener is told
        // about every button that gets cleared.
        radioBtns?.forEach { it.isChecked = false }
        radioBtns?.firstOrNull { it.tag == id }?.let { it.isChecked = true }
    }

    /**
     * Returns -1 when nothing is checked or the checked tag is not numeric.
     */
    fun getSelectedId() =
            radioBtns?.firstOrNull { it.isChecked }?.tag?.toString()
                    ?.toIntOrNull()
                    ?: -1

    fun setSelectedIds(ids: List<Int>) {
        radioBtns?.forEach { it.isChecked = false }
        ids.forEach { id ->
            radioBtns?.firstOrNull { it.tag == id }?.let { it.isChecked = true }
        }
    }

    fun getSelectedIds(): List<Int> =
            radioBtns?.filter { it.isChecked }
                    ?.map { it.tag as Int }
                    ?.toList()
                    ?: emptyList()

}
