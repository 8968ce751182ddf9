/*
 * A fragment that inflates the upgrade layout, logs that it was loaded, and moves the upgrade
 * progress bar to 70 with animation. Its data hooks are empty, and a blank presenter is created
 * and kept in the presenter field.
 */
package com.cylalia.buzzee.toy.ui.fragment;

import android.os.Build;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import app.toy.ToyBlankPresenter;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseFragment;
import com.cylalia.buzzee.toy.databinding.FragmentToyUpgradeDfuBinding;

public class ToyUpgradeDfuFragment extends MVPBaseFragment {
    public FragmentToyUpgradeDfuBinding binding;
    public ToyBlankPresenter presenter;


    @Override
    public ViewBinding createBinding() {
        return binding = FragmentToyUpgradeDfuBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        LogUtils.d("ToyUpgradeDfuFragment", "Ble loaded UpgradeDfu Fragment");
        // The animated setProgress(int, boolean) overload exists only from API 24 (N). On older
        // devices the bar keeps whatever progress the layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.pbToyUpgrade.setProgress(70, true);
        }
    }

    @Override
    public ToyBlankPresenter createPresenter() {
        return presenter = new ToyBlankPresenter();
    }
}
