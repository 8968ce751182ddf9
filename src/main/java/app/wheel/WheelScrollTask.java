/*
 * Each timer run moves the wheel's total scroll by a hundredth of the current velocity. It then
 * brings the speed 20 closer to zero and posts 1000 to the wheel's handler. Once the speed is
 * within 20 of zero, the run instead calls a() and posts 2000. When C is false, reaching a bound
 * pins the scroll there and sets a speed of 40 pointing back.
 */
package app.wheel;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

/**
 * Timer step for a decelerating WheelView scroll.
 */
public final class WheelScrollTask extends TimerTask {
    /**
     * Integer.MAX_VALUE marks that the initial velocity has not been read yet.
     */
    public float velocity = Integer.MAX_VALUE;
    public final float initialVelocity;
    public final WheelView wheelView;

    public WheelScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
    }

    @Override
    public final void run() {
        // First run: take the initial velocity, capped at 2000 either way.
        if (velocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0F && Math.abs(velocity) <= 20F) {
            wheelView.a();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // Example: a velocity of 1500 scrolls 15 on the first run and becomes 1480. Steps of 20
        // bring it to 20 after 74 moving runs, and the next run ends the scroll.
        int dy = (int) (velocity / 100F);
        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - dy);
        if (!wheelView.C) {
            float itemHeight = wheelView.getItemHeight();
            float top = (float) (-wheelView.getInitPosition()) * itemHeight;
            float bottom = (float) (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
            // Within a quarter item of a bound, that bound is moved to the current scroll plus dy.
            // If the wheel is moving toward that bound, the bounce check below then fires on this
            // run.
            if (((double) wheelView.getTotalScrollY()) - ((double) itemHeight * 0.25D) < (double) top) {
                top = (float) wheelView.getTotalScrollY() + dy;
            } else if ((double) wheelView.getTotalScrollY() + (double) itemHeight * 0.25D > (double) bottom) {
                bottom = (float) wheelView.getTotalScrollY() + dy;
            }
            // Bounce back when a bound is reached.
            if (wheelView.getTotalScrollY() <= top) {
                velocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -40F;
            }
        }
        if (velocity < 0.0F) {
            velocity = velocity + 20F;
        } else {
            velocity = velocity - 20F;
        }
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
