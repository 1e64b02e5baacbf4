package app.contact;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.model2.IdName;
import app.ui.binding.ConsultationBinding;
import app.update.changes.UpdateJob;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * SignUpFragment's picker results. Index 1: the birth-date picker's day becomes AuthVM.birthdate
 * as yyyy-MM-dd (the form shows it, submit parses it for the age). Index 0: the job picker's
 * UpdateJob; the job's name fills the job field, whose text the sign-up sends as the job.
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
        if (index == 0) {
            IdName job = ((UpdateJob) value).job;
            ((ConsultationBinding) fragment.getBinding().content).jobInput.setText(job == null ? "" : job.name);
            return Unit.INSTANCE;
        }
        if (index == 1 && value != null) {
            // The picker's day is UTC midnight, so it is written in UTC.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            fragment.getViewModel().birthdate.setValue(format.format(new Date((Long) value)));
        }
        return Unit.INSTANCE;
    }
}
