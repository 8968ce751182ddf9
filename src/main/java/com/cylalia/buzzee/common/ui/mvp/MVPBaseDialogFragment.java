package com.cylalia.buzzee.common.ui.mvp;

import android.os.Bundle;

import com.cylalia.buzzee.common.ui.base.BaseDialogFragment;

import mvp.MvpPresenter;

/**
 * BaseDialogFragment with a presenter: createPresenter() is called once at creation, the screen is attached
 * to it as its view, and the presenter follows the lifecycle until it is detached on destroy.
 */
public abstract class MVPBaseDialogFragment extends BaseDialogFragment {
    public MvpPresenter presenter;

    public abstract MvpPresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // createPresenter may return null, and then no presenter call is made. The view is
        // attached before BaseDialogFragment's onCreate runs.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        // The presenter pauses before the dialog fragment, the reverse of the start-up order.
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter stays attached during its own onDestroy and is detached only after it.
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
