package com.cylalia.buzzee.common.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import mvp.MvpView;

/**
 * Base of the fragments: the binding's root is the fragment's view; once it is created the hooks
 * run in order: initView(), initData(), initData(savedInstanceState) (the last one fills views that
 * initView made, e.g. a restored selection). Loading is shown by the host screen.
 */
public abstract class BaseFragment extends Fragment implements MvpView {
    public ViewBinding binding;

    public BaseFragment() {
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract ViewBinding createBinding();

    public abstract void initView();

    public abstract void initData();

    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding();
        // With no binding, Fragment's own onCreateView inflates the layout given to the
        // constructor, or returns no view.
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initData(savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        // Returns null while detached. A host that is not a BaseActivity throws
        // ClassCastException.
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading() {
        // Loading shows only under a BaseActivity host; under any other host nothing happens.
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
