/*
 * Data binding implementation that finds the views of a CoordinatorLayout-rooted layout and hands
 * them, cast to their widget types, to the FragmentMainMeBinding superclass. The static table
 * sViewsWithIds tells mapBindings which array slot each view id fills, and the private constructor
 * then reads those slots. There are no binding expressions or variables, so the rebind cycle only
 * tracks mDirtyFlags. invalidateAll sets the flags and schedules executeBindings, executeBindings
 * clears them, and hasPendingBindings reports whether they are nonzero, all under the lock on
 * this.
 */
package com.cylalia.buzzee.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMainMeBindingImpl extends FragmentMainMeBinding {

    // view id -> index in the bindings array
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no entry here because the constructor reads slot 0 as the root
        // CoordinatorLayout and slot 1 as a Toolbar, so mapped ids run from index 2 to 53.
        sViewsWithIds = new android.util.SparseIntArray();
        // The view with id toolbar goes to slot 2, which the constructor wraps with
        // CommonNavToolBinding.bind instead of casting it.
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.toolbar, 2);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.appBar, 3);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.collsping_Toolbar, 4);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.scroll_view, 5);
        // Slot 6 is cast to BannerViewPager and slot 7 to a plain TextView.
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.view_pager, 6);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.view_pager_number, 7);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.bar_rv, 8);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rl_user_avatar, 9);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rl_like, 10);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rl_anim, 11);
        // Slots 12 and 53 (iv_like_animation and like_video) are both cast to LottieAnimationView.
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.iv_like_animation, 12);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.iv_image_like, 13);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_like_number, 14);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_like, 15);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.riv_user_pic, 16);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_name, 17);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_name, 18);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_age, 19);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.iv_purpose, 20);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.iv_edl, 21);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_describe, 22);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_interest, 23);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_interest_value, 24);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tag_interest, 25);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_layout_toy, 26);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_toy_name, 27);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rv_toy_list, 28);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_tab_layout_1, 29);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_layout_toy_mine, 30);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_toy_name_mine, 31);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rv_toy_list_mine, 32);
        // The constellation label and value (slots 34 and 35) are cast to LoaderTextView, while
        // the other label and value pairs are AppCompatTextView.
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_constellation, 33);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_constellation, 34);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_constellation_value, 35);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_tab_layout_2, 36);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_location, 37);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_location, 38);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_location_value, 39);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_work, 40);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_work, 41);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_work_value, 42);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_school, 43);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_school, 44);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_school_value, 45);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_language, 46);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_language, 47);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_language_value, 48);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.ll_layout_moments, 49);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_secret_moment, 50);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.tv_more_details, 51);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.rv_moment, 52);
        sViewsWithIds.put(com.cylalia.buzzee.mine.R.id.like_video, 53);
    }

    /**
     * mapBindings walks root and fills a 54-slot array, indices 0 to 53, using sViewsWithIds and a
     * null include table, and the private constructor consumes that array.
     */
    public FragmentMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id tv_name lands in bindings[18] and reaches the superclass
        // as an AppCompatTextView, while a slot left empty stays null through its cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, null, sViewsWithIds));
    }
    private FragmentMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never asking
        // for a rebind. Arguments follow the superclass parameter order rather than slot order, so
        // each cast must stay paired with its slot. Slot 2 is the only argument that is not a
        // cast: a non-null view is wrapped by CommonNavToolBinding.bind, and an empty slot gives
        // null without calling bind.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[53]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[40]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (com.cylalia.buzzee.common.widget.flowlayout.TagFlowLayout) bindings[25]
            , bindings[2] != null ? com.cylalia.buzzee.base.databinding.CommonNavToolBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView) bindings[34]
            , (com.cylalia.buzzee.common.widget.loaderviewlibrary.LoaderTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (com.zhpan.bannerview.BannerViewPager) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags the data binding layout placed on the toolbar field's view and on the
        // root in slot 0, once mapping no longer needs them.
        this.toolbar.setTag(null);
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can get back from the view to its
        // binding.
        setRootTag(root);
        // This runs last, after every field is set, so the first rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Exactly 0x1 replaces the all-ones start value, and any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so scheduling never holds the
        // lock on this.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value before
            // invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, and the value is dropped because no field here
        // stores a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, no observable change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only clears the flags, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
