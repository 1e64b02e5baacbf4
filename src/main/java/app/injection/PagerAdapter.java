package app.injection;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * The pages of a screen's ViewPager2 (the landing tabs, the consultation wizard's steps): one
 * fragment per page, in list order. The owner sets fragments before it attaches the adapter; until
 * then the pager has no page.
 */
public final class PagerAdapter extends FragmentStateAdapter {

    /** The pages; the screens set their BaseFragment pages. */
    public List<? extends Fragment> fragments = Collections.emptyList();

    public PagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
