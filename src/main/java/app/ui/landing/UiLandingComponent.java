package app.ui.landing;

/** The injector of the doctor LandingActivity: it has no fields to inject. */
public interface UiLandingComponent {
}
