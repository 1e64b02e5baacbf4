package app.contact;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

/** The birth-date picker's OK button: hands the picked day (UTC midnight, in ms) to the callback. */
public final class DatePickerListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final DialogResultListener callback;

    public DatePickerListener(DialogResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void onPositiveButtonClick(Long selection) {
        callback.invoke(selection);
    }
}
