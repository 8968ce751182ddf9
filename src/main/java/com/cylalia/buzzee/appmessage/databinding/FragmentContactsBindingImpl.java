/*
 * Concrete binding for the contacts layout: it maps ten view IDs to array slots, casts each slot
 * to the field type the base constructor expects, and keeps one dirty flag that executeBindings
 * clears without writing any view values.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylalia.buzzee.appmessage.R;

public class FragmentContactsBindingImpl extends FragmentContactsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 10 with slot 0 taken by the root, which is why mapBindings is asked for
        // 11 entries.
        sViewsWithIds.put(R.id.sm_fresh, 1);
        sViewsWithIds.put(R.id.rl_official, 2);
        sViewsWithIds.put(R.id.tv_message_notice_text7, 3);
        sViewsWithIds.put(R.id.tv_official_number, 4);
        sViewsWithIds.put(R.id.rl_mutual_like, 5);
        sViewsWithIds.put(R.id.tv_message_notice_text6, 6);
        sViewsWithIds.put(R.id.tv_mutual_like_number, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
        sViewsWithIds.put(R.id.rv_list, 10);
    }

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in constructor-parameter order, not slot order; for example backImage
        // receives slot 9, the view registered as R.id.empty_view, and listView receives slot 10,
        // R.id.rv_list.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after the LinearLayout root's lookup tag is cleared;
        // invalidateAll then sets the dirty flag to 1 and requests a rebind.
        setRootTag(root);
        invalidateAll();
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
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 1 and only executeBindings resets it to 0.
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
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
