/*
 * Shows an arrow-tipped tooltip in a full-width translucent dialog over the current activity.
 * Callers set it up through chained setters for direction, anchor view, color, width and outside
 * touch, then call show(). show() inflates the text content, builds a new dialog around the shared
 * root view and plays any show animators. Placement happens afterwards: TooltipLayoutListener,
 * attached to the root view in the constructor, reads anchorLocation and arrowPosition on each
 * layout pass. Any touch hides the dialog and, on release, runs dismiss(), which plays the dismiss
 * animators first when there are some.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.permission.AppManager;

import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.base.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PurposeTooltip {
    /**
     * Holds the activity weakly so the tooltip does not keep it alive; isFullScreen, show and
     * TooltipDismissListener check get() for null before using it.
     */
    public WeakReference<Context> contextRef;
    /**
     * Replaced by each show() call made while the context is still alive; dismiss() and
     * TooltipDismissListener close it.
     */
    public Dialog dialog;

    @SuppressLint("StaticFieldLeak")
    public View rootView;// 解析出布局的根view
    public RelativeLayout outsideLayout;// 最外层的布局，作为整个提示框的布局，和content平级；

    public ImageView arrowView;// 三角形箭头布局，和contentLayout平级；

    public LinearLayout contentLayout;// 整个内容布局，用来承载除了箭头外对话框的内容；

    @SuppressLint("StaticFieldLeak")
    public View contentView;// 内容布局

    /**
     * The fill for both the arrow shape and the content background; setArrowDirection re-applies
     * it to each new arrow drawable.
     */
    public int color;// 颜色

    /**
     * Put into the content's tv_value view by show(); when null or empty the layout's own text
     * stays.
     */
    public String text;// 文字内容

    /**
     * One of the ARROW_DIRECTION_ constants; it sets both the anchor point offset and where
     * TooltipLayoutListener puts the content.
     */
    public int arrowPosition;// 箭头方向

    public AnimatorSet showAnimatorSet;// 显示动画
    public AnimatorSet dismissAnimatorSet;// 隐藏动画

    /**
     * show() and dismiss() play each list's animators together; an empty list makes the dialog
     * appear or close at once.
     */
    public List<Animator> showAnimators;// 显示动画的集合
    public List<Animator> dismissAnimators;// 隐藏动画的集合

    /**
     * The screen point the arrow centres on, already offset for the arrow direction by
     * setAnchorView; it stays {0, 0} until an anchor is set.
     */
    public int[] anchorLocation;// 目标控件的坐标

    /**
     * 200dp converted with the system display metrics, for example 600px at density 3; show()
     * rounds the content background only when this is above 0.
     */
    public int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, Resources.getSystem().getDisplayMetrics());// 内容区域的圆角角度

    /**
     * 最左边的边距
     */
    public int defaultLeftMargin;
    /**
     * 最右边的边距
     */
    public int defaultRightMargin;

    /**
     * Kept so that a later direction change can measure the anchor again.
     */
    public View anchorView = null;

    public boolean outsideTouchable = true;// 点击外部是否关闭
    
    public PurposeTooltip(Context context) {
        contextRef = new WeakReference<>(context);
        // The context must be an Activity, because it is cast here to inflate the layout.
        rootView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_purpose, null);
        // Sizes are known only after layout, so arrow and content are placed by this listener
        // rather than here.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new TooltipLayoutListener(PurposeTooltip.this));

        outsideLayout = rootView.findViewById(R.id.rlOutsideBackground);

        arrowView = rootView.findViewById(R.id.ivTriangle);

        contentLayout = rootView.findViewById(R.id.llContent);

        // 初始化动画集合
        showAnimatorSet = new AnimatorSet();
        dismissAnimatorSet = new AnimatorSet();
        showAnimators = new ArrayList<>();
        dismissAnimators = new ArrayList<>();

        // 初始化默认值
        defaultLeftMargin = context.getResources().getDimensionPixelOffset(R.dimen.remind_dialog_default_left_margin);
        defaultRightMargin = context.getResources().getDimensionPixelOffset(R.dimen.remind_dialog_default_right_margin);
        anchorLocation = new int[]{0, 0};
        // Sets the arrow drawable before setColor below, which reaches into that drawable to tint
        // it.
        setArrowDirection(ARROW_DIRECTION_BOTTOM);
        outsideLayout.setBackgroundColor(Color.TRANSPARENT);
        setColor(Color.WHITE);// 默认白色
        setFullWidth(true);
        // These side margins are also read by TooltipLayoutListener to keep the content inside the
        // screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.setMargins(defaultLeftMargin, 0, defaultRightMargin, 0);
        contentLayout.setLayoutParams(layoutParams);

    }


    /**
     * 计算手机状态栏高度
     *
     * @return int
     */
    public final int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension; returns 0 when that resource is not
        // found.
        int result = 0;
        int resourceId = AppManager.sApp.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = AppManager.sApp.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static final int ARROW_DIRECTION_BOTTOM = 1;
    public static final int ARROW_DIRECTION_TOP = 0;
    public static final int ARROW_DIRECTION_LEFT = 2;
    public static final int ARROW_DIRECTION_RIGHT = 3;

    /**
     * 设置箭头指向方向
     *
     * @param direction
     */
    public PurposeTooltip setArrowDirection(int direction) {
        // Any value other than the four constants falls back to bottom.
        if (direction != ARROW_DIRECTION_BOTTOM && direction != ARROW_DIRECTION_TOP && direction != ARROW_DIRECTION_LEFT && direction != ARROW_DIRECTION_RIGHT) {
            direction = ARROW_DIRECTION_BOTTOM;
        }
        this.arrowPosition = direction;
        switch (this.arrowPosition) {
            case ARROW_DIRECTION_BOTTOM:
                arrowView.setBackgroundResource(R.drawable.remind_dialog_triangle_bottom);
                break;
            case ARROW_DIRECTION_TOP:
                arrowView.setBackgroundResource(R.drawable.remind_dialog_triangle_top);
                break;
            case ARROW_DIRECTION_LEFT:
                arrowView.setBackgroundResource(R.drawable.remind_dialog_triangle_left);
                break;
            case ARROW_DIRECTION_RIGHT:
                arrowView.setBackgroundResource(R.drawable.remind_dialog_triangle_right);
                break;
        }
        // The anchor point depends on the direction, so an anchor set earlier is measured again.
        if (anchorView != null) {
            setAnchorView(anchorView);
        }

        // Tints the newly set arrow drawable with the current color.
        setColor(color);

        return this;
    }

    /**
     * 计算屏幕宽度
     *
     * @return int
     */
    public final int getScreenWidth() {
        return AppManager.sApp.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 计算屏幕高度(不含状态栏的屏幕高度)
     *
     * @return int
     */
    public final int getAvailableHeight() {
        // Example: heightPixels 2340 and an 80px status bar give 2260; in fullscreen the result is
        // the full 2340.
        int statusBarHeight = isFullScreen() ? 0 : getStatusBarHeight();

        return AppManager.sApp.getResources().getDisplayMetrics().heightPixels - statusBarHeight;
    }

    /**
     * 设置目标控件，通过目标控件计算显示居中的位置
     *
     * @param anchorView
     */
    public PurposeTooltip setAnchorView(View anchorView) {
        // A null anchor leaves the previous anchor and point unchanged.
        if (anchorView == null) {
            return this;
        }

        this.anchorView = anchorView;

        int[] location = new int[2];
        // Starts from the anchor's top-left corner in screen coordinates.
        anchorView.getLocationOnScreen(location);
        // Moves the point to the edge the arrow touches. For an anchor at (100, 400) sized 80 by
        // 40: bottom gives (140, 440), top gives (140, 400), left gives (100, 420) and right gives
        // (180, 420).
        switch (arrowPosition) {
            case ARROW_DIRECTION_TOP:
                 location[0] = location[0] + anchorView.getWidth() / 2;
                break;
            case ARROW_DIRECTION_LEFT:
                location[1] = location[1] + anchorView.getHeight() / 2;
                break;
            case ARROW_DIRECTION_RIGHT:
                location[0] = location[0] + anchorView.getWidth();
                location[1] = location[1] + anchorView.getHeight() / 2;
                break;
            case ARROW_DIRECTION_BOTTOM:
                location[0] = location[0] + anchorView.getWidth() / 2;
                location[1] = location[1] + anchorView.getHeight();
                break;
            default:
                break;
        }
        this.anchorLocation = location;
        return this;
    }

    /**
     * 设置填充色
     *
     * @param color
     * @return
     */
    public PurposeTooltip setColor(int color) {
        this.color = color;
        // The arrow background must be a layer list whose shape_id layer is a rotate drawable
        // wrapping a shape, or these casts throw.
        GradientDrawable gradientDrawable = (GradientDrawable) ((RotateDrawable) ((LayerDrawable) arrowView.getBackground()).findDrawableByLayerId(R.id.shape_id)).getDrawable();
        if (gradientDrawable != null) {
            gradientDrawable.setColor(color);
        } else {
            ToastUtils.showShort("shape is null");
        }
        // When the content has no background yet, only the arrow is tinted; show() later sets a
        // background with the stored color.
        GradientDrawable backgroundDrawable = (GradientDrawable) contentLayout.getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.setColor(color);
        }
        return this;
    }


    /**
     * 设置是否默认宽度，true：屏幕宽度，false：内容宽度
     * @param isFullWidth
     * @return
     */
    public PurposeTooltip setFullWidth(boolean isFullWidth) {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        if (isFullWidth) {
            layoutParams.width =  ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        contentLayout.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * 当前activity是否为拉伸模式
     *
     * @return boolean
     */
    public boolean isFullScreen() {
        // False when the context is gone; otherwise true only if the activity window has
        // FLAG_FULLSCREEN set.
        return contextRef != null && contextRef.get() != null && (((Activity) contextRef.get()).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    // dialog dismiss方法，如果dismiss 存在dismissAnimators 动画集合，需要执行动画操作

    /**
     * Whether a touch outside the content closes the tooltip's dialog (taken when show() makes it).
     */
    public PurposeTooltip setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public static void dismiss(PurposeTooltip tooltip) {
        // A running dismiss animation means a close is already under way, so repeat calls return
        // at once.
        if (tooltip.dismissAnimatorSet.isRunning())
            return;
        if (tooltip.dismissAnimatorSet != null && tooltip.dismissAnimators != null && tooltip.dismissAnimators.size() > 0) {
            // With dismiss animators, TooltipDismissListener closes the dialog when the set ends;
            // without them the dialog closes immediately.
            tooltip.dismissAnimatorSet.playTogether(tooltip.dismissAnimators);
            tooltip.dismissAnimatorSet.start();

            // 动画结束后关闭dialog
            tooltip.dismissAnimatorSet.addListener(new TooltipDismissListener(tooltip));
        } else {
            tooltip.dialog.dismiss();
        }
    }

    /**
     * 显示dialog
     */
    @SuppressLint("ClickableViewAccessibility")
    public PurposeTooltip show() {
        // With no live context nothing is rebuilt, and the window setup below works on the dialog
        // left by an earlier show().
        if (contextRef != null && contextRef.get() != null) {

            // Each call inflates a fresh content view, which replaces whatever the previous call
            // added.
            contentView = ((Activity) contextRef.get()).getLayoutInflater().inflate(R.layout.dialog_purpose_content_horizontal, null);
            // 清空原有内容
            if (contentLayout.getChildCount() > 0) {
                contentLayout.removeAllViews();
            }

            // 设置展示的内容文本
            if (!TextUtils.isEmpty(text)) {
                TextView textView = contentView.findViewById(R.id.tv_value);
                textView.setText(text);
            }


            // 设置圆角角度
            if (cornerRadius > 0) {
                // Loads the remind_dialog_bg shape and sets the radius and the current color on it
                // before making it the content background.
                GradientDrawable bg_drawable = (GradientDrawable) contextRef.get().getResources().getDrawable(R.drawable.remind_dialog_bg);
                bg_drawable.setCornerRadius((float) cornerRadius);
                bg_drawable.setColor(color);
                contentLayout.setBackground(bg_drawable);
                contentLayout.invalidate();
            }

            // 展示dialog内容
            contentLayout.addView(contentView);

            // The dialog theme follows the activity: a fullscreen activity gets a fullscreen
            // translucent dialog.
            dialog = new Dialog(contextRef.get(), isFullScreen() ? android.R.style.Theme_Translucent_NoTitleBar_Fullscreen : android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                    if (contextRef.get() instanceof Activity) {
                        ((Activity) contextRef.get()).dispatchTouchEvent(ev);// 将触摸事件给activity处理
                    }
                    // Every touch is also given to the activity. A press hides the dialog and the
                    // release dismisses it, so any tap closes the tooltip.
                    switch (ev.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            dialog.hide();
                            break;
                        case MotionEvent.ACTION_UP:
                            PurposeTooltip.dismiss(PurposeTooltip.this);// dialog不是activity，需要自定义动画
                            break;
                    }
                    return super.dispatchTouchEvent(ev);
                }
            };

            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 由窗口绘制状态栏背景
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 状态栏设为透明
                dialog.getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
            dialog.setCanceledOnTouchOutside(outsideTouchable);
            // The root view is reused across calls and a view can have only one parent, so it is
            // detached from the previous dialog first.
            if (rootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            dialog.setContentView(rootView);// 解析的布局，前面解析的是根布局，而直接显示dialog的话，将代码布局放进去即可
        }

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度一定是全屏的，不能用匹配包裹和包裹内容
        // Outside fullscreen the height is the screen height without the status bar.
        attributes.height = isFullScreen() ? ViewGroup.LayoutParams.MATCH_PARENT : getAvailableHeight();
        dialog.getWindow().setAttributes(attributes);

        // 显示dialog
        dialog.show();
        // 添加显示动画再显示
        if (showAnimatorSet != null && showAnimators != null && showAnimators.size() > 0) {
            // Show animators run together right after the dialog appears; with none, the dialog
            // simply appears.
            showAnimatorSet.playTogether(showAnimators);
            showAnimatorSet.start();
        }

        return this;
    }
}
