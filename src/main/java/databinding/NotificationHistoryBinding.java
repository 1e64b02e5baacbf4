package databinding;

import android.view.View;

/**
 * The notification history's view binding (layout 2131558577): back button, load indicator,
 * empty hint and the list, as NotificationHistoryFragment.onViewCreated looks them up.
 */
public final class NotificationHistoryBinding {

    public final View backButton;
    public final View indicator;
    public final View emptyText;
    public final View recyclerView;

    public NotificationHistoryBinding(View backButton, View indicator, View emptyText, View recyclerView) {
        this.backButton = backButton;
        this.indicator = indicator;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }
}
