/*
 * Tells the data binding framework which binding class to build for this module's three gallery
 * fragment layouts. A layout resource id is first mapped to a small internal id. The root view's
 * tag is then checked against the expected tag string before the matching BindingImpl is
 * constructed. Reverse lookups turn a tag string back into a layout id and a BR id into its name.
 * collectDependencies lists the mappers of the libraries and modules this one builds on.
 */
package com.briririo.smarthome.compgallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compgallery.databinding.FragmentGalleryBrowser2BindingImpl;
import com.briririo.smarthome.compgallery.databinding.FragmentGalleryBrowserBindingImpl;
import com.briririo.smarthome.compgallery.databinding.FragmentGalleryContainerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTGALLERYBROWSER = 1;

  private static final int LAYOUT_FRAGMENTGALLERYBROWSER2 = 2;

  private static final int LAYOUT_FRAGMENTGALLERYCONTAINER = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_browser, LAYOUT_FRAGMENTGALLERYBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_browser2, LAYOUT_FRAGMENTGALLERYBROWSER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_container, LAYOUT_FRAGMENTGALLERYCONTAINER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id not in the table maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      // The root view must carry a tag naming its layout. Without one the view cannot be matched,
      // and the call fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGALLERYBROWSER: {
          // The tag must equal this exact string. For example, a fragment_gallery_browser view
          // with any other tag raises an IllegalArgumentException that reports the received tag.
          if("layout/fragment_gallery_browser_0".equals(tag)) {
            return new FragmentGalleryBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYBROWSER2: {
          if("layout/fragment_gallery_browser2_0".equals(tag)) {
            return new FragmentGalleryBrowser2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_browser2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYCONTAINER: {
          if("layout/fragment_gallery_container_0".equals(tag)) {
            return new FragmentGalleryContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles multi-root layouts. It returns null for a null or empty array and checks only that
    // the first view of a known layout has a tag. Every other path also returns null, so no
    // binding is built here.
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
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_gallery_container_0" yields
    // R.layout.fragment_gallery_container, and an unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 resolve through the table, for example 4 to "group". Any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Because the tables sit in nested classes, Java's class initialization rules build each one
     * only when it is first read.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "deviceModel");
      sKeys.put(3, "generalFunctionGroup");
      sKeys.put(4, "group");
      sKeys.put(5, "isOutDoor");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_gallery_browser_0", com.briririo.smarthome.compgallery.R.layout.fragment_gallery_browser);
      sKeys.put("layout/fragment_gallery_browser2_0", com.briririo.smarthome.compgallery.R.layout.fragment_gallery_browser2);
      sKeys.put("layout/fragment_gallery_container_0", com.briririo.smarthome.compgallery.R.layout.fragment_gallery_container);
    }
  }
}
