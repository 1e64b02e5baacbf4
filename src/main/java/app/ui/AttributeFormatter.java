package app.ui;

import androidx.fragment.app.Fragment;

import app.consultation.model.ProfileUi;
import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * joinToString transform for a profile's bad habits (kind 18, ProfileFragment): a string resource
 * id becomes its text; -1 ("other") becomes the profile's otherBadHabit, or the fallback text.
 */
public final class AttributeFormatter extends Lambda implements Function1 {
    public final ProfileUi profileUi;
    public final String fallback;
    public final Fragment fragment;
    public final int kind;

    public AttributeFormatter(ProfileUi profileUi, String fallback, Fragment fragment, int kind) {
        super(1);
        this.profileUi = profileUi;
        this.fallback = fallback;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        int resId = ((Integer) item).intValue();
        if (resId == -1) {
            return UiHelpers.stringOrDefault(profileUi.profile != null ? profileUi.profile.otherBadHabit : null, fallback);
        }
        return fragment.getString(resId);
    }
}
