/*
 * Vertical chat list that shifts its drawing when dragged past an edge and springs back on
 * release. onInterceptTouchEvent runs handleDownEvent and onTouchEvent runs handleMoveEvent; both
 * return true during an overscroll drag, so the base RecyclerView is bypassed. overscrollState
 * goes from idle to top or bottom during a drag, to returning-to-normal when the finger lifts, and
 * back to a drag state if a new down lands mid-animation. The scroll listener is cast to
 * ChatActivityScrollListener to reach the chat screen, which hides the keyboard and panel and
 * loads messages on a top pull.
 */
package com.cylalia.buzzee.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatPresenter;
import app.ui.widget.CosineInterpolator;
import app.ui.widget.RecyclerElasticAnimation;
import mvp.MvpPresenter;

import com.blankj.utilcode.util.KeyboardUtils;
import com.cylalia.buzzee.appmessage.databinding.ActivityChatBinding;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivityScrollListener;

import java.util.Objects;

public class ElasticRecyclerView extends RecyclerView {

    /**
     * Null turns off all chat-screen side effects; when set, the casts below require it to be a
     * ChatActivityScrollListener.
     */
    public ChatScrollListener scrollListener;

    public int overscrollState = 0;
    private static final int STATE_IDLE = 0;
    private static final int STATE_OVERSCROLL_TOP = 1;
    private static final int STATE_OVERSCROLL_BOTTOM = 2;
    private static final int STATE_OVERSCROLL_TO_NORMAL = 3;

    /**
     * Accumulated finger travel in pixels past the edge: positive for a top pull, negative for a
     * bottom pull; draw uses 30% of it.
     */
    public float overscrollOffset;
    public float lastTouchY;
    /**
     * Pointer whose Y drives the drag; -1 until the first down.
     */
    public int activePointerId = -1;
    public Animation overscrollAnimation;
    /**
     * Offset at the moment of release, stored before the spring-back animation starts.
     */
    public float releaseStartOffset;

    public ElasticRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        setOverScrollMode(OVER_SCROLL_ALWAYS);

