/*
 * Holds one shared X.a_2, built from key -1395652783 and the SubmitButtonContent singleton.
 */
package app.clinic.compose;

public abstract class EditConsultationComposables {
    public static final X.a_2 composable;

    static {
        SubmitButtonContent submitButtonContent = SubmitButtonContent.INSTANCE;
        composable = new X.a_2(-1395652783, submitButtonContent, false);
    }
}
