/*
 * Collects a feedback text of up to 300 characters, up to four photos and an optional email
 * address, and posts them to the user feedback endpoint. Every edit to the content or email field
 * calls updateSubmitState, which refreshes the counters and sets the submit button's enabled state
 * and colour. On submit, text with no photos is posted straight away; any selected photo instead
 * sends the list to ImageUploader with a FeedbackUploadCallback bound to this activity. After a
 * successful report, a local reply from the official account is handed to the IM dispatcher and
 * the screen closes, and onDestroy clears the cached userId that this reply reads.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import app.chat.ChatHistoryPresenter;
import app.chat.ReportResultCallback;
import app.chat.send.IMManager;
import app.chat.view.ReportView;
import app.config.ImageUploader;
import mvp.MvpPresenter;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ui.FeedbackUploadCallback;
import ui.PhotoSelectListener;
import ui.PictureSelectorHelper;
import history.ChatHistory;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.q_2;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ReportPhotosAdapter;
import com.cylalia.buzzee.appmessage.bean.ReportSubmitResBean;
import com.cylalia.buzzee.appmessage.databinding.ActivityFeedbackBinding;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.dialog.PicSelectBottomDialog;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.AppCacheData;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.chat3.PictureCropHelper;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import app.net.RawResponseCallback;

/**
 * Registered with ARouter under this path, so the screen can be opened by route string instead of
 * by class.
 */
@Route(path = "/message/FeedbackActivity")
public class FeedbackActivity extends MVPBaseActivity implements ReportView {
    public PicSelectBottomDialog picSelectDialog;
    public ReportPhotosAdapter photosAdapter;
    /**
     * Assigned a PictureSelectorHelper bound to this activity in initView.
     */
    public OnResultCallbackListener<LocalMedia> picSelector;
    /**
     * Mirrors the submit button's enabled state and is recomputed on every updateSubmitState call.
     */
    public boolean submitEnabled = false;
    /**
     * Static, so it is shared by every instance. initView sets it to 4, and it serves as both the
     * adapter capacity and the denominator of the "(n/4)" counter.
     */
    public static int maxPhotoCount;

