/*
 * Drives the profile editing screen and sends avatar and photo lists to the view through lazily
 * made LiveData, seeded from the session user in onCreate. A picked avatar flows through
 * avatarSelectCallback into ImageUploader.uploadImage and the avatar observers, whose errors land
 * in handleUploadError. Picked photos flow through photosSelectCallback, cropAndCompressMedia,
 * MediaSelectCallback, uploadImages and updateBasicInfo. Saved profile fields come back as
 * subscribed events and are copied onto the view. Both picker callbacks are null until onCreate
 * runs, so no picker should be opened before it.
 */
package com.cylalia.buzzee.mine.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.o_2;
import com.blankj.utilcode.util.ObjectUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.common.widget.dialog.PicSelectWithPictureBottomDialog;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.widget.dialog.EditInfoPhotosClickBottomDialog;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.config.BasicInfoUpdater;
import app.config.GenderConfigLoader;
import app.config.ImageUploader;
import bus.EventBusHelper;
import contract.EditInfoView;
import app.model.holder.GenderUpdateEvent;
import app.chat3.MediaCleanupTask;
import app.chat3.PictureCropHelper;
import app.emoji.ImageLoader;
import app.permission.AppManager;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.utils.MediaUtils;
import chat.ui.BirthdayValidator;
import mvp.MvpPresenter;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class EditInfoPresenter extends MvpPresenter<EditInfoView> {

    /**
     * Created once by showPicSelectDialog and then reused; it serves the avatar choice with
     * request code 1001.
     */
    public PicSelectWithPictureBottomDialog photoPickDialog;
    public PicSelectWithPictureBottomDialog avatarPickDialog;
    public EditInfoPhotosClickBottomDialog photosClickDialog;
    /**
     * Read only through getAvatarUrlLiveData, which creates it on first use.
     */
    private MutableLiveData<String> avatarUrlLiveData;
    private MutableLiveData<ArrayList<LocalMedia>> photosLiveData;
    /**
     * Built in onCreate and null until then, so a picker opened earlier would get a null callback.
     */
    public OnResultCallbackListener<LocalMedia> avatarSelectCallback;
    public OnResultCallbackListener<LocalMedia> photosSelectCallback;
    /**
     * Handed to MediaCleanupTask in onDestroy and then set to null.
     */
    public ArrayList<LocalMedia> mediaCache = new ArrayList<>();
    public int uploadIndex = -1;
    /**
     * Set by photosSelectCallback when a changed selection starts processing, and consumed once by
     * onResume. Being volatile, a write on one thread is seen by a read on another.
     */
    public volatile boolean pendingRefresh = false;
    /**
     * openPhotoPicker preselects this list when it is non-empty, and otherwise the list built from
     * the session.
     */
    public ArrayList<LocalMedia> selectedPhotos = new ArrayList<>();
    /** Where in the photos the photo whose options are open stands. */
    public int clickedPosition = -1;

    /**
     * Shared failure path for both avatar observers. The "Pornography" code posts a dialog event
     * even when no view exists; other codes show a toast only while a view exists. Either way the
     * avatar resets to the session's stored one, undoing the local preview that
     * avatarSelectCallback showed before uploading.
     */
    public static void handleUploadError(EditInfoPresenter presenter, NetException e) {
        if (Objects.equals(e.getCode(), "Pornography")) {
            EventBusHelper.post(new UserEvent.ShowPornographyDialogEvent());
        } else if (presenter.getView() != null) {
            presenter.getView().showToast(f0_2.a(R.string.me_info_photo_toast1));
        }
        presenter.updateAvatar(null);
    }

    /**
     * Expects an attached view, since getView() is used without a check. Request code 1002 is the
     * photo one, shared with PicSelectListener; the avatar flow uses 1001.
     */
    public static void openPhotoPicker(EditInfoPresenter presenter) {
        BaseActivity activity = presenter.getView().getBaseActivity();
        ArrayList<LocalMedia> selected = presenter.selectedPhotos;
        PictureCropHelper.startPick(activity, 1002,
                selected != null && selected.size() > 0 ? presenter.selectedPhotos : presenter.buildPhotoList(),
                true, presenter.photosSelectCallback);
    }

    public MutableLiveData<String> getAvatarUrlLiveData() {
        if (avatarUrlLiveData == null) {
            avatarUrlLiveData = new MutableLiveData<>();
        }
        return avatarUrlLiveData;
    }

    public MutableLiveData<ArrayList<LocalMedia>> getPhotosLiveData() {
        if (photosLiveData == null) {
            photosLiveData = new MutableLiveData<>();
        }
        return photosLiveData;
    }

    /**
     * Shows loading once on the first resume after photosSelectCallback set pendingRefresh. The
     * flag is cleared even when no view is attached, so in that case the loading is skipped, not
     * deferred.
     */
    @Override
    public void onResume() {
        if (pendingRefresh ) {
            pendingRefresh = false;
            if ( isViewAttached()) {
                getView().showLoading();
            }
        }
    }

    /**
     * Null or empty falls back to the session user's stored avatar, resolved through
     * ImageLoader.getResourceUrl. Any other value, such as a local picked path, is shown as given.
     * postValue lets worker threads call this, and observers receive the value later on the main
     * thread.
     */
    public final void updateAvatar(String avatarUri) {
        if (TextUtils.isEmpty(avatarUri)) {
            UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
            getAvatarUrlLiveData().postValue(ImageLoader.getResourceUrl(userInfoBean.getAvatar()));
        } else {
            getAvatarUrlLiveData().postValue(avatarUri);
        }
    }

    /**
     * Does nothing while detached; otherwise it posts a freshly built list that replaces whatever
     * was shown before.
     */
    public void refreshPhotos() {
        if (isViewAttached()) {
            getPhotosLiveData().postValue(buildPhotoList());
        }
    }

    /**
     * Turns the session user's photo strings into LocalMedia in the same order. A null user or a
     * null list gives an empty list, and null entries are skipped. Each item gets a bucket id from
     * the string's hash, a new id, the resolved URL as its path and the current time, so two calls
     * give equal paths but different ids.
     */
    public ArrayList<LocalMedia> buildPhotoList() {
        ArrayList<LocalMedia> data = new ArrayList<>();
        UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        if (userInfoBean == null) return data;
        List<String> list = userInfoBean.getPhotos();
        if (list != null) {
            for (String s : list) {
                LogUtils.i("当前图片顺序",s);
                if (s == null) continue;
                LocalMedia localMedia = new LocalMedia();
                localMedia.setBucketId(BirthdayValidator.fromHashCode(s.hashCode()));
                // 生成唯一 id：时间戳左移 16 位后拼上自增计数
                long id;
                // The lock keeps concurrent builders from reading the same counter value. On first
                // use, marked by -1, the counter is seeded with a random value below 65536.
                synchronized (j_2.class) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (j_2.a == -1) {
                        long seed = Thread.currentThread().getId() ^ currentTimeMillis;
                        j_2.a = new Random(seed).nextInt(65536);
                    }
                    // The time fills the upper bits and the counter the lower 16. For example,
                    // time 1000 and counter 5 give 65,536,000 | 5 = 65,536,005, and the counter
                    // becomes 6.
                    long shiftedTime = currentTimeMillis << 16;
                    int counter = j_2.a;
                    id = shiftedTime | counter;
                    // Wraps 65535 back to 0, so ids stay distinct for up to 65,536 calls within
                    // the same millisecond.
                    j_2.a = (counter + 1) % 65536;
                }
                localMedia.setId(id);
                localMedia.setPath(ImageLoader.getResourceUrl(s));
                localMedia.setDateAddedTime(System.currentTimeMillis());
                data.add(localMedia);
            }
        }
        return data;
    }

    /**
     * result must be non-null, since its size is logged first. Success passes the uploaded URLs
     * and the new media list to updateBasicInfo; failure only hides loading.
     */
    public void uploadImages(ArrayList<LocalMedia> result) {
        LogUtils.d("Pornography"," uploadImages start  result.size = " + result.size());
        ImageUploader.uploadMedia(result, true, false, new ImageUploader.ImageUploadListener() {
            @Override
            public void onSuccess(List<String> uploadedList, List<LocalMedia> newList) {
                LogUtils.d("Pornography"," uploadImages uploadedList.size = " + uploadedList.size() +
                        " newList = " + newList.size());
                updateBasicInfo(uploadedList, newList);
            }

            @Override
            public void onFailure(NetException e) {
                LogUtils.d("Pornography"," uploadImages onFailed  result.size = " + result.size());
                // The view calls are posted to the UI thread, and attachment is checked there
                // because the view may be gone by then.
                ThreadUtils.runOnUiThread(() -> {
                    if (EditInfoPresenter.this.isViewAttached()) {
                        EditInfoPresenter.this.getView().hideLoading();
                    }
                });
            }
        });
    }

    /**
     * 更新 photos 字段
     */
    private void updateBasicInfo(List<String> urls, List<LocalMedia> newList) {
        // Logging only; the list is not changed.
        for(String url : urls) {
            LogUtils.d("Pornography"," updateBasicInfo url = " + url + "  postList = " + urls.size());
        }
        HashMap<String, Object> map = new HashMap<>();
        // The full URL list goes under the photos key as a single value.
        map.put(CommonEnum.BasicInfoType.PHOTOS.getValue(),urls);
        // UpdatePhotosCallback receives both the URLs and the new media list to handle the save
        // result.
        BasicInfoUpdater.updateBasicInfo(map, new UpdatePhotosCallback(this, urls, newList));
    }

    /**
     * 显示头像选择弹窗
     */
    public void showPicSelectDialog() {
        // Both options open the avatar flow with request code 1001, no preselection and
        // avatarSelectCallback; the gallery goes through startPick and the camera through
        // startCrop. getView() is read at click time, so the view must still be attached then.
        if (photoPickDialog == null) {
            photoPickDialog = new PicSelectWithPictureBottomDialog(getView().getBaseActivity(), new PicSelectWithPictureBottomDialog.OnPicSelectListener() {
                @Override
                public void onPhotoSelected() {
                    PictureCropHelper.startPick(getView().getBaseActivity(), 1001, new ArrayList<>(), false, avatarSelectCallback);
                }

                @Override
                public void onCameraSelected() {
                    PictureCropHelper.startCrop(getView().getBaseActivity(), 1001, new ArrayList<>(), avatarSelectCallback);
                }
            });
        }
        photoPickDialog.show();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so subscribed events stop reaching this
        // presenter.
        AppManager.unregister(this);
        photoPickDialog = null;
        avatarPickDialog = null;
        photosClickDialog = null;
        // The list is captured before the field is nulled, so the background cleanup on the cached
        // thread pool still gets it. Later reads of mediaCache see null.
        final ArrayList<LocalMedia> cache = mediaCache;
        ThreadUtils.executeByCached(new MediaCleanupTask(cache));
        mediaCache = null;
    }

    /**
     * Runs on the main thread and copies one saved field onto the view, chosen by key. The key
     * must be non-null, and the value's type must match its key (String, Integer or List) or the
     * cast throws. The GENDER key is ignored here; gender tag and orientation ids are set from
     * their own keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecUserUpdateInfoEvent(UserEvent.UpdateInfoEvent updateInfoEvent) {
        if (getView() == null) return;
        String key = updateInfoEvent.getKey();
        if (key.equals(CommonEnum.BasicInfoType.NICK_NAME.getValue())) {
            getView().setNickname((String) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.GENDER.getValue())) {
        } else if (key.equals(CommonEnum.BasicInfoType.BIRTHDAY.getValue())) {
            String date = (String) updateInfoEvent.getValue();
            getView().setBirthday(date);
        } else if (key.equals(CommonEnum.BasicInfoType.PURPOSE.getValue())) {
            // Each branch unboxes the value, so it must be a non-null Integer. A code that matches
            // none of the four purposes changes nothing.
            if ((Integer) updateInfoEvent.getValue() == CommonEnum.Purpose.ONLINE_DATING.getCode()) {
                getView().setDatingPurpose(CommonEnum.Purpose.ONLINE_DATING.getIcon(),
                        CommonEnum.Purpose.ONLINE_DATING.getValue(),
                        CommonEnum.Purpose.ONLINE_DATING.getDescribe());
            } else if ((Integer) updateInfoEvent.getValue() == CommonEnum.Purpose.JUST_CHATING.getCode()) {
                getView().setDatingPurpose(CommonEnum.Purpose.JUST_CHATING.getIcon(),
                        CommonEnum.Purpose.JUST_CHATING.getValue(),
                        CommonEnum.Purpose.JUST_CHATING.getDescribe());
            } else if ((Integer) updateInfoEvent.getValue() == CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getCode()) {
                getView().setDatingPurpose(CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getIcon(),
                        CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getValue(),
                        CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getDescribe());
            } else if ((Integer) updateInfoEvent.getValue() == CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getCode()) {
                getView().setDatingPurpose(CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getIcon(),
                        CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getValue(),
                        CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getDescribe());
            }
        } else if (key.equals(CommonEnum.BasicInfoType.DESCRIPTION.getValue())) {
            String description = (String) updateInfoEvent.getValue();
            getView().setSelfDescription(description);
        } else if (key.equals(CommonEnum.BasicInfoType.INTERESTS.getValue())) {
            List datas = (List) updateInfoEvent.getValue();
            getView().setInterests(datas);
        } else if (key.equals(CommonEnum.BasicInfoType.HEIGHT.getValue())) {
            getView().setHeight((Integer) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.CONSTELLATION.getValue())) {
            getView().setConstellation((Integer) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.LOCATION.getValue())) {
            String location = (String) updateInfoEvent.getValue();
            getView().setLocation(location);
        } else if (key.equals(CommonEnum.BasicInfoType.LANGUAGE.getValue())) {
            getView().setLanguage((String) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.SCHOOL.getValue())) {
            String schoolName = (String) updateInfoEvent.getValue();
            getView().setSchool(schoolName);
        } else if (key.equals(CommonEnum.BasicInfoType.WORK.getValue())) {
            getView().setWork((String) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.GENDER_TAG_ID.getValue())) {
            getView().setGender((String) updateInfoEvent.getValue());
        } else if (key.equals(CommonEnum.BasicInfoType.SEX_ORIENTATION_ID.getValue())) {
            getView().setSexOrientation( (String)updateInfoEvent.getValue());
        }
    }

    /**
     * With no thread mode given, this is delivered on the posting thread. Only the gender tag id
     * and sex orientation id keys are handled, and any other key is ignored.
     */
    @Subscribe
    public void onUpDataGenderEvent(GenderUpdateEvent genderUpdateEvent) {
        if (genderUpdateEvent.key == CommonEnum.BasicInfoType.GENDER_TAG_ID.getValue()) {
            getView().setGender(genderUpdateEvent.genderTagId);
        } else if (genderUpdateEvent.key == CommonEnum.BasicInfoType.SEX_ORIENTATION_ID.getValue()) {
            getView().setSexOrientation(genderUpdateEvent.sexOrientationId);
        }
    }

    /**
     * For a non-empty path, re-saves the image as a JPEG at the same file path, overwriting the
     * picked file. A URI string is parsed directly, a plain path is turned into a Uri first, and
     * both then use the Uri's path.
     */
    private void pngTypeAddWhiteBg(String path) {
        if (!TextUtils.isEmpty(path)) {
            LogUtils.i("pngTypeAddWhiteBg", path);
            Uri uri;
            if (BirthdayValidator.isUriString(path)) {
                uri = Uri.parse(path);
            } else {
                uri = android.support.v4.media.a_2.a(path);
            }
            PictureCropHelper.saveBitmapAsJpeg(o_2.d(uri.getPath()), uri.getPath());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hears the saved fields (UpdateInfoEvent, GenderUpdateEvent) while the screen lives.
        AppManager.register(this);
        // Seeds the avatar and photo LiveData from the session before any picker result arrives.
        // The gender config is fetched with no callback.
        updateAvatar(null);
        refreshPhotos();
        GenderConfigLoader.fetchGenderConfig(null);

        // Uses only the first result, so the picker must return at least one item. With an empty
        // path or a detached view nothing happens; otherwise the file is re-saved, previewed
        // locally and then uploaded.
        avatarSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                LocalMedia media = result.get(0);
                String path = media.getAvailablePath();
                if (!TextUtils.isEmpty(path) && isViewAttached()) {
                    // Re-saving comes first so the upload reads the re-saved JPEG file.
                    pngTypeAddWhiteBg(path);
                    updateAvatar(path);
                    ImageUploader.uploadImage(path, true, new AvatarUploadObserver(EditInfoPresenter.this));
                }
            }
            @Override
            public void onCancel() {
            }
        };
        // A selection equal to the current list, by size and by each position's available path, is
        // dropped with no upload. For example, current [a, b] and result [b, a] have equal sizes
        // but differ at index 0, so a reorder counts as a change. The photos LiveData must already
        // hold a value here.
        photosSelectCallback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (!isViewAttached()) return;
                boolean isEquals = result.size() == getPhotosLiveData().getValue().size();
                if (isEquals) {
                    for (int i = 0; i < result.size(); i++) {
                        if (!ObjectUtils.equals(
                                result.get(i).getAvailablePath(),
                                getPhotosLiveData().getValue().get(i).getAvailablePath())) {
                            isEquals = false;
                            break;
                        }
                    }
                }
                if (isEquals) return;
                // Marked before the crop and upload start, so the next onResume shows loading.
                pendingRefresh = true;
                for (LocalMedia media : result) {
                    // Missing dimensions are probed from the file for image and video mime types;
                    // other types keep zero.
                    if (media.getWidth() == 0 || media.getHeight() == 0) {
                        if (BirthdayValidator.isImageMimeType(media.getMimeType())) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getImageSize(getView().getBaseActivity(), media.getPath());
                            media.setWidth(mediaExtraInfo.getWidth());
                            media.setHeight(mediaExtraInfo.getHeight());
                        } else if (BirthdayValidator.isVideoMimeType(media.getMimeType())) {
                            MediaExtraInfo mediaExtraInfo = MediaUtils.getVideoSize(getView().getBaseActivity(), media.getPath());
                            media.setWidth(mediaExtraInfo.getWidth());
                            media.setHeight(mediaExtraInfo.getHeight());
                        }
                    }
                }
                // Once crop and compression finish, MediaSelectCallback takes over and starts
                // uploadImages.
                PictureCropHelper.cropAndCompressMedia(result, new MediaSelectCallback(EditInfoPresenter.this));
            }
            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public void onPause() {

    }
}
