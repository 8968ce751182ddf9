package com.cylalia.buzzee.common.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.dialog.LoadingDialogs;
import mvp.MvpView;
import router.AccountDataSource;

/**
 * Base of every screen: sets the screen's view binding as content, then runs the hooks in order:
 * initView(), initData(), initData(savedInstanceState), initViews(savedInstanceState) (the last two
 * fill what initView made, e.g. a restored tab).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, MvpView {
    /** Taps closer together than this count as one (see isFastClick). */
    public static final long FAST_CLICK_MS = 500;
    /**
     * Shared by all screens, so a tap on one screen within 500 ms of an accepted tap on another
     * also counts as fast.
     */
    public static long lastClickTime;

    /** The screen's binding; null for a screen without a layout of its own. */
    public ViewBinding binding;
    public Dialog loadingDialog;

    public abstract ViewBinding createBinding();

    public abstract void initView();

    public abstract void initData();

    /** Reads the intent and the saved state, before the views are set up. */
    public void initData(Bundle savedInstanceState) {
    }

    public void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // A null binding leaves the content view unset.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Route extras into the screen's @Autowired fields before the hooks read them.
        AccountDataSource.getInstance().inject(this);
        initView();
        initData();
        initData(savedInstanceState);
        initViews(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
    }

    /** True when called again within FAST_CLICK_MS of the last accepted call. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Rejected taps do not move the window: calls at 0, 300 and 600 ms give false, true,
        // false.
        if (now - lastClickTime < FAST_CLICK_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    public void showLoading() {
        // Showing a dialog over a finishing or destroyed screen fails, so it is skipped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (loadingDialog == null) {
            // Created once and reused for later calls.
            loadingDialog = LoadingDialogs.createLoadingDialog(this, null);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** The screen's own teardown, run once as it is destroyed. */
    public void onExit() {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the screen's window goes, so the dialog does not leak it.
        hideLoading();
        onExit();
        super.onDestroy();
    }
}
