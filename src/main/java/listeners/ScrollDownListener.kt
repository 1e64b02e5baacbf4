package listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChatInputBinding
import app.ui.util.UiHelpers

/**
 * The consultation chat's scroll-down button (ConsultFragment.setupViews): it goes once the last
 * message is in sight and comes back while it is not.
 */
class ScrollDownListener(private val binding: ChatInputBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastIndex = (recyclerView.adapter?.itemCount ?: 0) - 1
        if (manager.findLastVisibleItemPosition() >= lastIndex) {
            UiHelpers.setGone(binding.conDetailScrollDownBtn)
        } else {
            UiHelpers.makeVisible(binding.conDetailScrollDownBtn)
        }
    }
}
