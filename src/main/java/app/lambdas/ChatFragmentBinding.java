package app.lambdas;

import android.view.View;

import com.solletor.tabibipatients.R;

/**
 * View binding of the patient's Articles tab (layout fragment_article_tab). The fragment and its
 * observers read the same views under different names, so each view is held under each name.
 */
public final class ChatFragmentBinding {
    public final View root;
    public final View indicatorView;
    public final View refreshLayout;
    public final View swipeRefresh;
    public final View articlesRecycler;
    public final View articleTabRecycler;
    public final View clinicsRecycler;
    public final View categoryRecycler;
    public final View recyclerView;
    public final View messageText;
    // The doctor's article list (layout chat_fragment) adds the tabs and the add button.
    public final View tabLayout;
    public final View fabTools;
    public final View addButton;
    public final View articleList;
    public final View clinicList;
    public final View clinicRecycler;

    private ChatFragmentBinding(View root) {
        this.root = root;
        this.indicatorView = root.findViewById(R.id.articleTabIndicator);
        this.refreshLayout = root.findViewById(R.id.articleTabRefresh);
        this.swipeRefresh = this.refreshLayout;
        this.articlesRecycler = root.findViewById(R.id.articleTabRecycler);
        this.articleTabRecycler = this.articlesRecycler;
        this.clinicsRecycler = root.findViewById(R.id.articleTabClinics);
        this.categoryRecycler = this.clinicsRecycler;
        this.recyclerView = this.clinicsRecycler;
        this.messageText = root.findViewById(R.id.articleTabMessage);
        this.tabLayout = root.findViewById(R.id.articleListTabs);
        this.fabTools = root.findViewById(R.id.fab_tools);
        this.addButton = this.fabTools;
        this.articleList = this.articlesRecycler;
        this.clinicList = this.clinicsRecycler;
        this.clinicRecycler = this.clinicsRecycler;
    }

    public static ChatFragmentBinding bind(View view) {
        return new ChatFragmentBinding(view);
    }
}
