package app.views

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText

/**
 * An included layout's views; kind 18 is the discussion detail's reply box (its attachments list
 * and its reply input).
 */
class IncludeBinding(
    @JvmField val kind: Int,
    @JvmField val discussDetailReplayList: RecyclerView,
    @JvmField val discussDetailReplayInput: TextInputEditText,
)
