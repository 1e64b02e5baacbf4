package app.contact;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * SignUpFragment's picker results. Index 1: the birth-date picker's day becomes AuthVM.birthdate
 * as yyyy-MM-dd (the form shows it, submit parses it for the age). Index 0 is the job dialog's, not
 * in the build (its dialog is Compose).
 */
public final class DialogResultListener extends Lambda implements Function1 {
    public final SignUpFragment fragment;
    public final int index;

    public DialogResultListener(SignUpFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public Object invoke(Object value) {
        if (index == 1 && value != null) {
            // The picker's day is UTC midnight, so it is written in UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            fragment.getViewModel().birthdate.setValue(format.format(new Date((Long) value)));
        }
        return Unit.INSTANCE;
    }
}