    @Override
    public void initData() {
        ((ActivityFeedbackBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ActivityFeedbackBinding) binding).inSelectPic.selectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                q_2.d(getWindow());
            }
        });

        ((ActivityFeedbackBinding) binding).inContent.edReportContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the current photo count along with the text, so the photo counter and the
                // button state stay consistent with the content.
                updateSubmitState(photosAdapter.getSelectedPhotos().size(), editable.toString());
            }
        });

        ((ActivityFeedbackBinding) binding).edtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Passes the content text, not the email, so typing an email never changes whether
                // submit is enabled; it only refreshes the counters.
                updateSubmitState(photosAdapter.getSelectedPhotos().size(), ((ActivityFeedbackBinding) binding).inContent.edReportContent.getText().toString());
            }
        });
        ((ActivityFeedbackBinding) binding).btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading is shown before either branch; onReportSubmitted and onReportFailed are
                // where it is hidden again.
                showLoading();
                // Example: content "hi" with 0 photos posts directly, with an empty name list. Any
                // selected photo takes the upload branch, even if the text is empty. Empty text
                // with no photos leaves the button disabled, so a click cannot normally reach this
                // point.
                if (!TextUtils.isEmpty(((ActivityFeedbackBinding) binding).inContent.edReportContent.getText().toString()) && photosAdapter.getSelectedPhotos().size() == 0) {
                    submitFeedback(new ArrayList<>());
                } else {
                    ImageUploader.uploadMedia(photosAdapter.getSelectedPhotos(), false, false, new FeedbackUploadCallback(FeedbackActivity.this));
                }
            }
        });
        ((ActivityFeedbackBinding) binding).layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                q_2.d(getWindow());
            }
        });
    }

    @Override
    public void initView() {
        ((ActivityFeedbackBinding) binding).toolbar.titleText.setText(f0_2.a(R.string.message_officia_feedback_text1));
        // Sets a static value shared by PictureCropHelper users; nothing here resets it when the
        // screen closes.
        PictureCropHelper.defaultCropMode = 4;
        // Must be set before the adapter is built, since the adapter is created with this
        // capacity.
        maxPhotoCount = 4;
        ((ActivityFeedbackBinding) binding).inContent.tvContentNum.setText(String.format("%s/%s", 0, 300));
        ((ActivityFeedbackBinding) binding).inContent.tvDescription.setText(f0_2.a(R.string.information_introduction_notice_text4));
        ((ActivityFeedbackBinding) binding).inSelectPic.tvImage.setText(f0_2.a(R.string.chat_setting_report_text10));
        ((ActivityFeedbackBinding) binding).inContent.edReportContent.setHint(f0_2.a(R.string.message_officia_feedback_text2));
        ((ActivityFeedbackBinding) binding).tvEmail.setText(String.format("%s：", f0_2.a(R.string.signup_edit_notice_text2)));
        ((ActivityFeedbackBinding) binding).btnSubmit.setText(f0_2.a(R.string.chat_setting_report_button1));
        // Initial state: "(0/4)", "0/300" and a disabled, hint-coloured submit button.
        updateSubmitState(0, "");

        ((ActivityFeedbackBinding) binding).inSelectPic.rvSelectPic.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter is limited to maxPhotoCount photos and reports selections through a
        // PhotoSelectListener bound to this activity.
        photosAdapter = new ReportPhotosAdapter(maxPhotoCount, new PhotoSelectListener(this));
        ((ActivityFeedbackBinding) binding).inSelectPic.rvSelectPic.setAdapter(photosAdapter);
        // Starts with an empty list, so the text watchers read a size of 0 until photos are
        // picked.
        photosAdapter.setPhotos(new ArrayList<>());

        picSelector = new PictureSelectorHelper(this);
    }

    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        return new ChatHistoryPresenter();
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the request from the uploaded resource names, the trimmed content, the email and the
     * user's nickname, then posts it.
     */
    public final void submitFeedback(List<String> names) {
        String encryptEmail = "";
        String email = androidx.appcompat.view.a_2.f(((ActivityFeedbackBinding) binding).edtEmail);
        // The pattern comes from the app config held in the session. An empty or non-matching
        // email leaves encryptEmail as "", so the raw text is never sent.
        boolean isEmail = email.matches(WearData.getInstance().getAppSession().getAppConfigBean().getRegexEmail());
        if(isEmail){
            // Only an address that matches the pattern is encrypted before it goes into the
            // request.
            encryptEmail = AESUtil.encryptToService(email);

        }
        HashMap<String, Object> params = new HashMap<>();
        // An empty name list is sent as null rather than as an empty array.
        params.put("resources", names.size() <= 0 ? null : names);
        params.put("content", ((ActivityFeedbackBinding) binding).inContent.edReportContent.getText().toString().trim());
        params.put("email",encryptEmail);
        params.put("nickname",WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        // The cast relies on createPresenter returning a ChatHistoryPresenter.
        ChatHistoryPresenter chatPresenter = (ChatHistoryPresenter) presenter;
        ChatHistory model = chatPresenter.chatHistory;
        ReportResultCallback resultCallback = new ReportResultCallback(chatPresenter);
        // The raw response goes to RawResponseCallback, which wraps a ReportResultCallback over
        // the presenter.
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/feedback", params, new RawResponseCallback(resultCallback));
    }

    /**
     * 更新提交按钮状态、已选图片数量、内容字数统计等
     * @param selectedCount 当前选中图片数量
     * @param content       输入的文本内容
     */
    public final void updateSubmitState(int selectedCount, String content) {
        ((ActivityFeedbackBinding) binding).inSelectPic.tvSelectorNum.setText(String.format("(%s/%s)", selectedCount, maxPhotoCount));
        // Example: 0 photos and "" gives false and the hint colour; 1 photo and "", or 0 photos
        // and "a", gives true and white text.
        submitEnabled = selectedCount > 0 || !TextUtils.isEmpty(content);
        ((ActivityFeedbackBinding) binding).btnSubmit.setEnabled(submitEnabled);
        ((ActivityFeedbackBinding) binding).btnSubmit.setTextColor(f_2.a(submitEnabled ? R.color.white : R.color.edit_text_hint));
        ((ActivityFeedbackBinding) binding).inContent.edReportContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        ((ActivityFeedbackBinding) binding).inContent.tvContentNum.setText(String.format("%s/%s", content.length(), 300));
    }

    @Override
    public void onReportSubmitted(ReportSubmitResBean data) {
        hideLoading();
        // Store a local reply from the official account
        BzzIMMessage imMessage = IMManager.getInstance().dispatcher.createTextMsg(f0_2.a(R.string.message_official_text3));
        // Read from the in-memory app cache; onDestroy clears this key.
        String userId = (String) AppCacheData.getInstance().get("userId");
        // The message is stamped with the current time and given chat status 20 before dispatch.
        imMessage.setChatStatus(20);
        imMessage.setTimestamp(System.currentTimeMillis());
        imMessage.setNickname(f0_2.a(R.string.message_official_text1));
        imMessage.setFaceUrl(getResources().getDrawable(R.drawable.icon_official)+"");
        // Falls back to another id source when no userId is cached or the cached value is empty.
        imMessage.setToId(TextUtils.isEmpty(userId)?android.support.v4.media.b.b():userId);
        // The recipient's nickname and avatar come from the logged-in user's session, so the reply
        // is addressed to the current user.
        imMessage.setToNickname(WearData.getInstance().getUserSession().getUserInfoBean().getNickname());
        imMessage.setToFaceUrl(WearData.getInstance().getUserSession().getUserInfoBean().getAvatar());
        imMessage.setFromId("000000");
        // The message is injected as if it had been received, then the screen closes.
        IMManager.getInstance().dispatcher.handleIncomingMessage(imMessage);
        finish();
    }

    @Override
    public void onReportFailed() {
        // Only hides the loading state; the screen stays open with its input intact, so the user
        // can submit again.
        hideLoading();
    }

    @Override
    public void showReportMessages(List<BzzIMMessage> data) {

    }
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the pan-instead-of-resize keyboard behaviour applies from
        // the first layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so a later screen does not reuse this userId.
        AppCacheData.getInstance().clear("userId");
    }
}
