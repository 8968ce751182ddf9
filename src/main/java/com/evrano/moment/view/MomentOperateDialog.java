package com.evrano.moment.view;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.DialogBuilder;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.moment.MomentVisibleReq;
import com.evrano.moment.R;
import com.luck.camerax.dialog.PictureSelectTypeDialog;

import app.config.ChangeMomentVisibleCallback;

import moment.ui.MomentClickListener;
import moment.ui.PageClickListener;
import moment.ui2.DeleteMomentDialogListener;
import moment.ui2.OperateDialogPermissionListener;

/**
 * The operations dialog of a moment (save its picture, who can see it, report, delete), opened through
 * its route with the moment's owner, id, visible range and picture; its buttons' listeners read them
 * from here. My own moment can have its visible range changed or be deleted (after a confirmation),
 * another's reported.
 */
@Route(path = "/moment/ui/MomentOperateDialog")
public class MomentOperateDialog extends DialogFragment {
    /**
     * Public so the button listeners, which are handed this dialog, can read the moment's data.
     */
    public String userId;
    public long momentId;
    public int momentVisibleRange;
    public String momentImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments every field keeps its default: userId null, momentId 0 and range 0.
        if (args != null) {
            userId = args.getString("userId");
            momentId = args.getLong("momentId");
            // These keys must match those the route's callers put in the arguments exactly, mixed
            // naming included.
            momentVisibleRange = args.getInt("moment_visible_range");
            momentImagePath = args.getString("moment_img_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_moment_operate, container, false);
        // TextUtils.equals accepts null on either side, so a missing userId counts as mine only if
        // the session's user id is null as well.
        boolean mine = TextUtils.equals(userId, WearData.getInstance().getUserSession().getUserInfoBean().getUserId());
        View report = root.findViewById(R.id.tv_report);
        View delete = root.findViewById(R.id.tv_delete_moment);
        View changeVisible = root.findViewById(R.id.tv_change_moment_visible);
        // The options exclude each other: my own moment cannot be reported, and another user's
        // cannot be deleted or changed.
        report.setVisibility(mine ? View.GONE : View.VISIBLE);
        delete.setVisibility(mine ? View.VISIBLE : View.GONE);
        changeVisible.setVisibility(mine ? View.VISIBLE : View.GONE);
        changeVisible.setOnClickListener(v -> chooseVisibleRange());
        report.setOnClickListener(new MomentClickListener(this, 1));
        root.findViewById(R.id.ll_download_moment).setOnClickListener(v -> savePicture());
        delete.setOnClickListener(v -> confirmDelete());
        root.findViewById(R.id.tv_cancel).setOnClickListener(new PageClickListener(this, 1));
        return root;
    }

    /** Saves the picture once storage may be written; OperateDialogPermissionListener starts the download. */
    public void savePicture() {
        PermissionUtils permission = PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permission.callback(new OperateDialogPermissionListener(this));
        permission.request();
    }

    /** Asks before deleting; DeleteMomentDialogListener sends the delete, or logs the cancel. */
    public void confirmDelete() {
        DialogBuilder builder = DialogBuilder.of(requireActivity());
        builder.subtitle = f0_2.a(R.string.moments_operate_delete_confirm);
        builder.listener = new DeleteMomentDialogListener(this);
        builder.buildSubtitleDialog();
        // dismissAllowingStateLoss closes the dialog even after its state was saved. The
        // confirmation was built on the activity, so it stays up after this dialog closes.
        dismissAllowingStateLoss();
    }

    /**
     * Lets me pick who sees my moment from the two ranges the camera offers before publishing;
     * ChangeMomentVisibleCallback tells the moment lists of the new range.
     */
    public void chooseVisibleRange() {
        // The request is sent only from this callback, so closing the picker without choosing
        // sends nothing.
        new PictureSelectTypeDialog(requireActivity(), momentVisibleRange, false, (visibleRange, title) -> {
            MomentVisibleReq request = new MomentVisibleReq(momentId, visibleRange);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/change-visible-range", request,
                    new ChangeMomentVisibleCallback(request, null));
        }).show();
        // The picker is shown on the activity, not inside this dialog, so it outlives the
        // dismissal.
        dismissAllowingStateLoss();
    }
}
