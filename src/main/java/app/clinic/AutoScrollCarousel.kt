/*
 * Moves a horizontal carousel in the owner fragment forward by one item for each element of a
 * flow, wrapping back to the first item after the last one. It keeps the page indicator on the
 * same index as the scroll target.
 */
package app.clinic

import app.flow.FlowSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import K3.ItemAdapter

class AutoScrollCarousel(private val carouselFlow: FlowSource, private val carouselOwner: HomeFragment) {

    suspend fun autoScroll() {
        // every element received moves the carousel one item further
        for (tick in carouselFlow) {
            // Ticks are skipped until the owner's firstLoad flag is set.
            if (!carouselOwner.firstLoad.get())
                continue
            // A missing adapter or a null item list skips this tick instead of ending the loop.
            val itemCount = (carouselOwner.binding.homeDoctorsVP.adapter as ItemAdapter?)?.items?.size ?: continue
            val layoutManager = carouselOwner.binding.homeDoctorsVP.layoutManager!!
            // If no view is snapped, or the layout manager is not linear, this tick does nothing.
            val centerView = carouselOwner.snapHelper.findSnapView(layoutManager)
            centerView?.run {
                if (layoutManager is LinearLayoutManager) {
                    val pos = layoutManager.getPosition(this)
                    // With 5 items, position 4 gives 5, which wraps to 0.
                    val newIndex = pos.plus(1).let {
                        if (it >= itemCount) 0 else it
                    }
                    carouselOwner.binding.homeDoctorsVP.smoothScrollToPosition(newIndex)
                    carouselOwner.binding.pageIndicatorView.setSelected(newIndex)
                }
            }
        }
    }
}
