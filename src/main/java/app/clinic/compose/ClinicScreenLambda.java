/*
 * Holds a fixed set of screen values and draws them each time b is called with insets, a composer
 * and a flags value. On each call it first fills in flag bits from the insets. It then either
 * calls composer2.M() or draws the screen content through ViewUtils.showScreenContent and then a
 * dialog through ViewUtils.showDialog. The fields never change after construction, so only the
 * insets and the flags differ between calls.
 */
package app.clinic.compose;

import com.solletor.tabibipatients.data.model.Clinic;

import java.util.List;

import app.model2.IdName;
import app.read.options.ViewUtils;
import app.state.UiState;
import x.r0_2;

public final class ClinicScreenLambda extends z7.l_2 implements y7.f_2 {
    public final boolean enabled;
    public final r0_2 listState;
    public final String searchQuery;
    public final Integer minAge;
    public final String language;
    public final Integer maxAge;
    public final Integer pageSize;
    public final IdName titleText;
    public final IdName subtitleText;
    public final IdName footerText;
    public final Clinic clinic;
    public final IdName iconRes;
    public final IdName badgeText;
    public final boolean showDivider;
    public final List tags;
    public final IdName leadingIcon;
    public final IdName trailingIcon;
    public final List options;
    public final boolean selectable;
    public final boolean multiSelect;
    public final boolean required;
    public final List errors;
    public final String placeholder;
    public final String helperText;
    public final String errorText;
    public final List choices;
    public final IdName primaryAction;
    public final IdName secondaryAction;
    public final IdName dismissAction;
    public final IdName confirmAction;
    public final IdName cancelAction;
    public final Boolean defaultSelected;
    public final String category;
    public final Integer priority;
    public final IdName extraContent;
    public final String headerTitle;
    public final String headerSubtitle;
    public final String buttonLabel;
    public final String buttonHint;
    public final String tooltip;
    public final String iconDescription;
    public final String sectionName;
    public final String sectionHint;
    public final String caption;
    public final String footnote;
    public final I7.b_2 items;
    public final UiState style;
    /**
     * Declared as Object, but the constructor only ever fills it from a y7.c_2 parameter, which is
     * why b can cast it back to y7.c_2.
     */
    public final Object payload;
    /**
     * Kept as z7.l_2 after a cast from y7.a_2 and cast back to y7.a_2 in b; the constructor cast
     * throws ClassCastException if the argument is not a z7.l_2.
     */
    public final z7.l_2 onSelect;
    public final z7.l_2 onCancel;

    /**
     * Stores every argument as given, with no checks. Lists such as tags, options, errors and
     * choices are the caller's own objects, not copies.
     */
    public ClinicScreenLambda(boolean enabled, r0_2 listState, String searchQuery, Integer minAge, String language, Integer maxAge, Integer pageSize, IdName titleText, IdName subtitleText, IdName footerText, Clinic clinic, IdName iconRes, IdName badgeText, boolean showDivider, List tags, IdName leadingIcon, IdName trailingIcon, List options, boolean selectable, boolean multiSelect, boolean required, List errors, String placeholder, String helperText, String errorText, List choices, IdName primaryAction, IdName secondaryAction, IdName dismissAction, IdName confirmAction, IdName cancelAction, Boolean defaultSelected, String category, Integer priority, IdName extraContent, String headerTitle, String headerSubtitle, String buttonLabel, String buttonHint, String tooltip, String iconDescription, String sectionName, String sectionHint, String caption, String footnote, I7.b_2 items, UiState style, y7.c_2 payload, y7.a_2 onSelect, y7.c_2 onCancel) {
        // The 3 handed to the superclass equals the number of parameters b accepts.
        super(3);
        this.enabled = enabled;
        this.listState = listState;
        this.searchQuery = searchQuery;
        this.minAge = minAge;
        this.language = language;
        this.maxAge = maxAge;
        this.pageSize = pageSize;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.clinic = clinic;
        this.iconRes = iconRes;
        this.badgeText = badgeText;
        this.showDivider = showDivider;
        this.tags = tags;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.options = options;
        this.selectable = selectable;
        this.multiSelect = multiSelect;
        this.required = required;
        this.errors = errors;
        this.placeholder = placeholder;
        this.helperText = helperText;
        this.errorText = errorText;
        this.choices = choices;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.dismissAction = dismissAction;
        this.confirmAction = confirmAction;
        this.cancelAction = cancelAction;
        this.defaultSelected = defaultSelected;
        this.category = category;
        this.priority = priority;
        this.extraContent = extraContent;
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.buttonLabel = buttonLabel;
        this.buttonHint = buttonHint;
        this.tooltip = tooltip;
        this.iconDescription = iconDescription;
        this.sectionName = sectionName;
        this.sectionHint = sectionHint;
        this.caption = caption;
        this.footnote = footnote;
        this.items = items;
        this.style = style;
        this.payload = payload;
        // Both callbacks go through the same cast, so each must be a z7.l_2 at runtime.
        this.onSelect = (z7.l_2) onSelect;
        this.onCancel = (z7.l_2) onCancel;
    }

