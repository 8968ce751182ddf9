/*
 * Runs a combined search screen: one query sends the typed nickname to the discover search
 * endpoint and, in parallel, searches chat messages on a background pool, then shows up to three
 * hits of each. startSearch resets the two done flags and fires both requests; the view callbacks
 * onUserUpdated, onRefresh and onMessagesFound store full results and set their flag;
 * refreshSearchResults renders only once both flags are true. The adapters are built in initView
 * over userItems and chatItems, and initData attaches handlers to usersAdapter, so initView must
 * run first. The user rows' say-hi button branches on chat status and a stored say-hi record.
 */
package com.cylalia.buzzee.appdiscover.ui.activity;

import mvp.MvpPresenter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.chat.send.IMManager;
import app.chat.send.ImMessageManager;
import app.chat.send.SearchMessagesTask;

import app.chat3.Router;
import app.chat3.SayHiManager;

import app.callback3.DebouncedClickListener;

import app.match.DislikeOrLikeBean;

import app.discover.DiscoverFilterCallback;
import app.discover.DiscoverListCallback;
import app.discover.RecommendPresenter;

import app.discover.view.ImSearchView;

import chat.ui.BirthdayValidator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.z_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.appdiscover.adapter.ChatSearchAdapter;
import com.cylalia.buzzee.appdiscover.adapter.UsersSearchAdapter;
import com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean;
import com.cylalia.buzzee.appdiscover.databinding.ActivityDiscoverSearchBinding;
import com.cylalia.buzzee.common.bean.RecordSayHiNumBean;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.network.utils.JsonUtil;
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity;
import com.cylalia.buzzee.common.widget.SmartFooterView;
import com.cylalia.buzzee.common.widget.SmartHeaderView;
import com.cylalia.buzzee.im.bean.BzzIMSearchMsgCallbackBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;

import discover.DiscoverUserCallback;
import discover.SearchHistoryCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import o0.a_2;
import o0.c_2;

/**
 * Registered under this path so Router and the search-list screen can open it by string.
 */
@Route(path = "/discover/ui/activity/DiscoverSearchActivity")
public class DiscoverSearchActivity extends MVPBaseActivity implements ImSearchView {
    /**
     * Backing lists handed directly to the adapters in initView, so mutating them and calling
     * notify updates the lists shown; they hold at most three entries each after a render.
     */
    public List<BzzIMSearchMsgCallbackBean> chatItems = new ArrayList<>();
    public List<DiscoverUserBean.UserBean> userItems = new ArrayList<>();
    public UsersSearchAdapter usersAdapter;
    public ChatSearchAdapter chatAdapter;
    /**
     * Becomes true on the first soft-input change; from then on a hidden keyboard (height 0)
     * clears focus from the search field.
     */
    public boolean focusRequested = false;
    /**
     * Last submitted query; passed to both adapters and to the search-list screen, and reset to
     * empty when startSearch finds nothing to search.
     */
    public String keyword = "";

    /**
     * Full result sets from the latest searches; only the first three are copied into the
     * displayed lists.
     */
    public List<BzzIMSearchMsgCallbackBean> chatSearchResults = new ArrayList<>();
    public List<DiscoverUserBean.UserBean> userSearchResults = new ArrayList<>();
    /**
     * Completion flags for the two parallel searches; both are reset in startSearch and must both
     * be true before refreshSearchResults renders.
     */
    public boolean chatSearchDone = false;
    public boolean userSearchDone = false;
    public static final int zeroIndex = 0;

