package app.binding

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.views.IncludeBinding
import com.google.android.material.appbar.AppBarLayout
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.ui.widget.AnnotationTextView
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView

/**
 * The 13 views of the discussion detail screen (fragment_view_discuss), in the order
 * DiscussDetailFragment looks them up; the names are the ones DiscussDetailObserver reads.
 */
class HomeFragmentInjector(
    @JvmField val AllEvents: AppBarLayout,
    @JvmField val backBtn: ImageView,
    @JvmField val discussDetailImage: ImageView,
    @JvmField val discussDetailTitle: AppTextView,
    @JvmField val discussDetailIndicator: LinearIndicatorView,
    @JvmField val discussDetailReplyLayout: IncludeBinding,
    @JvmField val phoneId: ImageView,
    @JvmField val discussDetailSubtitle: AppTextView,
    @JvmField val discussDetailRecycler: RecyclerView,
    @JvmField val discussDetailRefresh: SwipeRefreshLayout,
    @JvmField val Attach: ImageView,
    @JvmField val discussDetailSendButton: AppProgressButton,
    @JvmField val discussDetailText: AnnotationTextView,
)