    /**
     * The insets, the composer and the changed value are taken as Object and cast to B.P_2, P.o_2
     * and Number, so a wrong type fails at these casts.
     */
    @Override
    public final Object b(Object insets, Object composer, Object changed) {
        B.P_2 insets2 = (B.P_2) insets;
        P.o_2 composer2 = (P.o_2) composer;
        int changed2 = ((Number) changed).intValue();
        // z7.k_2.f is given the insets with the label "it" before they are used.
        z7.k_2.f(insets2, "it");
        // Mask 14 covers bits 1 to 3. When all three are clear, 4 is OR-ed in if
        // composer2.f(insets2) returns true and 2 if it returns false, so a changed value of 0
        // becomes 4 or 2.
        if ((changed2 & 14) == 0) {
            changed2 |= composer2.f(insets2) ? 4 : 2;
        }
        // Mask 91 (binary 1011011) keeps bits 0, 1, 3, 4 and 6. Drawing is skipped only when those
        // bits equal 18 (bits 1 and 4) and composer2.z() is true. For example, 2|16 = 18 may skip,
        // while 4|16 = 20 always draws.
        if ((changed2 & 91) == 18 && composer2.z()) {
            composer2.M();
        } else {
            // Clinic.$stable is shifted left three bits and OR-ed into a fixed constant. The
            // result goes to showScreenContent as one of its flag arguments.
            int clinicFlags = Clinic.$stable << 3 | 134479872;
            // Arguments must follow showScreenContent's parameter order exactly, with insets2 in
            // second place. Many neighbours share a type (IdName, String, Integer, List), so a
            // swap still compiles. changed2 << 3 & 112 moves bits 1 to 3 into bits 4 to 6 and
            // drops bit 0: 2 becomes 16 and 4 becomes 32.
            ViewUtils.showScreenContent(this.enabled, insets2, this.listState, this.searchQuery, this.minAge, this.language, this.maxAge, this.pageSize, this.titleText, this.subtitleText, this.footerText, this.clinic, this.iconRes, this.badgeText, this.showDivider, this.tags, this.leadingIcon, this.trailingIcon, this.options, this.selectable, this.multiSelect, this.required, this.errors, this.placeholder, this.helperText, this.errorText, this.choices, this.primaryAction, this.secondaryAction, this.dismissAction, this.confirmAction, this.cancelAction, this.defaultSelected, this.category, this.priority, this.extraContent, this.headerTitle, this.headerSubtitle, this.buttonLabel, this.buttonHint, this.tooltip, this.iconDescription, this.sectionName, this.sectionHint, this.caption, this.footnote, this.items, this.style, (y7.c_2) this.payload, (y7.a_2) this.onSelect, (y7.c_2) this.onCancel, composer2, changed2 << 3 & 112, clinicFlags, 2097664, 0, 16777216, 0);
            // Drawn after the screen content and in the same branch, so it is skipped along with
            // it. It reuses titleText, style and onCancel, with null as its third argument and 64
            // as its flags.
            ViewUtils.showDialog(this.titleText, this.style, null, (y7.c_2) this.onCancel, composer2, 64);
        }
        return m7.n_2.a;
    }
}
