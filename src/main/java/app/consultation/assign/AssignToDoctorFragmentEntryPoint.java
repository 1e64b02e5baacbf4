package app.consultation.assign;

/** Hilt's entry point for AssignToDoctorFragment; it injects nothing. */
public interface AssignToDoctorFragmentEntryPoint {
}
