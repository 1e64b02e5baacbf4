package navigation;

import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.LandingActivity;

import databinding.ActivityLandingBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * A bottom-navigation listener; kind names its owner (R8 merged the listeners under one name).
 * Kind 23 is the patient LandingActivity: each tab's menu item shows its pager page, Home 0,
 * Consultations 1, Articles 2, More 3, without a scroll through the pages between.
 */
public final class NavItemDispatcher implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final Object owner;
    public final int kind;

    public NavItemDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        LandingActivity activity = (LandingActivity) this.owner;
        int itemId = item.getItemId();
        int page;
        if (itemId == R.id.navigation_home) {
            page = 0;
        } else if (itemId == R.id.navigation_consultations) {
            page = 1;
        } else if (itemId == R.id.navigation_articles) {
            page = 2;
        } else if (itemId == R.id.navigation_more) {
            page = 3;
        } else {
            // An unknown item is not selected.
            return false;
        }
        ActivityLandingBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.pager).setCurrentItem(page, false);
        return true;
    }
}
