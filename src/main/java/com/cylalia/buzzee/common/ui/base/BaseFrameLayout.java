/*
 * Base for custom views whose content is one inflated layout. Every constructor path calls
 * inflateContent, which records the context and adds the layout named by getContentId as the only
 * child built here. A subclass that overrides inflateContent should call super before finding
 * views in contentView. The view joins the bus through AppManager on attach and leaves it on
 * detach, so a view that is detached and reattached registers again.
 */
package com.cylalia.buzzee.common.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import app.permission.AppManager;

/**
 * A frame whose content is the layout getContentId() names: each constructor inflates it into
 * contentView (added to this frame) through inflateContent, which subclasses extend to find their
 * views. A frame with bus handlers (@Subscribe) hears the bus while it is attached.
 */
public abstract class BaseFrameLayout extends FrameLayout {
    public View contentView;
    public Context context;

    public BaseFrameLayout(Context context) {
        super(context);
        inflateContent(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateContent(context);
    }

    public BaseFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent(context);
    }

    public abstract int getContentId();

    public void inflateContent(Context context) {
        this.context = context;
        // attachToRoot is false so that inflate returns the layout's own root, with this frame's
        // layout params applied, instead of the frame itself. The explicit addView then attaches
        // it.
        contentView = LayoutInflater.from(context).inflate(getContentId(), this, false);
        addView(contentView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        AppManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering is skipped when the view is not on the default EventBus, since register
        // may not have taken effect for it.
        if (EventBus.getDefault().isRegistered(this)) {
            AppManager.unregister(this);
        }
    }
}
