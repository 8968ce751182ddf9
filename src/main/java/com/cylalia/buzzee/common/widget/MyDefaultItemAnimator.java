/*
 * Each animate call only records the holder and sets its starting look (alpha 0 for an add, a
 * translation offset for a move), then returns true so the list later calls runPendingAnimations.
 * That method starts a ViewPropertyAnimator per holder and moves the holder from its pending list
 * to the matching running list. endAnimation and endAnimations force pending work to its end state
 * and report it done. isRunning is true while any of the six lists holds an entry, and
 * dispatchFinishedWhenDone is the public check built on it.
 */
package com.cylalia.buzzee.common.widget;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.AddAnimatorListener;
import app.ui.widget.MoveAnimatorListener;
import app.ui.widget.RemoveAnimatorListener;

/**
 * A list's item animator: removed rows fade out, added rows fade in and moved rows slide to their
 * new place, all started together when the list runs its pending animations. The running ones are
 * kept in addAnimations, moveAnimations and removeAnimations; their listeners take them out as
 * they end, and the list is told once all have finished. Changed rows are not animated.
 */
public class MyDefaultItemAnimator extends SimpleItemAnimator {

    /**
     * Keeps both positions from request time so runPendingAnimations can work out which axes to
     * slide.
     */
    private static final class PendingMove {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        PendingMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Filled by the animate calls; each list is cleared once its animators have started.
     */
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<PendingMove> pendingMoves = new ArrayList<>();

    /**
     * Public, and each listener built in runPendingAnimations receives this animator.
     */
    public final List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Cancelling first keeps an earlier animator on the same view from running against the new
        // one.
        holder.itemView.animate().cancel();
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation makes the start the point where the view is drawn now, so
        // an interrupted slide continues from there. For example, a layout fromX of 100 with
        // translation -20 gives fromX 80; with toX 100, deltaX is 20.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        view.animate().cancel();
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance to cover, the move is reported finished at once, and false means no
        // pending run is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            // The negative offset keeps the view drawn at its old place after layout; the animator
            // then slides the translation back to 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new PendingMove(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes are reported finished immediately; true marks the old holder and false the new
        // one, and a holder reused for both is reported only once.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // Removals, moves and additions all start in the same pass, with no start delays between
        // them.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            ViewPropertyAnimator animation = holder.itemView.animate();
            removeAnimations.add(holder);
            animation.setDuration(getRemoveDuration()).alpha(0f)
                    .setListener(new RemoveAnimatorListener(this, holder, animation)).start();
        }
        pendingRemovals.clear();
        for (PendingMove move : pendingMoves) {
            View view = move.holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            // The delta is recomputed from the stored positions to pick which axes to animate and
            // to give to the listener.
            int deltaX = move.toX - move.fromX;
            int deltaY = move.toY - move.fromY;
            if (deltaX != 0) {
                animation.translationX(0f);
            }
            if (deltaY != 0) {
                animation.translationY(0f);
            }
            moveAnimations.add(move.holder);
            animation.setDuration(getMoveDuration())
                    .setListener(new MoveAnimatorListener(this, move.holder, deltaX, view, deltaY, animation)).start();
        }
        pendingMoves.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            View view = holder.itemView;
            ViewPropertyAnimator animation = view.animate();
            addAnimations.add(holder);
            animation.alpha(1f).setDuration(getAddDuration())
                    .setListener(new AddAnimatorListener(this, holder, view, animation)).start();
        }
        pendingAdditions.clear();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        item.itemView.animate().cancel();
        // A holder is taken out of every pending list it appears in and restored to full alpha or
        // zero translation.
        if (pendingRemovals.remove(item)) {
            item.itemView.setAlpha(1f);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            item.itemView.setAlpha(1f);
            dispatchAddFinished(item);
        }
        // The loop runs backwards so removing by index does not skip the next entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                item.itemView.setTranslationX(0f);
                item.itemView.setTranslationY(0f);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Copies are iterated because endAnimation removes entries from the pending lists.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (PendingMove move : new ArrayList<>(pendingMoves)) {
            endAnimation(move.holder);
        }
        // Running animators are only cancelled here; this loop leaves the running lists unchanged.
        for (List<RecyclerView.ViewHolder> running : List.of(removeAnimations, moveAnimations, addAnimations)) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
                holder.itemView.animate().cancel();
            }
        }
        // The list is told all animations are finished right after the cancels are issued, without
        // checking isRunning.
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        return !pendingRemovals.isEmpty() || !pendingAdditions.isEmpty() || !pendingMoves.isEmpty()
                || !addAnimations.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty();
    }

    /** Tells the list that the animations are over once none is pending or running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
