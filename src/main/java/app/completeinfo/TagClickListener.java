/*
 * Debounced click listener on a tag view that asks the adapter's CompleteTagFragment to remove the
 * tag it was built with, so each tag view removes only its own bean.
 */
package app.completeinfo;

import android.view.View;

import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;

import app.callback3.DebouncedClickListener;

public class TagClickListener extends DebouncedClickListener {
    public final TagFlowAdapter adapter;
    public final UserTagsUIBean tag;

    public TagClickListener(TagFlowAdapter adapter, UserTagsUIBean userTagsUIBean) {
        this.adapter = adapter;
        tag = userTagsUIBean;
    }

    @Override
    public void onDebouncedClick(View view) {
        CompleteTagFragment fragment = adapter.fragment;
        UserTagsUIBean tag = this.tag;
        int defaultCode = CompleteTagFragment.DEFAULT_CODE;
        fragment.removeTag(tag);
    }
}
