/*
 * Shows the current toy connection as a single child view. When a toy is connected it is a bold,
 * auto-sized text circle with the toy's name, and otherwise a link icon. It registers through
 * AppManager so its @Subscribe handlers receive toy connect and disconnect events on the main
 * thread, and it unregisters when detached. The constructor and both resource setters re-read the
 * session's connected map and rebuild the child, so a changed background or icon shows at once.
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

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

import org.greenrobot.eventbus.ThreadMode;

import java.util.Collection;

import org.greenrobot.eventbus.Subscribe;
import app.emoji.DensityUtils;
import app.permission.AppManager;

public class MultiToyLinkView extends RelativeLayout {


    /**
     * Background for the name circle. It is read only when a connected view is built, so
     * setBackgroundId rebuilds the view to apply it.
     */
    public int backgroundResId = R.drawable.common_circle_white;
    /**
     * Icon shown while nothing is connected; setImageId rebuilds the view to apply it.
     */
    public int iconResId = R.drawable.icon_coaster_link_linear;

    public MultiToyLinkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        refreshConnectionState();
    }

    public final void refreshConnectionState() {
        AppManager.register(this);
        if (WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
            // Passing null is fine because the disconnect handler never reads its event.
            onRecToyDisconnectEvent(null);
        } else {
            Collection<ToyProfile> values = WearData.getInstance().getToySession().getNowConnectedMap().values();
            // With several connected toys, each one rebuilds the view in turn, so only the last
            // toy in the map's iteration order stays shown.
            for (ToyProfile value : values) {
                onRecToyConnectEvent(new ToyEvent.UpdateToyConnectedEvent(value));
            }
        }
    }


    @Override
    public void onDetachedFromWindow() {
        AppManager.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyConnectEvent(ToyEvent.UpdateToyConnectedEvent event) {
        // Drops the previous circle or icon so exactly one child remains.
        removeAllViews();

        // A 28dp square for the name circle; the disconnect icon uses 32dp.
        LayoutParams lp = new LayoutParams(DensityUtils.dp2px(getContext(), 28), DensityUtils.dp2px(getContext(), 28));

        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.Primary));
        textView.setBackgroundResource(backgroundResId);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp);

        // With a null toy the circle is still added, but it has no text and default text sizing.
        if (event.getToy() != null) {

            textView.setText(event.getToy().getName());
            // Names under 6 characters use the short preset sizes, and a null name also takes this
            // branch. For example, a 5-letter name is short, while a 6-letter name uses the long
            // presets.
            if (event.getToy().getName() == null || event.getToy().getName().length() < 6)
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, ToyLinkEntranceView.shortTextSizes, TypedValue.COMPLEX_UNIT_SP);
            else
                TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(textView, ToyLinkEntranceView.longTextSizes, TypedValue.COMPLEX_UNIT_SP);

        }

        addView(textView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecToyDisconnectEvent(ToyEvent.UpdateToyDisConnectedEvent event) {
        // The event is ignored, so any connected badge is simply replaced by the link icon.
        removeAllViews();
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setImageResource(iconResId);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams lp1 = new LayoutParams(DensityUtils.dp2px(getContext(), 32), DensityUtils.dp2px(getContext(), 32));
        addView(imageView, lp1);
    }

    public void setBackgroundId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        refreshConnectionState();
    }

    public void setImageId(int iconResId) {
        this.iconResId = iconResId;
        refreshConnectionState();
    }
}
