// Stand-in for PictureSelector 3.0's selection builder (the served 3.11.1 keeps its config private): the app
// sets the old config's fields through `config`; the gallery is opened by PictureSelectionConfig.handOn, and
// forResult, the camera builder's (PictureSelectionCameraModel), hands all of it on to 3.11.1
// (PictureSelectionConfig.handOnCamera) and takes a picture with the served camera.
package l1;

import android.app.Activity;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.Arrays;
import java.util.List;

import m3.PictureSelectorContext;

public class IntentUtils {
    public final PictureSelectorContext context;
    public final PictureSelectionConfig config;

    public IntentUtils(PictureSelectorContext context, int chooseMode) {
        this.context = context;
        this.config = PictureSelectionConfig.b();
        config.a = chooseMode;
    }

    public IntentUtils setSelectionMode(int mode) {
        config.j = mode;
        return this;
    }

    public IntentUtils setMimeTypes(String... mimeTypes) {
        config.queryOnlyList.clear();
        config.queryOnlyList.addAll(Arrays.asList(mimeTypes));
        return this;
    }

    public IntentUtils setCompressEngine(Object engine) {
        PictureSelectionConfig.F0 = engine;
        config.v0 = engine != null;
        return this;
    }

    public IntentUtils setCropEngine(Object engine) {
        PictureSelectionConfig.G0 = engine;
        return this;
    }

    public IntentUtils setImageEngine(Object engine) {
        PictureSelectionConfig.H0 = engine;
        return this;
    }

    public IntentUtils setSelectedList(List<LocalMedia> selected) {
        config.selected.clear();
        if (selected != null) config.selected.addAll(selected);
        return this;
    }

    public IntentUtils setSelectedData(List<LocalMedia> selected) {
        return setSelectedList(selected);
    }

    public void forResult(OnResultCallbackListener<LocalMedia> callback) {
        Activity activity = context.getActivity();
        if (activity == null) return;
        PictureSelectionConfig.J0 = callback;
        config.handOnCamera(activity).forResult(callback);
    }
}
