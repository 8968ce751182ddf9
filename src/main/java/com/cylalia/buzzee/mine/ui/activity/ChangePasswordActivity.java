/*
 * A change-password screen with three password fields: old, new and confirm. Text watchers on the
 * fields strip CJK ideographs and recompute whether all three are filled, and the result is kept
 * in the static submitEnabled flag that the toolbar's right-hand text button checks before doing
 * anything. On submit, the new password must match a regex from the app config, must differ from
 * the old one and must equal the confirmation. Only then does updatePassword encrypt both
 * passwords and post them. The outcome returns through the ProfileEditView callbacks:
 * showErrorMessage shows a toast, and onUpdateSuccess shows a toast and then logs the user out.
 */
package com.cylalia.buzzee.mine.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.view.a_2;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.ActivityChangePasswordBinding;
import com.cylalia.buzzee.mine.presenter.ProfileEditPresenter;
import com.cylalia.buzzee.mine.presenter.UpdateInfoCallback;
import com.cylalia.buzzee.wear_data.WearData;

import java.util.HashMap;

import app.network.callback.ResponseForwardCallback;
import app.common.CommonUtils;
import app.config.UserApi;
import contract.ProfileEditView;
import mvp.MvpPresenter;
import app.network.NetworkStatusManager;
import router.AccountDataSource;

@Route(path = "/mine/activity/ChangePasswordActivity")
public class ChangePasswordActivity extends MVPBaseActivity implements ProfileEditView {

    /**
     * Starts false, so submit taps are ignored until updateSubmitButton has seen all three fields
     * filled. Because it is static, it is shared by every instance of this activity.
     */
    public static boolean submitEnabled = false;
    @Override
    public ViewBinding createBinding() {
        // Every other method casts binding to ActivityChangePasswordBinding, so it depends on the
        // binding created here.
        return ActivityChangePasswordBinding.inflate(getLayoutInflater());
    }

