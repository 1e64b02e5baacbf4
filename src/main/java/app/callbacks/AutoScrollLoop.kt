package app.callbacks

import K3.ItemAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.flow.FlowSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The doctor home's top-doctors carousel moving by itself (missing; written from its caller and
 * the patient home's AutoScrollCarousel): each tick moves it one card further, wrapping at the
 * end, while no finger is on it (firstLoad, which ModeTouchListener 0 clears during a touch).
 * It runs on GlobalScope, so it ends itself once the fragment's view is gone.
 */
class AutoScrollLoop(private val ticks: FlowSource, private val fragment: DoctorHomeFragment) {

    suspend fun run() {
        for (tick in ticks) {
            val viewGone = withContext(Dispatchers.Main) {
                if (fragment.view == null) return@withContext true
                if (!fragment.firstLoad.get()) return@withContext false
                val binding = fragment.binding ?: return@withContext false
                val itemCount = (binding.detailsList.adapter as ItemAdapter?)?.items?.size ?: return@withContext false
                val layoutManager = binding.detailsList.layoutManager as? LinearLayoutManager ?: return@withContext false
                val centerView = fragment.snapHelper.findSnapView(layoutManager) ?: return@withContext false
                val next = (layoutManager.getPosition(centerView) + 1).let { if (it >= itemCount) 0 else it }
                binding.detailsList.smoothScrollToPosition(next)
                binding.pageIndicator.setSelected(next)
                false
            }
            if (viewGone) break
        }
    }
}
