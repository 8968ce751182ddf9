package app.infoedit;

import android.view.View;

import app.callback2.BirthdayCallback;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.BirthdayDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 生日弹窗的回调实现
 */
public class BirthdayDialogHolder implements BirthdayCallback {
    /**
     * Holds the dialog fragment this callback acts for; the reference is fixed at construction.
     */
    public final BirthdayDialogFragment fragment;

    public BirthdayDialogHolder(BirthdayDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** Keeps the chosen day as year-month-day, the form the profile stores and the dialog sends. */
    @Override
    public void onTimeSelect(Date date, View view) {
        fragment.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
