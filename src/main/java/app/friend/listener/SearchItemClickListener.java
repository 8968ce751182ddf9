/*
 * Child-click handler for the search list's say-hi button that sends the user either to a profile
 * page or straight into chat. The clicked item is read from the adapter's list by position. Users
 * with chatStatus 0 are routed by the activity's say-hi info, which is read through the static
 * SearchListActivity.getSayHiInfo accessor. Any other chat status opens the chat screen directly.
 */
package app.friend.listener;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.chat3.Router;
import app.chat3.SayHiManager;

import chat.ui.BirthdayValidator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.appdiscover.ui.activity.SearchListActivity;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public class SearchItemClickListener implements OnItemChildClickListener {
    public final SearchListActivity searchActivity;
    public SearchItemClickListener(SearchListActivity activity){
        this.searchActivity = activity;
    }


    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Items in adapter.a must be DiscoverUserBean.UserBean, or this cast throws.
        DiscoverUserBean.UserBean bean = (DiscoverUserBean.UserBean) adapter.a.get(position);
        // Clicks on any other child view are ignored.
        if (view.getId() == R.id.iv_say_hi) {
            if (bean.getChatStatus() == 0) {
                // If the say-hi info's timestamp is outdated, a fresh say-hi request is made
                // before the details page opens.
                if (SearchListActivity.getSayHiInfo(searchActivity) != null
                        && BirthdayValidator.isOutdated(SearchListActivity.getSayHiInfo(searchActivity).getTimeStamp())) {
                    SayHiManager.getInstance().requestSayHi(true);
                    Router.navigateString(searchActivity,
                            "/discover/ui/activity/FriendDetailsActivity",
                            bean.getUserId(), bean.getChatStatus() + "", null, "right_in");
                } else if (SearchListActivity.getSayHiInfo(searchActivity) != null
                        && SearchListActivity.getSayHiInfo(searchActivity).getSayHiNum() == 0) {
                    SayHiManager.getInstance().showSayHiLimitDialog();
                } else {
                    // This branch is also taken when the say-hi info is null, so missing info
                    // still opens the details page.
                    Router.navigateString(searchActivity,
                            "/discover/ui/activity/FriendDetailsActivity",
                            bean.getUserId(), bean.getChatStatus() + "", null, "right_in");
                }
            } else {
                Bundle bundle = new Bundle();
                // The chat screen receives avatar, id, nickname and status as one serializable
                // bean under the param_serializable key.
                bundle.putSerializable("param_serializable",
                        new ChatMessageUiBean(bean.getAvatar(), bean.getUserId(), bean.getNickname(),
                                bean.getChatStatus()));
                Router.navigateBundle(searchActivity, "/message/ChatActivity", bundle, null, null, "fade_in");
            }
        }
    }
}
