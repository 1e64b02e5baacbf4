package base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Collections;
import java.util.List;

/**
 * A ViewPager2 adapter over a fixed list of fragments, one page each in list order. The caller
 * sets fragments before handing the adapter to the pager; until then it has no pages.
 */
public final class FragmentsPagerAdapter extends FragmentStateAdapter {

    public List<? extends Fragment> fragments = Collections.emptyList();

    public FragmentsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
