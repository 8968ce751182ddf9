/*
 * Base for the incoming-invite popup built from message_base_invite_view. inflateContent resolves
 * the root, avatar, name, text and accept/cancel views from contentView. initView then fills the
 * avatar, the name and callInviteType from an InviteFloatBean, and routes debounced taps on the
 * root, cancel and accept views to onRootClick, onReject and onAccept. inflateContent must run
 * before initView, because both initView and the parent's drag setup use flRootView.
 */
package com.cylalia.buzzee.appmessage.floatview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.callback3.DebouncedClickListener;
import app.emoji.ImageLoader;
import app.permission.AppManager;

import com.makeramen.roundedimageview.RoundedImageView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.bean.InviteFloatBean;

public abstract class BaseInviteFloatView extends BzzTopFloatView {

    public BaseInviteFloatView(@NonNull Context context) {
        super(context);
    }

    public BaseInviteFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayout flRootView;

    public AppCompatImageView ivCancel;

    public AppCompatImageView ivAccept;

    public RoundedImageView ivAvatar;

    public AppCompatTextView tvName;

    public AppCompatTextView tvValue;

    /**
     * Stays 0 unless floatBean is an InviteFloatBean; subclasses branch on it to choose how to
     * answer the invite.
     */
    public  int callInviteType;

    @Override
    public void inflateContent(Context context) {
        super.inflateContent(context);
        // super.inflateContent runs first so contentView is available; until this method runs, all
        // these view fields are null.
        flRootView = contentView.findViewById(R.id.fl_root_view);
        ivAvatar = contentView.findViewById(R.id.iv_avatar);
        tvName = contentView.findViewById(R.id.tv_name);
        tvValue = contentView.findViewById(R.id.tv_value);
        ivAccept = contentView.findViewById(R.id.iv_accept);
        ivCancel = contentView.findViewById(R.id.iv_cancel);

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // The parent attaches its drag listener to getScrollRootView(), which returns flRootView,
        // so that field must already be set here.
        super.initView();
        if (floatBean instanceof InviteFloatBean) {
          callInviteType =  ((InviteFloatBean) floatBean).getCallInviteType();
          String avatarUrl = ((InviteFloatBean) floatBean).getAvatar();
          String nickName = ((InviteFloatBean) floatBean).getName();
          // The stored avatar value is passed through getResourceUrl before loading, and loading
          // uses the application context rather than this view's context.
          avatarUrl = ImageLoader.getResourceUrl(avatarUrl);
          ImageLoader.getInstance().loadAvatar(AppManager.sApp, avatarUrl, ivAvatar);
          tvName.setText(nickName);
        }

        // Listeners are attached even when floatBean is not an InviteFloatBean; in that case the
        // avatar and name keep their layout defaults.
        flRootView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onRootClick();
            }
        });

        ivCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onReject();
            }
        });

        ivAccept.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                onAccept();
            }
        });


    }


    @Override
    public int getContentId() {
        return R.layout.message_base_invite_view;
    }

    /**
     * The default does nothing; unlike onReject and onAccept, subclasses need not override it.
     */
    public void onRootClick() {}

    public abstract void onReject();

    public abstract void onAccept();


    @Override
    public String[] getFilterClass() {
        return new String[0];
    }

    @Override
    public FrameLayout getScrollRootView() {
        return flRootView;
    }

}
