package app.clinic.compose;

/** The injector of the EditConsultationV2Activity: it has no fields to inject. */
public interface EditConsultationComponent {
}
