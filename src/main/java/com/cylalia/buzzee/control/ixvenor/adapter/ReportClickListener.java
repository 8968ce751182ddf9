package com.cylalia.buzzee.control.ixvenor.adapter;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.IxveNorClickHandler;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;

/**
 * Opens the report screen for the coaster's user. It does nothing while adapter.reportListener is
 * null, and that listener must be a IxveNorClickHandler whose fragment is attached to an
 * activity.
 */
public class ReportClickListener extends DebouncedClickListener {
    public final IxveNorItemPagerAdapter adapter;
    public final VibesCoastersResBean bean;

    public ReportClickListener(IxveNorItemPagerAdapter adapter, VibesCoastersResBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onDebouncedClick(View view) {
        IxveNorItemPagerAdapter.PhotoClickCallback callback = adapter.reportListener;
        if (callback != null) {
            String userId = bean.getUserId();
            // The extra is the user id with "IxveNor" appended, for example "123IxveNor".
            Router.navigate(((IxveNorClickHandler) callback).fragment.getActivity(), "/message/ReportActivity", 3, userId+"IxveNor");
        }
    }
}
