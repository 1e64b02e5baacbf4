/*
 * Captures every argument of ViewUtils.showScreen plus five flag words. Whenever invoke is called
 * with a composer, it redraws the screen from them in one call. The constructor only stores
 * values, and invoke only adjusts the first flag word and forwards the fields in showScreen's
 * order. Nothing is checked, copied or recomputed in between.
 */
package app.clinic.compose;

import com.solletor.tabibipatients.data.model.Clinic;

import java.util.List;

import app.model2.IdName;
import app.read.options.ViewUtils;

public final class ScreenLambda extends z7.l_2 implements y7.e_2 {
    public final boolean enabled;
    public final String name;
    public final Integer count;
    public final String phone;
    public final Integer age;
    public final Integer year;
    public final IdName titleText;
    public final IdName subtitleText;
    public final IdName footerText;
    public final Clinic clinic;
    public final IdName leadingIcon;
    public final IdName trailingIcon;
    public final boolean showDivider;
    /**
     * tags, options, choices and errors hold the very List objects the caller passed; they are not
     * copied.
     */
    public final List tags;
    public final IdName primaryAction;
    public final IdName secondaryAction;
    public final List options;
    public final List choices;
    public final String category;
    public final String language;
    public final String region;
    public final List errors;
    public final boolean selectable;
    public final boolean multiSelect;
    public final boolean required;
    public final IdName extraOne;
    public final IdName extraTwo;
    public final IdName extraThree;
    public final IdName extraFour;
    public final IdName extraFive;
    public final Boolean defaultSelected;
    public final String title;
    public final Integer priority;
    public final IdName note;
    public final String subtitle;
    public final String hint;
    public final String patientNote;
    public final String label;
    public final String subLabel;
    public final String summary;
    public final String detail;
    public final String caption;
    public final String footnote;
    public final String tooltip;
    /**
     * Passed straight through to showScreen as its items argument.
     */
    public final I7.b_2 items;
    /**
     * Kept as z7.l_2 after a cast from y7.a_2 and cast back to y7.a_2 in invoke; the constructor
     * cast throws if the argument is not a z7.l_2.
     */
    public final z7.l_2 onSelect;
    /**
     * Declared as Object but only filled from a y7.c_2 parameter, which is what lets invoke cast
     * it back to y7.c_2.
     */
    public final Object payload;
    public final z7.l_2 onCancel;
    /**
     * The five flag words become showScreen's last five arguments in this order; only flagsOne is
     * altered first.
     */
    public final int flagsOne;
    public final int flagsTwo;
    public final int flagsThree;
    public final int flagsFour;
    public final int flagsFive;

    /**
     * Argument order must match both the fields and the later call to showScreen. Many neighbours
     * share a type, so swapping two String or IdName arguments compiles but shows the wrong value.
     */
    public ScreenLambda(boolean enabled, String name, Integer count, String phone, Integer age, Integer year, IdName titleText, IdName subtitleText, IdName footerText, Clinic clinic, IdName leadingIcon, IdName trailingIcon, boolean showDivider, List tags, IdName primaryAction, IdName secondaryAction, List options, List choices, String category, String language, String region, List errors, boolean selectable, boolean multiSelect, boolean required, IdName extraOne, IdName extraTwo, IdName extraThree, IdName extraFour, IdName extraFive, Boolean defaultSelected, String title, Integer priority, IdName note, String subtitle, String hint, String patientNote, String label, String subLabel, String summary, String detail, String caption, String footnote, String tooltip, I7.b_2 items, y7.a_2 onSelect, y7.c_2 payload, y7.c_2 onCancel, int flagsOne, int flagsTwo, int flagsThree, int flagsFour, int flagsFive) {
        // The 2 handed up equals the number of parameters invoke accepts.
        super(2);
        this.enabled = enabled;
        this.name = name;
        this.count = count;
        this.phone = phone;
        this.age = age;
        this.year = year;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.clinic = clinic;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.showDivider = showDivider;
        this.tags = tags;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.options = options;
        this.choices = choices;
        this.category = category;
        this.language = language;
        this.region = region;
        this.errors = errors;
        this.selectable = selectable;
        this.multiSelect = multiSelect;
        this.required = required;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.extraThree = extraThree;
        this.extraFour = extraFour;
        this.extraFive = extraFive;
        this.defaultSelected = defaultSelected;
        this.title = title;
        this.priority = priority;
        this.note = note;
        this.subtitle = subtitle;
        this.hint = hint;
        this.patientNote = patientNote;
        this.label = label;
        this.subLabel = subLabel;
        this.summary = summary;
        this.detail = detail;
        this.caption = caption;
        this.footnote = footnote;
        this.tooltip = tooltip;
        this.items = items;
        this.onSelect = (z7.l_2) onSelect;
        this.payload = payload;
        this.onCancel = (z7.l_2) onCancel;
        this.flagsOne = flagsOne;
        this.flagsTwo = flagsTwo;
        this.flagsThree = flagsThree;
        this.flagsFour = flagsFour;
        this.flagsFive = flagsFive;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        P.o_2 composer2 = (P.o_2) composer;
        ((Number) changed).intValue();
        // Example: flagsOne 4 is sent as P.d_2.T(5), while flagsTwo to flagsFive reach P.d_2.T
        // unchanged. The changed argument of invoke plays no part.
        ViewUtils.showScreen(this.enabled, this.name, this.count, this.phone, this.age, this.year, this.titleText, this.subtitleText, this.footerText, this.clinic, this.leadingIcon, this.trailingIcon, this.showDivider, this.tags, this.primaryAction, this.secondaryAction, this.options, this.choices, this.category, this.language, this.region, this.errors, this.selectable, this.multiSelect, this.required, this.extraOne, this.extraTwo, this.extraThree, this.extraFour, this.extraFive, this.defaultSelected, this.title, this.priority, this.note, this.subtitle, this.hint, this.patientNote, this.label, this.subLabel, this.summary, this.detail, this.caption, this.footnote, this.tooltip, this.items, (y7.a_2) this.onSelect, (y7.c_2) this.payload, (y7.c_2) this.onCancel, composer2, P.d_2.T(this.flagsOne | 1), P.d_2.T(this.flagsTwo), P.d_2.T(this.flagsThree), P.d_2.T(this.flagsFour), P.d_2.T(this.flagsFive));
        return m7.n_2.a;
    }
}
