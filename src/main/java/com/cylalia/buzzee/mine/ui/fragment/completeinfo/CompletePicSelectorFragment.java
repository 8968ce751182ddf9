/*
 * Runs the photo step of profile completion. initView builds a three-column grid whose items can
 * be dragged to reorder them; initData relies on the adapter created there. The adapter's
 * selection listener turns the start button on or off. A start click logs how many selected local
 * items still lack an upload result, then either saves URLs built from the whole selection or
 * uploads only the pending items, whose callbacks receive this fragment and the ve string.
 * savePhotos stores the URLs on the session user info and posts an EventBus event. The selection
 * is kept across recreation under the key "selectorList", and in onDestroy it is handed to a
 * cleanup task.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.ThreadUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;
import com.cylalia.buzzee.mine.databinding.FragmentInfoPicSelectorBinding;
import com.cylalia.buzzee.mine.ui.activity.InfoCompleteActivity;
import com.cylalia.buzzee.mine.ui.view.PicSelectorItemTouchHelperCallback;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import app.chat3.MediaCleanupTask;
import app.chat3.PictureCropHelper;
import app.completeinfo.PicSelectResultCallback;
import app.completeinfo.PicUploadCallback;
import app.completeinfo.PicUploadFailCallback;
import app.config.ImageUploader;
import com.luck.picture.lib.entity.MediaExtraInfo;
import app.emoji.DensityUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.config.PictureMimeType;

import selector.MediaSelectCallback;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import provider.FragmentParamsProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息完善：照片选择
 *
 */
public class CompletePicSelectorFragment extends BaseFragment implements FragmentParamsProvider {
    /**
     * Grid adapter created in initView; it holds the selection that the start click, the saved
     * state and the cleanup task all read.
     */
    public CompletePicSelectorGridImageAdapter adapter;
    public ItemTouchHelper itemTouchHelper;
    public MediaSelectCallback emptyCallback;
    /**
     * Picker result listener that sends chosen media to analyticalSelectResults; a cancel is only
     * logged.
     */
    public OnResultCallbackListener<LocalMedia> selectResultListener;
    public PicSelectWithPictureBottomDialog pictureDialog;

