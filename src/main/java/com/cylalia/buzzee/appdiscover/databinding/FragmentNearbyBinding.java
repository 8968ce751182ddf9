/*
 * Declares the base binding for the nearby fragment, holding six non-null view references that the
 * subclass constructor passes in. inflate builds the concrete FragmentNearbyBindingImpl from the
 * fragment_nearby layout.
 */
package com.cylalia.buzzee.appdiscover.databinding;

import com.cylalia.buzzee.appdiscover.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cylalia.buzzee.appdiscover.widget.NearbyPermissionsView;

public abstract class FragmentNearbyBinding extends ViewDataBinding {

    public static final int viewIndex = 0;
    @NonNull
    public final FrameLayout rollTopLayout;
    @NonNull
    public final ImageView rollTopImage;
    @NonNull
    public final NearbyPermissionsView permissionsView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the
     * subclass passes 0.
     */
    public FragmentNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rollTopLayout
        , ImageView rollTopImage
        , NearbyPermissionsView permissionsView
        , RecyclerView recyclerView
        , NestedScrollView scrollView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rollTopLayout = rollTopLayout;
        this.rollTopImage = rollTopImage;
        this.permissionsView = permissionsView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }

  /**
   * Inflates with no parent and attachToRoot set to false, so the root comes back detached and the
   * caller must add it to a container. The binding component is null.
   */
  public static FragmentNearbyBinding inflate(LayoutInflater inflater) {
    return new FragmentNearbyBindingImpl(null, inflater.inflate(R.layout.fragment_nearby, null, false));
  }
}
