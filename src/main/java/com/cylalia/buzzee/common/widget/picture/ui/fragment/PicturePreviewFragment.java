/*
 * Shows one chat image in a zoomable SmoothImageView, with a looping Lottie loading overlay.
 * onViewCreated binds the views, reads the arguments (tap mode, drag settings, thumb bounds,
 * transition flag), wires the tap, alpha and exit listeners, and then picks what to display. If
 * the original is downloaded it is shown at once; otherwise the thumbnail or a placeholder is
 * shown while MessageMediaHelper downloads the original and reports to ImageDownloadCallback.
 * loadImage derives a scaled decode size and hands the bitmap to PreviewBitmapCallback. The view
 * fields are only set in onViewCreated, so the public hooks must not run before it.
 */
package com.cylalia.buzzee.common.widget.picture.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import app.chat3.MessageMediaHelper;
import app.emoji.ImageLoader;
import app.toast.ImageSizeHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.picture.bean.PicturePreviewInfoBean;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

import preview.listener.BackgroundAlphaListener;
import preview.listener.PreviewBitmapCallback;
import preview.listener.ImageDownloadCallback;
import preview.listener.ActivityTapListener;
import preview.listener.NoopTapListener;
import preview.listener.ActivityExitListener;
import preview.listener.ExitTapListener;

public class PicturePreviewFragment extends BasePreviewFragment {
    public static final int defaultIndex = 0;
    public SmoothImageView photoView;
    public PicturePreviewInfoBean previewInfo;
    public View rootView;
    //是否过度式的fragment
    public boolean isTransPhoto = false;
    public LottieAnimationView loadingAnimation;
    public View loadingLayout;
    public TextView loadingProgress;

    @Override
    public void setPreviewBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }

    @Override
    public void startEnterAnimation() {
        // Any transform status reported to this listener turns the root background back to opaque
        // black.
        photoView.setOnTransformListener(new SmoothImageView.d_2() {
            @Override
            public void a(SmoothImageView.Status status) {
                rootView.setBackgroundColor(Color.BLACK);
            }
        });
        // 标记开始变换并切换到进入状态后重绘
        photoView.k = true;
        photoView.d = SmoothImageView.Status.STATE_IN;
        photoView.invalidate();
    }


    @Override
    public void setTransformListener(SmoothImageView.d_2 listener) {
        photoView.h(listener);
    }


    /**
     * Uses the stored width and height only when both are positive; otherwise it reads the size
     * from the file, so 0x0 metadata falls back to ImageUtils.getSize. The pair then goes through
     * ImageSizeHelper.getScaledSize, and the loader decodes at result[0] by result[1] and delivers
     * the bitmap to a PreviewBitmapCallback bound to this fragment.
     */
    public final void loadImage(BzzIMImageElem.BzzIMImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] ints;
        if (width > 0 && height > 0) {
            ints = new int[]{width,height};
        } else {
            ints = ImageUtils.getSize(image.getPath());
        }
        int[] result;
        result = ImageSizeHelper.getScaledSize(ints[0],ints[1]);
        ImageLoader.getInstance().loadBitmap(getActivity(), image.getPath(), result[0],result[1], new PreviewBitmapCallback(this));
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout as the base class; every id looked up in onViewCreated must
        // exist in it.
        return inflater.inflate(R.layout.fragment_picture_preview,container,false);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are set here and nowhere else, so later calls that use rootView, photoView
        // or the loading views depend on this method having run.
        photoView = view.findViewById(R.id.photo_view);
        rootView =  view.findViewById(R.id.root_view);
        loadingLayout = view.findViewById(R.id.rl_loading);
        loadingAnimation = view.findViewById(R.id.anima_loading);
        loadingProgress = view.findViewById(R.id.tv_loading_progress);
        // The loading animation is loaded from assets, looped and started at once; it is paused
        // only on the path where the original image is already downloaded.
        loadingAnimation.setImageAssetsFolder("images/");
        loadingAnimation.setAnimation("picture_loading.json");
        loadingAnimation.loop(true);
        loadingAnimation.playAnimation();
        rootView.setDrawingCacheEnabled(false);
        if (photoView != null){
            photoView.setDrawingCacheEnabled(false);
        }
        // Defaults to true only when there are no arguments; with a bundle, a missing
        // isSingleFling key reads as false.
        boolean isSingleFling = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSingleFling = bundle.getBoolean("isSingleFling");
            // The bean from key_item supplies the thumb rect for the photo view and the url used
            // as the root view's tag.
            previewInfo = bundle.getParcelable("key_item");
            // 是否可拖拽及拖拽灵敏度
            photoView.n = bundle.getBoolean("isDrag");
            photoView.p = bundle.getFloat("sensitivity");
            photoView.setThumbRect(previewInfo.getBounds());
            rootView.setTag(previewInfo.getUrl());
            // Missing key means false, so the photo keeps its normal minimum scale.
            isTransPhoto = bundle.getBoolean("is_trans_photo",false);
        }
        // The background ends up black in both modes; transition mode additionally starts the
        // photo at a minimum scale of 0.7.
        rootView.setBackgroundColor(Color.BLACK);
        if (!isTransPhoto) {
            rootView.setBackgroundColor(Color.BLACK);
        } else {
            //默认一进来就保持最小值的scale
            photoView.setMinimumScale(0.7f);
        }
        // 设置点击事件
        if (isSingleFling) {
            // Two view-tap listeners are set in a row; the later call, with ExitTapListener, is
            // the last one applied.
            photoView.setOnViewTapListener(new NoopTapListener(this));
            photoView.setOnViewTapListener(new ExitTapListener(this));
        } else {
            // In the other mode taps are reported as photo taps to ActivityTapListener instead.
            photoView.setOnPhotoTapListener(new ActivityTapListener(this));
        }
        // 设置滑动监听
        photoView.setAlphaChangeListener(new BackgroundAlphaListener(this));
        // 设置动画回调监听
        photoView.setTransformOutListener(new ActivityExitListener(this));
        // Without a message or image element nothing is loaded, and the photo view stays empty
        // with the loading animation still running.
        if (previewInfo != null && previewInfo.getMessage() != null && previewInfo.getMessage().getImageElem() != null) {
            // A null type asks about the original media; when present, the type-1 image is loaded
            // and the loading overlay is hidden and paused.
            if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(previewInfo.getMessage(), null)) {
                loadImage(previewInfo.getMessage().getImageElem().getBzzIMImageByType(1));
                loadingLayout.setVisibility( View.GONE);
                loadingAnimation.pauseAnimation();
            } else {
                // 先展示缩略图或占位图，再下载原图
                if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(previewInfo.getMessage(), "image_thumb")) {
                    loadImage(previewInfo.getMessage().getImageElem().getBzzIMImageByType(0));
                }else {
                    photoView.setImageResource(R.drawable.ps_image_big_placeholder);
                }
                // The download uses the "default" type; ImageDownloadCallback receives the result,
                // and the loading overlay stays visible here.
                MessageMediaHelper.InstanceHolder.instance.downloadMedia(previewInfo.getMessage(), "default", new ImageDownloadCallback(this));
            }
        }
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
        // Clears the transition flag on teardown; onViewCreated reads it again from the arguments
        // when a view is recreated.
        isTransPhoto = false;
    }


}
