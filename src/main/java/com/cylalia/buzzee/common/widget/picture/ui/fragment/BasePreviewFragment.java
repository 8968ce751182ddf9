/*
 * Provides the shared base for the preview pages: it inflates the picture preview layout and
 * declares empty hooks for background color, page selection, enter animation and transform
 * listening that subclasses override. Its lifecycle overrides only pass through to Fragment.
 * Because every hook has a no-op default, a page held as this type can have any hook called
 * whether or not the subclass uses it.
 */
package com.cylalia.buzzee.common.widget.picture.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cylalia.buzzee.base.R;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

public class BasePreviewFragment extends Fragment {

    //设置展示的背景色
    public void setPreviewBackgroundColor(int color){

    }

    /**
     * Empty by default; VideoPreviewFragment overrides it to refresh its video UI, while
     * PicturePreviewFragment keeps this no-op.
     */
    public void onPageSelected(){


    }

    //开始展示动画
    public void startEnterAnimation() {

    }

    //设置动画变化监听
    public void setTransformListener(SmoothImageView.d_2 listener) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_picture_preview,container,false);

    }
    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    @CallSuper
    public void onStop() {
        super.onStop();

    }
    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
