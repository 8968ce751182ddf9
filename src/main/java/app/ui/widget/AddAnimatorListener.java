/*
 * Tracks the add animation of one RecyclerView item and reports its phases to the item animator
 * that owns it. On start it reports that the add began. On end it detaches itself, reports the
 * finish, drops the holder from the animator's add list and lets the animator report once every
 * animation is done. On cancel it only restores full alpha.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalia.buzzee.common.widget.MyDefaultItemAnimator;

public class AddAnimatorListener extends AnimatorListenerAdapter {
    public final MyDefaultItemAnimator itemAnimator;
    public final RecyclerView.ViewHolder viewHolder;
    public final View view;
    public final ViewPropertyAnimator viewAnimator;

    public AddAnimatorListener(MyDefaultItemAnimator itemAnimator, RecyclerView.ViewHolder viewHolder, View view, ViewPropertyAnimator viewAnimator) {
        super();
        this.itemAnimator = itemAnimator;
        this.viewHolder = viewHolder;
        this.view = view;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        itemAnimator.dispatchAddStarting(viewHolder);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Sets the view fully opaque so an add that stops partway does not leave the item faded;
        // Animator still calls end afterward.
        view.setAlpha(1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Clearing the listener first keeps a later animation on the same view animator from
        // calling back into this one.
        viewAnimator.setListener(null);
        itemAnimator.dispatchAddFinished(viewHolder);
        itemAnimator.addAnimations.remove(viewHolder);
        // Called last, so the done check no longer counts this holder.
        itemAnimator.dispatchFinishedWhenDone();
    }
}
