/*
 * Shows one chat video in a JzvdStdAutoOrizental player, with a poster image, a separate play
 * button and a Lottie loading overlay. showVideo switches between two UI states depending on
 * whether the "default" media is downloaded: ready, with the player's start button and local
 * source set up, or not ready, with the separate play button shown. downloadVideo fetches the
 * media through MessageMediaHelper, retries once on error, and on success posts showVideo and
 * playVideo to the main thread after 500 ms. When pendingPlay is set, onResume reruns download and
 * playback, and onPause releases all Jzvd players. All views are bound in onViewCreated, so the
 * other methods rely on it having run.
 */
package com.cylalia.buzzee.common.widget.picture.ui.fragment;

import app.callback.MessageCallback;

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

import cn.jzvd.Jzvd;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.widget.picture.bean.PicturePreviewInfoBean;
import com.cylalia.buzzee.common.widget.picture.ui.view.JzvdStdAutoOrizental;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;
import com.ycjiang.previewlibrary.wight.SmoothImageView;

import preview.listener.BackPressClickListener;
import preview.listener.VideoPlayClickListener;
import preview.listener.PosterBitmapCallback;

public class VideoPreviewFragment extends BasePreviewFragment {
    public static final int defaultIndex = 0;
    public JzvdStdAutoOrizental videoPlayer;
    public View rootView;
    public PicturePreviewInfoBean previewInfo;
    public View backButton;
    //是否过度式的fragment
    public boolean isTransPhoto = false;
    public View loadingLayout;
    public LottieAnimationView loadingAnimation;
    public TextView loadingProgress;
    public View playButton;
    /**
     * Cleared by playVideo once playback starts; while it is true, onResume retries the download
     * and playback.
     */
    public boolean pendingPlay;

