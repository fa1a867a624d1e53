/*
 * Wraps the platform date picker in a DialogFragment. newInstance stores the starting date in the
 * arguments and sets the listener. setYearRange and setAllowFuture take effect only if called
 * before the dialog is built, because onCreateDialog reads minYear, maxYear and allowFuture at
 * that point.
 */
package com.garsanor.renfehorarios.datePicker.date;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker dialog on the platform's picker. The chosen date goes to the DateSetListener; the
 * selectable years are bounded by setYearRange, and by today when future dates are not allowed.
 */
public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    /**
     * Argument keys for the starting date; the month is stored as the 0-11 value the platform
     * picker expects.
     */
    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAY = "day";

    /**
     * Receives the chosen date; month is 0-11 as in Calendar.
     */
    public interface DateSetListener {
        boolean onDateSet(DatePickerDialog dialog, int year, int month, int day);
    }

    /**
     * The listener and limits live in fields, not in the arguments. A dialog the system recreates
     * therefore starts with the defaults below and no listener until the setters are called again.
     */
    private DateSetListener listener;
    private int minYear = 1900;
    private int maxYear = 2100;
    private boolean allowFuture = true;

    public static DatePickerDialog newInstance(DateSetListener listener, int year, int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_YEAR, year);
        args.putInt(KEY_MONTH, month);
        args.putInt(KEY_DAY, day);
        dialog.setArguments(args);
        dialog.setDateSetListener(listener);
        return dialog;
    }

    public void setYearRange(int minYear, int maxYear) {
        this.minYear = minYear;
        this.maxYear = maxYear;
    }

    public void setDateSetListener(DateSetListener listener) {
        this.listener = listener;
    }

    public void setAllowFuture(boolean allowFuture) {
        this.allowFuture = allowFuture;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(requireContext(), this,
                args.getInt(KEY_YEAR), args.getInt(KEY_MONTH), args.getInt(KEY_DAY));
        Calendar bound = Calendar.getInstance();
        // The same Calendar is reused for both limits. set changes only the year, month and day
        // and keeps the current clock time, so the minimum is 1 January of minYear at that time of
        // day.
        bound.set(minYear, Calendar.JANUARY, 1);
        dialog.getDatePicker().setMinDate(bound.getTimeInMillis());
        bound.set(maxYear, Calendar.DECEMBER, 31);
        // When future dates are not allowed, the current instant replaces the maxYear limit
        // entirely.
        dialog.getDatePicker().setMaxDate(allowFuture ? bound.getTimeInMillis() : System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // With no listener set, the chosen date is dropped.
        if (listener != null) {
            listener.onDateSet(this, year, month, day);
        }
    }
}
