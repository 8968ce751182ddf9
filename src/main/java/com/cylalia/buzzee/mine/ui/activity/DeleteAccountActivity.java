/*
 * Second confirmation screen for deleting an account. The user picks from seven listed reasons and
 * may type up to 100 characters. The submit text (titleText) becomes enabled once
 * updateSubmitState gets a selection count above zero, and tapping it opens a confirm dialog
 * handled by DeleteAccountConfirmListener. When the view callback onDeleteAccountSuccess runs, the
 * account is put at the front of a JSON list of deleted accounts stored under
 * user_save_cache_info, read through loadCacheInfo, and then MeDialogPresenter.logout is called.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.z_2;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.DeleteAccountReasonAdapter;
import com.cylalia.buzzee.mine.bean.DeleteAccountReasonUiBean;
import com.cylalia.buzzee.mine.databinding.ActivityDeleteAccountBinding;
import com.cylalia.buzzee.mine.presenter.MeDialogPresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserSaveCacheUIBean;

import java.util.ArrayList;
import java.util.List;

import contract.DeleteAccountView;

import mine.callbacks.DeleteAccountConfirmListener;
import mine.callbacks.DeleteReasonClickListener;

import mvp.MvpPresenter;

/**
 * 删除账号 二次确认
 */
@Route(path = "/mine/activity/DeleteAccountActivity")
public class DeleteAccountActivity extends MVPBaseActivity implements DeleteAccountView {

