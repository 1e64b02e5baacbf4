package app.ui.binding;

import android.view.View;

/**
 * The assign-a-consultation screen's views (layout 2131558451), in the order
 * ConsultationAssignToDoctorFragment finds them: the clinic list, the doctor list's container, the
 * empty-list label, the assign button, its progress bar, the load indicator, the doctor list, its
 * pull-to-refresh, the clinic-or-doctor radio group and the back icon.
 */
public final class LoginBinding {
    public final View clinicsRV;
    public final View consulAssignDoctorsListContainer;
    public final View errorLabel;
    public final View assignFab;
    public final View progressBar;
    public final View consulAssignListIndicator;
    public final View doctorsRV;
    public final View refreshLayout;
    public final View listModeGroup;
    public final View backIcon;
    /** The same views under the names the screen's observers use (ChatStateObserver, IndexedLambda 28). */
    public final View clinicsRecycler;
    public final View consulAssignRecycler;
    public final View swipeRefresh;
    public final View indicatorView;
    public final View submitButton;

    public LoginBinding(View clinicsRV, View consulAssignDoctorsListContainer, View errorLabel, View assignFab, View progressBar, View consulAssignListIndicator, View doctorsRV, View refreshLayout, View listModeGroup, View backIcon) {
        this.clinicsRV = clinicsRV;
        this.consulAssignDoctorsListContainer = consulAssignDoctorsListContainer;
        this.errorLabel = errorLabel;
        this.assignFab = assignFab;
        this.progressBar = progressBar;
        this.consulAssignListIndicator = consulAssignListIndicator;
        this.doctorsRV = doctorsRV;
        this.refreshLayout = refreshLayout;
        this.listModeGroup = listModeGroup;
        this.backIcon = backIcon;
        this.clinicsRecycler = clinicsRV;
        this.consulAssignRecycler = doctorsRV;
        this.swipeRefresh = refreshLayout;
        this.indicatorView = consulAssignListIndicator;
        this.submitButton = assignFab;
    }
}
