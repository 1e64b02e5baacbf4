package app.consultation2;

/** The injector of ConsultationActivity: it has no fields to inject. */
public interface ConsultationComponent {
}
