/*
 * Bottom-anchored, full-width dialog fragment that shows a randomly picked question with
 * selectable answer options. userId and nickname are route-injected fields with empty defaults.
 * initData fills the labels, disables the send button and loads a first question, and refresh
 * loads another. Tapping an option stores its text in note and enables send. Sending logs the
 * question id, posts a SendQuestionEvent with currentQuestion and note, and dismisses.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.chat.PlainPresenter;
import app.chat3.ActionLogger;
import app.config.AppConfigHelper;
import app.permission.AppManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.DialogQuestionBinding;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseDialogFragment;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.InteractionQuestionBean;

import event.SendQuestionEvent;
import mvp.MvpPresenter;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

@Route(path = "/message/QuestionDialogFragment")
public class QuestionDialogFragment extends MVPBaseDialogFragment {

    public static final int defaultCode = 0;
    public QuestionOptionAdapter optionsAdapter;
    /**
     * Set by loadQuestion; the send handler reads it, so it relies on loadQuestion having run from
     * initData.
     */
    public InteractionQuestionBean currentQuestion;

    @Autowired(name = "userId")
    public String userId = "";

    @Autowired(name = "nickname")
    public String nickname = "";

    /**
     * The chosen option's text, empty until a tap. A refresh does not clear it, but send stays
     * disabled until a new tap overwrites it.
     */
    public String note = "";

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public ViewBinding createBinding() {

        View inflate = getLayoutInflater().inflate(R.layout.dialog_question, null, false);
        return DialogQuestionBinding.bind(inflate);
    }

    @Override
    public int getAnimationRes() {
        return R.style.BottomToTopAnim;
    }

    @Override
    public void initView() {

        ((DialogQuestionBinding) binding).dtvRefresh.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                loadQuestion();
            }
        });

        ((DialogQuestionBinding) binding).btnSendQuestion.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Logs the question id as a string along with userId before the event is posted.
                ActionLogger.logDiscoverUser("Y0009",currentQuestion.getQuestionId()+"",userId);
                AppManager.postStickyEvent(new SendQuestionEvent(currentQuestion, note));
                // Dismisses even when the fragment's state has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initData() {
        ((DialogQuestionBinding) binding).dtvRefresh.setText(f0_2.a(R.string.chat_question_text1));
        ((DialogQuestionBinding) binding).btnSendQuestion.setText(f0_2.a(R.string.chat_question_button1));
        ((DialogQuestionBinding) binding).btnSendQuestion.setEnabled(false);
        ((DialogQuestionBinding) binding).tvAnswerTips.setText(f0_2.c(R.string.chat_question_text2, nickname));
        // Send remains disabled from the line above until an option is tapped.
        loadQuestion();
    }


    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new PlainPresenter();
    }

    public final void loadQuestion() {
        List<InteractionQuestionBean> questions = WearData.getInstance().getAppSession().getInteractionQuestionConfig();
        InteractionQuestionBean bean;
        if (questions != null && !questions.isEmpty()) {
            // Picks a uniform index from 0 to size-1 (0 to 2 for three questions). Each refresh
            // picks independently, so the same question can come back.
            bean = questions.get(new Random().nextInt(questions.size()));
        } else {
            // 没有配置时使用默认问题
            AppConfigHelper.loadQuestionConfig(null);
            bean = new InteractionQuestionBean();
            bean.setQuestionId(-1);
            bean.setQuestionContent(f0_2.a(R.string.chat_question_text3));
            bean.setQuestionOptions(new String[]{f0_2.a(R.string.chat_question_text4),
                    f0_2.a(R.string.chat_question_text5), f0_2.a(R.string.chat_question_text6)});
        }
        currentQuestion = bean;

        ((DialogQuestionBinding) binding).tvQuestion.setText(currentQuestion.getQuestionContent());

        // The adapter is built on the first load only; later loads reuse it, clear the selection
        // and disable send again.
        if (optionsAdapter == null) {

            optionsAdapter = new QuestionOptionAdapter(R.layout.item_im_question_option, Arrays.asList(currentQuestion.getQuestionOptions()));
            // Reads currentQuestion at tap time, so after a refresh the position indexes the new
            // question's options.
            optionsAdapter.d = (adapter, view, position) -> {
                optionsAdapter.selectedIndex = position;
                note = currentQuestion.getQuestionOptions()[position];
                ((DialogQuestionBinding) binding).btnSendQuestion.setEnabled(true);
                // Rebinds every row so the old check mark disappears and only the new one shows.
                optionsAdapter.notifyDataSetChanged();
            };
            ((DialogQuestionBinding) binding).rvOptions.setLayoutManager(new LinearLayoutManager(getContext()));
            ((DialogQuestionBinding) binding).rvOptions.setAdapter(optionsAdapter);
            ((DialogQuestionBinding) binding).rvOptions.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        } else {
            ((DialogQuestionBinding) binding).btnSendQuestion.setEnabled(false);
            optionsAdapter.selectedIndex = -1;
            // Arrays.asList wraps the options array in a fixed-size list view.
            optionsAdapter.setNewInstance(Arrays.asList(currentQuestion.getQuestionOptions()));
            optionsAdapter.notifyDataSetChanged();
        }

        // Logged on every load, refreshes included, with the id of the question now shown.
        ActionLogger.logDiscoverUser("Y0008",currentQuestion.getQuestionId()+"",userId);
    }

    public static class QuestionOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means no option is selected.
         */
        public int selectedIndex = -1;
        public QuestionOptionAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, String data) {
            AppCompatTextView pt = holder.a(R.id.tv_option);
            pt.setText(data);
            AppCompatImageView selectedView = holder.a(R.id.iv_selected);
            // The check mark is shown only when selectedIndex equals what j returns for this item.
            if (selectedIndex == j(data)) {
                selectedView.setVisibility(View.VISIBLE);
            } else {
                selectedView.setVisibility(View.GONE);
            }
        }
    }
}