    @Override
    public void setPreviewBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }


    /**
     * Videos have no enter animation, so the hook stays empty.
     */
    @Override
    public void startEnterAnimation() {

    }


    /**
     * Ignored; this fragment holds no SmoothImageView to attach the listener to.
     */
    @Override
    public void setTransformListener(SmoothImageView.d_2 listener) {

    }

    @Override
    public void onPageSelected() {
        // Refreshes the poster and the ready or not-ready state each time this page is selected.
        LogUtils.i("onPageSelected");
        showVideo();
    }

    /**
     * isRetry is false on the first attempt; an error then calls this again with true, so each
     * chain makes at most two download attempts. If the media is already downloaded, only
     * showVideo runs.
     */
    public final void downloadVideo(boolean isRetry){
        LogUtils.i("downloadData: " + isRetry);
        if (previewInfo != null && previewInfo.getMessage() != null && previewInfo.getMessage().getVideoElem() != null) {
            // showVideo runs first and may hide the loading overlay; the steps below show it again
            // when a download is still needed, so this order must be kept.
            showVideo();
            if (!MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(previewInfo.getMessage(), null)) {
                loadingLayout.setVisibility(View.VISIBLE);
                // Checking isAnimating keeps an already running loop from being restarted.
                if (!loadingAnimation.isAnimating()){
                    loadingAnimation.playAnimation();
                }
                // While downloading, both play controls are hidden and the poster is disabled, so
                // a tap cannot start a player that has no source.
                playButton.setVisibility(View.GONE);
                videoPlayer.startButton.setVisibility(View.GONE);
                videoPlayer.posterImageView.setEnabled(false);

                MessageMediaHelper.InstanceHolder.instance.downloadMedia(previewInfo.getMessage(), "default", new MessageCallback() {

                    @Override
                    public void onError(String error, String msg) {
                        LogUtils.i("加载失败了================desc: " + msg);
                        // After the second failure the UI falls back to the poster and the
                        // separate play button, with the loading overlay hidden and paused.
                        if (isRetry){
                            loadSnapshot(previewInfo.getMessage().getVideoElem());
                            playButton.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility( View.GONE);
                            loadingAnimation.pauseAnimation();
                            videoPlayer.startButton.setVisibility(View.GONE);
                            videoPlayer.posterImageView.setEnabled(false);
                        }else {
                            downloadVideo(true);
                        }
                    }

                    @Override
                    public void onProgress(int progress, Object data) {
                        BzzIMMessage message = (BzzIMMessage) data;
                        LogUtils.i("查看大图的下载进度条变化=====_ progress________:" + progress);
                        loadingProgress.setText(progress + "%");
                        // For example, progress 45 shows "45%" with the overlay visible, while 0
                        // or 100 hides it; the animation itself is not paused here.
                        loadingLayout.setVisibility(progress == 0 || progress == 100 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        BzzIMMessage message = (BzzIMMessage) data;
                        Runnable r=new Runnable()
                        {
                            @Override
                            public void run() {
                                showVideo();
                                playVideo();
                                LogUtils.i("加载成功了=======11111111=========");

                            }
                        };
                        // Posting to the main handler puts showVideo and playVideo on the main
                        // thread, half a second after the success callback.
                        ThreadUtils.getMainHandler().postDelayed(r, 500);

                    }
                });
            }
        }
    }

    /**
     * Decode-size logic matches PicturePreviewFragment.loadImage: positive stored snapshot
     * dimensions are used directly, otherwise the file is measured, and the scaled size is passed
     * to the loader with a PosterBitmapCallback.
     */
    public final void loadSnapshot(BzzIMVideoElem videoElem) {
        // FileUtils.isFileExists gates on the snapshot path; otherwise the poster falls back to a plain background
        // color.
        if (FileUtils.isFileExists(videoElem.getSnapshotPath())) {
            int width = videoElem.getSnapshotWidth();
            int height = videoElem.getSnapshotHeight();
            int[] ints;
            if (width > 0 && height > 0) {
                ints = new int[]{width, height};
            } else {
                ints = ImageUtils.getSize(videoElem.getSnapshotPath());
            }
            int[] result;
            result = ImageSizeHelper.getScaledSize(ints[0],ints[1]);
            ImageLoader.getInstance().loadBitmap(getActivity(), videoElem.getSnapshotPath(), result[0],result[1], new PosterBitmapCallback(this));
        } else {
            videoPlayer.posterImageView.setBackgroundColor(getContext().getResources().getColor(R.color.BgPrimary));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos stops every Jzvd player, not just this page's, whenever the
        // fragment pauses.
        Jzvd.releaseAllVideos();
    }

    /**
     * Starts playback only when the player is bound and the "default" media is downloaded;
     * startVideo relies on the source that showVideo passed to setUp.
     */
    public void playVideo(){
        if (videoPlayer != null){
            if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(previewInfo.getMessage(), "default")){
                pendingPlay = false;
                LogUtils.i("playVideo__: " + ImageLoader.getResourceUrl(previewInfo.getMessage().getVideoElem().getVideoUrl()));
                videoPlayer.startVideo();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // downloadVideo(false) refreshes the UI and downloads if still needed; playVideo then
        // starts at once if the media is already present.
        if (pendingPlay){
            downloadVideo(false);
            playVideo();
        }
    }

    /**
     * Needs previewInfo with a message and video element. The poster is loaded in either state
     * before the branch below.
     */
    public final void showVideo(){
        loadSnapshot(previewInfo.getMessage().getVideoElem());
        if (MessageMediaHelper.InstanceHolder.instance.isMediaDownloaded(previewInfo.getMessage(), "default")) {
            // Ready state: the loading overlay and the separate play button are hidden, and the
            // player's own poster and start button take over.
            loadingLayout.setVisibility( View.GONE);
            loadingAnimation.pauseAnimation();
            playButton.setVisibility(View.GONE);
            videoPlayer.posterImageView.setEnabled(true);
            videoPlayer.startButton.setVisibility(View.VISIBLE);
            LogUtils.i("showVideo——————" + previewInfo.getMessage().getVideoElem().getVideoPath());
            // setUp is skipped when FileUtils.isFileExists rejects the local path, leaving the start button visible
            // without a source.
            if (FileUtils.isFileExists(previewInfo.getMessage().getVideoElem().getVideoPath())){
                videoPlayer.setUp(previewInfo.getMessage().getVideoElem().getVideoPath(), "");
            }
        }else {
            // Not-ready state: only the separate play button is offered, and the player's controls
            // are disabled.
            loadingLayout.setVisibility( View.GONE);
            playButton.setVisibility(View.VISIBLE);
            videoPlayer.startButton.setVisibility(View.GONE);
            videoPlayer.posterImageView.setEnabled(false);
        }


    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the video layout, which holds the player, the back and play buttons and the same
        // loading views.
        return inflater.inflate(R.layout.fragment_video_preview, container, false);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are set only here; showVideo, downloadVideo and the hooks dereference them
        // directly.
        videoPlayer = view.findViewById(R.id.audio_video);
        backButton =  view.findViewById(R.id.iv_back);
        playButton =  view.findViewById(R.id.btn_video);
        rootView =  view.findViewById(R.id.root_view);
        loadingLayout = view.findViewById(R.id.rl_loading);
        loadingAnimation = view.findViewById(R.id.anima_loading);
        loadingProgress = view.findViewById(R.id.tv_loading_progress);
        // Unlike the picture page, the animation is not started here; downloadVideo starts it when
        // a download begins.
        loadingAnimation.setImageAssetsFolder("images/");
        loadingAnimation.setAnimation("picture_loading.json");
        loadingAnimation.loop(true);
        rootView.setDrawingCacheEnabled(false);
        // The separate play button goes to VideoPlayClickListener and the back button to
        // BackPressClickListener, both bound to this fragment.
        playButton.setOnClickListener(new VideoPlayClickListener(this));
        backButton.setOnClickListener(new BackPressClickListener(this));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // key_item supplies the preview bean; its url becomes the root view's tag.
            previewInfo = bundle.getParcelable("key_item");
            rootView.setTag(previewInfo.getUrl());
            isTransPhoto = bundle.getBoolean("is_trans_photo",false);
        }
        // The background is black in both modes; the transition flag changes nothing else on this
        // page.
        rootView.setBackgroundColor(Color.BLACK);
        if (!isTransPhoto) {
            rootView.setBackgroundColor(Color.BLACK);
        }
        // Runs after previewInfo is read, since showVideo dereferences it to choose the initial
        // state.
        showVideo();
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
        // Clears the transition flag on teardown; onViewCreated reads it again from the arguments.
        isTransPhoto = false;
    }


}
