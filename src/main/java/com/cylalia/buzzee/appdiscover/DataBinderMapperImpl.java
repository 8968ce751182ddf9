/*
 * Resolves this module's three data-binding layouts to their generated binding classes and chains
 * to the mappers of the modules it depends on. A layout resource id is first turned into a local
 * code from 1 to 3 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's
 * tag against the expected "layout/<name>_0" string before it builds the binding. getLayoutId goes
 * the other way, from tag to resource id, through LayoutIdLookup. Ids that are not this module's
 * fall through to null or 0, which leaves them to the mappers that collectDependencies returns.
 */
package com.cylalia.buzzee.appdiscover;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.appdiscover.databinding.FragmentDiscoverBindingImpl;
import com.cylalia.buzzee.appdiscover.databinding.FragmentMainDiscoverBindingImpl;
import com.cylalia.buzzee.appdiscover.databinding.FragmentNearbyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTDISCOVER = 1;

  private static final int LAYOUT_FRAGMENTMAINDISCOVER = 2;

  private static final int LAYOUT_FRAGMENTNEARBY = 3;

  /**
   * Maps resource ids to local codes. The codes start at 1 because SparseIntArray.get returns 0
   * for a missing key, so 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_discover, LAYOUT_FRAGMENTMAINDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nearby, LAYOUT_FRAGMENTNEARBY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id from another module yields 0 here, and the method returns null without reading
    // the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDISCOVER: {
          // The tag must match exactly. A fragment_discover view whose tag reads anything else
          // raises IllegalArgumentException instead of returning null, and the same holds for the
          // two cases below.
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_discover is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAINDISCOVER: {
          if ("layout/fragment_main_discover_0".equals(tag)) {
            return new FragmentMainDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_main_discover is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNEARBY: {
          if ("layout/fragment_nearby_0".equals(tag)) {
            return new FragmentNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_nearby is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, "layout/fragment_nearby_0" gives
    // R.layout.fragment_nearby, while "layout/other_0" gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutTagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, because 0 is the only entry in
    // BrIdLookup.
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the four mappers from the libraries and modules this one depends on, and the initial
    // capacity of 4 matches that count.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.socketio.DataBinderMapperImpl());
    return result;
  }

  public static class BrIdLookup {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(3);

    static {
      layoutTagIds.put("layout/fragment_discover_0", R.layout.fragment_discover);
      layoutTagIds.put("layout/fragment_main_discover_0", R.layout.fragment_main_discover);
      layoutTagIds.put("layout/fragment_nearby_0", R.layout.fragment_nearby);
    }
  }
}
