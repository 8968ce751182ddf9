/*
 * Inflates item_nearby_empty_view into itself and switches, through setType, between a prompt
 * block (ll_layout with the turn-on button) and an empty-result block (ll_empty). Types 1 and 2
 * show the prompt with different button text, 3 shows the empty block and 4 hides both. Button
 * clicks go to a TurnButtonClickListener built with this view.
 */
package com.cylalia.buzzee.appdiscover.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.widget.CustomPrimaryBtn;
import com.cylalia.buzzee.appdiscover.R;

public class NearbyPermissionsView extends LinearLayout {

    public LinearLayout llLayout,llEmpty;
    public CustomPrimaryBtn turnButton;
    public ViewClickListener viewClickListener;

    public int type;

    public NearbyPermissionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Inflating with this as parent attaches the layout, so the child views are found from the
        // returned root.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_nearby_empty_view, this);
        llLayout = rootView.findViewById(R.id.ll_layout);
        llEmpty = rootView.findViewById(R.id.ll_empty);
        turnButton = rootView.findViewById(R.id.btn_turn);
        TextView tv1 = rootView.findViewById(R.id.tv_discover_nearby_text1);
        tv1.setText(f0_2.a(R.string.discover_nearby_text1));
        TextView tv2 = rootView.findViewById(R.id.tv_discover_nearby_text2);
        tv2.setText(f0_2.a(R.string.discover_nearby_text2));
        turnButton = rootView.findViewById(R.id.btn_turn);
        turnButton.setOnClickListener(new TurnButtonClickListener(this));
    }
    
    /**
     * The value is stored even when it is not 1 to 4, but then visibility and button text stay as
     * they were.
     */
    public void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                llEmpty.setVisibility(GONE);
                llLayout.setVisibility(VISIBLE);
                turnButton.setText(f0_2.a(R.string.overall_pop_up_button13));
                break;
            case 2:
                llEmpty.setVisibility(GONE);
                llLayout.setVisibility(VISIBLE);
                turnButton.setText(f0_2.a(R.string.chat_voice_popup2));
                break;
            case 3:
                llEmpty.setVisibility(VISIBLE);
                llLayout.setVisibility(GONE);
                break;
            case 4:
                llEmpty.setVisibility(GONE);
                llLayout.setVisibility(GONE);
                break;
        }
    }

    /**
     * Replaces any listener set before.
     */
    public void setViewClickListener(ViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public interface ViewClickListener {

    }

}
