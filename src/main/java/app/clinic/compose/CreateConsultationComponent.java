package app.clinic.compose;

/** The injector of the CreateConsultationV2Activity: it has no fields to inject. */
public interface CreateConsultationComponent {
}
