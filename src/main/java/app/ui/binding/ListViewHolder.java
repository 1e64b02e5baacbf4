package app.ui.binding;

import android.view.View;

/**
 * The doctor picker's views (layout 2131558593), in the order AssignToDoctorFragment finds them:
 * the clinic list, the empty-list label, the confirm button, the progress bar, the load indicator,
 * the doctor list, its pull-to-refresh, the back button and the title.
 * DiscussListFragment holds its views here in the same order: the three filters are recycler,
 * errorLabel and titleView, then the add button, the load indicator, the header, the list, its
 * pull-to-refresh and the empty text (backButton).
 */
public final class ListViewHolder {
    public final View recycler;
    public final View errorLabel;
    public final View fab;
    public final View progressBar;
    public final View indicator;
    public final View consulAssignRecycler;
    public final View swipeRefresh;
    public final View backButton;
    public final View titleView;

    public ListViewHolder(View recycler, View errorLabel, View fab, View progressBar, View indicator, View consulAssignRecycler, View swipeRefresh, View backButton, View titleView) {
        this.recycler = recycler;
        this.errorLabel = errorLabel;
        this.fab = fab;
        this.progressBar = progressBar;
        this.indicator = indicator;
        this.consulAssignRecycler = consulAssignRecycler;
        this.swipeRefresh = swipeRefresh;
        this.backButton = backButton;
        this.titleView = titleView;
    }
}
