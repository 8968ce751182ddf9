package app.chat.send;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.z_2;
import com.cylalia.buzzee.common.db.room.manager.DbMsgManager;
import com.cylalia.buzzee.im.bean.BzzIMMessage;
import com.cylalia.buzzee.im.bean.elem.BzzIMImageElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMSoundElem;
import com.cylalia.buzzee.im.bean.elem.BzzIMVideoElem;
import com.cylalia.buzzee.wear_data.utils.AESUtil;

import callback.ResultCallback2;
import app.chat3.StorageHelper;
import app.task.CallbackTask;

import java.util.List;

public class ClearLocalDataTask extends CallbackTask {
    public final IMManager owner;
    public final String conversationId;

    public ClearLocalDataTask(IMManager owner, ResultCallback2 callback, String conversationId) {
        super(callback, 2);
        this.owner = owner;
        this.conversationId = conversationId;
    }

    @Override
    public void run() {
        String userId = conversationId;
        List<BzzIMMessage> messageList = DbMsgManager.findFileMsg(userId);
        for (BzzIMMessage message : messageList) {
            switch (message.getElemType()) {
                case 102:
                    BzzIMImageElem imageElem = message.getImageElem();
                    if (imageElem != null) {
                        FileUtils.delete(imageElem.getPath());
                        List<BzzIMImageElem.BzzIMImage> imageList = imageElem.getImageList();
                        if (imageList != null && imageList.size() > 0) {
                            for (BzzIMImageElem.BzzIMImage image : imageList) {
                                FileUtils.delete(image.getPath());
                            }
                        }
                    }
                    break;
                case 105:
                    BzzIMSoundElem soundElem = message.getSoundElem();
                    if (soundElem != null) FileUtils.delete(soundElem.getPath());
                    break;
                case 106:
                    BzzIMVideoElem videoElem = message.getVideoElem();
                    if (videoElem != null) {
                        FileUtils.delete(videoElem.getSnapshotPath());
                        FileUtils.delete(videoElem.getVideoPath());
                    }
                    break;
            }
        }

        FileUtils.delete(StorageHelper.getCacheDirPath(null, true, userId));
        FileUtils.delete(StorageHelper.getFilesDirPath(null, true, userId));

        z_2 spUtils = z_2.b();
        spUtils.a.remove("user_session_login_bean");
        spUtils = z_2.b();
        spUtils.a.remove(AESUtil.encryptLocal(userId) + "user_info_path");
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	((ResultCallback2) callback).onSuccess(Boolean.TRUE);
            }
        });
    }
}
