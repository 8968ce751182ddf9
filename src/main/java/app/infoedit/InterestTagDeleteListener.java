/*
 * Debounced tap handler that deletes one tag from InterestDialogFragment's selection. It removes
 * the bean, redraws the tag views and notifies the tag adapter, then posts a sticky
 * InfoCompleteTagDelEvent that carries the removed bean.
 */
package app.infoedit;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.permission.AppManager;

import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

/**
 * 兴趣设置标签删除监听器 处理兴趣设置标签删除事件
 */
public class InterestTagDeleteListener extends DebouncedClickListener {
    public final InterestTagAdapter adapter;
    public final UserTagsUIBean tagBean;

    public InterestTagDeleteListener(InterestTagAdapter adapter, UserTagsUIBean tagBean) {
        this.adapter = adapter;
        this.tagBean = tagBean;
    }

    @Override
    public void onDebouncedClick(View v) {
        // 处理兴趣设置标签删除事件
        InterestDialogFragment fragment = adapter.fragment;
        fragment.selectedTags.remove(tagBean);
        fragment.refreshTagViews();
        // The null check lets a delete go through before the fragment's tag adapter exists, while
        // still removing the tag and posting the event.
        if (fragment.tagAdapter != null) fragment.tagAdapter.notifyDataChanged();
        AppManager.postStickyEvent(new LoginEvent.InfoCompleteTagDelEvent(tagBean));
    }
}
