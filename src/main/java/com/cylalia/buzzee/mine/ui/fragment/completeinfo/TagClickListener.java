/*
 * Toggles one tag's selection when its view is clicked, redraws the adapter, and posts a sticky
 * add or delete event so SonTagsFragment can adjust its selection count.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.permission.AppManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

public class TagClickListener extends DebouncedClickListener {

    public final SonTagsFragment.SonTagsAdapter2 adapter;
    public final UserTagsUIBean bean;

    public TagClickListener(SonTagsFragment.SonTagsAdapter2 adapter, UserTagsUIBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Deselecting is never limited; the delete event also makes the fragment clear the
        // matching bean again, which changes nothing because the flag is already false.
        if (bean.isSelect()) {
            bean.setSelect(false);
            adapter.notifyDataChanged();
            AppManager.postStickyEvent(new LoginEvent.InfoCompleteTagDelEvent(bean));
            return;
        } else {
            // at most 8 tags can be selected
            if (adapter.fragment.selectCount >= 8) {
                ToastUtils.showShort(StringUtils.getString(R.string.information_interest_notice_toast, 8));
                return;
            }
            bean.setSelect(true);
            AppManager.postStickyEvent(new LoginEvent.InfoCompleteTagAddEvent(bean));

            adapter.notifyDataChanged();
        }

    }
}
