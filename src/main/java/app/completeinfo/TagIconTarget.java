/*
 * Glide target that, once a tag icon loads, puts it on the left of the tag text view and the
 * delete icon on the right.
 */
package app.completeinfo;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;

public class TagIconTarget extends CustomTarget<Drawable> {
    public final CompleteTagFragment fragment;
    public final AppCompatTextView view;

    public TagIconTarget(CompleteTagFragment completeTagFragment, AppCompatTextView appCompatTextView) {
        this.fragment = completeTagFragment;
        this.view = appCompatTextView;
    }

    @Override
    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
        // Because the delete icon is only set here, a tag without an icon URL, or whose icon fails
        // to load, shows no delete icon.
        this.view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, this.view.getContext().getResources().getDrawable(R.drawable.icon_delete), null);
    }

    /**
     * Clearing leaves the drawables already set on the view.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable drawable) {
    }
}
