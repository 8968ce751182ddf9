/*
 * Shows the full result list for one search mode, reading the keyword and mode from the intent and
 * the rows from the static BirthdayValidator.discoverUser and searchHistory that the earlier
 * search filled. initView sets up the back button, the list's layout and the empty text; initData
 * then builds one adapter for the chosen mode, sets the title, and shows the empty text when that
 * mode has no rows. Any missing source list becomes an empty one, so the screen opened without a
 * prior search shows only the empty text.
 */
package com.cylalia.buzzee.appdiscover.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;
import app.friend.listener.SearchItemClickListener;

import chat.ui.BirthdayValidator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.ChatMessageHistoryAdapter;
import com.cylalia.buzzee.appdiscover.adapter.ChatSearchAdapter;
import com.cylalia.buzzee.appdiscover.adapter.UsersSearchAdapter;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.appdiscover.databinding.ActivitySearchListLayoutBinding;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;

import java.util.ArrayList;
import java.util.List;

import o0.c_2;

/**
 * The whole list behind a "more" row of the search screen, for the same keyword (param_str_0), from
 * the search it made (BirthdayValidator.discoverUser, searchHistory): param_what 1 the users found,
 * 2 the conversations whose messages match, 3 the matching messages of one conversation (its place
 * among those, param_int_0).
 */
@Route(path = "/discover/ui/activity/SearchListActivity")
public class SearchListActivity extends BaseActivity {

    @Override
    public ViewBinding createBinding() {
        return ActivitySearchListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ActivitySearchListLayoutBinding views = (ActivitySearchListLayoutBinding) binding;
        views.navToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        views.resultList.setLayoutManager(new LinearLayoutManager(this));
        views.emptyText.setText(f0_2.a(R.string.discover_search_text2));
    }

    @Override
    public void initData() {
        ActivitySearchListLayoutBinding views = (ActivitySearchListLayoutBinding) binding;
        String keyword = getIntent().getStringExtra("param_str_0");
        // A missing keyword becomes an empty string, so every adapter receives a non-null keyword.
        keyword = keyword == null ? "" : keyword;
        // A null history becomes an empty list; both the conversation mode and the
        // single-conversation mode read from it.
        List<BzzIMSearchMsgCallbackBean> history = BirthdayValidator.searchHistory == null
                ? new ArrayList<>() : BirthdayValidator.searchHistory;
        RecyclerView.Adapter<?> adapter;
        int count;
        // Any value other than 1 or 3, including 0 when the extra is absent, falls through to the
        // conversation list.
        switch (getIntent().getIntExtra("param_what", 0)) {
            case 1: {
                // A null result or a null list inside it becomes an empty list, so count is 0 and
                // the empty text shows.
                List<DiscoverUserBean.UserBean> users = BirthdayValidator.discoverUser == null
                        || BirthdayValidator.discoverUser.getList() == null
                        ? new ArrayList<>() : BirthdayValidator.discoverUser.getList();
                UsersSearchAdapter usersAdapter = new UsersSearchAdapter(users);
                usersAdapter.keyword = keyword;
                usersAdapter.a(R.id.iv_say_hi);
                usersAdapter.f = new SearchItemClickListener(this);
                usersAdapter.d = new c_2() {
                    @Override
                    public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // The row's position indexes users, the same list the adapter was built
                        // from, so the tapped user's id is what opens the profile.
                        Router.navigateString(SearchListActivity.this, "/discover/ui/activity/FriendDetailsActivity",
                                users.get(position).getUserId(), null, null, "right_in");
                    }
                };
                views.navToolbar.titleText.setText(f0_2.a(R.string.discover_search_text6));
                adapter = usersAdapter;
                count = users.size();
                break;
            }
            case 3: {
                // The default -1 and any index past the end pick a placeholder with no
                // conversation and no messages; for example index 5 with 3 conversations gives an
                // empty title, count 0 and the empty text.
                int index = getIntent().getIntExtra("param_int_0", -1);
                BzzIMSearchMsgCallbackBean conversation = index >= 0 && index < history.size() ? history.get(index)
                        : new BzzIMSearchMsgCallbackBean(null, new ArrayList<>());
                ChatMessageHistoryAdapter messagesAdapter = new ChatMessageHistoryAdapter(conversation);
                // For the placeholder searchResult stays null rather than pointing at an object
                // with no conversation.
                messagesAdapter.searchResult = conversation.getConversation() == null ? null : conversation;
                messagesAdapter.keyword = keyword;
                views.navToolbar.titleText.setText(conversation.getConversation() == null ? ""
                        : conversation.getConversation().getShowName());
                adapter = messagesAdapter;
                count = conversation.getMsgList().size();
                break;
            }
            default: {
                ChatSearchAdapter chatAdapter = new ChatSearchAdapter(history);
                chatAdapter.keyword = keyword;
                views.navToolbar.titleText.setText(f0_2.a(R.string.discover_search_text4));
                adapter = chatAdapter;
                count = history.size();
                break;
            }
        }
        views.resultList.setAdapter(adapter);
        // Zero rows shows the empty text; any rows hide it entirely.
        views.emptyText.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /** The say-hi record kept in preferences (JSON), as the search screen reads it. */
    public static RecordSayHiNumBean getSayHiInfo(SearchListActivity activity) {
        // Reads the "say_hi_number" string, with "" when nothing is stored, and parses that JSON
        // into a RecordSayHiNumBean.
        String record = z_2.b().a.decodeString("say_hi_number", "");
        return JsonUtil.parseObject(record, RecordSayHiNumBean.class);
    }
}
