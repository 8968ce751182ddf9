/*
 * Shows the user's interests as tags in a flow layout inside an inflated card, or a placeholder
 * text when there are none. The interests list is handed to InterestTagAdapter at construction,
 * and setInterests refills that same list and asks the adapter to redraw. Taps on the card go to
 * an InterestsClickListener built with this view, and a separate badge is driven by
 * setInterestProgress.
 */
package com.cylalia.buzzee.mine.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import infoedit.InterestTagAdapter;
import infoedit.InterestsClickListener;

public class InfoEditInterestsView extends ConstraintLayout {
    public AppCompatTextView emptyView;
    public TextView progressView;
    public RelativeLayout parentLayout;
    public TagFlowLayout tagFlowLayout;
    /**
     * setInterests fills this list in place rather than replacing it, because the adapter was
     * built with this instance.
     */
    public List<UserInfoBean.Interests> interests = new ArrayList<>();
    public TagFlowAdapter<UserInfoBean.Interests> tagAdapter;
    public InfoEditInterestsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.view_info_edit_interest,this);
        AppCompatTextView titleView =  view.findViewById(R.id.tv_interest_title);
        titleView.setText(StringUtils.getString(R.string.information_interest_notice_text4));

        emptyView = view.findViewById(R.id.tv_interest_content);
        emptyView.setText(StringUtils.getString(R.string.information_interest_notice_text3));

        parentLayout = view.findViewById(R.id.rl_parent);
        View clickView = view.findViewById(R.id.click_view);

        progressView=view.findViewById(R.id.tv_interest_progress);

        tagFlowLayout = view.findViewById(R.id.tfl_mine_interest);
        tagAdapter = new InterestTagAdapter(this, interests, context);
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setClickable(false);

        parentLayout.setOnClickListener(new InterestsClickListener(this,context));

    }

    /**
     * The badge always reads +20% and is shown only while progress is below 20, so 10 shows it and
     * 20 hides it.
     */
    public void setInterestProgress(int progress){
        progressView.setText("+20%");
        progressView.setVisibility( progress < 20 ? View.VISIBLE : View.GONE);
    }

    public void setInterests(List<UserInfoBean.Interests> interests){
        // Null or empty input only swaps which view is visible, and the previous tags stay in the
        // list, hidden.
        if (interests == null || interests.isEmpty()){
            emptyView.setVisibility(View.VISIBLE);
            tagFlowLayout.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            tagFlowLayout.setVisibility(View.VISIBLE);
            // Copying into the existing list keeps the adapter pointed at current data before it
            // is told to refresh.
            this.interests.clear();
            this.interests.addAll(interests);
            if (tagAdapter != null){
                tagAdapter.notifyDataChanged();
            }
        }
    }
}
