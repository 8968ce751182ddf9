/*
 * Handles a tap on a score in the NPS score dialog. It records the chosen score and position on
 * that dialog's adapter and redraws the affected rows. It then closes the score dialog and opens
 * the next step: a closing dialog for high scores, or a comment dialog for the rest.
 */
package com.cylalia.buzzee.common.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class NPSScoreItemClickListener implements OnItemClickListener {

    public final NPSCollectScoreDialog dialog;

    public NPSScoreItemClickListener(NPSCollectScoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        NPSCollectScoreDialog.ScoreEntry entry = dialog.adapter.getData().get(position);
        // The adapter holds the selection, and every tap overwrites both fields, so only the
        // latest choice is kept.
        dialog.adapter.selectedScore = dialog.adapter.getData().get(position).score;
        // The previous position is saved before it is overwritten, so that row can be redrawn
        // without its selection.
        int oldPosition = dialog.adapter.selectedPosition;
        dialog.adapter.selectedPosition = position;
        if (position > -1) {
            dialog.adapter.notifyItemChanged(oldPosition);
        }
        dialog.adapter.notifyItemChanged(position);

        String score = entry.score;
        // The score must be numeric text, because Integer.parseInt throws on anything else. For
        // example, "7" opens NPSOverDialog and "6" opens the comment dialog. An empty score leaves
        // the score dialog open.
        if (!TextUtils.isEmpty(score)) {
            // Scores above 6 skip the comment step
            if (Integer.parseInt(score) > 6) {
                dialog.dismiss();
                new NPSOverDialog(dialog.getContext()).show();
            } else {
                dialog.dismiss();
                // The callback carries the score dialog, so the comment step can still refer to it
                // after it is dismissed.
                new NPSCommentSubmitDialog(dialog.getContext(), new NPSCommentSubmitCallback(dialog)).show();
            }
        }
        dialog.adapter.notifyItemChanged(position);
    }
}
