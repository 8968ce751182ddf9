/*
 * Binds four children of a ConstraintLayout root by id and exposes them as typed final fields.
 * bind looks each child up under the given root in a fixed order and stops at the first id it
 * cannot find, while the constructor only stores what it is given. getRoot returns that same root.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.mine.R;

/**
 * The photos block of the profile-edit page: its title, the count, the completion hint and the row
 * of photos.
 */
public final class ViewEditInfoPicSelectorBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final TextView tvPhotoProgress;

    @NonNull
    public final AppCompatTextView tvPhotos;

    @NonNull
    public final AppCompatTextView tvPhotosCount;

    public ViewEditInfoPicSelectorBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RecyclerView rvPhotos,
                                          @NonNull TextView tvPhotoProgress,
                                          @NonNull AppCompatTextView tvPhotos,
                                          @NonNull AppCompatTextView tvPhotosCount) {
        this.rootView = rootView;
        this.rvPhotos = rvPhotos;
        this.tvPhotoProgress = tvPhotoProgress;
        this.tvPhotos = tvPhotos;
        this.tvPhotosCount = tvPhotosCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditInfoPicSelectorBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so after a break it names the missing
        // view for the exception.
        int id = R.id.rv_photos;
        // Breaking out of the labeled block skips the return, so every failed lookup ends at the
        // throw below.
        missingId: {
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) break missingId;
            id = R.id.tv_photo_progress;
            TextView tvPhotoProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotoProgress == null) break missingId;
            id = R.id.tv_photos;
            AppCompatTextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotos == null) break missingId;
            id = R.id.tv_photos_count;
            AppCompatTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotosCount == null) break missingId;
            // The root is cast to ConstraintLayout only after all four children are found, so a
            // root of another type fails here with ClassCastException.
            return new ViewEditInfoPicSelectorBinding((ConstraintLayout) rootView, rvPhotos, tvPhotoProgress, tvPhotos,
                    tvPhotosCount);
        }
        // For example, if rv_photos is found but tv_photo_progress is not, id is still
        // R.id.tv_photo_progress, and the message gives that resource's full name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
