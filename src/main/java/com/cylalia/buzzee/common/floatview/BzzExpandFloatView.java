/*
 * Expandable float layout that inflates bzz_expand_float_view_layout and keeps references to its
 * head container, middle container and exit icon for callers to fill. removeFromParent detaches a
 * view together with the container that held it. setExpandViewLeftOrRight sets the head's left
 * margin for the side it sits on.
 */
package com.cylalia.buzzee.common.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.emoji.DensityUtils;

import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.ui.base.BaseFrameLayout;

public class BzzExpandFloatView extends BaseFrameLayout {
    public AppCompatImageView exitImage;
    public RelativeLayout headParent;
    public LinearLayoutCompat middleParent;

    public BzzExpandFloatView(@NonNull Context context) {
        super(context);
    }

    public BzzExpandFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // com.cylalia.buzzee.common.ui.base.BaseFrameLayout
    public void inflateContent(Context context) {
        super.inflateContent(context);
        LinearLayoutCompat llExpandFloatViewParent = this.contentView.findViewById(R.id.ll_expand_float_view_parent);
        this.headParent = this.contentView.findViewById(R.id.fl_head_parent);
        this.middleParent = this.contentView.findViewById(R.id.ll_middle_parent);
        this.exitImage = this.contentView.findViewById(R.id.iv_exit);
    }

    public void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        // The view must sit in a FrameLayout whose parent, if present, is also a FrameLayout; any
        // other ViewGroup type makes these casts throw ClassCastException.
        FrameLayout viewParent = (FrameLayout) view.getParent();
        if (viewParent != null) {
            viewParent.removeView(view);
            // The emptied wrapper is removed from its own parent too, so the view and its wrapper
            // leave the hierarchy together. A null grandparent skips this step.
            FrameLayout parent = (FrameLayout) viewParent.getParent();
            if (parent != null) {
                parent.removeView(viewParent);
            }
        }
    }

    @Override // com.cylalia.buzzee.common.ui.base.BaseFrameLayout
    public int getContentId() {
        return R.layout.bzz_expand_float_view_layout;
    }

    public void setExpandViewLeftOrRight(boolean isLeft) {
        // Needs inflateContent to have run so that headParent is set. headParent's params must be
        // LinearLayoutCompat params or the cast fails; the margin is 8 dp for left and 12 dp
        // otherwise.
        LinearLayoutCompat.LayoutParams params = (LinearLayoutCompat.LayoutParams) this.headParent.getLayoutParams();
        params.leftMargin = isLeft ? DensityUtils.dp2px(getContext(), 8.0f) : DensityUtils.dp2px(getContext(), 12.0f);
        this.headParent.setLayoutParams(params);
    }
}
