/*
 * A listener shared by several screens, where the target and kind decide what it does. As a
 * bottom-navigation listener its target must be a LandingActivity, and each of five menu ids moves
 * the landing pager to a page from 0 to 4. As a refresh listener, kind picks the screen to reload:
 * 0 invalidates ClinicDetailFragment's paged doctors, 1 and 26 call retry on the assign-to-doctor
 * view models, 3 refreshes the article list, and any other kind resets the discussion filter and
 * retries.
 */
package app.clinic;

import app.consultation2.ConsultationAssignToDoctorFragment;
import android.support.v4.media.session.a_2;
import android.view.MenuItem;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.article2.ArticleListFragment;
import app.consultation.assign.AssignToDoctorFragment;
import app.discuss.DiscussListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import activitybinding.LandingBinding;
import com.solletor.tabibipatients.ui.vm.ClinicDetailVM;
import com.solletor.tabibipatients.ui.vm.DoctorLandingVM;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LandingListener implements BottomNavigationView.OnNavigationItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which screen's refresh this instance performs.
    public final int kind;
    /**
     * Cast to the type each use expects, and a target of the wrong type throws ClassCastException.
     */
    public final Object target;

    public LandingListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int i = LandingActivity.DEFAULT_TAB;
        LandingActivity landingActivity = (LandingActivity) this.target;
        Intrinsics.checkNotNullParameter(landingActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        int itemId = menuItem.getItemId();
        // Each known id jumps to its page with no smooth scroll and returns true. An unknown id
        // returns false, so the navigation view does not mark that item as selected.
        if (itemId == 2131362608) {
            LandingBinding viewBinding = landingActivity.binding;
            if (viewBinding != null) {
                ((ViewPager2) viewBinding.pager).setCurrentItem(0, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (itemId == 2131362607) {
            // Only this item, before it moves to page 1, also passes the landing view model's
            // hasDoctors with 0 to a_2.H.
            a_2.H(((DoctorLandingVM) landingActivity.viewModelDelegate.getValue()).hasDoctors, 0);
            LandingBinding viewBinding2 = landingActivity.binding;
            if (viewBinding2 != null) {
                ((ViewPager2) viewBinding2.pager).setCurrentItem(1, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (itemId == 2131362605) {
            LandingBinding viewBinding3 = landingActivity.binding;
            if (viewBinding3 != null) {
                ((ViewPager2) viewBinding3.pager).setCurrentItem(2, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (itemId == 2131362609) {
            LandingBinding viewBinding4 = landingActivity.binding;
            if (viewBinding4 != null) {
                ((ViewPager2) viewBinding4.pager).setCurrentItem(3, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (itemId != 2131362611) {
            return false;
        } else {
            LandingBinding viewBinding5 = landingActivity.binding;
            if (viewBinding5 != null) {
                ((ViewPager2) viewBinding5.pager).setCurrentItem(4, false);
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 0:
                ClinicDetailFragment clinicDetailFragment = (ClinicDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(clinicDetailFragment, "this$0");
                // With no current list, or no data source, nothing happens here. The spinner then
                // stays on until ClinicDetailObserver gets a state event that is not loading.
                PagedList pagedItems = (PagedList) ((ClinicDetailVM) clinicDetailFragment.clinicViewModel.getValue()).doctors.getValue();
                if (pagedItems != null) {
                    DataSource source = pagedItems.getDataSource();
                    if (source != null) {
                        // invalidate marks the source as stale, which is how the paging library is
                        // asked to load a fresh one.
                        source.invalidate();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                AssignToDoctorFragment assignToDoctorFragment = (AssignToDoctorFragment) this.target;
                Intrinsics.checkNotNullParameter(assignToDoctorFragment, "this$0");
                // The assign-to-doctor view model reloads through retry.
                assignToDoctorFragment.getViewModel().retry();
                return;
            case 26:
                // The assign-a-consultation screen reloads its doctors.
                ((ConsultationAssignToDoctorFragment) this.target).getViewModel().retry();
                return;
            case 3:
                ArticleListFragment articleListFragment = (ArticleListFragment) this.target;
                Intrinsics.checkNotNullParameter(articleListFragment, "this$0");
                // The article list reloads through refresh, not retry.
                articleListFragment.getViewModel().refresh();
                return;
            // Every kind not listed, 2 among them, lands here, so the target for any such kind
            // must be a DiscussListFragment.
            default:
                DiscussListFragment discussListFragment = (DiscussListFragment) this.target;
                Intrinsics.checkNotNullParameter(discussListFragment, "this$0");
                // The filter is reset to -1 before retry is called.
                discussListFragment.selectedFilter = -1;
                discussListFragment.getViewModel().retry();
                return;
        }
    }
}
