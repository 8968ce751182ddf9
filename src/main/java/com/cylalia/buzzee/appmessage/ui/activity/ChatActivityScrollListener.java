package com.cylalia.buzzee.appmessage.ui.activity;

import com.cylalia.buzzee.common.widget.ElasticRecyclerView;

/** The chat list's listener: the list reaches its chat screen through it. */
public class ChatActivityScrollListener implements ElasticRecyclerView.ChatScrollListener {
    /**
     * The chat screen this listener serves. It is set once at construction and never replaced.
     */
    public final ChatActivity activity;

    public ChatActivityScrollListener(ChatActivity activity) {
        this.activity = activity;
    }
}
