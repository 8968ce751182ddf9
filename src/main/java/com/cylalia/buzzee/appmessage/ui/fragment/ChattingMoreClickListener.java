/*
 * Holds the owner long-click listener, the list position and the adapter for a menu item click in
 * the more popup; the shown code only stores them in final fields.
 */
package com.cylalia.buzzee.appmessage.ui.fragment;

import com.cylalia.buzzee.common.widget.pupupwindow.MorePupupWindow;

public class ChattingMoreClickListener implements MorePupupWindow.OnMenuItemClickListener {
    public final ChattingListFragment.ItemLongClickListener owner;
    public final int position;
    public final com.chad.library.adapter.base.BaseQuickAdapter adapter;

    public ChattingMoreClickListener(ChattingListFragment.ItemLongClickListener owner, int position, com.chad.library.adapter.base.BaseQuickAdapter adapter) {
        this.owner = owner;
        this.position = position;
        this.adapter = adapter;
    }
}
