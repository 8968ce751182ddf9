/*
 * Binds the test layout: inflate inflates R.layout.activity_test detached, looks up the notify
 * button, the nav container, the report row and the surface_view child with findViewById, and
 * wraps the nav container in a CommonNavToolBinding. The cast on the root requires a
 * LinearLayoutCompat at the top of the layout.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.common.widget.RoundSurfaceView;
import com.cylalia.buzzee.mine.widget.InfoEditLineView;

/**
 * 测试
 */
public final class ActivityTestBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TextView btnNotify;

    @NonNull
    public final CommonNavToolBinding commonNav;

    @NonNull
    public final InfoEditLineView infoEditReport;

    /**
     * Only btnNotify, commonNav and infoEditReport can be reached after construction.
     */
    public ActivityTestBinding(@NonNull LinearLayoutCompat rootView,
                               @NonNull TextView btnNotify,
                               @NonNull CommonNavToolBinding commonNav,
                               @NonNull InfoEditLineView infoEditReport,
                               @NonNull RoundSurfaceView avatarRing) {
        this.rootView = rootView;
        this.btnNotify = btnNotify;
        this.commonNav = commonNav;
        this.infoEditReport = infoEditReport;
    }

    @NonNull
    public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_test, null, false);
        // Because avatarRing is typed RoundSurfaceView, the surface_view lookup is cast to that
        // class at this call, so the layout must hold that type under the id even though the
        // constructor drops the value; an absent id gives null, which passes.
        return new ActivityTestBinding((LinearLayoutCompat) root, root.findViewById(R.id.btn_notify),
                CommonNavToolBinding.bind(root.findViewById(R.id.common_nav)),
                root.findViewById(R.id.info_edit_report), root.findViewById(R.id.surface_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
