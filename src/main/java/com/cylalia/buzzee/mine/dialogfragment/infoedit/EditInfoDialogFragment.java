/*
 * Base class for the bottom-anchored info edit dialogs. Subclasses supply the confirm and close
 * views, whether a sensitive-word check applies, and the map to submit. Confirm checks the
 * network, then either shows the sensitive-word warning and stops, or sends collectData's map
 * through BasicInfoUpdater and reports each non-null entry to the presenter's view through
 * onFieldUpdated. That method writes into the listener passed to showWithListener and dismisses
 * the dialog.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.q_2;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseDialogFragment;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.presenter.ToyListPresenter;
import com.cylalia.buzzee.mine.presenter.EditInfoCallback;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;
import com.cylalia.buzzee.wear_data.app.bean.LocationConfigBean;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import java.util.HashMap;
import java.util.List;

import mvp.MvpPresenter;

import app.callback3.StringCallback;

import app.callback3.DebouncedClickListener;

import com.cylalia.buzzee.mine.widget.InfoEditLineView;

import app.config.BasicInfoUpdater;

import app.network.NetworkStatusManager;

import contract.ToyListView;

/**
 * 信息编辑管理弹窗
 */
public abstract class EditInfoDialogFragment<B extends ViewBinding> extends MVPBaseDialogFragment implements ToyListView {

    /**
     * Marker type. onFieldUpdated casts it to InfoEditLineView.EditListener, so any other
     * implementation fails there.
     */
    public interface DialogListener {
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getAnimationRes() {
        return R.style.BottomToTopAnim;
    }

    /**
     * q_2.d is reached only when both the dialog and its window exist, so a call before the dialog
     * exists or after it has lost its window does nothing.
     */
    public static void adjustWindow(EditInfoDialogFragment fragment) {
        if (fragment.getDialog() != null && fragment.getDialog().getWindow() != null) {
            q_2.d(fragment.getDialog().getWindow());
        }
    }

    @Override
    public void initData() {
        // 关闭
        if (getNavView() != null) {
            getNavView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // adjustWindow runs before dismiss(), while the dialog and its window still
                    // exist.
                    adjustWindow(EditInfoDialogFragment.this);
                    dismiss();
                }
            });
        }

        // 确定
        if (getConfirmView() != null) {
            getConfirmView().setText(f0_2.a(R.string.discover_select_Constellations_button));
            getConfirmView().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // With no connection, a toast is shown and nothing is collected or sent.
                    if (!NetworkStatusManager.isNetworkConnected()) {
                        ToastUtils.showShort(f0_2.a(R.string.overall_notice_text1));
                        return;
                    }
                    // When a subclass returns true, the handler shows the warning and returns
                    // without calling collectData or sending anything.
                    if (needsSensitiveCheck()) {
                        SensitiveWordManager manager = SensitiveWordManager.INSTANCE;
                        SensitiveWordManager.getInstance().showIntroWarning(getContext(), new StringCallback() {
                            @Override
                            public void deliver(@Nullable String valueSafe) {
                            }
                        });
                        return;
                    }
                    EditInfoDialogFragment fragment = EditInfoDialogFragment.this;
                    // The cast relies on createPresenter returning a ToyListPresenter.
                    ToyListPresenter infoPresenter = (ToyListPresenter) fragment.presenter;
                    HashMap<String, Object> params = fragment.collectData();
                    // The loop below runs right after this call, not from EditInfoCallback, so the
                    // field update does not depend on that callback being invoked.
                    BasicInfoUpdater.updateBasicInfo(params, new EditInfoCallback(infoPresenter));
                    // Entries with null values are skipped, and each non-null entry produces one
                    // onFieldUpdated call on the presenter's view.
                    if (infoPresenter.getView() != null && params != null && !params.isEmpty()) {
                        for (String key : params.keySet()) {
                            if (params.get(key) != null) {
                                infoPresenter.getView().onFieldUpdated(key, params.get(key));
                            }
                        }
                    }
                    adjustWindow(EditInfoDialogFragment.this);
                }
            });
        }

        // 点击背景区域
        binding.getRoot().setOnClickListener(new DebouncedClickListener() {
            // A tap on the root only runs adjustWindow; it neither saves nor dismisses.
            @Override
            public void onDebouncedClick(View v) {
                adjustWindow(EditInfoDialogFragment.this);
            }
        });
    }

    public abstract AppCompatTextView getConfirmView();

    // 获取导航 View
    public abstract View getNavView();

    // 是否需要敏感词校验
    public abstract boolean needsSensitiveCheck();

    // 收集数据 供接口调用
    public abstract HashMap<String, Object> collectData();

    /**
     * Set by showWithListener before show. When it is null, onFieldUpdated only dismisses the
     * dialog.
     */
    public DialogListener listener;

    /**
     * 显示弹窗
     *
     * @param manager
     * @param tag
     * @param listener 监听接口
     */
    public void showWithListener(@NonNull FragmentManager manager, @Nullable String tag, DialogListener listener) {
        this.listener = listener;
        super.show(manager, tag);
    }

    @Override
    public MvpPresenter createPresenter() {
        // The confirm handler casts presenter to ToyListPresenter, so this return type must stay
        // in step with that cast.
        return new ToyListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        // The default height is 78% of ScreenUtils.getAppScreenHeight(). Subclasses override this with smaller fractions.
        return (int) (ScreenUtils.getAppScreenHeight() * 0.78f);
    }

    @Override
    public void configWindow(Window window) {

    }

    /**
     * 字段更新回调
     *
     * @param key
     * @param value
     */
    @Override
    public void onFieldUpdated(String key, Object value) {
        DialogListener currentListener = listener;
        // The value goes through String.valueOf, so a height sent as the Integer 170 is shown as
        // "170".
        if (currentListener != null) {
            ((InfoEditLineView.EditListener) currentListener).line.setContent(String.valueOf(value));
        }
        // dismiss() runs whether or not a listener was set.
        dismiss();
    }

    @Override
    public void onLanguageConfigLoaded(List<LanguageConfigBean> list) {

    }

    @Override
    public void onLocationConfigLoaded(List<LocationConfigBean> list) {

    }

    @Override
    public void onUserTagsLoaded(List<UserTagsUIBean> list) {

    }

    public void setConfirmEnabled(boolean enabled) {
        if (getConfirmView() != null && getActivity() != null) {
            getConfirmView().setEnabled(enabled);
            // Enabled uses R.color.Base and disabled uses R.color.BaseLow2. With no confirm view
            // or no activity, nothing changes, including the enabled state.
            int colorRes = enabled ? R.color.Base : R.color.BaseLow2;
            getConfirmView().setTextColor(
                    ContextCompat.getColor(getActivity(), colorRes)
            );
        }
    }

}
