/*
 * Shows an NPS survey dialog with ten score buttons, 1 to 10, in a five-column grid. The
 * constructor inflates the layout, finds the views, fills the adapter and attaches click handlers.
 * The adapter highlights whichever entry matches its selectedScore string. Item taps are given to
 * an NPSScoreItemClickListener that holds this dialog. The back button reveals the shared `view`
 * field before dismissing.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.base.manager.dialog.BaseDialog;
import com.cylalia.buzzee.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * NPS调查收集评分弹窗
 */
public class NPSCollectScoreDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Ten entries across five columns give two rows of five.
     */
    private static final int SPAN_COUNT = 5;


    /**
     * Public so the item click listener, which is built with this dialog, can reach the list,
     * adapter and view.
     */
    public RecyclerView scoreList;
    public ScoreAdapter adapter;
    public View view;


    public NPSCollectScoreDialog(@NonNull Context context) {
        super(context, R.style.NPS_Theme_Dialog);
        // Must run before the findViewById calls below, or they find nothing and the later setText
        // or setOnClickListener calls throw.
        setContentView(R.layout.layout_sell_system_nps_select);

        ImageView ivBack = findViewById(R.id.iv_back);
        view = findViewById(R.id.view);
        TextView title = findViewById(R.id.tv_title);
        scoreList = findViewById(R.id.recycler_list);

        title.setText("How likely will you  recommend Quillora to your friends?");

        ivBack.setOnClickListener(this);

        scoreList.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        ArrayList<ScoreEntry> scoreEntries = new ArrayList<>();
        // Runs for i = 1 through 10, so entries hold "1" to "10" as strings. The adapter compares
        // selections as strings, so "10" matches only "10" and never "1".
        for (int i = 1; i < 11; i++) {
            scoreEntries.add(new ScoreEntry(String.valueOf(i)));
        }
        adapter = new ScoreAdapter(scoreEntries);
        scoreList.setAdapter(adapter);
        // Done after setAdapter. The listener gets the dialog itself, so it can use the public
        // fields above.
        adapter.d = new NPSScoreItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // Makes `view` visible before dismissing, so anyone holding this dialog sees that
            // change after it closes.
            view.setVisibility(View.VISIBLE);
            dismiss();
        }
    }


    /**
     * NPS 分數項
     */
    public static class ScoreEntry {
        public String score;

        public ScoreEntry(String score) {
            this.score = score;
        }
    }

    /**
     * Binds each score cell. All cells are redrawn from selectedScore, so after a change only that
     * field and a refresh are needed.
     */
    public static class ScoreAdapter extends BaseQuickAdapter<ScoreEntry, BaseViewHolder> {
        /**
         * 用戶選中的評分
         */
        public String selectedScore;
        /**
         * Starts at -1, which is never a valid adapter position, so nothing counts as selected
         * until it is set.
         */
        public int selectedPosition = -1;

        public ScoreAdapter(@Nullable List<ScoreEntry> data) {
            super(R.layout.item_nps_select, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ScoreEntry item) {
            int viewId = R.id.tv_select_num;
            helper.e(viewId, item.score);
            // A null or empty selectedScore, or a different score, gives the unselected oval. For
            // example, with selectedScore "7" only the cell "7" gets the selected oval.
            helper.a(viewId).setBackgroundResource(TextUtils.isEmpty(selectedScore) || !selectedScore.equals(item.score) ? R.drawable.shape_nps_not_select_oval : R.drawable.shape_nps_has_select_oval);
            // Uses the same match test as the background. The matching cell gets Primary and every
            // other cell gets Base.
            int textColor = !TextUtils.isEmpty(selectedScore) && selectedScore.equals(item.score) ? h().getResources().getColor(R.color.Primary) : h().getResources().getColor(R.color.Base);
            ((TextView) helper.a(viewId)).setTextColor(textColor);
        }
    }

}
