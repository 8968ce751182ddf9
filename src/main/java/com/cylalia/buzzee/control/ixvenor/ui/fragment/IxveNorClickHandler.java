package com.cylalia.buzzee.control.ixvenor.ui.fragment;

import com.cylalia.buzzee.control.ixvenor.adapter.IxveNorItemPagerAdapter;

/**
 * The Vibes Park tab as the listeners of a card (report, play, avatar, photos) reach it.
 */
public class IxveNorClickHandler implements IxveNorItemPagerAdapter.PhotoClickCallback {
    /**
     * Held strongly, so this handler keeps the tab's fragment reachable for as long as the handler
     * lives.
     */
    public final MainIxveNorFragment fragment;

    public IxveNorClickHandler(MainIxveNorFragment fragment) {
        this.fragment = fragment;
    }
}
