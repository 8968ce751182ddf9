/*
 * Tracks the remove animation of one RecyclerView item. On start it reports to the item animator.
 * On end it detaches itself, reports the finish, removes the holder from the animator's remove
 * list and lets the animator report once every animation is done. It takes no view and adds no
 * handling for cancel.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.common.widget.MyDefaultItemAnimator;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder viewHolder;
    public final ViewPropertyAnimator viewAnimator;

    public RemoveAnimatorListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, ViewPropertyAnimator viewAnimator) {
        super();
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchRemoveStarting(viewHolder);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        viewAnimator.setListener(null);
        itemAnimator.dispatchRemoveFinished(viewHolder);
        itemAnimator.removeAnimations.remove(viewHolder);
        // Runs after the holder is removed from the list, so the done check no longer counts it.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
