/*
 * Handles the play button of one banner page. When the adapter's reportListener is set, the click
 * casts it to IxveNorClickHandler and marks its fragment for removal of the page position captured
 * at bind time. When ControlManager reports a control type, it also loads the user's info through
 * the presenter and refreshes the page; otherwise the pending mark is cleared again.
 */
package com.cylalia.buzzee.control.ixvenor.adapter;

import android.view.View;

import app.call2.ControlManager;
import app.callback3.DebouncedClickListener;
import app.coaster.CoasterListPresenter;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.MainIxveNorFragment;
import com.cylalia.buzzee.control.ixvenor.ui.fragment.IxveNorClickHandler;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;

public class PlayClickListener extends DebouncedClickListener {
    public final IxveNorItemPagerAdapter adapter;
    public final VibesCoastersResBean bean;
    /**
     * Adapter position captured when the page was bound.
     */
    public final int position;

    public PlayClickListener(IxveNorItemPagerAdapter adapter, VibesCoastersResBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View view) {

        IxveNorItemPagerAdapter.PhotoClickCallback callback = adapter.reportListener;
        if (callback != null) {
            String userId = bean.getUserId();
            int position1 = position;
            IxveNorClickHandler ixveNorClickHandler  = (IxveNorClickHandler) callback;
            MainIxveNorFragment fragment = ixveNorClickHandler.fragment;
            // Set before refreshPage so the refresh sees a pending removal; reset to false when no
            // control type is reported.
            fragment.removePending = true;
            if (ControlManager.getInstance().bzzGetControlType()) {
                ((CoasterListPresenter) fragment.presenter).loadUserInfo(userId);
                fragment.refreshPage();
            } else {
                fragment.removePending = false;
            }
            // Stored in both branches, even when removePending ends false.
            fragment.removeIndex = position1;
        }
    }


}
