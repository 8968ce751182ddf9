/*
 * Wires the views of a fragment layout into typed fields for a data-binding class that has no
 * variables. The constructor first lets mapBindings collect ten views into an array. It then hands
 * the array slots to the superclass, building the empty-state and tool-bar child bindings on the
 * way, and finally schedules a first pass. mDirtyFlags is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;
import com.cylalia.buzzee.common.widget.NetworkFailedView;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentMainIxveNorBindingImpl extends FragmentMainIxveNorBinding {

    /**
     * Maps layout view ids to their slot in the views array; slots 0 to 2 are not listed, so
     * mapBindings fills them from tagged views rather than by id.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.common_tool, 3);
        viewsWithIds.put(R.id.view_mine_item, 4);
        viewsWithIds.put(R.id.common_empty_view, 5);
        viewsWithIds.put(R.id.network_failed_view, 6);
        viewsWithIds.put(R.id.sm_fresh, 7);
        viewsWithIds.put(R.id.view_pager, 8);
        viewsWithIds.put(R.id.iv_totop, 9);
    }

    /**
     * Starts at -1 so every bit reads as dirty before the constructor's invalidateAll runs; any
     * nonzero value means a bind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentMainIxveNorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapViews(bindingComponent, root));
    }

    private FragmentMainIxveNorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] views) {
        // Passes 0 as the count of observed fields, which matches onFieldChange watching nothing;
        // views[4] becomes a ViewIxveNorMineItemBinding only when that view is present.
        super(bindingComponent, root, 0, bindEmptyView(views),
                bindCommonTool(views),
                (AppCompatImageView) views[9],
                (NetworkFailedView) views[6],
                (SmartRefreshLayout) views[7],
                views[4] != null ? ViewIxveNorMineItemBinding.bind((View) views[4]) : null,
                (BannerViewPager) views[8]);
        ((ConstraintLayout) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        ((RelativeLayout) views[2]).setTag(null);
        // The three container tags above are cleared and the root is tagged only after super has
        // stored the fields; invalidateAll then queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent bindingComponent, View root) {
        // An array size of 10 covers slots 0 through 9, and 9 is the highest index in
        // viewsWithIds.
        return ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewsWithIds);
    }

    /**
     * Binds the included sub-layouts; a missing required child view throws a NullPointerException.
     */
    private static ItemIxveNorEmptyViewBinding bindEmptyView(Object[] views) {
        if (views[5] != null) {
            View emptyView = (View) views[5];
            int idx = R.id.tv_content;
            AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(emptyView, idx);
            if (tvContent != null) {
                idx = R.id.tv_title;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(emptyView, idx);
                if (tvTitle != null) {
                    return new ItemIxveNorEmptyViewBinding((LinearLayout) emptyView, tvContent, tvTitle);
                }
            }
            // idx still holds the id of the first child that came back null, so the message names
            // it, e.g. tv_title when only tv_content was found.
            String missingResourceId = emptyView.getResources().getResourceName(idx);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }
        // A layout with no view at slot 5 yields a null binding rather than an error.
        return null;
    }

    /**
     * Requires four children, checked in the order iv_link, iv_screen, line_view, tab_title; the
     * first one missing ends the chain and is named in the exception.
     */
    private static CommonToolIxveNorBinding bindCommonTool(Object[] views) {
        if (views[3] != null) {
            View commonToolView = (View) views[3];
            int idx = R.id.iv_link;
            ToyLinkEntranceView ivLink = (ToyLinkEntranceView) ViewBindings.findChildViewById(commonToolView, idx);
            if (ivLink != null) {
                idx = R.id.iv_screen;
                AppCompatImageView ivScreen = (AppCompatImageView) ViewBindings.findChildViewById(commonToolView, idx);
                if (ivScreen != null) {
                    idx = R.id.line_view;
                    View lineView = ViewBindings.findChildViewById(commonToolView, idx);
                    if (lineView != null) {
                        idx = R.id.tab_title;
                        AppCompatImageView tabTitle = (AppCompatImageView) ViewBindings.findChildViewById(commonToolView, idx);
                        if (tabTitle != null) {
                            return new CommonToolIxveNorBinding((ConstraintLayout) commonToolView, ivLink, ivScreen, lineView, tabTitle);
                        }
                    }
                }
            }
            String missingResourceId = commonToolView.getResources().getResourceName(idx);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }
        // Null when the layout has no view at slot 3.
        return null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 marks the whole binding dirty; requestRebind then schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as handled and the value is ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; with no variables there is nothing to push into the
            // views.
            mDirtyFlags = 0L;
        }
    }
}
