package com.cylalia.buzzee.common.ui.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import mvp.MvpView;
import router.AccountDataSource;

/**
 * Base of the dialog fragments: the binding's root is the content; size, gravity, dim and
 * animation of the window come from getWidth(), getHeight(), getGravity(), getDimAmount() and
 * getAnimationRes(). Hooks as in BaseFragment.
 */
public abstract class BaseDialogFragment extends DialogFragment implements MvpView {
    public ViewBinding binding;
    /** Corner radius (dp) of a white window background; 0 keeps the window clear. */
    public float cornerRadius;

    public abstract ViewBinding createBinding();

    public void initView() {
    }

    /** Sets the views' listeners, after initData(). */
    public void initListener() {
    }

    /** Last changes to the window, after its size, gravity, dim and animation are set. */
    public void configWindow(Window window) {
    }

    public abstract void initData();

    public void initData(Bundle savedInstanceState) {
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    public float getDimAmount() {
        return 0.5f;
    }

    /** Window animation style; 0 keeps the default. */
    public int getAnimationRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Route arguments (@Autowired fields), as BaseActivity fills its own.
        AccountDataSource.getInstance().inject(this);
        binding = createBinding();
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initData(savedInstanceState);
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getWidth();
            params.height = getHeight();
            params.gravity = getGravity();
            params.dimAmount = getDimAmount();
            if (getAnimationRes() != 0) {
                params.windowAnimations = getAnimationRes();
            }
            window.setAttributes(params);
            if (cornerRadius > 0) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(cornerRadius * getResources().getDisplayMetrics().density);
                window.setBackgroundDrawable(background);
            }
            configWindow(window);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
