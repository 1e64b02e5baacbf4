/*
 * Holds attribute id arrays for styled-attribute lookups; one reuses the generated
 * RadioButtonsGroup array, and the others list their ids as literals.
 */
package app.callbacks2;

public abstract class StyleableIds {
    public static final int[] materialStyleables = {2130968700, 2130969042, 2130969368, 2130969477};
    public static final int[] radioButtonsGroup = com.solletor.tabibipatients.R.styleable.RadioButtonsGroup;
    public static final int[] toolbarStyleables = {2130969011};
    public static final int[] flowStyleables = {2130969024, 2130969446};
    public static final int[] themeStyleables = {2130968684, 2130968685, 2130969349, 2130969533};
}
