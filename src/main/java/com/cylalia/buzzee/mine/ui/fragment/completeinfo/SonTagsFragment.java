/*
 * Shows a flow layout of selectable tags passed in as fragment arguments and keeps a running count
 * of how many are selected. The count starts from the "selectCount" argument. After that it
 * changes only through the add and delete tag events the fragment receives while registered with
 * AppManager, between initView and onDestroyView. Each tag view carries a TagClickListener that
 * flips the bean's select flag, posts one of those events and reads the count back through the
 * adapter's fragment field to enforce the selection limit.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.Subscribe;
import app.permission.AppManager;
import app.emoji.DensityUtils;

import com.blankj.utilcode.util.LogUtils;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.common.widget.flowlayout.FlowLayout;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.FragmentSonTagBinding;
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class SonTagsFragment extends BaseFragment {

    private static final int DEFAULT_VALUE = 0;
    /**
     * Null until initView finds a non-empty tag list; the event handlers and onResume check for
     * that before using it.
     */
    public TagFlowAdapter<UserTagsUIBean> tagAdapter;
    /**
     * Read by TagClickListener before it allows another selection; add events raise it and delete
     * events lower it, so it follows posted events rather than a recount of select flags.
     */
    public int selectCount = DEFAULT_VALUE;

    @Override
    public ViewBinding createBinding() {
        return FragmentSonTagBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Registration happens before the argument checks, so the fragment receives events even
        // when the list is empty and no adapter is built; onDestroyView undoes it.
        AppManager.register(this);

        // The "tags" and "selectCount" arguments are read with no null check on the bundle, so the
        // fragment is expected to be created with arguments.
        Bundle bundle = getArguments();

        List<UserTagsUIBean> list = bundle.getParcelableArrayList("tags");
        this.selectCount = bundle.getInt("selectCount", DEFAULT_VALUE);
        if (list == null || list.isEmpty()) {
            LogUtils.eTag("InfoComplete", " SonTagsFragment , list == null");
            return;
        }

        this.tagAdapter = new SonTagsAdapter2(this, list, context);
        ((FragmentSonTagBinding) binding).tagFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onDestroyView() {
        AppManager.unregister(this);
        super.onDestroyView();

    }

    @Subscribe
    public void onRecAddTagEvent(LoginEvent.InfoCompleteTagAddEvent event) {
        // Runs on the posting thread, unlike the delete handler, and does not redraw because the
        // click listener has already refreshed the adapter.
        selectCount++;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecDeleteTag(LoginEvent.InfoCompleteTagDelEvent event) {
        // The count drops even when no tag matches, for example when the adapter was never
        // created.
        selectCount--;
        if (tagAdapter != null) {
            // The size bound is worked out again on every pass and treats a null data list as
            // empty; only the first bean with the same dictId is cleared before returning.
            for (int i = 0; i < (tagAdapter.dataList == null ? 0 : tagAdapter.dataList.size()); i++) {
                UserTagsUIBean bean = tagAdapter.getItem(i);
                if (event.bean.getDictId() == bean.getDictId()) {
                    bean.setSelect(false);
                    tagAdapter.notifyDataChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tagAdapter != null) {

            // Redraws on return so the views match any select flags that changed while the
            // fragment was paused.
            tagAdapter.notifyDataChanged();
        }
    }

    public static class SonTagsAdapter2 extends TagFlowAdapter<UserTagsUIBean> {

        /**
         * Lets TagClickListener reach the fragment's selectCount.
         */
        final SonTagsFragment fragment;
        private final Context context;

        SonTagsAdapter2(SonTagsFragment fragment, List<UserTagsUIBean> list, Context context) {
            super(list);
            this.fragment = fragment;
            this.context = context;
        }

        @Override
        public View getView(FlowLayout parent, int position, UserTagsUIBean item) {
            UserTagsUIBean bean = item;

            // A fresh view is built for each call, so the styling and the click listener always
            // match the bean's current select flag after notifyDataChanged.
            AppCompatTextView textView = new AppCompatTextView(context);
            textView.setTextSize(14);
            textView.setGravity(Gravity.CENTER);
            // 18.5 dp left and right and 9 dp top and bottom, converted to pixels for the current
            // density.
            textView.setPadding(DensityUtils.dp2px(context, 18.5f), DensityUtils.dp2px(context, 9), DensityUtils.dp2px(context, 18.5f), DensityUtils.dp2px(context, 9));
            textView.setText(bean.getDictValue());

            textView.setSingleLine(true);

            if (bean.isSelect()) {
                textView.setBackgroundResource(R.drawable.stoke_ff1f81_35r_bg);
                textView.setTextColor(ContextCompat.getColor(context, R.color.Primary));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.BaseLow1));
                textView.setBackgroundResource(R.drawable.stoke_cccccc_35r_bg);
            }

            textView.setOnClickListener(new TagClickListener(this, bean));
            return textView;
        }
    }

}