    /**
     * Only the size of this list is read in this class, as the selection count passed to
     * updateSubmitState when the input text changes.
     */
    public List<DeleteAccountReasonUiBean> reasons = new ArrayList<>();
    public DeleteAccountReasonAdapter reasonAdapter;
    /**
     * Static, so one value is shared by every instance of this activity; it is written by
     * updateSubmitState and checked before the confirm dialog opens.
     */
    public static boolean canSubmit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 设置输入法模式 避免弹出view顶上去
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ViewBinding createBinding() {
        return ActivityDeleteAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        /* 初始标题 */
        ((ActivityDeleteAccountBinding) binding).commonNavTool.titleText.setText(f0_2.a(R.string.setting_delete_text1));
        /* 提示 */
        ((ActivityDeleteAccountBinding) binding).tipText.setText(f0_2.a(R.string.setting_delete_text2));
        /* 其他内容 */
        ((ActivityDeleteAccountBinding) binding).reasonInput.setHint(f0_2.a(R.string.setting_delete_text10));
        ((ActivityDeleteAccountBinding) binding).titleText.setText(f0_2.a(R.string.setting_delete_button1));
        ((ActivityDeleteAccountBinding) binding).titleText.setTextColor(f_2.a(R.color.BaseLow2));
        ((ActivityDeleteAccountBinding) binding).submitText.setText(String.format("%s/%s", 0, 100));
        // Starts with empty input and no selection, so the counter reads 0/100 and the submit text
        // is disabled and drawn in BaseLow2.
        updateSubmitState("", 0);
        /* RecyclerView */
        ((ActivityDeleteAccountBinding) binding).reasonList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Seven reasons, each unselected at first; this list goes to the adapter and is a
        // different list from the reasons field.
        List<DeleteAccountReasonUiBean> list = new ArrayList<>();
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text3), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text4), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text5), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text6), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text7), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text8), false));
        list.add(new DeleteAccountReasonUiBean(f0_2.a(R.string.setting_delete_text9), false));

        reasonAdapter = new DeleteAccountReasonAdapter(list);
        ((ActivityDeleteAccountBinding) binding).reasonList.setAdapter(reasonAdapter);
        // Item taps go to DeleteReasonClickListener, which is given this activity.
        reasonAdapter.setOnItemClickListener(new DeleteReasonClickListener(this));
    }

    @Override
    public void initData() {
        ((ActivityDeleteAccountBinding) binding).commonNavTool.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((ActivityDeleteAccountBinding) binding).reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refreshes the counter, but the selection count comes from reasons, so
                // typing alone never enables submitting.
                updateSubmitState(s.toString(),reasons.size());
            }
        });
        ((ActivityDeleteAccountBinding) binding).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second guard next to setEnabled: nothing happens unless at least one reason was
                // counted.
                if(!canSubmit) return;
                DialogBuilder builder = DialogBuilder.of(DeleteAccountActivity.this);
                builder.title = f0_2.a(R.string.setting_delete_text1);
                builder.subtitle = f0_2.a(R.string.setting_delete_popup1);
                builder.alignStart = true;
                builder.sureText = f0_2.a(R.string.overall_pop_up_button4);
                builder.listener = new DeleteAccountConfirmListener(DeleteAccountActivity.this);
                // The title and warning text are start-aligned, and the confirm button is handled
                // by DeleteAccountConfirmListener.
                builder.buildTitleDialog();
            }
        });
    }

    /**
     * Only select decides canSubmit: select 2 enables the button with white text, and select 0
     * disables it with BaseLow2. The input only feeds the counter, so 37 characters shows 37/100.
     * The 100-character LengthFilter is set again on every call.
     */
    public final void updateSubmitState(String input, int select){
        canSubmit = select > 0;
        ((ActivityDeleteAccountBinding) binding).titleText.setEnabled(canSubmit);
        ((ActivityDeleteAccountBinding) binding).titleText.setTextColor(f_2.a(canSubmit ? R.color.white : R.color.BaseLow2));
        ((ActivityDeleteAccountBinding) binding).reasonInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        ((ActivityDeleteAccountBinding) binding).submitText.setText(String.format("%s/%s", input.length(), 100));
    }

    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // onDeleteAccountSuccess casts presenter to MeDialogPresenter, so it depends on this
        // return type.
        return new MeDialogPresenter();
    }

    @Override
    public void afterInit() {

    }

    /**
     * Runs after deletion succeeds. It records the current accountId, a user id and the deletion
     * time at the front of the stored list, writes the list back, and then logs out.
     */
    @Override
    public void onDeleteAccountSuccess() {
        //账号信息
        String accountId = WearData.getInstance().getUserSession().getUserLoginBean().getAccountId();
        //用户Id
        String id = android.support.v4.media.b.b();
        // A null result means no stored bean or an empty list, and sends control to the else
        // branch, which starts a fresh one-entry list.
        if (loadCacheInfo() != null) {
            UserSaveCacheUIBean userSaveCacheUIBean = new UserSaveCacheUIBean();
            // loadCacheInfo parses again here, so cacheInfo is a newly parsed list and not the
            // object checked above.
            List<UserSaveCacheUIBean.UserCacheInfoBean> cacheInfo = loadCacheInfo().getCacheInfo();
            // Trace with stored [A, B] and current account B: A does not contain B, so the result
            // becomes [newB, A, B]. Then B matches, is removed from cacheInfo leaving [A], and the
            // new entry goes first, giving [newB, A] before the break. With account C, every pass
            // takes the first branch, and the last pass leaves [newC, A, B].
            for (UserSaveCacheUIBean.UserCacheInfoBean userCacheInfoBean : cacheInfo) {
                List<UserSaveCacheUIBean.UserCacheInfoBean> userCacheInfoBeans = new ArrayList<>();
                //账号不同
                if (!userCacheInfoBean.getAccountId().contains(accountId)) {
                    UserSaveCacheUIBean.UserCacheInfoBean infoBean = new UserSaveCacheUIBean.UserCacheInfoBean();
                    infoBean.setAccountId(accountId);
                    infoBean.setUserId(id);
                    infoBean.setDeleteTime(System.currentTimeMillis());
                    userCacheInfoBeans.add(0, infoBean);
                    userCacheInfoBeans.addAll(cacheInfo);
                    userSaveCacheUIBean.setCacheInfo(userCacheInfoBeans);
                } else {//账号相同
                    UserSaveCacheUIBean.UserCacheInfoBean infoBean = new UserSaveCacheUIBean.UserCacheInfoBean();
                    for (int i = 0; i < cacheInfo.size(); i++) {
                        //看数据中是否有账号  有的话就删除 在添加  保证每个账号只有一条数据
                        if (cacheInfo.get(i).getAccountId().contains(accountId)) {
                            cacheInfo.remove(i);
                        }
                    }
                    infoBean.setAccountId(accountId);
                    infoBean.setUserId(id);
                    infoBean.setDeleteTime(System.currentTimeMillis());
                    // The new entry for this account goes first, stamped with the current time.
                    cacheInfo.add(0, infoBean);
                    userSaveCacheUIBean.setCacheInfo(cacheInfo);
                    // the list was modified, so iterating further would fail
                    break;
                }
            }
            // Whatever the loop last put in userSaveCacheUIBean is serialized and written under
            // the key that loadCacheInfo reads.
            z_2.b().a.encode("user_save_cache_info", JsonUtil.toJSONString(userSaveCacheUIBean));
        } else {
            UserSaveCacheUIBean userSaveCacheUIBean = new UserSaveCacheUIBean();
            List<UserSaveCacheUIBean.UserCacheInfoBean> userCacheInfoBeans = new ArrayList<>();
            UserSaveCacheUIBean.UserCacheInfoBean infoBean = new UserSaveCacheUIBean.UserCacheInfoBean();
            infoBean.setAccountId(accountId);
            // Here the user id comes from the session's user info bean instead of the call used at
            // the top of the method.
            infoBean.setUserId(WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
            infoBean.setDeleteTime(System.currentTimeMillis());
            userCacheInfoBeans.add(infoBean);
            userSaveCacheUIBean.setCacheInfo(userCacheInfoBeans);
            z_2.b().a.encode("user_save_cache_info", JsonUtil.toJSONString(userSaveCacheUIBean));
        }
        ((MeDialogPresenter) presenter).logout();
    }

    /**
     * Returns a bean only when parsing gave one with a non-null, non-empty cacheInfo list; every
     * other case returns null, so callers need just one null check.
     */
    public final UserSaveCacheUIBean loadCacheInfo() {
        UserSaveCacheUIBean userSaveCacheUIBean = JsonUtil.parseObject(z_2.b().a.decodeString("user_save_cache_info", ""), UserSaveCacheUIBean.class);
        if (userSaveCacheUIBean != null && userSaveCacheUIBean.getCacheInfo() != null && userSaveCacheUIBean.getCacheInfo().size() > 0) {
            return userSaveCacheUIBean;
        }
        return null;
    }
}
