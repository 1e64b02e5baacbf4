/*
 * Re-runs one of eighteen selector functions with a captured modifier and callback, chosen by
 * variant. Cases 0 through 16 each call a UiHelpers selector, and any other variant falls to
 * PickerKt.showOptionPicker. Each call passes the stored flags with bit 0 set and ignores the int
 * argument. The two constructors differ only in how variant is set: the three-argument form fixes
 * it at 17.
 */
package app.ui.menu;

import c0.o_2;

import app.ui.picker.PickerKt;
import app.ui.util.UiHelpers;

import m7.n_2;

public final class ChangeTrackingContent extends z7.l_2 implements y7.e_2 {
    public final int variant;
    public final o_2 modifier;
    public final y7.c_2 onClick;
    /**
     * These flags are captured at creation; invoke never uses the incoming int, so only this value
     * reaches the selector.
     */
    public final int changedFlags;

    /**
     * Variant 17 matches no case, so instances made through this constructor always call
     * PickerKt.showOptionPicker.
     */
    public ChangeTrackingContent(int changedFlags, o_2 modifier, y7.c_2 function1) {
        super(2);
        this.variant = 17;
        this.modifier = modifier;
        this.onClick = function1;
        this.changedFlags = changedFlags;
    }

    /**
     * Any variant outside 0 to 16, such as -1 or 40, also reaches PickerKt.showOptionPicker rather
     * than failing.
     */
    public ChangeTrackingContent(y7.c_2 function1, o_2 modifier, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        P.o_2 composer = (P.o_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set before P.d_2.T, so stored flags of 6 become 7 and stored flags of 7 stay 7.
        int updateChangedFlags = P.d_2.T(this.changedFlags | 1);
        o_2 modifier = this.modifier;
        y7.c_2 function1 = this.onClick;
        // Every UiHelpers branch takes its arguments in the same order (flags, composer, modifier,
        // callback), so a new case needs only a new index and a target.
        switch (this.variant) {
            case 0:
                UiHelpers.showChoiceWithSubtitles(updateChangedFlags, composer, modifier, function1);
                break;
            case 1:
                UiHelpers.showPeriodSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 2:
                UiHelpers.showThreeOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 3:
                UiHelpers.showTenOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 4:
                UiHelpers.showTwoOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 5:
                UiHelpers.showFiveOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 6:
                UiHelpers.showBinaryChoiceSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 7:
                UiHelpers.showSevenOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 8:
                UiHelpers.showThreeOptionDialog(updateChangedFlags, composer, modifier, function1);
                break;
            case 9:
                UiHelpers.showEightOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 10:
                UiHelpers.showTenCategorySelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 11:
                UiHelpers.showSixOptionSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 12:
                UiHelpers.showThreeOptionPicker(updateChangedFlags, composer, modifier, function1);
                break;
            case 13:
                UiHelpers.showFiveOptionPicker(updateChangedFlags, composer, modifier, function1);
                break;
            case 14:
                UiHelpers.showChildAgeRangeSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 15:
                UiHelpers.showDurationSelector(updateChangedFlags, composer, modifier, function1);
                break;
            case 16:
                UiHelpers.showYesNoSelector(updateChangedFlags, composer, modifier, function1);
                break;
            default:
                // The default target receives the same four arguments as the UiHelpers selectors.
                PickerKt.showOptionPicker(updateChangedFlags, composer, modifier, function1);
                break;
        }
        return n_2.a;
    }
}
