package app.consultation2;

/** Hilt entry point of RateDoctorDialogFragment: it injects nothing, the fragment only looks it up. */
public interface RateDialogEntryPoint {
}
