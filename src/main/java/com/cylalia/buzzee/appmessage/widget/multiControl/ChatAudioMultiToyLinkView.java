/*
 * Shows a 40dp badge for the toy link: while a toy is connected it holds a text label with the
 * toy's name, otherwise an icon. refreshToyState registers the view for bus events and rebuilds
 * the content from WearData's connected-toy map. The two subscriber methods then swap the content
 * on connect and disconnect events on the main thread. Each handler removes all children before
 * adding one, and changing the background or image resource rebuilds at once.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import app.permission.AppManager;
import app.emoji.DensityUtils;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class ChatAudioMultiToyLinkView extends RelativeLayout {
    /**
     * Drawn behind the name label; setBackgroundId replaces it.
     */
    public int backgroundId = R.drawable.common_circle_white;
    /**
     * Icon shown while no toy is connected; setImageId replaces it.
     */
    public int imageId = R.drawable.icon_voice_link_linear;

    public ChatAudioMultiToyLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshToyState();
    }

    public final void refreshToyState() {//等于每次重新更新状态，还要addView 进来
        AppManager.register(this);
        if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
            // Passing null is fine because the disconnect handler never reads its event.
            onRecToyDisconnectEvent(null);
        } else {
            // With several toys connected, each pass clears the previous label, so the toy
            // iterated last stays shown.
            for (ToyProfile data : WearData.getInstance().getToySession().getNowConnectedMap().values()) {
                onRecToyConnectEvent(new ToyEvent.UpdateToyConnectedEvent(data));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregister before detaching so the view gets no more bus events once it is off the
        // window.
        AppManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
        removeAllViews();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), 40.0F), DensityUtils.dp2px(getContext(), 40.0F));
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.Primary));
        textView.setBackgroundResource(backgroundId);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        // An event without a toy still adds the label, but empty and without auto-size.
        if (event.getToy() != null) {
            textView.setText(event.getToy().getName());
            // Null names and names under six characters use the short preset sizes. For example, a
            // 4-letter name gets shortTextSizes and a 10-letter name gets longTextSizes.
            if (event.getToy().getName() == null || event.getToy().getName().length() < 6) {
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, ToyLinkEntranceView.shortTextSizes, TypedValue.COMPLEX_UNIT_SP);
            } else {
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, ToyLinkEntranceView.longTextSizes, TypedValue.COMPLEX_UNIT_SP);
            }
        }
        addView(textView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
        removeAllViews();
        AppCompatImageView view = new AppCompatImageView(getContext());
        view.setImageResource(imageId);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(view, new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), 40.0F), DensityUtils.dp2px(getContext(), 40.0F)));
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        getContext();
        // Rebuilds right away so the new resource shows on the current content.
        refreshToyState();
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
        getContext();
        refreshToyState();
    }
}
