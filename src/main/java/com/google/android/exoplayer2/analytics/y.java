package com.google.android.exoplayer2.analytics;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shrinker's holder of VideoCompressor.compressMediaList's compress callback (it sits in a library
 * package but is the app's code): each compressed picture is matched back to its media by source path
 * and gets its compressed path; once none is left waiting, the whole list goes to the callback.
 */
public final class y implements OnKeyValueResultCallbackListener {
    public final ConcurrentHashMap<String, LocalMedia> waiting;
    public final OnResultCallbackListener<LocalMedia> callback;
    public final ArrayList<LocalMedia> all;

    public y(ConcurrentHashMap<String, LocalMedia> waiting, OnResultCallbackListener<LocalMedia> callback, ArrayList<LocalMedia> all) {
        this.waiting = waiting;
        this.callback = callback;
        this.all = all;
    }

    @Override
    public void onCallback(String srcPath, String compressPath) {
        // An empty srcPath cannot be matched to any media; it still ends the wait below.
        LocalMedia media = TextUtils.isEmpty(srcPath) ? null : waiting.remove(srcPath);
        if (media != null) {
            media.setCompressPath(compressPath);
            // An empty compressPath marks the media as not compressed.
            media.setCompressed(!TextUtils.isEmpty(compressPath));
        }
        // Fires when the last waiting media has been matched, or on an empty srcPath even if
        // others still wait; media not yet reached by then keep no compressed path.
        if (waiting.isEmpty() || TextUtils.isEmpty(srcPath)) {
            callback.onResult(all);
        }
    }
}
