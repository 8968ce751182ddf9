/*
 * Calls the coaster-list presenter makes on its screen: set or prune the list, end a refresh,
 * toggle the entry texts and loading indicator, and handle pending removals.
 */
package ixvenor;

import com.cylalia.buzzee.wear_data.coaster.bean.VibesCoastersResBean;

import java.util.List;

import mvp.MvpView;

/**
 * The Vibes Park tab as its presenter (CoasterListPresenter) sees it.
 */
public interface IxveNorView extends MvpView {
    void setCoasters(List<VibesCoastersResBean> coasterList);

    void finishRefresh();

    void showEntryTexts();

    void hideEntryTexts();

    void handlePendingRemoval();

    void resetPendingRemoval();

    void onRefreshNoop();

    void onLoadMoreNoop();

    void setLoadingVisible(boolean isVisible);

    void autoRefresh();

    /**
     * Takes away only the coasters passed in, leaving the rest of the list.
     */
    void removeOfflineCoasters(List<VibesCoastersResBean> offlineCoasters);

    void refreshPage();
}
