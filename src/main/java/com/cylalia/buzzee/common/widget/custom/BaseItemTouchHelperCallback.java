/*
 * Adds drag-to-reorder visuals to a RecyclerView: a dragged item fades to 70% alpha and scales up
 * to 110%, then returns to full alpha and normal size when released. onChildDraw runs the scale-up
 * and clearView runs the scale-down, and each animation's end listener re-arms the other one
 * through the two shared idle flags. Items whose view type equals getExcludedViewType() skip the
 * animations and the base-class handling in each of the three overridden hooks. clearView also
 * asks the adapter, held weakly, to rebind the released item.
 */
package com.cylalia.buzzee.common.widget.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public abstract class BaseItemTouchHelperCallback<T extends RecyclerView.Adapter> extends ItemTouchHelper.Callback {
    // The two flags alternate: a scale-up in onChildDraw re-arms the scale-down in clearView and vice versa.
    public boolean drawAnimationIdle = true;
    public boolean clearAnimationIdle = true;
    /**
     * Held weakly so the callback does not keep the adapter alive; clearView checks for null
     * before using it.
     */
    public WeakReference<T> adapterRef;

    public BaseItemTouchHelperCallback(T adapter) {
        adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions, and the swipe flags are 0, so swiping is
        // disabled and the empty onSwiped below has nothing to handle.
        return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        final int type = viewHolder.getItemViewType();
        // For an excluded type even super.onChildDraw is skipped, so the item is not drawn
        // following the finger.
        if (type != getExcludedViewType()) {
            // The scale-up starts only once per drag, because onChildDraw is called on every
            // frame; the flag is set again only when clearView's scale-down ends.
            if (drawAnimationIdle) {
                drawAnimationIdle = false;
                viewHolder.itemView.setAlpha(0.7f);
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                animatorSet.playTogether(animatorX, animatorY);
                // Over 50 ms both axes go linearly from 1 to 1.1, so a 200 px wide item grows to
                // 220 px.
                animatorSet.setDuration(50);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        clearAnimationIdle = true;
                    }
                });
            }

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int type = viewHolder.getItemViewType();
        if (type != getExcludedViewType()) {
            // Alpha is reset even when the scale-down is skipped, so a released item never stays
            // translucent.
            viewHolder.itemView.setAlpha(1f);
            if (clearAnimationIdle) {
                clearAnimationIdle = false;
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                animatorSet.playTogether(animatorX, animatorY);
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.setDuration(50);
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        drawAnimationIdle = true;
                    }
                });
            }
            // The base clearView clears the drag state the helper applied to the view.
            super.clearView(recyclerView, viewHolder);
            if (adapterRef.get() != null) {
                // Rebinds the item at its position after the move, so its contents match where it
                // ended up.
                adapterRef.get().notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        int type;
        // ItemTouchHelper passes a null holder when the selection ends; it is treated as the
        // excluded type, so the base method is only called for selections of non-excluded items.
        if (viewHolder != null) type = viewHolder.getItemViewType();
        else type = getExcludedViewType();

        if (type != getExcludedViewType()) {
            super.onSelectedChanged(viewHolder, actionState);
        }
    }

    /** View type whose items are neither dragged nor animated. */
    public abstract int getExcludedViewType();
}
