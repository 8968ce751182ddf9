// Stand-in for ZoomPreviewPicture's photo page (not served): one picture of the preview in a
// SmoothImageView (field a), loaded from the item's url (a file or http); it transforms in on first show.
package com.ycjiang.previewlibrary.view;

import android.graphics.Color;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ycjiang.previewlibrary.GPreviewActivity;
import com.ycjiang.previewlibrary.enitity.IThumbViewInfo;
import com.ycjiang.previewlibrary.wight.SmoothImageView;


public class BasePhotoFragment extends Fragment {
    public static final String KEY_ITEM = "key_item";
    public SmoothImageView a;
    public FrameLayout root;

    public static BasePhotoFragment getInstance(IThumbViewInfo item, boolean transformIn, boolean isSingleFling, boolean isDrag, float sensitivity) {
        BasePhotoFragment fragment = new BasePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean("is_trans_photo", transformIn);
        args.putBoolean("isSingleFling", isSingleFling);
        args.putBoolean("isDrag", isDrag);
        args.putFloat("sensitivity", sensitivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        a = new SmoothImageView(inflater.getContext());
        root.addView(a, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        IThumbViewInfo item = args.getParcelable(KEY_ITEM);
        a.n = args.getBoolean("isDrag");
        a.p = args.getFloat("sensitivity");
        a.setThumbRect(item.getBounds());
        a.k = args.getBoolean("is_trans_photo");
        a.setOnViewTapListener((v, x, y) -> ((GPreviewActivity) requireActivity()).exitPreview());
        a.setAlphaChangeListener(alpha -> root.getBackground().setAlpha(alpha));
        String url = item.getUrl();
        // This stub decodes the full picture itself on a plain thread, while ZoomPreviewPicture's
        // page loads it through the image loader the app registers with ZoomMediaLoader.
        new Thread(() -> {
            Bitmap bitmap = load(url);
            if (bitmap != null) a.post(() -> a.setImageBitmap(bitmap));
        }).start();
    }

    private static Bitmap load(String url) {
        if (url == null) return null;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
            return BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
