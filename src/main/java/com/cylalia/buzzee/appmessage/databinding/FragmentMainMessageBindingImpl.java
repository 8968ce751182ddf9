/*
 * Concrete binding for the message screen layout. The public constructor maps four view IDs into a
 * six-slot array; the private one casts the slots, turns the toolbar slot into a
 * CommonToolMessageBinding via bindCommonTool, clears lookup tags, tags the root and schedules a
 * rebind. A single dirty flag tracks pending work, and executeBindings only clears it because no
 * values are bound.
 */
package com.cylalia.buzzee.appmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;

public class FragmentMainMessageBindingImpl extends FragmentMainMessageBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 0 holds the ConstraintLayout root and slot 1 a
        // LinearLayout, both found through their binding tags rather than by ID, giving 6 slots in
        // total.
        sViewsWithIds.put(R.id.common_tool, 2);
        sViewsWithIds.put(R.id.network_failed_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.framelayout, 5);
    }

    public FragmentMainMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentMainMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindCommonTool runs while the super() arguments are evaluated, which is allowed because
        // it is static; a missing toolbar child throws there before any field of this object is
        // set.
        super(bindingComponent, root, 0
            , bindCommonTool(bindings[2])
            , (android.widget.FrameLayout) bindings[5]
            , (com.cylalia.buzzee.common.widget.NetworkFailedView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Binds the included toolbar layout; null when the layout has no toolbar view.
    @Nullable
    private static CommonToolMessageBinding bindCommonTool(@Nullable Object toolView) {
        if (toolView == null) {
            return null;
        }
        // The included toolbar root must be a ConstraintLayout, since it is cast to one when the
        // binding is built.
        View rootView = (View) toolView;
        int id;
        // id always holds the last ID tried, so a break leaves it naming the first missing view;
        // for example if iv_hi and iv_link exist but iv_notice does not, the message names
        // iv_notice.
        missingId: {
            id = R.id.iv_hi;
            AppCompatImageView hiImage = ViewBindings.findChildViewById(rootView, id);
            if (hiImage == null) {
                break missingId;
            }

            id = R.id.iv_link;
            ToyLinkEntranceView toyLinkView = ViewBindings.findChildViewById(rootView, id);
            if (toyLinkView == null) {
                break missingId;
            }

            id = R.id.iv_notice;
            LottieAnimationView noticeView = ViewBindings.findChildViewById(rootView, id);
            if (noticeView == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.line_view;
            // All nine lookups must succeed even though CommonToolMessageBinding keeps only some
            // of the views, so removing any of them from the layout makes binding fail.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.tab_title;
            AppCompatImageView tabTitleView = ViewBindings.findChildViewById(rootView, id);
            if (tabTitleView == null) {
                break missingId;
            }

            id = R.id.view_hi;
            View hiBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (hiBackgroundView == null) {
                break missingId;
            }

            id = R.id.view_link;
            View linkBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (linkBackgroundView == null) {
                break missingId;
            }

            id = R.id.view_notice;
            View noticeBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (noticeBackgroundView == null) {
                break missingId;
            }

            return new CommonToolMessageBinding((ConstraintLayout) rootView, hiImage, toyLinkView,
                noticeView, searchView, lineView, tabTitleView, hiBackgroundView, linkBackgroundView,
                noticeBackgroundView);
        }
        // Reached only through a break; the resource name comes from the same id the failed lookup
        // used.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer ran after super() returned, so this overwrites its
                // all-ones value with 1 during construction.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
