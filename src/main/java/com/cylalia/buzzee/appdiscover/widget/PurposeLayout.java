/*
 * Builds a bubble with a small triangle pointer above a rounded content box. The constructor
 * inflates layout_purpose and registers a PurposeGlobalLayoutListener on it; alignToLocation reads
 * measured widths, so it gives sensible positions only after layout. setLocation stores the target
 * point and swaps in fresh content with the rounded background.
 */
package com.cylalia.buzzee.appdiscover.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalia.buzzee.appdiscover.R;

import purpose.PurposeGlobalLayoutListener;

public class PurposeLayout extends RelativeLayout{

    /**
     * Target point; alignToLocation uses only index 0, the x coordinate.
     */
    public int[] location = new int[] {0,0};


    public ImageView triangleView;
    public LinearLayout contentLayout;
    /**
     * In px for the current density, e.g. 600 at density 3; applied to the content background in
     * setLocation.
     */
    public int cornerRadius = dpToPx(200);

    public PurposeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load the layout XML file
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the inflated view's own layout_ attributes are not applied; addView
        // below gives it default params.
        View layoutView = inflater.inflate(R.layout.layout_purpose, null);

        triangleView = layoutView.findViewById(R.id.ivTriangle);
        contentLayout = layoutView.findViewById(R.id.llContent);

        // Add the inflated layout to this RelativeLayout
        addView(layoutView);


        ViewTreeObserver viewTreeObserver = layoutView.getViewTreeObserver();
        // Widths are 0 before the first layout, so positioning work is tied to the layout pass.
        viewTreeObserver.addOnGlobalLayoutListener(new PurposeGlobalLayoutListener(this));
    }

    /**
     * Worked example at density 2 (20dp = 40 px), screen 1080, location x 500, triangle 40 wide,
     * content 600 wide: triangle X 480, x1 500, x2 580, x3 300. Since 300 <= 460 and 300 <= 620,
     * the content is centered at x = 200. With location x 100 instead, 300 <= 60 fails and x1 is
     * left of 540, so x = leftMargin.
     */
    public static void alignToLocation(PurposeLayout purposeLayout, int[] location) {
        // 小三角形对其到对应位置
        purposeLayout.triangleView.setX(location[0] - (purposeLayout.triangleView.getWidth() / 2));
        // 大背景对其到小三角形位置
        LinearLayout.LayoutParams contentLayL = (LinearLayout.LayoutParams) purposeLayout.contentLayout.getLayoutParams();
        int x1 = (int) (purposeLayout.triangleView.getX() + (purposeLayout.triangleView.getWidth() / 2));
        // 获取内容layout宽度
        int width = purposeLayout.contentLayout.getWidth();
        // 获取可用宽度
        int x2 = purposeLayout.getScreenWidth() - x1;
        // 判断内容宽度一半是否比可用宽度大（左固定边距20dp,右可用边距 20dp）
        int x3 = width / 2;
        int x;
        if(x3 <= (x1 - purposeLayout.dpToPx(20)) && x3 <= (x2 + purposeLayout.dpToPx(20))){
            // 内容宽度一半不超过可用宽度,则（三角形的位置 - 内容宽度一半）
            x = x1 - x3;
        } else{
            // 内容宽度一半比可用宽度大,则判断X1是在屏幕左侧还是右侧
            if (x1 < (purposeLayout.getScreenWidth() / 2)) {
                // 三角形的位置在屏幕左侧，右移
                x = contentLayL.leftMargin;
            } else {
                // 三角形的位置在屏幕右侧，左移
                x = purposeLayout.getScreenWidth() - (purposeLayout.contentLayout.getWidth() + contentLayL.rightMargin);
            }
        }
        // The side branches read the margins before they are set to 20dp below, so on a first call
        // they use whatever the layout params already held.
        purposeLayout.contentLayout.setX(x);
        // 设置左右边距为20dp
        contentLayL.setMargins(purposeLayout.dpToPx(20), 0, purposeLayout.dpToPx(20), 0);
        purposeLayout.contentLayout.setLayoutParams(contentLayL);
    }

    private int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * dp转px
     */
    public final int dpToPx(int dp) {
        // Uses the system display metrics rather than this view's context.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Only stores the point; positioning happens in alignToLocation.
     */
    public void setLocation(int[] location) {
        this.location = location;

        // 初始化内容布局
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.purpose_layout_content, null);

        // Keeps exactly one content view inside the box.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }

        if (!TextUtils.isEmpty(null)) {
            TextView tvValue = contentView.findViewById(com.cylalia.buzzee.base.R.id.tv_value);
            tvValue.setText(null);
        }

        // Points the triangle up and rounds the box background by cornerRadius.
        if (cornerRadius > 0) {
            triangleView.setBackgroundResource(R.drawable.purpose_layout_triangle_top);
            // 设置整个布局的圆角（bg里面整个布局部分）
            Drawable drawable = getContext().getResources().getDrawable(com.cylalia.buzzee.base.R.drawable.remind_dialog_bg);
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setCornerRadius(cornerRadius);
            contentLayout.setBackground(gradientDrawable);
            contentLayout.invalidate();
        }

        // 加入内容显示
        contentLayout.addView(contentView);

        invalidate();
    }

}
