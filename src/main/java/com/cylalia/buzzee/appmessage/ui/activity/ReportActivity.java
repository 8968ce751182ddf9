package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.ReportAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityReportBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import chat.ui.ReportItemClickListener;

/**
 * Report a user: the reasons to choose from. A reason opens the details screen
 * (ReportSubmitActivity) with what this screen was opened with: where the report comes from
 * (param_what: 0 or 1 a chat, 2 a profile, 3 the Vibes Park, 4 and 5 a moment), the user
 * (param_str_0) and the entry's flag (param_int_0).
 */
@Route(path = "/message/ReportActivity")
public class ReportActivity extends BaseActivity {

    /** The reasons' titles; a reason's report type is its index. */
    public static final int[] REASONS = {R.string.chat_setting_report_text2, R.string.chat_setting_report_text3,
            R.string.chat_setting_report_text4, R.string.chat_setting_report_text5, R.string.chat_setting_report_text6,
            R.string.chat_setting_report_text7, R.string.chat_setting_report_text8};

    public ReportAdapter reportAdapter;
    /**
     * Where the report comes from (see the class comment). It is 0 when the intent does not carry
     * it.
     */
    public int what;
    /**
     * Null when the intent carries no param_str_0.
     */
    public String targetId;
    public int extraInt;

    @Override
    public ViewBinding createBinding() {
        return ActivityReportBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Read before the click listener is attached. Per the class comment, a chosen reason
        // passes these on to the details screen.
        what = getIntent().getIntExtra("param_what", 0);
        targetId = getIntent().getStringExtra("param_str_0");
        extraInt = getIntent().getIntExtra("param_int_0", 0);

        ActivityReportBinding reportBinding = (ActivityReportBinding) binding;
        reportBinding.navTool.titleText.setText(f0_2.a(R.string.chat_setting_button1));
        reportBinding.titleText.setText(f0_2.a(R.string.chat_setting_report_text1));
        reportBinding.subtitleText.setText(f0_2.a(R.string.chat_setting_report_text13));

        List<ReportAdapter.ReportTypeItem> items = new ArrayList<>();
        // A reason's report type is its index. Inserting into or reordering REASONS shifts the
        // type of every later reason.
        for (int i = 0; i < REASONS.length; i++) {
            items.add(new ReportAdapter.ReportTypeItem(i, f0_2.a(REASONS[i])));
        }
        reportAdapter = new ReportAdapter(items);
        reportBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportBinding.recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new ReportItemClickListener(this));
    }

    @Override
    public void initData() {
        ((ActivityReportBinding) binding).navTool.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