    /**
     * This overload is left empty; all listener wiring is done in the no-argument initData below.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The forgot-password link routes to EmailEditActivity with enter_edit_email_type set to 1,
     * and that screen is left to handle the flow.
     */
    @Override
    public void initData() {
        ((ActivityChangePasswordBinding) binding).toolbar.btnBack.setOnClickListener(v -> finish());

        ((ActivityChangePasswordBinding) binding).tvForgetPassword.setOnClickListener(v ->
                AccountDataSource.getInstance().build("/mine/activity/EmailEditActivity")
                        .withInt("enter_edit_email_type", 1)
                        .navigation(this)
        );

        ((ActivityChangePasswordBinding) binding).edtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ActivityChangePasswordBinding) binding).ibCloseOld.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
                // Stripping runs before updateSubmitButton, so the enabled state is worked out
                // from the text that remains after CJK characters are removed.
                removeChineseChars(ChangePasswordActivity.this, s);
                updateSubmitButton(ChangePasswordActivity.this);
            }
        });

        ((ActivityChangePasswordBinding) binding).edtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ActivityChangePasswordBinding) binding).ibCloseNew.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
                // Same order as the old-password watcher: stripping happens first, then the submit
                // state is recomputed.
                removeChineseChars(ChangePasswordActivity.this, s);
                updateSubmitButton(ChangePasswordActivity.this);
            }
        });

        ((ActivityChangePasswordBinding) binding).edtConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ActivityChangePasswordBinding) binding).ibCloseConfirm.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? View.GONE : View.VISIBLE);
                // Same order as the other two watchers, for the confirmation field.
                removeChineseChars(ChangePasswordActivity.this, s);
                updateSubmitButton(ChangePasswordActivity.this);
            }
        });

        ((ActivityChangePasswordBinding) binding).ibCloseOld.setOnClickListener(v -> {
            ((ActivityChangePasswordBinding) binding).edtOldPassword.setText("");
            ((ActivityChangePasswordBinding) binding).ibCloseOld.setVisibility(View.GONE);
        });

        ((ActivityChangePasswordBinding) binding).ibCloseNew.setOnClickListener(v -> {
            ((ActivityChangePasswordBinding) binding).edtNewPassword.setText("");
            ((ActivityChangePasswordBinding) binding).ibCloseNew.setVisibility(View.GONE);
        });

        ((ActivityChangePasswordBinding) binding).ibCloseConfirm.setOnClickListener(v -> {
            ((ActivityChangePasswordBinding) binding).edtConfirmPassword.setText("");
            ((ActivityChangePasswordBinding) binding).ibCloseConfirm.setVisibility(View.GONE);
        });

        ((ActivityChangePasswordBinding) binding).toolbar.tvRight.setOnClickListener(v -> {
            // This flag alone decides whether a tap goes ahead; setEnabled on the view is not
            // consulted here.
            if(!submitEnabled) return;

            // String.matches needs the whole value to match the configured regex, not just a
            // substring. If it fails, the user gets toast1 and the other checks are skipped.
            if (!a_2.f(((ActivityChangePasswordBinding) binding).edtNewPassword)
                    .matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexPassword())) {
                ToastUtils.showShort(f0_2.a(R.string.setting_delete_toast1));
                return;
            }

            // The second check runs only after the format check passes. A new password equal to
            // the old one is rejected with toast2.
            if (TextUtils.equals(a_2.f(((ActivityChangePasswordBinding) binding).edtOldPassword),
                    ((ActivityChangePasswordBinding) binding).edtNewPassword.getText().toString().trim())) {
                ToastUtils.showShort(f0_2.a(R.string.setting_delete_toast2));
                return;
            }

            // The confirmation must equal the trimmed new password, or toast3 is shown and nothing
            // is sent.
            if (!TextUtils.equals(a_2.f(((ActivityChangePasswordBinding) binding).edtConfirmPassword),
                    ((ActivityChangePasswordBinding) binding).edtNewPassword.getText().toString().trim())) {
                ToastUtils.showShort(f0_2.a(R.string.setting_delete_toast3));
                return;
            }

            // Reached only when all three checks above pass.
            updatePassword();
        });
    }

    // Strips CJK ideographs typed or pasted into a password field.
    public static void removeChineseChars(ChangePasswordActivity activity, Editable editable) {
        // An empty editable returns at once.
        if (editable.length() <= 0) return;

        for (int i = 0; i < editable.length(); i++) {
            char c = editable.charAt(i);
            // Only the range U+4E00 to U+9FFF is tested, so other scripts, digits and symbols are
            // left in place.
            if (c >= '\u4E00' && c <= '\u9FFF') {
                // Deleting through the Editable changes the field's text in place, and that fires
                // the field's TextWatchers again.
                editable.delete(i, i + 1);
            }
        }
    }

    /**
     * This is static and takes the activity explicitly, so it can be called from the anonymous
     * watchers through ChangePasswordActivity.this.
     */
    public static void updateSubmitButton(ChangePasswordActivity activity) {
        ActivityChangePasswordBinding viewBinding = (ActivityChangePasswordBinding) activity.binding;
        // Each field is trimmed before the check, so whitespace counts as empty. For example, old
        // "abc", new "   " and confirm "x" gives false.
        boolean enabled = !TextUtils.isEmpty(viewBinding.edtConfirmPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.edtOldPassword.getText().toString().trim()) &&
                !TextUtils.isEmpty(viewBinding.edtNewPassword.getText().toString().trim());

        // The enabled state shows as the Base colour, the disabled state as BaseLow2.
        viewBinding.toolbar.tvRight.setTextColor(f_2.a(enabled ? R.color.Base : R.color.BaseLow2));
        viewBinding.toolbar.tvRight.setEnabled(enabled);
        // The flag is kept in step with the view's enabled state, for the click handler to read.
        submitEnabled = enabled;
    }

    /**
     * Submit starts grey and disabled, matching the initial false value of submitEnabled.
     */
    @Override
    public void initView() {
        ((ActivityChangePasswordBinding) binding).toolbar.tvTitle.setText(f0_2.a(R.string.setting_account_text1));

        ((ActivityChangePasswordBinding) binding).tvOldPassword.setText(f0_2.a(R.string.setting_account_text3));
        ((ActivityChangePasswordBinding) binding).edtOldPassword.setHint(f0_2.a(R.string.setting_account_text4));
        ((ActivityChangePasswordBinding) binding).tvNewPassword.setText(f0_2.a(R.string.setting_account_text5));
        ((ActivityChangePasswordBinding) binding).edtNewPassword.setHint(f0_2.a(R.string.setting_account_text6));
        ((ActivityChangePasswordBinding) binding).tvConfirmPassword.setText(f0_2.a(R.string.setting_account_text7));
        ((ActivityChangePasswordBinding) binding).edtConfirmPassword.setHint(f0_2.a(R.string.setting_account_text8));
        ((ActivityChangePasswordBinding) binding).tvTips.setText(f0_2.a(R.string.setting_account_text9));
        ((ActivityChangePasswordBinding) binding).tvForgetPassword.setText(f0_2.a(R.string.setting_account_text10));

        ((ActivityChangePasswordBinding) binding).toolbar.ivRight.setVisibility(View.GONE);
        ((ActivityChangePasswordBinding) binding).toolbar.tvRight.setText(f0_2.a(R.string.overall_pop_up_button6));
        ((ActivityChangePasswordBinding) binding).toolbar.tvRight.setTextColor(f_2.a(R.color.BaseLow2));
        ((ActivityChangePasswordBinding) binding).toolbar.tvRight.setEnabled(false);
    }


    @Nullable
    @Override
    public MvpPresenter createPresenter() {
        // updatePassword casts this.presenter to ProfileEditPresenter, so it relies on the
        // presenter created here.
        return new ProfileEditPresenter();
    }

    // Both passwords are RSA-encrypted with the key from the app config before upload.
    private void updatePassword() {
        // The modulus and exponent come from the session's app config and are given to
        // crypto.RsaUtils.encrypt for each password.
        String modulus = WearData.getInstance().getAppSession().getAppConfigBean().getModulus();
        String exponent = WearData.getInstance().getAppSession().getAppConfigBean().getExponent();
        String password = crypto.RsaUtils.encrypt(a_2.f(((ActivityChangePasswordBinding) binding).edtOldPassword), modulus, exponent);
        String newPassword = crypto.RsaUtils.encrypt(a_2.f(((ActivityChangePasswordBinding) binding).edtNewPassword), modulus, exponent);

        // The keys oldPassword and newPassword are the request body fields, and both values are
        // the encrypted strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("oldPassword", password);
        params.put("newPassword", newPassword);
        ProfileEditPresenter presenter = (ProfileEditPresenter) this.presenter;
        // The loading state is shown through the presenter's view before the request goes out.
        presenter.getView().showLoading();
        UpdateInfoCallback callback = new UpdateInfoCallback(presenter);
        // The presenter-backed UpdateInfoCallback is wrapped in a ResponseForwardCallback for the
        // raw POST to the password update path.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/password/update", params, new ResponseForwardCallback(callback));
    }

    @Override
    public void showErrorMessage(String content) {
        // When there is no network, the connect-failed toast is shown and content is ignored.
        if (!NetworkStatusManager.isNetworkConnected()) {
            ToastUtils.showShort(f0_2.a(R.string.toast_connect_failed));
            return;
        }
        // If f0_2.e returns an empty string for the content, the generic connect-failed text is
        // shown instead.
        String temp = f0_2.e(content, false);
        ToastUtils.showShort(TextUtils.isEmpty(temp) ? f0_2.a(R.string.toast_connect_failed) : temp);
    }

    @Override
    public void onUpdateSuccess() {
        // After a successful change the success toast is shown first, and then UserApi.logout is
        // called.
        ToastUtils.showShort(f0_2.a(R.string.setting_delete_toast5));
        UserApi.logout();
    }


}
