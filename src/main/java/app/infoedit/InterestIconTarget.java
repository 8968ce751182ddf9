/*
 * Glide target that, once an interest icon has loaded, puts that icon at the start of a tag's text
 * view and a delete icon at its end.
 */
package app.infoedit;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;

/**
 * 兴趣设置图标目标 处理兴趣设置图标加载事件
 */
public class InterestIconTarget extends CustomTarget {
    /**
     * 目标视图
     */
    public final AppCompatTextView textView;

    /**
     * 外部窗口
     */
    public final InterestDialogFragment fragment;

    public InterestIconTarget(InterestDialogFragment fragment, AppCompatTextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // 处理兴趣设置图标加载完成事件
        Drawable drawable = (Drawable) resource;
        // The delete icon is read from resources on each load, so it appears only together with a
        // loaded interest icon, never alone.
        Drawable delete = textView.getContext().getResources().getDrawable(R.drawable.icon_delete);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, delete, null);
    }


    /**
     * Nothing is cleared here, so the drawables already set on the text view stay after Glide
     * releases the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