    @Override
    public ViewBinding createBinding() {
        return FragmentInfoPicSelectorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = ((FragmentInfoPicSelectorBinding) binding).recycler;

        // Three columns, matching the span count given to the spacing decoration below.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 取消条目变更动画
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Turning off change animations stops the cross-fade when one cell is rebound; the cast
        // assumes the default animator, which is a SimpleItemAnimator.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        int mSpacing = 0;
        // With a spacing of 0 dp and no edge spacing, the decoration adds no gaps between cells.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(getActivity(), mSpacing), false);
        recyclerView.addItemDecoration(itemDecoration);

        // A static setting on PictureCropHelper, assigned before the adapter is built, so it
        // applies to every later crop in the process.
        PictureCropHelper.defaultCropMode = 5;
        adapter = new CompletePicSelectorGridImageAdapter(getActivity(), 5);
        recyclerView.setAdapter(adapter);

        // The callback wraps the adapter so that drag gestures can move items within its list.
        PicSelectorItemTouchHelperCallback helperCallback = new PicSelectorItemTouchHelperCallback(adapter);
        // 创建ItemTouchHelper并关联RecyclerView
        itemTouchHelper = new ItemTouchHelper(helperCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void initData() {
        emptyCallback = new MediaSelectCallback() {};
        // An anonymous subclass that also receives this fragment through its constructor, so the
        // grid's handlers can reach the step.
        adapter.selectionListener = new CompletePicSelectorFragmentItemListener(this) {
            @Override
            public void onSelectionChanged(List<LocalMedia> selectedList) {
                // 有选中图片时提升，无选中图片时降低
                if (selectedList.size() > 0) {
                    ((FragmentInfoPicSelectorBinding) binding).btnTrip.setElevation(20);
                    // setOutlineSpotShadowColor needs API 28; below that, only the elevation
                    // changes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        ((FragmentInfoPicSelectorBinding) binding).btnTrip.setOutlineSpotShadowColor(ColorUtils.getColor(R.color.buttom_start_color));
                    }
                    ((FragmentInfoPicSelectorBinding) binding).btnTrip.setEnabled(true);
                } else {
                    ((FragmentInfoPicSelectorBinding) binding).btnTrip.setEnabled(false);
                    ((FragmentInfoPicSelectorBinding) binding).btnTrip.setElevation(0);
                }
            }
        };
        selectResultListener = new OnResultCallbackListener<LocalMedia>() {

            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Picked media are measured, then cropped and compressed, before results come back
                // through PicSelectResultCallback.
                analyticalSelectResults(result);
            }

            @Override
            public void onCancel() {
                LogUtils.d("Complete onCancel.");
            }
        };
        ((FragmentInfoPicSelectorBinding) binding).btnTrip.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ((InfoCompleteActivity)getActivity()).showLoading();
                // Only items that are local and have no upload result yet are queued: of three
                // selected photos where one is already uploaded, two are pending and "2" is
                // logged.
                List<LocalMedia> selectedMedia = adapter.getSelectedMedia();
                final List<LocalMedia> pendingUploadList = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LocalMedia media = selectedMedia.get(i);
                    if (ImageUploader.isLocalMedia(media) && !ImageUploader.hasUploadResult(media)) {
                        pendingUploadList.add(media);
                    }
                }
                String photosNumber = String.valueOf(pendingUploadList.size());
                // ve is logged here and then passed along unchanged to savePhotos or to both
                // upload callbacks.
                String ve = j_2.a();
                LogLoginBean logLoginBean = new LogLoginBean("add avatar","start your trip");
                logLoginBean.setNums(photosNumber);
                logLoginBean.setContent_detail(ve);
                ActionLogger.getInstance().logEvent("Y0002", logLoginBean);
                // With nothing pending, URLs are built from the full selection, including already
                // uploaded items, and saved right away without any upload.
                if (pendingUploadList.isEmpty()) {
                    List<String> urls = ImageUploader.buildResourceUrls(adapter.getSelectedMedia());
                    savePhotos(urls, ve);
                } else {
                    ImageUploader.uploadMediaList(pendingUploadList, true, false, false,
                            new PicUploadCallback(CompletePicSelectorFragment.this, ve), new PicUploadFailCallback(CompletePicSelectorFragment.this, ve));
                }
            }
        });
    }

    public final void savePhotos(List<String> list, String ve) {
        // The photo list is set directly on the bean the session returns, without a separate
        // setUserInfoBean call.
        WearData.getInstance().getUserSession().getUserInfoBean().setPhotos(list);
        // The event carries ve along with the forward flag, unlike the plain forward event used by
        // the introduction step.
        EventBus.getDefault().post(new LoginEvent.InfoCompleteNextOrBackEvent(true, ve));
    }

    /**
     * 选择图片解析结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        LogUtils.d("CompletePicSelectorFragment", "===============analyticalSelectResults==============");
        // Items that already have a non-zero width and height are kept as they are; the others are
        // measured from their path as an image or a video, and any other type is left unmeasured.
        for (LocalMedia media : result) {
            // 如果已经有有效宽高，跳过
            if (media.getWidth() != 0 && media.getHeight() != 0) {
                continue;
            }
            if (PictureMimeType.isHasImage(media.getMimeType())) {
                MediaExtraInfo imageInfo = MediaUtils.getImageSize(getActivity(), media.getPath());
                media.setWidth(imageInfo.getWidth());
                media.setHeight(imageInfo.getHeight());
            } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                MediaExtraInfo videoInfo = MediaUtils.getVideoSize(getActivity(), media.getPath());
                media.setWidth(videoInfo.getWidth());
                media.setHeight(videoInfo.getHeight());
            }
        }
        // The whole result list, measured or not, goes to crop and compression, which reports back
        // through a callback holding this fragment.
        PictureCropHelper.cropAndCompressMedia(result, new PicSelectResultCallback(this));
    }

    @Override
    public boolean isTitleBarShown() {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public Map<String, Object> getParams() {
        Map<String, Object> params = new HashMap<>();
        // Reports the URLs last stored by savePhotos, read straight from the session.
        List<String> networkUrls = WearData.getInstance().getUserSession().getUserInfoBean().getPhotos();
        params.put("photos", networkUrls);
        return params;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the current selection to a cleanup task on a cached background thread, so the work
        // stays off the main thread.
        ThreadUtils.executeByCached(new MediaCleanupTask(adapter.getSelectedMedia()));
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionLogger.getInstance().logEvent("Y0002", new LogLoginBean("add avatar"));
        if (adapter != null) {
            // Rebinds every cell on resume so the grid shows any state changed while the step was
            // hidden.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (adapter != null) {
            adapter.getSelectedMedia();
            // The list is saved only when non-empty, so an empty selection is restored as the new
            // empty list built in initData.
            if (adapter.getSelectedMedia().size() > 0) {
                outState.putParcelableArrayList("selectorList", adapter.getSelectedMedia());
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArrayList<LocalMedia> mediaFiles = new ArrayList<>();
        // Restores the selection saved under "selectorList"; the null checks ensure the adapter
        // always receives a list, never null.
        if (savedInstanceState != null) {
            ArrayList<LocalMedia> selectorList = savedInstanceState.getParcelableArrayList("selectorList");
            if (selectorList != null) {
                mediaFiles = savedInstanceState.getParcelableArrayList("selectorList");
            }
        }
        if (mediaFiles == null) {
            mediaFiles = new ArrayList<>();
        }
        adapter.setMediaList(mediaFiles);
        ((FragmentInfoPicSelectorBinding) binding).tvContent.setText(StringUtils.getString(R.string.information_photo_notice_text1));
        ((FragmentInfoPicSelectorBinding) binding).btnTrip.setText(StringUtils.getString(R.string.information_photo_button1));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /** The step's listener on its grid; the grid's click handlers reach the step through it. */
    public abstract static class CompletePicSelectorFragmentItemListener implements CompletePicSelectorGridImageAdapter.SelectionListener {
        /**
         * The step passed in at construction, exposed to subclasses and callers through
         * getFragment.
         */
        public final CompletePicSelectorFragment fragment;

        public CompletePicSelectorFragmentItemListener(CompletePicSelectorFragment fragment) {
            this.fragment = fragment;
        }

        public CompletePicSelectorFragment getFragment() {
            return fragment;
        }
    }
}