    /**
     * startSearch casts the presenter back to RecommendPresenter, so this must stay that type.
     */
    @Override
    @Nullable
    public MvpPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {
        ((ActivityDiscoverSearchBinding) binding).commonSearch.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        ((ActivityDiscoverSearchBinding) binding).commonSearch.rightText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                startSearch();
            }
        });
        ((ActivityDiscoverSearchBinding) binding).commonSearch.closeIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.setText("");
            }
        });
        // Row click uses the position to index userItems, the same list the adapter displays, and
        // opens the friend details screen for that user.
        usersAdapter.d = new c_2() {
            @Override
            public void d(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Router.navigateString(DiscoverSearchActivity.this, "/discover/ui/activity/FriendDetailsActivity",
                        userItems.get(position).getUserId(), null, null, "right_in");
            }
        };
        usersAdapter.f = new a_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                DiscoverUserBean.UserBean entity = (DiscoverUserBean.UserBean) adapter.a.get(position);
                // Only the say-hi child view is handled; chat status 0 goes through the say-hi
                // quota checks, any other status opens the chat screen directly.
                if (id == R.id.iv_say_hi) {
                    if (entity.getChatStatus() == 0) {
                        // The stored record is read and parsed again on each call; an outdated
                        // timestamp requests a say-hi refresh before opening details, a count of 0
                        // shows the limit dialog, and a missing record or remaining count opens
                        // details.
                        if (readSayHiRecord(DiscoverSearchActivity.this)!= null &&
                                BirthdayValidator.isOutdated(readSayHiRecord(DiscoverSearchActivity.this).getTimeStamp())) {
                            SayHiManager.getInstance().requestSayHi(true);
                            Router.navigateString(DiscoverSearchActivity.this, "/discover/ui/activity/FriendDetailsActivity",
                                    entity.getUserId(), entity.getChatStatus() + "", null, "right_in");
                        } else if (readSayHiRecord(DiscoverSearchActivity.this)!= null &&
                                readSayHiRecord(DiscoverSearchActivity.this).getSayHiNum() == 0) {
                            SayHiManager.getInstance().showSayHiLimitDialog();
                        } else {
                            Router.navigateString(DiscoverSearchActivity.this, "/discover/ui/activity/FriendDetailsActivity",
                                    entity.getUserId(), entity.getChatStatus() + "", null, "right_in");
                        }
                    } else {
                        // The chat screen receives the user's avatar, id, nickname and status as
                        // one serializable bean.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("param_serializable",
                                new ChatMessageUiBean(entity.getAvatar(), entity.getUserId(), entity.getNickname(),
                                        entity.getChatStatus()));
                        Router.navigateBundle(DiscoverSearchActivity.this, "/message/ChatActivity", bundle, null, null, "fade_in");
                    }
                }
            }
        };
        // Pull-to-refresh and load-more are disabled and the header hidden because this screen
        // shows only the first page of results.
        if (((ActivityDiscoverSearchBinding) binding).smFresh.getRefreshHeader() != null
                && ((ActivityDiscoverSearchBinding) binding).smFresh.getRefreshHeader().getView() != null) {
            ((ActivityDiscoverSearchBinding) binding).smFresh.getRefreshHeader().getView().setVisibility(View.GONE);
        }
        ((ActivityDiscoverSearchBinding) binding).smFresh.setEnableRefresh(false);
        ((ActivityDiscoverSearchBinding) binding).smFresh.setEnableLoadMore(false);

        ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (g0_2.c(s.toString())) {
                    ((ActivityDiscoverSearchBinding) binding).commonSearch.closeIcon.setVisibility(View.INVISIBLE);
                } else {
                    ((ActivityDiscoverSearchBinding) binding).commonSearch.closeIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        ((ActivityDiscoverSearchBinding) binding).llUsersMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigate(DiscoverSearchActivity.this,
                        "/discover/ui/activity/SearchListActivity",
                        1, keyword);
            }
        });
        ((ActivityDiscoverSearchBinding) binding).llChatHistoryMore.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Router.navigate(DiscoverSearchActivity.this,
                        "/discover/ui/activity/SearchListActivity", 2, keyword);
            }
        });
        // The first callback of any height only sets focusRequested and requests focus; afterwards
        // a height of 0 clears focus and a non-zero height requests it again.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (focusRequested && height == 0) {
                    ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.clearFocus();
                } else {
                    focusRequested = true;
                    ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.requestFocus();
                }
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        return ActivityDiscoverSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ((ActivityDiscoverSearchBinding) binding).tvLineContent.setText(f0_2.a(R.string.discover_search_text4));
        ((ActivityDiscoverSearchBinding) binding).tvAllUserContent.setText(f0_2.a(R.string.discover_search_text6));
        ((ActivityDiscoverSearchBinding) binding).emptyView.setText(f0_2.a(R.string.discover_search_text2));
        // The adapter wraps userItems itself rather than a copy, which is why later code edits
        // userItems and then notifies.
        usersAdapter = new UsersSearchAdapter(userItems);
        ((ActivityDiscoverSearchBinding) binding).rvList.setLayoutManager(new LinearLayoutManager(this));
        usersAdapter.a(R.id.iv_say_hi);
        ((ActivityDiscoverSearchBinding) binding).rvList.setAdapter(usersAdapter);

        chatAdapter = new ChatSearchAdapter(chatItems);
        ((ActivityDiscoverSearchBinding) binding).rvChatSearch.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityDiscoverSearchBinding) binding).rvChatSearch.setAdapter(chatAdapter);
        usersAdapter.a(R.id.iv_say_hi);

        ((ActivityDiscoverSearchBinding) binding).smFresh.setRefreshHeader(new SmartHeaderView(this));
        ((ActivityDiscoverSearchBinding) binding).smFresh.setRefreshFooter(new SmartFooterView(this));
        ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.requestFocus();
    }

    /**
     * Clears the static search state held on BirthdayValidator so the next screen instance starts
     * without stale users or history.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BirthdayValidator.discoverUser = null;
        if (BirthdayValidator.searchHistory != null) {
            BirthdayValidator.searchHistory.clear();
            BirthdayValidator.searchHistory = null;
        }
        KeyboardUtils.fixSoftInputLeaks(this.getWindow());
    }

    // Shows the results once both the user search and the chat search have finished;
    // each section lists at most three entries.
    public final void refreshSearchResults() {
        // The two searches can finish in either order, so whichever callback arrives second
        // triggers the render.
        if (userSearchDone && chatSearchDone) {
            ((ActivityDiscoverSearchBinding) binding).lavSearchingAnim.cancelAnimation();
            ((ActivityDiscoverSearchBinding) binding).lavSearchingAnim.setVisibility(View.GONE);
            if (chatSearchResults.isEmpty() && userSearchResults.isEmpty()) {
                ((ActivityDiscoverSearchBinding) binding).emptyView.setVisibility(View.VISIBLE);
            } else  {
                ((ActivityDiscoverSearchBinding) binding).emptyView.setVisibility(View.GONE);
            }
            // chatItems is cleared before refilling; for example 5 results show the first 3 and
            // make the more row visible, while 2 results show both and hide it.
            if (chatSearchResults == null || chatSearchResults.isEmpty()) {
                ((ActivityDiscoverSearchBinding) binding).llParentChatSearch.setVisibility(View.GONE);
            } else {
                ((ActivityDiscoverSearchBinding) binding).llParentChatSearch.setVisibility(View.VISIBLE);
                List<BzzIMSearchMsgCallbackBean> mutableList = chatSearchResults;
                chatItems.clear();
                if (mutableList.size() <= 3) {
                    chatItems.addAll(mutableList);
                    ((ActivityDiscoverSearchBinding) binding).llChatHistoryMore.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < 3; i++) {
                        chatItems.add(mutableList.get(i));
                    }
                    ((ActivityDiscoverSearchBinding) binding).llChatHistoryMore.setVisibility(View.VISIBLE);
                }
                if (chatAdapter != null) {
                    chatAdapter.keyword = keyword;
                    chatAdapter.notifyDataSetChanged();
                }
            }
            // user
            List<DiscoverUserBean.UserBean> userList = userSearchResults;

            // userItems is appended to here, not cleared; clearing happens in onUserUpdated when
            // isRefresh is true or in onRefresh, before this method runs.
            if (userList.isEmpty()) {
                ((ActivityDiscoverSearchBinding) binding).llParentUsersSearch.setVisibility(View.GONE);
            } else {
                ((ActivityDiscoverSearchBinding) binding).llParentUsersSearch.setVisibility(View.VISIBLE);
                if (userList.size() <= 3) {
                    userItems.addAll(userList);
                    ((ActivityDiscoverSearchBinding) binding).llUsersMore.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < 3; i++) {
                        userItems.add(userList.get(i));
                    }
                    ((ActivityDiscoverSearchBinding) binding).llUsersMore.setVisibility(View.VISIBLE);
                }
                if (usersAdapter != null) {
                    usersAdapter.keyword = keyword;
                    usersAdapter.notifyDataSetChanged();
                }
                ((ActivityDiscoverSearchBinding) binding).smFresh.finishRefresh();
                ((ActivityDiscoverSearchBinding) binding).smFresh.finishLoadMore();
            }
        }
    }

    /**
     * Resets both flags so a render cannot run until both new searches report back.
     */
    public final void startSearch() {
        chatSearchDone = false;
        userSearchDone = false;
        // When the edit text is non-null and the c_2.p check on it returns true, the keyword is
        // cleared and neither search starts.
        if (((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.getText() != null
                && android.support.v4.media.c_2.p(((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit)){
            keyword = "";
            return;
        }
        ((ActivityDiscoverSearchBinding) binding).emptyView.setVisibility(View.GONE);
        ((ActivityDiscoverSearchBinding) binding).llParentUsersSearch.setVisibility(View.GONE);
        ((ActivityDiscoverSearchBinding) binding).llParentChatSearch.setVisibility(View.GONE);
        ((ActivityDiscoverSearchBinding) binding).lavSearchingAnim.setVisibility(View.VISIBLE);
        ((ActivityDiscoverSearchBinding) binding).lavSearchingAnim.playAnimation();
        CharSequence text = ((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit.getText();
        String s = text.toString();
        keyword = s;
        RecommendPresenter requestHelper = (RecommendPresenter) presenter;
        // The increment is overwritten at once, so pageNum ends as 1, matching the page sent in
        // the request.
        requestHelper.pageNum++;
        requestHelper.pageNum = 1;
        BirthdayValidator validator = requestHelper.requestHelper;
        DiscoverFilterCallback filterCallback = new DiscoverFilterCallback(requestHelper, true);
        // The user search asks for page 1 with 20 entries by nickname, so at most 20 users come
        // back per search; results flow through DiscoverUserCallback and DiscoverFilterCallback to
        // the presenter.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 20);
        params.put("nickname", s);
        NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/discover/search", params, new DiscoverUserCallback(
                validator, filterCallback));
        // The message search runs off the main thread on the cached pool; with an empty query no
        // task starts, so this call does not lead to chatSearchDone being set.
        DiscoverListCallback listCallback = new DiscoverListCallback(requestHelper);
        ImMessageManager manager = IMManager.getInstance().dispatcher;
        SearchHistoryCallback searchCallback = new SearchHistoryCallback(s, listCallback);
        if (!(TextUtils.isEmpty(s))) {
            ThreadUtils.getCachedPool().execute(new SearchMessagesTask(manager, s, searchCallback));
        }
        // Hides the keyboard via the focused view's window token; each null check skips hiding
        // instead of throwing.
        InputMethodManager imm = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Keeps the full list for the more screen and the top-three slice; on a refresh the displayed
     * list is emptied first so old rows are not kept.
     */
    @Override
    public void onUserUpdated(DiscoverUserBean respone, boolean isRefresh) {
        userSearchDone = true;
        userSearchResults.clear();
        userSearchResults.addAll(respone.getList());
        if (isRefresh) {
            userItems.clear();
        }
        refreshSearchResults();
    }

    /**
     * Treats the user search as finished with no results, so if the chat search is also done the
     * users section is hidden.
     */
    @Override
    public void onRefresh() {
        ((ActivityDiscoverSearchBinding) binding).smFresh.finishRefresh();
        ((ActivityDiscoverSearchBinding) binding).smFresh.finishLoadMore();
        userSearchDone = true;
        userItems.clear();
        userSearchResults.clear();
        refreshSearchResults();
    }

    /**
     * Replaces the previous chat results entirely before trying to render.
     */
    @Override
    public void onMessagesFound(List<BzzIMSearchMsgCallbackBean> messages) {
        chatSearchDone = true;
        chatSearchResults.clear();
        chatSearchResults.addAll(messages);
        refreshSearchResults();
    }

    /**
     * Reads the say-hi record JSON stored under say_hi_number, with an empty default, and parses
     * it; callers check the result for null before using it.
     */
    public static RecordSayHiNumBean readSayHiRecord(DiscoverSearchActivity discoverSearchActivity) {
        String record = z_2.b().a.decodeString("say_hi_number", "");
        return JsonUtil.parseObject(record, RecordSayHiNumBean.class);
    }

    /**
     * Only a result of type 1 changes a row: the first user whose id matches and whose status is
     * neither 20 nor 4 is set to 4, e.g. status 0 becomes 4, and only that row is redrawn.
     */
    @Override
    public void onDataLoaded(DislikeOrLikeBean result) {
        for (int i = 0; i < userItems.size(); i++) {
            if (TextUtils.equals(result.userId, userItems.get(i).getUserId()) && userItems.get(i)
                    .getChatStatus() != 20 && userItems.get(i).getChatStatus() != 4 && result.type == 1) {
                userItems.get(i).setChatStatus(4);
                if (usersAdapter != null) {
                    usersAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Writes the reported status onto the first user with the matching id and redraws only that
     * row.
     */
    @Override
    public void onError(String notSayHiId, int status) {
        for (int i = 0; i < userItems.size(); i++) {
            if (userItems.get(i).getUserId().equals(notSayHiId)) {
                userItems.get(i).setChatStatus(status);
                if (usersAdapter != null) {
                    usersAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    /**
     * Matching only ACTION_UP makes one Enter press start one search, since both down and up
     * events pass through here; the event still goes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                event.getAction() == KeyEvent.ACTION_UP) {
            startSearch();
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Shows the keyboard on the search field each time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.showSoftInput(((ActivityDiscoverSearchBinding) binding).commonSearch.searchEdit);
    }
}
