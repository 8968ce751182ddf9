package com.cylalia.buzzee.appmessage.widget;

import android.view.View;

import app.callback3.DebouncedClickListener;
import app.chat3.Router;


/**
 * Debounced tap on the greeting view that opens the greetings screen.
 */
public class GreetingClickListener extends DebouncedClickListener {

    public final ChatGreetingView greetingView;

    public GreetingClickListener(ChatGreetingView greetingView) {
        this.greetingView = greetingView;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (greetingView.greetingClickListener != null) {
            // Routes through the top activity (the fragment's); the route string and the "right_in"
            // transition must match the router's registered names.
            Router.navigate(com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                    "/message/ChatGreetingsActivity", null, "right_in");
        }
    }
}
