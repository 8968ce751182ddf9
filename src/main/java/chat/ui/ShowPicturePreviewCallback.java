/*
 * Opens a full-screen preview of a chat's images and videos, starting at the tapped message.
 * onSuccess receives the messages, reverses them, turns each image or video message into a preview
 * entry, and notes where the tapped one lands. It then hands the list over through AppCacheData
 * and starts PicturePreviewActivity with the index and display flags. Errors are ignored.
 */
package chat.ui;

import android.content.Intent;

import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.common.widget.picture.bean.PicturePreviewInfoBean;
import com.cylalia.buzzee.common.widget.picture.ui.PicturePreviewActivity;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.wear_data.app.AppCacheData;

import callback.ResultCallback2;
import chat.BzzMessageHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowPicturePreviewCallback implements ResultCallback2 {

    public final ChatActivity activity;
    public final BzzIMMessage message;

    public ShowPicturePreviewCallback(ChatActivity activity, BzzIMMessage message) {
        this.activity = activity;
        this.message = message;
    }


    @Override
    public void onSuccess(Object bzzIMMessages) {
        // This is an unchecked cast from the raw callback type; a non-List result throws
        // ClassCastException.
        List<BzzIMMessage> imMessages = (List<BzzIMMessage>) bzzIMMessages;

        if (imMessages != null && imMessages.size() > 0) {
            // Reverses the received list in place before indexing, so position counts in the
            // reversed order.
            Collections.reverse(imMessages);
            ArrayList<PicturePreviewInfoBean> dataList = new ArrayList<>();
            int position = 0;
            for (int i = 0; i < imMessages.size(); i++) {
                BzzIMMessage bzzIMMessage = imMessages.get(i);
                // Position indexes dataList, where the matching message is added next at its
                // current size; with no match it stays 0.
                if (BzzMessageHelper.isSameMessage(bzzIMMessage, message)) {
                    position = dataList.size();
                }
                String imageUrl = "";
                // Only elem types 106 and 102 yield entries; others are skipped. For example,
                // reversed [image A, text T, image B tapped] skips T, and B matches when dataList
                // holds 1 entry, so the preview opens at index 1.
                switch (bzzIMMessage.getElemType()) {
                    // Video entries are built with an empty image URL and carry the video path
                    // instead.
                    case 106:
                        PicturePreviewInfoBean previewInfoBean = new PicturePreviewInfoBean(imageUrl);
                        previewInfoBean.setVideoUrl(bzzIMMessage.getVideoElem().getVideoPath());
                        ChatActivity.computeImageBounds(activity, previewInfoBean, bzzIMMessage, activity.messageAdapter, activity.messages);
                        previewInfoBean.setMessage(bzzIMMessage);
                        dataList.add(previewInfoBean);
                        break;
                    case 102:
                        imageUrl = bzzIMMessage.getImageElem().getPath();
                        PicturePreviewInfoBean previewInfo = new PicturePreviewInfoBean(imageUrl);
                        ChatActivity.computeImageBounds(activity, previewInfo, bzzIMMessage, activity.messageAdapter, activity.messages);
                        previewInfo.setMessage(bzzIMMessage);
                        dataList.add(previewInfo);
                        break;
                }

            }
            // Nothing opens when no image or video message was found.
            if (dataList.size() > 0) {
                WeakReference<ChatActivity> mActivity = new WeakReference<ChatActivity>(activity);
                final Intent newIntent = new Intent();
                // The list itself travels through AppCacheData under "key_list"; the intent
                // carries only the index and the display flags.
                AppCacheData.getInstance().set("key_list", dataList);
                int index = position;
                newIntent.putExtra("position", index);//要显示图片的position
                newIntent.putExtra("isScale", false);//开启或关闭缩放功能
                newIntent.putExtra("isDrag", false);//开启或关闭下拉关闭功能
                newIntent.putExtra("sensitivity", 0.15f);//设置下拉关闭功能的灵敏度
                if (mActivity.get() != null) {
                    newIntent.setClass(mActivity.get(), PicturePreviewActivity.class);
                    mActivity.get().startActivity(newIntent);
                    // Zero resources turn off the activity transition animation.
                    mActivity.get().overridePendingTransition(0, 0);
                }
            }


        }
    }

    @Override
    public void onError(int i, String s) {

    }
}
