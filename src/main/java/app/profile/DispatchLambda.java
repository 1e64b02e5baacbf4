package app.profile;

import app.ui.base.EventBus;
import app.ui.util.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The language switch's callback (kind 18 of contact/DispatchLambda, which cannot be built): saves
 * the chosen language and posts it, so the activities recreate in it.
 */
public final class DispatchLambda extends Lambda implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchLambda(int kind, Object target, Object argument) {
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        String key = (String) argument;
        // Saved before the event is posted, so a listener that reads the stored code sees it.
        UiHelpers.saveLanguageCode(((androidx.fragment.app.Fragment) target).requireContext(), key);
        EventBus.languageEvent.setValue(key);
        return Unit.INSTANCE;
    }
}
