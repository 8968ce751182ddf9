package app.config;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common_bean.exception.NetException;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.UserEvent;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.permission.AppManager;
import app.model.holder.GenderUpdateEvent;
import request.RequestCallback;
import network.NetCallback;

public class BasicInfoUpdater {
    /**
     * Read when GENDER_TAG_ID is saved, because the tag text is not in params. Set it before
     * calling, since the value present at success time is what gets stored.
     */
    public static String genderTag;
    public static String sexOrientationText;
    /**
     * Posts the changed fields. On success, each sent key is copied into the cached user info, a
     * sticky update event goes out per key, and the info is stored back. On error, the listener is
     * told and a toast may be shown.
     */
    public static void updateBasicInfo(HashMap<String, Object> params, RequestCallback listener) {
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/user/base-info/update", params, new NetCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                LogUtils.d("InfoCompleteModel", " updateBasicInfo success " + (response != null ? response.toString() : " response = null"));
                // The cached bean is patched from the sent params, not from the response, so it
                // reflects what the client sent.
                UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
                for(String key : params.keySet()){
                    if(key.equals(CommonEnum.BasicInfoType.NICK_NAME.getValue())){
                        userInfoBean.setNickname((String) params.get(CommonEnum.BasicInfoType.NICK_NAME.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.GENDER.getValue())){
                        // Each value must be of the type its setter casts to. A mismatch throws
                        // ClassCastException inside the success callback.
                        userInfoBean.setGender((Integer) params.get(CommonEnum.BasicInfoType.GENDER.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.BIRTHDAY.getValue())){
                        userInfoBean.setBirthday((String) params.get(CommonEnum.BasicInfoType.BIRTHDAY.getValue()));
                        //更新星座
                        if(response != null){
                            try {
                                // Constellation is taken from the server's data.constellationId
                                // after a birthday change. If the body is not JSON or lacks the
                                // field, the error is printed and the old constellation stays.
                                JSONObject jsonObjectResponse = new JSONObject(response.toString());
                                JSONObject jsonObjectData = jsonObjectResponse.getJSONObject("data");
                                int constellationId = jsonObjectData.getInt("constellationId");
                                userInfoBean.setConstellation(constellationId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if(key.equals(CommonEnum.BasicInfoType.PURPOSE.getValue())){
                        userInfoBean.setDatingPurpose((Integer) params.get(CommonEnum.BasicInfoType.PURPOSE.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.DESCRIPTION.getValue())){
                        userInfoBean.setSelfDescription((String) params.get(CommonEnum.BasicInfoType.DESCRIPTION.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.INTERESTS.getValue())){
                        userInfoBean.setInterests((List<UserInfoBean.Interests>) params.get(CommonEnum.BasicInfoType.INTERESTS.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.HEIGHT.getValue())){
                        userInfoBean.setHeight((Integer) params.get(CommonEnum.BasicInfoType.HEIGHT.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.CONSTELLATION.getValue())){
                        userInfoBean.setConstellation((Integer) params.get(CommonEnum.BasicInfoType.CONSTELLATION.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.LOCATION.getValue())){
                        userInfoBean.setLocation((String) params.get(CommonEnum.BasicInfoType.LOCATION.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.LANGUAGE.getValue())){
                        userInfoBean.setLanguage((String) params.get(CommonEnum.BasicInfoType.LANGUAGE.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.SCHOOL.getValue())){
                        userInfoBean.setSchool((String) params.get(CommonEnum.BasicInfoType.SCHOOL.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.WORK.getValue())){
                        userInfoBean.setWork((String) params.get(CommonEnum.BasicInfoType.WORK.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.AVATAR.getValue())){
                        userInfoBean.setAvatar((String) params.get(CommonEnum.BasicInfoType.AVATAR.getValue()));
                    }else if(key.equals(CommonEnum.BasicInfoType.PHOTOS.getValue())){
                        //更新图片
                        List<String> postList = (List<String>) params.get(CommonEnum.BasicInfoType.PHOTOS.getValue());
                        LogUtils.d("Pornography",  " updateBasicInfo onSuccess  key = " + key + " postList = " + postList.size());
                        userInfoBean.setPhotos(postList);
                    }else if(key.equals(CommonEnum.BasicInfoType.GENDER_TAG_ID.getValue())){
                        //更新性别
                        userInfoBean.setGenderTagId((Integer) params.get(CommonEnum.BasicInfoType.GENDER_TAG_ID.getValue()));
                        // Uses genderTag as it stands when the response arrives.
                        userInfoBean.setGenderTag(genderTag);
                        //粘性更新一次
                        AppManager.postStickyEvent(new GenderUpdateEvent(CommonEnum.BasicInfoType.GENDER_TAG_ID.getValue(), genderTag, ""));
                    }else if(key.equals(CommonEnum.BasicInfoType.SEX_ORIENTATION_ID.getValue())){
                        //更新性别取向
                        userInfoBean.setSexOrientationId((Integer) params.get(CommonEnum.BasicInfoType.SEX_ORIENTATION_ID.getValue()));
                        userInfoBean.setSexOrientation(sexOrientationText);
                        //粘性更新一次
                        AppManager.postStickyEvent(new GenderUpdateEvent(CommonEnum.BasicInfoType.SEX_ORIENTATION_ID.getValue(), "", sexOrientationText));
                    }
                    // Fired for every key, including keys none of the branches above handle.
                    AppManager.postStickyEvent(new UserEvent.UpdateInfoEvent(key, params.get(key)));
                }
                // Stored back only after all keys are applied, then the listener is told.
                WearData.getInstance().getUserSession().setUserInfoBean(userInfoBean);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onError(NetException e) {
                LogUtils.i("InfoCompleteModel", " updateBasicInfo error = " + e.getMessage());
                if (listener != null) {
                    listener.onError(e);
                }
                // Runs after the listener is notified. One toast is shown per key other than
                // avatar and photos, so three such keys give three toasts.
                for(String key : params.keySet()){
                    if(key.equals(CommonEnum.BasicInfoType.AVATAR.getValue()) || key.equals(CommonEnum.BasicInfoType.PHOTOS.getValue())){
                        // 头像和相册不提示
                    }else {
                        ToastUtils.showShort(f0_2.a(R.string.me_info_basic_toast1));
                    }
                }
            }

        });
    }
}
