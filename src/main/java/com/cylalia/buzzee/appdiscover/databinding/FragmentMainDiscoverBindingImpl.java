/*
 * Binds the main discover fragment's layout. mapBindings walks the root view once and fills a
 * six-slot array: slots 0 and 1 are the two RelativeLayouts whose tags the constructor clears, and
 * slots 2 to 5 come from the id table below. Slot 2 is wrapped in a search-bar binding whose child
 * views are checked here. With no variables or observed fields, the only state is mDirtyFlags:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cylalia.buzzee.appdiscover.R;
import com.cylalia.buzzee.common.widget.NetworkFailedView;

public class FragmentMainDiscoverBindingImpl extends FragmentMainDiscoverBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, which the private constructor reads
        // by index. Slots 0 and 1 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_search, 2);
        sViewsWithIds.put(R.id.network_failed_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public FragmentMainDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMainDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindCommonSearch(bindings[2])
            , (NetworkFailedView) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // The search bar is a plain view binding, so its child views are looked up here
    @Nullable
    private static CommonToolDiscoverBinding bindCommonSearch(@Nullable Object bound) {
        if (bound == null) {
            return null;
        }
        View commonSearchRoot = (View) bound;
        // id always holds the last id looked up, so the exception below names the first missing
        // child. For example, if iv_screend and iv_search are found but iv_tophy is not, the
        // message ends with the iv_tophy resource name.
        int id = R.id.iv_screend;
        AppCompatImageView ivScreend = ViewBindings.findChildViewById(commonSearchRoot, id);
        if (ivScreend != null) {
            id = R.id.iv_search;
            AppCompatImageView ivSearch = ViewBindings.findChildViewById(commonSearchRoot, id);
            if (ivSearch != null) {
                id = R.id.iv_tophy;
                AppCompatImageView ivTophy = ViewBindings.findChildViewById(commonSearchRoot, id);
                if (ivTophy != null) {
                    id = R.id.line_view;
                    View lineView = ViewBindings.findChildViewById(commonSearchRoot, id);
                    if (lineView != null) {
                        return new CommonToolDiscoverBinding((ConstraintLayout) commonSearchRoot, ivScreend,
                                ivSearch, ivTophy, lineView);
                    }
                }
            }
        }
        String resourceName = commonSearchRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the binding stale, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted with no effect and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so running the bindings only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
