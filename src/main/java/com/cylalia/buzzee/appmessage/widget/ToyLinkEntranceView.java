/*
 * An entry view showing either a link icon or the connected toy's name in a 28 dp white circle. It
 * registers with AppManager when built and unregisters on detach. Its two @Subscribe handlers, run
 * on the main thread, swap between the icon and the name label, creating each child view the first
 * time it is needed. At construction it replays the current connection state from WearData's toy
 * session.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.chat.action.ToyLinkEntranceClickListener;
import app.emoji.DensityUtils;
import app.permission.AppManager;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ToyLinkEntranceView extends FrameLayout {

    public AppCompatImageView linkIcon;
    public AppCompatTextView nameLabel;
    /**
     * Preset auto-size steps in sp, used for names shorter than 6 characters.
     */
    public static final int[] shortTextSizes = new int[]{
            6, 7, 8, 9, 10
    };

    /**
     * Smaller sp presets, used for names of 6 or more characters.
     */
    public static final int[] longTextSizes = new int[]{
            2, 3, 4, 5, 6
    };
    /**
     * The toy whose name is shown; disconnect events for a different address are ignored while
     * this is set.
     */
    public ToyProfile connectedToy;

    public ToyLinkEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppManager.register(this);

        // Passing null is harmless here: connectedToy is still null, so the address check
        // short-circuits before the event is read.
        if(WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
            onRecToyDisconnectEvent(null);
        }else{
            // With several connected toys each one is replayed in turn, and the last one iterated
            // remains on screen.
            for (ToyProfile toyConfig : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                onRecToyConnectEvent(new ToyEvent.UpdateToyConnectedEvent(toyConfig));
            }
        }

        setOnClickListener(new ToyLinkEntranceClickListener(this));
    }

    private void setTvSize(String content){
        if(content.length() < 6){
            // Uniform auto-size picks the largest preset size that fits the label's bounds.
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(nameLabel, shortTextSizes, TypedValue.COMPLEX_UNIT_SP);
        }else{
            TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(nameLabel, longTextSizes, TypedValue.COMPLEX_UNIT_SP);
        }
        nameLabel.setVisibility(VISIBLE);
    }

    @Override
    public void onDetachedFromWindow() {
        AppManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {

        // An event without a toy leaves the current display unchanged.
        if(event.getToy() == null) return;

        connectedToy = event.getToy();
        if(linkIcon != null) {
            linkIcon.setVisibility(GONE);
        }

        if(nameLabel != null) {
            String name = event.getToy().getName();
            if(!TextUtils.isEmpty(name)) {
                nameLabel.setText(name);
                setTvSize(name);
            }
            // The label is made visible even when the name is empty, in which case it keeps its
            // previous text.
            nameLabel.setVisibility(VISIBLE);
        }else {
            // On the first connection the label is built as a 28 dp square, matching the icon's
            // size.
            LayoutParams layoutParams = new LayoutParams(
                    DensityUtils.dp2px(getContext(), 28),
                    DensityUtils.dp2px(getContext(), 28)
            );

            nameLabel = new AppCompatTextView(getContext());
            nameLabel.setTextColor(ContextCompat.getColor(getContext(),R.color.Primary));
            nameLabel.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            nameLabel.setBackgroundResource(R.drawable.common_circle_white);

            nameLabel.setSingleLine(true);

            nameLabel.setGravity(Gravity.CENTER);
            nameLabel.setLayoutParams(layoutParams);
            String name = event.getToy().getName();
            if(!TextUtils.isEmpty(name)) {
                nameLabel.setText(name);
                setTvSize(name);
            }
            addView(nameLabel);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {

        // When no toy has been shown, connectedToy is null and any disconnect event gets through.
        // It is not cleared here, so a later reconnect sets it again.
        if(connectedToy != null && !TextUtils.equals(connectedToy.getAddress(), event.getToy().getAddress())) return;


        if(nameLabel != null) {
            nameLabel.setVisibility(GONE);
        }

        if(linkIcon != null) {
            linkIcon.setVisibility(VISIBLE);
        }else{
            // The icon is created on the first disconnect and reused afterwards.
            linkIcon = new AppCompatImageView(getContext());
            linkIcon.setImageResource(R.drawable.icon_link_tray);
            linkIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            LayoutParams layoutParams = new LayoutParams(
                    DensityUtils.dp2px(getContext(), 28),
                    DensityUtils.dp2px(getContext(), 28)
            );

            addView(linkIcon, layoutParams);
        }
    }
}
