package app.ui.gallery;

/** The injector of the patient LandingActivity: it has no fields to inject. */
public interface LandingComponent {
}
