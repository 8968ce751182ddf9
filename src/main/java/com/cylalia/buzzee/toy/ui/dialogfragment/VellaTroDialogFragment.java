/*
 * A bottom-anchored dialog that hosts a single VellaTroFragment inside its own child container.
 * initView sets up the nav bar with the close icon showing and the back icon hidden. It then finds
 * or creates the child fragment and shows it through listPage. Close dismisses the dialog. Back
 * pops the child back stack and puts the icons back in their first state. The height is 69.5% of
 * the app screen, and the dialog slides in from the bottom.
 */
package com.cylalia.buzzee.toy.ui.dialogfragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.toy.ToyDfuNavPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ScreenUtils;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseDialogFragment;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.databinding.DialogfragmentToyBinding;
import com.cylalia.buzzee.toy.ui.fragment.VellaTroFragment;

import java.util.List;

import app.callback3.DebouncedClickListener;

@Route(path = "/toy/dialogfragment/VellaTroDialogFragment")
public class VellaTroDialogFragment extends MVPBaseDialogFragment {
    public DialogfragmentToyBinding binding;
    public ToyDfuNavPresenter presenter;

    @Override
    public ViewBinding createBinding() {
        return binding = DialogfragmentToyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // 初始化UI
        binding.idNav.lineView.setVisibility(View.GONE);
        binding.idNav.backIcon.setImageResource(R.drawable.nav_back);
        binding.idNav.backIcon.setVisibility(View.GONE);
        binding.idNav.helpIcon.setImageResource(R.drawable.common_nav_close);
        binding.idNav.helpIcon.setVisibility(View.VISIBLE);

        // The lookup uses the same simple-name tag that listPage adds with, so a fragment the
        // child manager has kept is reused rather than a second copy being added.
        VellaTroFragment vellaTroFragment = (VellaTroFragment) getChildFragmentManager().findFragmentByTag(VellaTroFragment.class.getSimpleName());
        if (vellaTroFragment == null) {
            vellaTroFragment = new VellaTroFragment();
        }

        // listPage returns without committing when the id is 0, so a real container id is required
        // here.
        int rootViewId = R.id.fl_toy_root_dialog;
        listPage(vellaTroFragment, rootViewId);

        // 点击关闭
        binding.idNav.helpIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Allowing state loss lets the close icon work even after the host has saved its
                // state, instead of throwing.
                dismissAllowingStateLoss();
            }
        });
        // 点击返回上一个页面
        binding.idNav.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getChildFragmentManager().popBackStack();
                // After the pop, the icons are reset to the root state: back hidden and close
                // shown.
                binding.idNav.backIcon.setVisibility(View.GONE);
                binding.idNav.helpIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 隐藏所有子页面，若目标页面尚未添加则将其添加到容器中
     *
     * @param containerId container view Id
     */
    private <T extends Fragment> void listPage(T destFragment, int containerId) {
        // A zero container id is treated as "no container", and nothing is hidden or added.
        if (0 == containerId) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        // Every current child is hidden, including destFragment if it is already added. The show
        // in the same transaction then makes only destFragment visible.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // destFragment is added under its simple class name only when that tag is free and the
        // instance is not added yet. If the tag belongs to another instance while destFragment is
        // not added, neither branch runs and the transaction only hides.
        if (manager.findFragmentByTag(destFragment.getClass().getSimpleName()) == null && !destFragment.isAdded()) {
            transaction.add(containerId, destFragment, destFragment.getClass().getSimpleName());
        } else if (destFragment.isAdded()) {
            transaction.show(destFragment);
        }
        // 提交事务并允许丢失状态
        transaction.commitAllowingStateLoss();
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationRes() {
        return R.style.BottomToTopAnim;
    }

    @Override
    public int getGravity() {
        // Bottom gravity pairs with the bottom-to-top animation style, so the dialog rises from
        // the lower edge.
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // Height is 69.5% of the value ScreenUtils.getAppScreenHeight() returns, for example 2000 gives 1390 pixels, and
        // the result is truncated to an int.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.695F);
    }

    @Override
    public ToyDfuNavPresenter createPresenter() {
        // The created presenter is also kept in the field so the dialog can reach it later.
        return presenter = new ToyDfuNavPresenter();
    }


}
