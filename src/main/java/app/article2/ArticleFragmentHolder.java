/*
 * Turns tab selections in the article list into a view-model call: position 0 sends
 * TokenStore.INSTANCE, any other position sends SharedValueHolder.INSTANCE, and unselect and
 * reselect do nothing.
 */
package app.article2;

public final class ArticleFragmentHolder implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    public final ArticleListFragment fragment;

    public ArticleFragmentHolder(ArticleListFragment fragment) {
        this.fragment = fragment;
    }

    /** The first tab lists every writer's articles, the second the signed-in doctor's own. */
    @Override
    public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
        fragment.getViewModel().applyResult(tab.getPosition() == 0 ? app.consultations.diff.TokenStore.INSTANCE : app.consultations.diff.SharedValueHolder.INSTANCE);
    }

    @Override
    public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }
}
