/*
 * Ties a presenter to a fragment's lifecycle. onCreate obtains the presenter and attaches the
 * fragment as its view before BaseFragment's own creation runs. presenter.onCreate is delayed
 * until the view exists and runs only once. Start and resume are forwarded after the fragment's
 * own handling, pause and destroy before it, so the presenter is inside the fragment's active span
 * on both sides. A null from createPresenter turns every forwarding step into a no-op.
 */
package com.cylalia.buzzee.common.ui.mvp;

import android.os.Bundle;

import com.cylalia.buzzee.common.ui.base.BaseFragment;

import mvp.MvpPresenter;

/**
 * BaseFragment with a presenter: createPresenter() is called once at creation, the screen is attached
 * to it as its view, and the presenter follows the lifecycle (its onCreate once the views exist) until
 * it is detached on destroy.
 */
public abstract class MVPBaseFragment extends BaseFragment {
    public MvpPresenter presenter;
    /**
     * Guards presenter.onCreate: a fragment whose view is destroyed and rebuilt gets onViewCreated
     * again, and this flag keeps the presenter from being created twice.
     */
    private boolean presenterCreated;

    public abstract MvpPresenter createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    /** The presenter starts once the screen's views exist (it may show on them at once), before the hooks. */
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        if (presenter != null && !presenterCreated) {
            presenterCreated = true;
            presenter.onCreate(savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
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
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            // The view is detached only after the presenter's onDestroy, so the presenter can
            // still reach the fragment while it tears down.
            presenter.detachView();
        }
        super.onDestroy();
    }
}
