/*
 * Maps data-binding layout tags and binding-resource ids for this module and hands lookups to the
 * mappers of its dependent modules. With the tables as declared, requiredTagIds and LayoutIdMap
 * are empty, so both getDataBinder overloads return null and getLayoutId returns 0. BrIdNames
 * holds only id 0 ("_all").
 */
package com.cylalia.buzzee.apphome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray requiredTagIds = new SparseIntArray(0);

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }

  public static class BrIdNames {
    public static final SparseArray<String> namesById = new SparseArray<>(1);
    static {
      namesById.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper returned here is consulted for layouts this module does not own itself.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.socketio.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so a layout id absent from requiredTagIds
    // skips the tag check and falls through to null.
    int localizedLayoutId = requiredTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, so there is no index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = requiredTagIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByName.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0.
    String tmpVal = BrIdNames.namesById.get(localId);
    return tmpVal;
  }
}
