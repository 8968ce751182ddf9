/*
 * Tracks the move animation of one RecyclerView item. On start it reports the move to the item
 * animator. On cancel it resets only the axes that moved. On end it detaches the listener, reports
 * the finish, removes the holder from the animator's move list and lets it signal once everything
 * is done.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.common.widget.MyDefaultItemAnimator;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder viewHolder;
    public final int deltaX;
    public final View view;
    public final int deltaY;
    public final ViewPropertyAnimator viewAnimator;

    public MoveAnimatorListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, int deltaX, View view, int deltaY, ViewPropertyAnimator viewAnimator) {
        super();
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.deltaX = deltaX;
        this.view = view;
        this.deltaY = deltaY;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchMoveStarting(viewHolder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // An axis with a zero delta was never translated, so it is left alone. A move of (0, 24)
        // resets only Y.
        if (deltaX != 0) {
            view.setTranslationX(0);
        }

        if (deltaY != 0) {
            view.setTranslationY(0);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener before reporting keeps a later animation on this view animator
        // from calling back here.
        viewAnimator.setListener(null);
        itemAnimator.dispatchMoveFinished(viewHolder);
        itemAnimator.moveAnimations.remove(viewHolder);
        // Called last, so the done check sees this holder already removed from the move list.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
