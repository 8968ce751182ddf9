/*
 * Shows a three-column grid of toy configurations for adding a virtual toy. createBinding builds
 * the binding by hand and throws if a required view is missing. initView sets a fixed title and
 * attaches a ToyAddVirtualAdapter fed from the shared toy session's configuration list. The
 * no-argument initData makes the toolbar's back icon close the screen.
 */
package com.cylalia.buzzee.toy.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.StatusBarUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.adapter.ToyAddVirtualAdapter;
import com.cylalia.buzzee.toy.databinding.ActivityAddVirtualToyBinding;
import com.cylalia.buzzee.wear_data.WearData;

@Route(path = "/toy/AddVirtualToyActivity")
public class AddVirtualToyActivity extends BaseActivity {

    /**
     * Created in initView, so it is null before that method runs.
     */
    public ToyAddVirtualAdapter adapter;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_add_virtual_toy, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one that was not found.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                CommonNavToolBinding toolbar = CommonNavToolBinding.bind(toolbarView);
                return new ActivityAddVirtualToyBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The Bundle overload is left empty; setup happens in initView and the no-argument initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        StatusBarUtils.setFitsSystemWindows(this, false);
        ((ActivityAddVirtualToyBinding) binding).toolbar.titleText.setText("添加玩具");
        // The adapter receives the configuration list as the toy session holds it when this view
        // is built.
        adapter = new ToyAddVirtualAdapter(this, WearData.getInstance().getToySession().getToyConfigInfoList());
        // Three items per row; the grid fills row by row through the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        ((ActivityAddVirtualToyBinding) binding).recyclerView.setLayoutManager(layoutManager);
        ((ActivityAddVirtualToyBinding) binding).recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

        ((ActivityAddVirtualToyBinding) binding).toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
