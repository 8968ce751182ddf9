/*
 * Shows the official accounts as a two-row list and opens the chat for whichever row is tapped.
 * initView builds the rows, hands them to an OfficialAccountAdapter and sets a click listener. The
 * listener reads the tapped row back out of accounts by its adapter position and routes to the
 * customer service chat with that row's id. initData only wires the toolbar's back icon to close
 * the screen.
 */
package com.cylalia.buzzee.appmessage.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.f0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.adapter.OfficialAccountAdapter;
import com.cylalia.buzzee.appmessage.databinding.ActivityOfficialAccountBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.chat3.Router;

/**
 * The official accounts (Messages tab's contacts): customer service (user 000000) and the system
 * notices (000001); each opens its chat.
 */
@Route(path = "/message/OfficialAccountActivity")
public class OfficialAccountActivity extends BaseActivity {

    /**
     * The click listener looks rows up here by adapter position, so rows must be added in the
     * order the adapter shows them.
     */
    public final List<OfficialAccountAdapter.OfficialAccountItem> accounts = new ArrayList<>();
    public OfficialAccountAdapter adapter;

    /**
     * initView and initData cast the inherited binding to ActivityOfficialAccountBinding, so it
     * must be the object inflated here.
     */
    @Override
    public ViewBinding createBinding() {
        return ActivityOfficialAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ActivityOfficialAccountBinding accountBinding = (ActivityOfficialAccountBinding) binding;
        accountBinding.navToolbar.titleText.setText(f0_2.a(R.string.message_notice_text7));
        // The first argument is the id sent on a tap: 0 for this row and 1 for the next.
        accounts.add(new OfficialAccountAdapter.OfficialAccountItem(0, f0_2.a(R.string.message_official_text1), null, R.drawable.icon_official));
        accounts.add(new OfficialAccountAdapter.OfficialAccountItem(1, f0_2.a(R.string.message_notifications_text4), null, R.drawable.icon_notifications_system));
        adapter = new OfficialAccountAdapter(accounts);
        accountBinding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        accountBinding.recyclerList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                // "%06d" zero-pads the id to six digits, so id 0 becomes "000000". That string is
                // the chat's target.
                Router.navigateString(OfficialAccountActivity.this, "/message/CustomerServiceChatActivity",
                        String.format("%06d", accounts.get(position).id), null, null, "right_in");
            }
        });
    }

    @Override
    public void initData() {
        ((ActivityOfficialAccountBinding) binding).navToolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The Bundle variant is left empty, so nothing is restored from a saved state.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
