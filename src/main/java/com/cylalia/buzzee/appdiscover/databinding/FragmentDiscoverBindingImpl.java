/*
 * Fills FragmentDiscoverBinding from an inflated fragment_discover root. The public constructor
 * asks mapBindings to collect eight views into an array. The private constructor casts slots 2 to
 * 7 into the base fields, builds the nested empty-view binding and marks the binding dirty. The
 * layout has no variables or expressions, so executeBindings only clears mDirtyFlags, which
 * invalidateAll, hasPendingBindings and executeBindings share under the object's lock.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appdiscover.R;

public class FragmentDiscoverBindingImpl extends FragmentDiscoverBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the array mapBindings returns. Slots 0 and 1 are not listed
        // here; the constructor casts them to ConstraintLayout and LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.sm_fresh, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.fl_roll_top, 6);
        sViewsWithIds.put(R.id.iv_roll_top, 7);
    }

    public FragmentDiscoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 sizes the array for slots 0 to 7, and null means mapBindings handles no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentDiscoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindEmptyView(bindings[2])
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Clearing the tags on slots 0 and 1 and tagging the root with this binding lets later
        // lookups from the root find this object.
        setRootTag(root);
        // Sets mDirtyFlags to 1 so requestRebind has work for executeBindings. This replaces the
        // all-ones initial value, which the field initializer assigned as soon as super returned.
        invalidateAll();
    }

    // Builds the included empty-view binding; null when the layout has no such view.
    @Nullable
    private static ItemEmptyViewBinding bindEmptyView(@Nullable Object emptyView) {
        if (emptyView == null) {
            return null;
        }
        View emptyRoot = (View) emptyView;
        int id = R.id.tv_empty_value;
        AppCompatTextView emptyValue = ViewBindings.findChildViewById(emptyRoot, id);
        if (emptyValue == null) {
            String resourceName = emptyRoot.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemEmptyViewBinding((LinearLayout) emptyRoot, emptyValue);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
