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
 */
class AutoScrollLoop(private val ticks: FlowSource, private val fragment: DoctorHomeFragment) {

    suspend fun run() {
        for (tick in ticks) {
            withContext(Dispatchers.Main) {
                if (!fragment.firstLoad.get()) return@withContext
                val binding = fragment.binding ?: return@withContext
                val itemCount = (binding.detailsList.adapter as ItemAdapter?)?.items?.size ?: return@withContext
                val layoutManager = binding.detailsList.layoutManager as? LinearLayoutManager ?: return@withContext
                val centerView = fragment.snapHelper.findSnapView(layoutManager) ?: return@withContext
                val next = (layoutManager.getPosition(centerView) + 1).let { if (it >= itemCount) 0 else it }
                binding.detailsList.smoothScrollToPosition(next)
                binding.pageIndicator.setSelected(next)
            }
        }
    }
}
