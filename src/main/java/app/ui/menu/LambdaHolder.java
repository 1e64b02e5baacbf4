/*
 * Wraps each shared ButtonLambdas instance in an X.a_2 with its own fixed integer key and false,
 * once during class initialization, so callers such as ActionRowContent reuse the same three
 * wrappers.
 */
package app.ui.menu;

public abstract class LambdaHolder {
    public static final X.a_2 buttonLabelLambda;
    public static final X.a_2 buttonLabelAltLambda;
    public static final X.a_2 checkIconLambda;

    static {
        ButtonLambdas buttonLabelLambda2 = ButtonLambdas.BUTTON_LABEL;
        buttonLabelLambda = new X.a_2(2086176475, buttonLabelLambda2, false);
        ButtonLambdas buttonLabelAltLambda2 = ButtonLambdas.BUTTON_LABEL_ALT;
        buttonLabelAltLambda = new X.a_2(1771090579, buttonLabelAltLambda2, false);
        ButtonLambdas checkIconLambda2 = ButtonLambdas.CHECK_ICON;
        checkIconLambda = new X.a_2(680199494, checkIconLambda2, false);
    }
}
