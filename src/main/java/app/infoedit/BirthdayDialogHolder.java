package app.infoedit;

import app.callback2.BirthdayCallback;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.BirthdayDialogFragment;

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
}
