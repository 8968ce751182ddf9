/*
 * Runs the self-introduction step of profile completion. initView fills the text box from the
 * session's user info, and a text watcher keeps the length counter and the next button in step
 * with what is typed. The debounced next click checks the text with the sensitive-word manager,
 * but only when the app session holds a non-empty pattern. When the text passes, it is written
 * back to the session user info and a sticky event is posted to move the flow forward. getParams
 * reads the stored value back from the session, and reset clears both the field and the stored
 * value.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteDescribeBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.HashMap;
import java.util.Map;

import app.callback3.DebouncedClickListener;
import app.callback3.StringCallback;
import app.chat3.ActionLogger;
import app.permission.AppManager;

import provider.FragmentParamsProvider;

/**
 * 个人信息完善：自我介绍
 *
 */
public class CompleteDescribeFragment extends BaseFragment implements FragmentParamsProvider {
    /**
     * Working copy of the introduction; it starts as "" and is refreshed from the session in
     * initView and from the text box on each next click.
     */
    public String selfDescription = "";

    @Override
    public ViewBinding createBinding() {
        return FragmentCompleteDescribeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // The session value can be null, so the counter below falls back to a length of 0 instead
        // of calling length() on null.
        selfDescription = WearData.getInstance().getUserSession().getUserInfoBean().getSelfDescription();
        ((FragmentCompleteDescribeBinding) binding).edtDescribe.setText(selfDescription);
        ((FragmentCompleteDescribeBinding) binding).tvLen.setText(getString(R.string.information_interest_notice_text2, selfDescription != null ? selfDescription.length() : 0, 500));
        // The next button starts enabled only when there is already text: a null or "" description
        // leaves it disabled.
        updateNextButton(!TextUtils.isEmpty(selfDescription));
        ((FragmentCompleteDescribeBinding) binding).tvInformationIntroductionNoticeText1.setText(StringUtils.getString(R.string.information_introduction_notice_text1));
        ((FragmentCompleteDescribeBinding) binding).tvInformationIntroductionNoticeText2.setText(StringUtils.getString(R.string.information_introduction_notice_text2));
        ((FragmentCompleteDescribeBinding) binding).edtDescribe.setHint(StringUtils.getString(R.string.information_introduction_notice_text4));
        ((FragmentCompleteDescribeBinding) binding).tvNext.setText(StringUtils.getString(R.string.information_basic_button1));
    }

    @Override
    public void initData() {
        ((FragmentCompleteDescribeBinding) binding).tvNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // When the editor returns null, the previous value of selfDescription is kept and
                // is what gets checked and saved.
                if (((FragmentCompleteDescribeBinding) binding).edtDescribe.getText() != null) {
                    selfDescription = ((FragmentCompleteDescribeBinding) binding).edtDescribe.getText().toString();
                }

                // reg stays "" when the app session has no sensitive-word bean, which routes the
                // click to the unchecked save branch below.
                String reg = "";
                if (WearData.getInstance().getAppSession().getSensitiveWordBean() != null) {
                    reg = WearData.getInstance().getAppSession().getSensitiveWordBean().getReg();
                }
                if (!TextUtils.isEmpty(reg)) {
                    // On a match, the warning callback is empty, so nothing is saved and the step
                    // does not advance; the user must edit the text and click again.
                    if (SensitiveWordManager.getInstance().containsSensitiveWord(selfDescription)) {
                        SensitiveWordManager.getInstance().showIntroWarning(getContext(), new StringCallback() {
                            @Override
                            public void deliver(@Nullable String s) {

                            }
                        });
                    } else {
                        saveSelfDescription(selfDescription);
                        // The save runs before the event is posted, so anything reading the
                        // session afterwards, such as getParams, already sees the new text.
                        AppManager.postStickyEvent(new LoginEvent.InfoCompleteNextOrBackEvent(true));
                    }
                } else {
                    saveSelfDescription(selfDescription);
                    AppManager.postStickyEvent(new LoginEvent.InfoCompleteNextOrBackEvent(true));
                }
            }
        });
        ((FragmentCompleteDescribeBinding) binding).edtDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((FragmentCompleteDescribeBinding) binding).tvLen.setText(getString(R.string.information_interest_notice_text2, s.length(), 500));
                updateNextButton(!TextUtils.isEmpty(s.toString()));
            }

        });
    }

    /** 保存自我描述 */
    public final void saveSelfDescription(String selfDescription) {
        // Reads the session's user info, sets the text and stores the same object back through
        // setUserInfoBean.
        UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        userInfoBean.setSelfDescription(selfDescription);
        WearData.getInstance().getUserSession().setUserInfoBean(userInfoBean);
    }

    /**
     * 更新下一步按钮的状态
     * @param haveContent 是否填写了内容
     */
    public final void updateNextButton(boolean haveContent) {
        // With content, the button is enabled, raised to elevation 20 and given a tinted shadow;
        // without content, it is disabled and flattened to 0.
        if (haveContent) {
            ((FragmentCompleteDescribeBinding) binding).tvNext.setElevation(20);
            // setOutlineSpotShadowColor only exists from API 28 (P), so older devices keep the
            // default shadow colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((FragmentCompleteDescribeBinding) binding).tvNext.setOutlineSpotShadowColor(ColorUtils.getColor(R.color.buttom_start_color));
            }
            ((FragmentCompleteDescribeBinding) binding).tvNext.setEnabled(true);
        } else {
            ((FragmentCompleteDescribeBinding) binding).tvNext.setEnabled(false);
            ((FragmentCompleteDescribeBinding) binding).tvNext.setElevation(0);
        }
    }

    @Override
    public boolean isTitleBarShown() {
        return true;
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        String selfDescription = WearData.getInstance().getUserSession().getUserInfoBean().getSelfDescription();
        // An empty stored introduction is reported as a fixed placeholder string rather than "".
        params.put("selfDescription", TextUtils.isEmpty(selfDescription) ? StringUtils.getString(R.string.information_introduction_notice_text5) : selfDescription);
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the soft keyboard the text box may have opened when the step leaves the
        // foreground.
        KeyboardUtils.hideSoftInput(getActivity());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs the step view on every resume, not just the first display.
        ActionLogger.getInstance().logEvent("Y0002", new LogLoginBean("personal profile"));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void reset() {
        // Clears the local copy, then the text box if a view exists, and the session value whether
        // or not it does.
        selfDescription = "";
        if (binding != null) {
            ((FragmentCompleteDescribeBinding) binding).edtDescribe.setText("");
        }
        saveSelfDescription("");
    }
}
