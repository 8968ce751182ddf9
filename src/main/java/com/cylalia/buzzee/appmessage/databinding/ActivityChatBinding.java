/*
 * Binds six children of the activity_chat layout, the top and bottom function views, a frame
 * container, a Lottie animation, the message list and a tip text, into final fields. inflate
 * builds the layout without a parent and passes it to bind, which looks each ID up with
 * ViewBindings.findChildViewById and fails at once if any is absent.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylalia.buzzee.appmessage.R;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;
import com.cylalia.buzzee.appmessage.widget.ChatTopMultiFunctionView;
import com.cylalia.buzzee.common.widget.ElasticRecyclerView;

public final class ActivityChatBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ChatBottomMultiFunctionView bottomFunctionView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ElasticRecyclerView messageList;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ChatTopMultiFunctionView topFunctionView;

    @NonNull
    public final TextView tipText;

    /**
     * Parameter order differs from field declaration order (topFunctionView comes second,
     * messageList fifth); callers must follow this signature, as bind does.
     */
    public ActivityChatBinding(@NonNull RelativeLayout rootView,
            @NonNull ChatBottomMultiFunctionView bottomFunctionView,
            @NonNull ChatTopMultiFunctionView topFunctionView,
            @NonNull FrameLayout frameContainer,
            @NonNull LottieAnimationView loadingAnimation,
            @NonNull ElasticRecyclerView messageList,
            @NonNull TextView tipText) {
        this.rootView = rootView;
        this.bottomFunctionView = bottomFunctionView;
        this.topFunctionView = topFunctionView;
        this.frameContainer = frameContainer;
        this.loadingAnimation = loadingAnimation;
        this.messageList = messageList;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_chat, null, false));
    }

    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Position in this array decides the cast below: index 3 is intimacy_lottie, cast to
        // LottieAnimationView, and index 5 is tv_intimacy_value, cast to TextView, so adding or
        // reordering IDs means updating both places.
        int[] ids = {R.id.chat_bottom_multi_function_view, R.id.chat_top_multi_function_view, R.id.framelayout,
                R.id.intimacy_lottie, R.id.rv_message_list, R.id.tv_intimacy_value};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // A missing ID stops binding with a NullPointerException whose message carries the
                // full resource name from getResourceName, so no binding with a null field is ever
                // returned.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        return new ActivityChatBinding((RelativeLayout) rootView, (ChatBottomMultiFunctionView) views[0],
                (ChatTopMultiFunctionView) views[1], (FrameLayout) views[2], (LottieAnimationView) views[3],
                (ElasticRecyclerView) views[4], (TextView) views[5]);
    }
}
