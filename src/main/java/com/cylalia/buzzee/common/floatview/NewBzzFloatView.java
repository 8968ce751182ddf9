package com.cylalia.buzzee.common.floatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.cylalia.buzzee.base.R;

/**
 * The small round float of a call or a toy control: a picture of its kind (ivType) over a status
 * line (tvStatus), dragged about as a DragFloatView.
 */
public abstract class NewBzzFloatView extends DragFloatView {
    public AppCompatImageView ivType;
    public AppCompatTextView tvStatus;

    public NewBzzFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getContentId() {
        // This layout supplies the iv_type and tv_status views looked up below.
        return R.layout.layout_floating_control_view;
    }

    @Override
    public void inflateContent(Context context) {
        // The lookups read contentView, so they come after the super call.
        super.inflateContent(context);
        ivType = contentView.findViewById(R.id.iv_type);
        tvStatus = contentView.findViewById(R.id.tv_status);
    }

    @Override
    public void initView() {
    }
}
