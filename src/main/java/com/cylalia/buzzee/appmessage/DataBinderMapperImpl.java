/*
 * Maps this module's layout resources to their generated binding classes, so the data-binding
 * runtime can turn an inflated view into its binding. A static SparseIntArray turns each R.layout
 * id into a local id from 1 to 4. getDataBinder switches on that local id, checks the root view's
 * tag against the expected string and builds the matching BindingImpl. InnerLayoutIdLookup holds
 * the reverse map from tag string to layout id, and InnerBrLookup holds the id-to-name table for
 * binding variables. collectDependencies returns four further mappers to be used alongside this
 * one.
 */
package com.cylalia.buzzee.appmessage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylalia.buzzee.appmessage.databinding.FragmentChattingBindingImpl;
import com.cylalia.buzzee.appmessage.databinding.FragmentContactsBindingImpl;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainMessageBindingImpl;
import com.cylalia.buzzee.appmessage.databinding.FragmentMainIxveNorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 must stay
   * free to mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTCHATTING = 1;

  private static final int LAYOUT_FRAGMENTCONTACTS = 2;

  private static final int LAYOUT_FRAGMENTMAINMESSAGE = 3;

  private static final int LAYOUT_FRAGMENTMAINVIBESPARK = 4;

  /**
   * Sized for the four layouts; the static block below fills it once, when the class loads.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chatting, LAYOUT_FRAGMENTCHATTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_message, LAYOUT_FRAGMENTMAINMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_ixve_nor, LAYOUT_FRAGMENTMAINVIBESPARK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table yields 0, which skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected before any case is tried, so every known layout needs a tagged root
      // view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHATTING: {
          // The tag must equal the exact string registered in InnerLayoutIdLookup; any other value
          // for a known layout throws instead of returning null.
          if ("layout/fragment_chatting_0".equals(tag)) {
            return new FragmentChattingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_chatting is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_contacts is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAINMESSAGE: {
          if ("layout/fragment_main_message_0".equals(tag)) {
            return new FragmentMainMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_main_message is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAINVIBESPARK: {
          // This case expects the tag that InnerLayoutIdLookup maps to
          // R.layout.fragment_main_ixve_nor, so the tag must be changed in both places together.
          if ("layout/fragment_main_vibes_park_0".equals(tag)) {
            return new FragmentMainIxveNorBindingImpl(component, view);
          }
          throw new IllegalArgumentException(android.support.v4.media.b.e("The tag for fragment_main_vibes_park is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null. For a known layout the first view must be tagged, but no
    // binding is built for any of the four layouts, so every path that does not throw returns
    // null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the switch above: "layout/fragment_contacts_0" gives R.layout.fragment_contacts,
    // while a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal.intValue();
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the four mappers added, and new instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.base.DataBinderMapperImpl());
    result.add(new com.cylalia.buzzee.socketio.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_chatting_0", R.layout.fragment_chatting);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_main_message_0", R.layout.fragment_main_message);
      sKeys.put("layout/fragment_main_vibes_park_0", R.layout.fragment_main_ixve_nor);
    }
  }
}
