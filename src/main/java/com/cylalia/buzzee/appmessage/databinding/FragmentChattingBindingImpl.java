/*
 * Concrete binding for the chat list layout that finds its views by ID and tracks rebinding with a
 * single dirty flag. The public constructor runs mapBindings, the private one casts the resulting
 * slots to the field types, tags the root and schedules a rebind; executeBindings only clears the
 * flag since no values are bound.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylalia.buzzee.appmessage.R;

public class FragmentChattingBindingImpl extends FragmentChattingBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to its slot in the mapBindings array; slot 0 is the root, so the array size
        // passed below is 4.
        sViewsWithIds.put(R.id.chat_greeting_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.rv_conversation_list, 3);
    }

    public FragmentChattingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentChattingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylalia.buzzee.appmessage.widget.ChatGreetingView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    /**
     * This initializer runs right after super() in the private constructor, so invalidateAll
     * replaces the all-ones value with 1 before construction ends.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
