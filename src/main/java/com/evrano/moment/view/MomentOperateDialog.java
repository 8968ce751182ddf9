package com.evrano.moment.view;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The operations dialog of a moment (report, delete, save), opened through its route with the
 * moment's owner, id and visible range; its buttons' listeners read them from here.
 */
@Route(path = "/moment/ui/MomentOperateDialog")
public class MomentOperateDialog extends DialogFragment {
    public String userId;
    public long momentId;
    public int momentVisibleRange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("userId");
            momentId = args.getLong("momentId");
            momentVisibleRange = args.getInt("moment_visible_range");
        }
    }
}
