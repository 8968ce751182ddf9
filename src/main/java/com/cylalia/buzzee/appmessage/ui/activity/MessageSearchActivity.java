/*
 * Shows the message search screen: the search toolbar's back icon closes the activity through a
 * DebouncedClickListener, and initView calls StatusBarUtils.setFitsSystemWindows with false and
 * sets the search hint text.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.callback3.DebouncedClickListener;
import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.ActivityMessageSearchBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

@Route(path = "/message/MessageSearchActivity")
public class MessageSearchActivity extends BaseActivity {
    /**
     * Left empty; the no-argument initData wires the back icon.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public ViewBinding createBinding() {
        return ActivityMessageSearchBinding.inflate(getLayoutInflater());
    }



    @Override
    public void initData() {
        ((ActivityMessageSearchBinding) binding).searchToolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The hint text comes from a string resource passed through f0_2.a, as in the other
        // activities.
        StatusBarUtils.setFitsSystemWindows(this,false);
        ((ActivityMessageSearchBinding) binding).searchToolbar.searchEdit.setHint(f0_2.a(R.string.discover_search_text1));
    }


}
