/*
 * Receives picture-selector results for CompletePicSelectorFragment: each chosen item's paths,
 * flags and sizes are logged, then on the UI thread the fragment's grid adapter has its old rows
 * removed and the new list inserted. Cancelling does nothing.
 */
package app.completeinfo;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.cylalia.buzzee.mine.adapter.CompletePicSelectorGridImageAdapter;
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompletePicSelectorFragment;

import java.util.ArrayList;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public class PicSelectResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final CompletePicSelectorFragment fragment;

    public PicSelectResultCallback(CompletePicSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LogUtils.d("CompletePicSelectorFragment", "--------------analyticalSelectResults--------------");
        for (LocalMedia localMedia2 : result) {
            LogUtils.d(
                    "----文件名----: " + localMedia2.getFileName(),
                    "id: " + localMedia2.getId(),
                    "是否压缩:" + localMedia2.isCompressed(),
                    "压缩:" + localMedia2.getCompressPath(),
                    "初始路径:" + localMedia2.getPath(),
                    "绝对路径:" + localMedia2.getRealPath(),
                    "是否裁剪:" + localMedia2.isCut(),
                    "裁剪:" + localMedia2.getCutPath(),
                    "是否开启原图:" + localMedia2.isOriginal(),
                    "原图路径:" + localMedia2.getOriginalPath(),
                    "沙盒路径:" + localMedia2.getSandboxPath(),
                    "水印路径:" + localMedia2.getWatermarkPath(),
                    "视频缩略图:" + localMedia2.getVideoThumbnailPath(),
                    "原始宽高: " + localMedia2.getWidth() + "x" + localMedia2.getHeight(),
                    "裁剪宽高: " + localMedia2.getCropImageWidth() + "x" + localMedia2.getCropImageHeight(),
                    "文件大小: " + localMedia2.getSize());
        }
        ThreadUtils.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        int size = result.size();
                        CompletePicSelectorGridImageAdapter adapter = fragment.adapter;

                        // When the result fills the adapter's maxCount, one extra row is removed
                        // beyond the old selection count.
                        boolean isEnter = size == adapter.maxCount;
                        // Read before setMediaList, so it counts the items held before this
                        // result.
                        int selectSize = adapter.getSelectedMedia().size();
                        // Example: maxCount 6 with 3 previously selected; a result of 6 removes 4
                        // rows from index 0 and inserts 6, while a result of 4 removes 3 and
                        // inserts 4.
                        fragment.adapter.notifyItemRangeRemoved(0, isEnter ? selectSize + 1 : selectSize);
                        fragment.adapter.setMediaList(result);
                        // Inserting result.size() rows from position 0 matches the list just set.
                        fragment.adapter.notifyItemRangeInserted(0, result.size());
                    }
                });
    }
}