        // Spring-back runs for 300 ms with the cosine interpolator; the animation object receives
        // this view.
        overscrollAnimation = new RecyclerElasticAnimation(this);
        overscrollAnimation.setInterpolator(new CosineInterpolator(this));
        overscrollAnimation.setDuration(300);
    }

    /**
     * Only the two drag states count; returning-to-normal does not, so touches during the
     * spring-back are not claimed by this check.
     */
    public boolean isOverscrolling() {
        return overscrollState == STATE_OVERSCROLL_TOP
                || overscrollState == STATE_OVERSCROLL_BOTTOM;
    }

    public boolean handleDownEvent(MotionEvent event) {
        try {
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN: {

                    // Any touch on the list hides the soft keyboard and the chat screen's multi
                    // panel.
                    if(null != scrollListener){
                        ChatActivity activity = ((ChatActivityScrollListener) scrollListener).activity;
                        KeyboardUtils.hideSoftInput(activity.getWindow());
                        ((ActivityChatBinding) activity.binding).bottomFunctionView.hideMultiPanel();
                    }

                    lastTouchY = event.getY();
                    activePointerId = event.getPointerId(0);
                    // A down during spring-back stops it: zero offset ends in idle, otherwise the
                    // animation is cleared and the drag resumes from the current offset. Example:
                    // offset 40 → top overscroll, so this down is intercepted.
                    if (overscrollState == STATE_OVERSCROLL_TO_NORMAL) {
                        if (overscrollOffset == 0) {
                            overscrollState = STATE_IDLE;
                            invalidate();
                        } else {
                            clearAnimation();
                            overscrollState = (overscrollOffset > 0
                                    ? STATE_OVERSCROLL_TOP : STATE_OVERSCROLL_BOTTOM);
                            invalidate();
                        }
                    }
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // True only while a drag overscroll is active, which makes onInterceptTouchEvent claim the
        // gesture.
        return isOverscrolling();
    }

    public boolean handleMoveEvent(MotionEvent event) {
        try {
            int action = MotionEventCompat.getActionMasked(event);
            switch (action) {

                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP: {
                    // For a down, startY equals the event Y, so the first branch runs; for an up,
                    // startY is 0, so it runs for any non-negative Y.
                    float startY = action == MotionEvent.ACTION_DOWN ? event.getY() : 0;
                    if (startY <= event.getY())  {
                        if(null != scrollListener){
                            ChatActivity activity = ((ChatActivityScrollListener) scrollListener).activity;
                            KeyboardUtils.hideSoftInput(activity.getWindow());
                            ((ActivityChatBinding) activity.binding).bottomFunctionView.hideMultiPanel();
                        }
                    }else {
                        if(null != scrollListener){
                            Objects.requireNonNull(scrollListener);
                        }
                    }
                }
                // fall through: spring the list back after release
                case MotionEvent.ACTION_CANCEL: {
                    // Down, up and cancel all reach here: a nonzero offset starts the spring-back
                    // and sets returning-to-normal, which isOverscrolling reports as false.
                    if (overscrollOffset != 0) {
                        releaseStartOffset = overscrollOffset;
                        startAnimation(overscrollAnimation);
                        overscrollState = STATE_OVERSCROLL_TO_NORMAL;
                    }
                    break;
                }

                case MotionEvent.ACTION_MOVE: {
                    // dy is the movement since the previous event of the active pointer, not since
                    // the down.
                    int index = event.findPointerIndex(activePointerId);

                    float dy = event.getY(index) - lastTouchY;
                    lastTouchY = event.getY(index);

                    if (!isOverscrolling()) {
                        boolean atTop = false;
                        boolean atBottom = false;
                        // p2 is the scrollable distance and p1 the current scroll position; atTop
                        // is true when scrolled below the top and atBottom when short of the
                        // bottom, so both false means the content fits. Example: range 1000,
                        // extent 600, offset 0 → p2 400, atTop false, atBottom true.
                        int p2 = computeVerticalScrollRange() - computeVerticalScrollExtent();
                        if (p2 != 0) {
                            int p1 = computeVerticalScrollOffset();
                            atTop = p1 > 0;
                            atBottom = p1 < p2;
                        }

                        // Scrolled somewhere in the middle: no overscroll, so the base class
                        // scrolls normally.
                        if (atTop && atBottom) {
                            break;
                        }

                        // At the top edge and pulling down starts a top overscroll and asks the
                        // presenter to load messages; this block runs only while not
                        // overscrolling, so that happens once per pull.
                        if (!atTop && dy > 0) {
                            overscrollState = STATE_OVERSCROLL_TOP;

                            if (null != scrollListener) {
                                ChatActivity activity = ((ChatActivityScrollListener) scrollListener).activity;
                                MvpPresenter presenter = activity.presenter;
                                if (presenter != null) {
                                    ((ChatPresenter) presenter).loadMessages(activity.messages);
                                }
                            }
                        }

                        // At the bottom edge and pushing up starts a bottom overscroll; when the
                        // content fits, both edge tests pass and the sign of dy picks the state.
                        if (!atBottom && dy < 0) {
                            overscrollState = STATE_OVERSCROLL_BOTTOM;

                            if (null != scrollListener) {
                                Objects.requireNonNull(scrollListener);
                            }

                        }

                    }

                    if (isOverscrolling()) {
                        // The offset follows the finger; crossing back past zero ends the
                        // overscroll. Example: top state, offset 20, dy -30 → -10, so the state
                        // resets to idle with offset 0.
                        overscrollOffset += dy;

                        if ((overscrollState == STATE_OVERSCROLL_TOP && overscrollOffset < 0)
                                || (overscrollState == STATE_OVERSCROLL_BOTTOM && overscrollOffset > 0)) {
                            overscrollState = STATE_IDLE;
                            overscrollOffset = 0;
                        }

                        invalidate();
                    }
                    break;
                }
                // A new finger takes over the drag, and lastTouchY is rebased so its first move
                // does not jump.
                case MotionEvent.ACTION_POINTER_DOWN: {
                    int index = MotionEventCompat.getActionIndex(event);
                    lastTouchY = event.getY(index);
                    activePointerId = event.getPointerId(index);
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP: {
                    final int pointerIndex = event.getActionIndex();
                    final int pointerId = event.getPointerId(pointerIndex);
                    if (pointerId == activePointerId) {

                        // If the active finger lifts, control passes to pointer 0, or to 1 when 0
                        // is the one lifting.
                        final int newPointerIndex = (pointerIndex == 0 ? 1 : 0);
                        activePointerId = event.getPointerId(newPointerIndex);
                    }

                    lastTouchY = event.getY(event.findPointerIndex(activePointerId));
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return isOverscrolling();
    }

    @Override
    public void draw(Canvas canvas) {
        if (overscrollState == STATE_IDLE) {
            super.draw(canvas);
        } else {
            // Any non-idle state, spring-back included, draws shifted by 30% of the offset.
            // Example: offset 100 → content moves down 30 px.
            int i = canvas.save();
            int height = getHeight();
            canvas.translate(0, overscrollOffset * 0.3f);
            super.draw(canvas);
            canvas.restoreToCount(i);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // Claims the gesture while an overscroll drag is active, so the following moves reach
            // onTouchEvent here rather than a child.
            if (handleDownEvent(event)) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // While overscrolling, the base class gets no events, so the list itself does not
            // scroll.
            if (handleMoveEvent(event)) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    public void setOnChatRecyclerViewScrollListener(
            ChatScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ChatScrollListener {
    }

}
