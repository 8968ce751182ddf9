/*
 * Draws a row of bars that pulse vertically while animating is true. layoutBars places the bars
 * from the view's size and gives each one a ValueAnimator whose swing depends on its index. Each
 * animator rewrites its bar's top and bottom, and onDraw reposts a redraw every 10 ms through the
 * handler so the changes show. startAnimation and stopAnimation toggle animating, and visibility
 * changes restart the animators or hand the bars to WaveEndRunnable.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.cylalia.buzzee.appmessage.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SoundWavesView extends View {

    // 波浪条的数量
    public int barCount = 24;

    // 是否正在播放动画
    public boolean animating = false;

    /**
     * Set to 70% of one slot: for a 480 px width, 480 / 24 = 20, giving 14 px.
     */
    public int barWidth;
    /**
     * The width is split into barCount - 1 gaps, so bar centres run from 0 to the right edge: 480
     * / 23 = 20 (integer division), giving centres 0, 20, … 460.
     */
    public int barSpacing;

    public List<WaveBar> bars = new ArrayList<>();
    public RectF rect;
    public Paint paint;
    public int viewWidth;
    public int viewHeight;
    /**
     * Set to 30% of the height and used as the upper limit of each bar's vertical range.
     */
    public int barMinTop;

    // 波浪元素
    public static class WaveBar implements ValueAnimator.AnimatorUpdateListener {
        public int left;
        public int right;
        public int top;
        public int bottom;
        /**
         * barTop and barBottom are filled in by layoutBars after construction and must be set
         * before the animator runs, since onAnimationUpdate reads them.
         */
        public int barTop;
        public int barBottom;
        public float animatedValue = 0;
        public ValueAnimator animator;


        public Random random;

        public WaveBar(int i, int left, int right, int top, int bottom) {
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
            random = new Random();

            // The index sets the low end of a 1.0 → low → 1.0 animation: 0.9 at index 0, falling
            // by 0.1 per step to 0.0 for indexes 9–14, then rising back to 0.9 at 23, so the
            // middle bars swing widest. Only indexes 0 to 23 assign an animator, matching barCount
            // of 24.
            switch (i)
            {
                case 0:
                    this.animator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f);
                    break;
                case 1:
                    animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
                    break;
                case 2:
                   animator = ValueAnimator.ofFloat(1.0f, 0.7f, 1.0f);
                    break;
                case 3:
                    animator = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
                    break;
                case 4:
                    animator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f);
                    break;
                case 5:
                    animator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
                    break;
                case 6:
                    animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
                    break;
                case 7:
                    animator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f);
                    break;
                case 8:
                    animator = ValueAnimator.ofFloat(1.0f, 0.1f, 1.0f);
                    break;
                case 9:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 10:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 11:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 12:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 13:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 14:
                    animator = ValueAnimator.ofFloat(1.0f, 0.0f, 1.0f);
                    break;
                case 15:
                    animator = ValueAnimator.ofFloat(1.0f, 0.1f, 1.0f);
                    break;
                case 16:
                    animator = ValueAnimator.ofFloat(1.0f, 0.2f, 1.0f);
                    break;
                case 17:
                    animator = ValueAnimator.ofFloat(1.0f, 0.3f, 1.0f);
                    break;
                case 18:
                    animator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
                    break;
                case 19:
                    animator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f);
                    break;
                case 20:
                    animator = ValueAnimator.ofFloat(1.0f, 0.6f, 1.0f);
                    break;
                case 21:
                    animator = ValueAnimator.ofFloat(1.0f, 0.7f, 1.0f);
                    break;
                case 22:
                    animator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
                    break;
                case 23:
                    animator = ValueAnimator.ofFloat(1.0f, 0.9f, 1.0f);
                    break;

            }

            // A random 700–1099 ms duration keeps the bars out of step with each other.
            int nextInt = random.nextInt(400);
            this.animator.setDuration(700+nextInt);
            // With INFINITE and REVERSE the animator runs back and forth until end() is called.
            this.animator.setRepeatCount(ValueAnimator.INFINITE);
            this.animator.setRepeatMode(ValueAnimator.REVERSE);
            this.animator.addUpdateListener(this);
        }

        // 根据动画值计算波浪条的上下边界
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // A lower value gives a taller bar. For example, barTop 30 and barBottom 100 give a
            // range of 70. A value of 1.0 gives 70 / 1.7 = 41, so the bar spans 41 to 59. A value
            // of 0.0 gives 0, so the bar spans 0 to 100.
            float currentTop = (Float)animation.getAnimatedValue();
            animatedValue = currentTop;
            int height = (barBottom - barTop) ;
            int heightBar = (int)((currentTop * height)/1.7f);
            this.top =  (int)(heightBar);
            this.bottom = (barBottom -  (int)(heightBar));
        }
    }

    /**
     * new Handler() binds to the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();
    public Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            // postInvalidate requests the redraw without needing to be on the UI thread.
            postInvalidate();
        }
    };

    public SoundWavesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.Base));
        paint.setStyle(Paint.Style.FILL);
        rect = new RectF();
    }

    /**
     * Rebuilds every bar from the current size; the animators of the existing bars are ended
     * before they are cleared.
     */
    public final void layoutBars() {
        // getWidth and getHeight are 0 before the first layout, which the callers detect through
        // viewWidth == 0.
        viewWidth = getWidth();
        viewHeight = getHeight();
        barMinTop = (int)(viewHeight * 0.3f);

        barWidth = (int) ((viewWidth / barCount) * 0.7f);
        barSpacing = (viewWidth / (barCount - 1)) ;
        // Old animators repeat forever, so they are ended before their bars are dropped from the
        // list.
        for (WaveBar bar : bars) {
            bar.animator.end();
        }
        bars.clear();
        for (int i = 0; i < barCount; i++) {
            int left = i * barSpacing - barWidth / 2;
            int right = i * barSpacing + barWidth / 2;
            // This equals the animator's value of 1.0 at onAnimationUpdate, so bars start at their
            // shortest: a height of 100 gives top 41 and bottom 59.
            int top = (int)((viewHeight - barMinTop) * 1.0 / 1.7f);
            int bottom = viewHeight - top;
            WaveBar bar;
            // The first and last bars get an all-zero box. Their left and right stay 0, so they
            // draw with zero width.
            if(i != 0 && i != barCount -1)
            {
                 bar = new WaveBar(i, left, right, top, bottom);
            }else{
                bar = new WaveBar(i, 0, 0, 0, 0);
            }

            // A fresh random duration replaces the one chosen in the WaveBar constructor.
            int nextInt = bar.random.nextInt(400);
            bar.animator.setDuration(700+nextInt);
            bar.barTop = barMinTop;
            bar.barBottom = viewHeight;
            bars.add(bar);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bars are rebuilt on every layout pass, and the new animators are not running, so they
        // are started here when an animation is in progress.
        layoutBars();
        if (animating) {
            for (WaveBar bar : bars) {
                bar.animator.start();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Loops to barCount rather than bars.size(), so bars must already hold barCount entries;
        // onLayout fills the list before the first draw.
        for (int i = 0; i < barCount; i++) {
            WaveBar bar = bars.get(i);
            rect.left = bar.left;
            rect.right = bar.right;
            rect.top = bar.top;
            rect.bottom = bar.bottom;
            // drawRoundRect 多了前两个参数就是圆角的半径
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint);
        }

        if (animating) {
            // Each draw schedules the next one about 10 ms later, so redrawing continues until
            // animating becomes false.
            handler.postDelayed(invalidateTask, 10);
        }
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (animating) {
            if (visibility == VISIBLE) {

                // 尚未布局时先计算波浪条
                if (viewWidth == 0) {
                    layoutBars();
                }

                if (bars != null && bars.size() > 0) {
                    for (WaveBar bar : bars) {
                        // A running animator is ended first so that start() restarts it from the
                        // beginning.
                        if (bar.animator.isRunning()) {
                            bar.animator.end();
                        }
                        bar.animator.start();
                    }
                }

            } else {
                if (bars != null && bars.size() > 0) {
                    for (WaveBar bar : bars) {
                        // Each bar gets its own new thread running WaveEndRunnable.
                        new Thread(new WaveEndRunnable(bar)).start();
                    }
                }
            }
        }
    }

    // 让各波浪条结束动画，800ms 后停止重绘
    public void stopAnimation() {
        if (animating) {
            for (WaveBar bar : bars) {
                new Thread(new WaveEndRunnable(bar)).start();
            }
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    animating = false;
                }
            };
            // animating is cleared on the main handler 800 ms later. Until then, startAnimation
            // sees it as true and returns early, so a start within that window does nothing.
            ThreadUtils.getMainHandler().postDelayed(runnable,800);
        }
    }

    // 开始波浪动画：各波浪条的动画启动，onDraw 持续重绘
    public void startAnimation() {
        if (animating) {
            return;
        }
        animating = true;
        // Lays out the bars lazily when no layout pass has run yet, so there are animators to
        // start.
        if (viewWidth == 0) {
            layoutBars();
        }
        for (WaveBar bar : bars) {
            bar.animator.start();
        }
        // invalidate triggers the first onDraw, which then keeps reposting redraws.
        invalidate();
    }
}
