/*
 * Maps this module's layout resource ids and root-view tags to their binding classes for the
 * androidx data-binding runtime. Either getDataBinder overload first turns a layout id into a
 * small internal number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the
 * root view's tag and constructs the matching binding. Adding a layout therefore needs a constant,
 * a lookup entry, a switch case and a tag entry, all kept in step. getLayoutId runs the other way,
 * from a tag string to a layout id, and convertBrIdToString turns small numeric ids into names.
 * All tables are static, filled in static initializers and only read afterwards;
 * collectDependencies returns four further mappers from other packages.
 */
package com.briririo.smarthome.comphome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.comphome.databinding.ActivityCustomUiBindingImpl;
import com.briririo.smarthome.comphome.databinding.ActivityMultipleLanguagesBindingImpl;
import com.briririo.smarthome.comphome.databinding.ActivityUserCenterRingBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfActivityImagePickerBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfFragmentImagePickerBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfImagepickerItemFolderBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfImagepickerItemImageBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfImagepickerToolbarBindingImpl;
import com.briririo.smarthome.comphome.databinding.EfImagepikcerSnackbarBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentAppSettingBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentCloudServiceBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentFamilyListBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentFaqJsBridgeBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentFeedbackSelectDeviceBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentFeedbackSelectTypeBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentFeedbackSelectTypeChildBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentHomeAboutBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentHomeBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentHomeFeedbackBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentHomeInviteManageBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentHomeSceneBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentMultipleLanguagesBindingImpl;
import com.briririo.smarthome.comphome.databinding.FragmentUserNotificationRingBindingImpl;
import com.briririo.smarthome.comphome.databinding.ItemAutoSceneListBindingImpl;
import com.briririo.smarthome.comphome.databinding.ItemHomeSceneListBindingImpl;
import com.briririo.smarthome.comphome.databinding.ItemManualSceneListBindingImpl;
import com.briririo.smarthome.comphome.databinding.LayoutCommonSceneBindingImpl;
import com.briririo.smarthome.comphome.databinding.LayoutHomeDevicesBindingImpl;
import com.briririo.smarthome.comphome.databinding.RecyclerItemHomeInviteManageBindingImpl;
import com.briririo.smarthome.comphome.databinding.RecyclerMultipleLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so every instance behaves the same and all lookups go through the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 30 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as an unknown layout, so a new layout
   * must take an unused number above 0.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMUI = 1;

  private static final int LAYOUT_ACTIVITYMULTIPLELANGUAGES = 2;

  private static final int LAYOUT_ACTIVITYUSERCENTERRING = 3;

  private static final int LAYOUT_EFACTIVITYIMAGEPICKER = 4;

  private static final int LAYOUT_EFFRAGMENTIMAGEPICKER = 5;

  private static final int LAYOUT_EFIMAGEPICKERITEMFOLDER = 6;

  private static final int LAYOUT_EFIMAGEPICKERITEMIMAGE = 7;

  private static final int LAYOUT_EFIMAGEPICKERTOOLBAR = 8;

  /**
   * Spelled as in the ef_imagepikcer_snackbar layout resource and its binding class. This is the
   * only layout that the View[] overload of getDataBinder also handles.
   */
  private static final int LAYOUT_EFIMAGEPIKCERSNACKBAR = 9;

  private static final int LAYOUT_FRAGMENTAPPSETTING = 10;

  private static final int LAYOUT_FRAGMENTCLOUDSERVICE = 11;

  private static final int LAYOUT_FRAGMENTFAMILYLIST = 12;

  private static final int LAYOUT_FRAGMENTFAQJSBRIDGE = 13;

  private static final int LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE = 14;

  private static final int LAYOUT_FRAGMENTFEEDBACKSELECTTYPE = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACKSELECTTYPECHILD = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTHOMEABOUT = 18;

  private static final int LAYOUT_FRAGMENTHOMEFEEDBACK = 19;

  private static final int LAYOUT_FRAGMENTHOMEINVITEMANAGE = 20;

  private static final int LAYOUT_FRAGMENTHOMESCENE = 21;

  private static final int LAYOUT_FRAGMENTMULTIPLELANGUAGES = 22;

  private static final int LAYOUT_FRAGMENTUSERNOTIFICATIONRING = 23;

  private static final int LAYOUT_ITEMAUTOSCENELIST = 24;

  private static final int LAYOUT_ITEMHOMESCENELIST = 25;

  private static final int LAYOUT_ITEMMANUALSCENELIST = 26;

  private static final int LAYOUT_LAYOUTCOMMONSCENE = 27;

  private static final int LAYOUT_LAYOUTHOMEDEVICES = 28;

  private static final int LAYOUT_RECYCLERITEMHOMEINVITEMANAGE = 29;

  private static final int LAYOUT_RECYCLERMULTIPLELANGUAGE = 30;

  /**
   * Maps an R.layout resource id to one of the internal numbers above; the capacity of 30 matches
   * the 30 entries put in the static block. It is private and written only in that block, so it is
   * only read after class initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each put pairs a layout resource with its constant. A layout left out here makes both
    // getDataBinder overloads return null for it, even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_ui, LAYOUT_ACTIVITYCUSTOMUI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multiple_languages, LAYOUT_ACTIVITYMULTIPLELANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_center_ring, LAYOUT_ACTIVITYUSERCENTERRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_activity_image_picker, LAYOUT_EFACTIVITYIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_fragment_image_picker, LAYOUT_EFFRAGMENTIMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_imagepicker_item_folder, LAYOUT_EFIMAGEPICKERITEMFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_imagepicker_item_image, LAYOUT_EFIMAGEPICKERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_imagepicker_toolbar, LAYOUT_EFIMAGEPICKERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ef_imagepikcer_snackbar, LAYOUT_EFIMAGEPIKCERSNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_setting, LAYOUT_FRAGMENTAPPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloud_service, LAYOUT_FRAGMENTCLOUDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_list, LAYOUT_FRAGMENTFAMILYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq_js_bridge, LAYOUT_FRAGMENTFAQJSBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_select_device, LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_select_type, LAYOUT_FRAGMENTFEEDBACKSELECTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_select_type_child, LAYOUT_FRAGMENTFEEDBACKSELECTTYPECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_about, LAYOUT_FRAGMENTHOMEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_feedback, LAYOUT_FRAGMENTHOMEFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_invite_manage, LAYOUT_FRAGMENTHOMEINVITEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_scene, LAYOUT_FRAGMENTHOMESCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_multiple_languages, LAYOUT_FRAGMENTMULTIPLELANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_notification_ring, LAYOUT_FRAGMENTUSERNOTIFICATIONRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_scene_list, LAYOUT_ITEMAUTOSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_scene_list, LAYOUT_ITEMHOMESCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_manual_scene_list, LAYOUT_ITEMMANUALSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_common_scene, LAYOUT_LAYOUTCOMMONSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_devices, LAYOUT_LAYOUTHOMEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_home_invite_manage, LAYOUT_RECYCLERITEMHOMEINVITEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_multiple_language, LAYOUT_RECYCLERMULTIPLELANGUAGE);
  }

  /**
   * Builds the binding for a single inflated root view in three steps: layout id to internal
   * number, then tag check, then constructor. The component is passed unchanged to the binding's
   * constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not in the table, including ids of layouts from other modules, yields the
    // default 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For 0 the method skips the tag check and the switch and returns null at the end, so an
    // unknown layout is reported by a null result, not an exception.
    if(localizedLayoutId > 0) {
      // The root view's tag is the only check that the view came from the expected layout. A null
      // tag, even for a known layout, raises a RuntimeException before any binding is built.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId R.layout.fragment_home looks up to 17 and selects LAYOUT_FRAGMENTHOME. A
      // tag of "layout/fragment_home_0" then builds FragmentHomeBindingImpl, while
      // "layout/fragment_home_1" throws IllegalArgumentException naming fragment_home.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMUI: {
          // The literal is on the left of equals, and the match must be exact. Any other tag,
          // including one with a different suffix or one from another layout, falls through to the
          // throw below.
          if ("layout/activity_custom_ui_0".equals(tag)) {
            return new ActivityCustomUiBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag, which shows which
          // layout a mismatched view actually came from.
          throw new IllegalArgumentException("The tag for activity_custom_ui is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTIPLELANGUAGES: {
          if ("layout/activity_multiple_languages_0".equals(tag)) {
            return new ActivityMultipleLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiple_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERRING: {
          if ("layout/activity_user_center_ring_0".equals(tag)) {
            return new ActivityUserCenterRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_EFACTIVITYIMAGEPICKER: {
          if ("layout/ef_activity_image_picker_0".equals(tag)) {
            return new EfActivityImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ef_activity_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_EFFRAGMENTIMAGEPICKER: {
          if ("layout/ef_fragment_image_picker_0".equals(tag)) {
            return new EfFragmentImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ef_fragment_image_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_EFIMAGEPICKERITEMFOLDER: {
          if ("layout/ef_imagepicker_item_folder_0".equals(tag)) {
            return new EfImagepickerItemFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ef_imagepicker_item_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_EFIMAGEPICKERITEMIMAGE: {
          if ("layout/ef_imagepicker_item_image_0".equals(tag)) {
            return new EfImagepickerItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ef_imagepicker_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_EFIMAGEPICKERTOOLBAR: {
          if ("layout/ef_imagepicker_toolbar_0".equals(tag)) {
            return new EfImagepickerToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ef_imagepicker_toolbar is invalid. Received: " + tag);
        }
        // Same layout and tag rules as the other cases, but this binding's constructor takes an
        // array of root views.
        case  LAYOUT_EFIMAGEPIKCERSNACKBAR: {
          if ("layout/ef_imagepikcer_snackbar_0".equals(tag)) {
            // The single view is wrapped in a one-element array to fit that constructor, so this
            // overload and the View[] overload reach the same constructor.
            return new EfImagepikcerSnackbarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for ef_imagepikcer_snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPSETTING: {
          if ("layout/fragment_app_setting_0".equals(tag)) {
            return new FragmentAppSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOUDSERVICE: {
          if ("layout/fragment_cloud_service_0".equals(tag)) {
            return new FragmentCloudServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloud_service is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYLIST: {
          if ("layout/fragment_family_list_0".equals(tag)) {
            return new FragmentFamilyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQJSBRIDGE: {
          if ("layout/fragment_faq_js_bridge_0".equals(tag)) {
            return new FragmentFaqJsBridgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq_js_bridge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSELECTDEVICE: {
          if ("layout/fragment_feedback_select_device_0".equals(tag)) {
            return new FragmentFeedbackSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSELECTTYPE: {
          if ("layout/fragment_feedback_select_type_0".equals(tag)) {
            return new FragmentFeedbackSelectTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_select_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSELECTTYPECHILD: {
          if ("layout/fragment_feedback_select_type_child_0".equals(tag)) {
            return new FragmentFeedbackSelectTypeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_select_type_child is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEABOUT: {
          if ("layout/fragment_home_about_0".equals(tag)) {
            return new FragmentHomeAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFEEDBACK: {
          if ("layout/fragment_home_feedback_0".equals(tag)) {
            return new FragmentHomeFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEINVITEMANAGE: {
          if ("layout/fragment_home_invite_manage_0".equals(tag)) {
            return new FragmentHomeInviteManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_invite_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCENE: {
          if ("layout/fragment_home_scene_0".equals(tag)) {
            return new FragmentHomeSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMULTIPLELANGUAGES: {
          if ("layout/fragment_multiple_languages_0".equals(tag)) {
            return new FragmentMultipleLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_multiple_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERNOTIFICATIONRING: {
          if ("layout/fragment_user_notification_ring_0".equals(tag)) {
            return new FragmentUserNotificationRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_notification_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTOSCENELIST: {
          if ("layout/item_auto_scene_list_0".equals(tag)) {
            return new ItemAutoSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCENELIST: {
          if ("layout/item_home_scene_list_0".equals(tag)) {
            return new ItemHomeSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMANUALSCENELIST: {
          if ("layout/item_manual_scene_list_0".equals(tag)) {
            return new ItemManualSceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_manual_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONSCENE: {
          if ("layout/layout_common_scene_0".equals(tag)) {
            return new LayoutCommonSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEDEVICES: {
          if ("layout/layout_home_devices_0".equals(tag)) {
            return new LayoutHomeDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMHOMEINVITEMANAGE: {
          if ("layout/recycler_item_home_invite_manage_0".equals(tag)) {
            return new RecyclerItemHomeInviteManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_home_invite_manage is invalid. Received: " + tag);
        }
        // Last of the 30 cases. Each case either returns a new binding or throws, so none falls
        // through to the next case.
        case  LAYOUT_RECYCLERMULTIPLELANGUAGE: {
          if ("layout/recycler_multiple_language_0".equals(tag)) {
            return new RecyclerMultipleLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_multiple_language is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout id, because every known number has a case above that
    // returns or throws.
    return null;
  }

  /**
   * Multi-root variant used with an array of root views. It shares INTERNAL_LAYOUT_ID_LOOKUP with
   * the single-view overload but builds only one layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views go to the binding without a tag
      // check. An element that is null would fail here with a NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the snackbar layout has a case here. Any other known layout leaves the switch and
      // returns null, so those layouts can only be bound through the single-view overload.
      switch(localizedLayoutId) {
        case  LAYOUT_EFIMAGEPIKCERSNACKBAR: {
          if ("layout/ef_imagepikcer_snackbar_0".equals(tag)) {
            return new EfImagepikcerSnackbarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for ef_imagepikcer_snackbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a root-view tag back into a layout resource id using InnerLayoutIdLookup. It is the
   * inverse of the tag check in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value an unknown tag gives, so a caller cannot tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Exact string lookup: for example, "layout/fragment_home_0" gives R.layout.fragment_home,
    // which getDataBinder then turns into internal number 17. The first call here triggers
    // InnerLayoutIdLookup's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a tag absent from the map returns 0
    // instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id from InnerBrLookup into its name, with no default value for unknown ids.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, so any id outside 0 to 6 gives
    // null; id 0 gives "_all" and id 6 gives "isOutDoor".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mappers from the androidx base adapters, the bapplication package and two kunminx
   * libraries, alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on each call, so callers cannot share or alter
    // one list between calls. The capacity of 4 matches the four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps seven dense numeric ids, 0 to 6, to names such as "bean" and "context". As a nested
   * static class, it is initialized only when convertBrIdToString first reads sKeys, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven puts below, so filling the table needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Keys here must stay unique. A second put with the same id would silently replace the
      // earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "context");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isOutDoor");
    }
  }

  /**
   * Each key is the exact tag string that getDataBinder accepts, and each value is the layout
   * resource whose internal number selects that tag's case. Both switches and this table must be
   * kept in step.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by full tag strings, unlike INTERNAL_LAYOUT_ID_LOOKUP, which is keyed by layout ids.
     * Like InnerBrLookup, it is loaded on first use by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // The key format is "layout/", then the layout name, then "_0". A tag of any other form is
      // absent from the map, and getLayoutId returns 0 for it.
      sKeys.put("layout/activity_custom_ui_0", com.briririo.smarthome.comphome.R.layout.activity_custom_ui);
      sKeys.put("layout/activity_multiple_languages_0", com.briririo.smarthome.comphome.R.layout.activity_multiple_languages);
      sKeys.put("layout/activity_user_center_ring_0", com.briririo.smarthome.comphome.R.layout.activity_user_center_ring);
      sKeys.put("layout/ef_activity_image_picker_0", com.briririo.smarthome.comphome.R.layout.ef_activity_image_picker);
      sKeys.put("layout/ef_fragment_image_picker_0", com.briririo.smarthome.comphome.R.layout.ef_fragment_image_picker);
      sKeys.put("layout/ef_imagepicker_item_folder_0", com.briririo.smarthome.comphome.R.layout.ef_imagepicker_item_folder);
      sKeys.put("layout/ef_imagepicker_item_image_0", com.briririo.smarthome.comphome.R.layout.ef_imagepicker_item_image);
      sKeys.put("layout/ef_imagepicker_toolbar_0", com.briririo.smarthome.comphome.R.layout.ef_imagepicker_toolbar);
      // This tag is accepted by both getDataBinder overloads, so getLayoutId can lead to either
      // the single-view path or the multi-root path.
      sKeys.put("layout/ef_imagepikcer_snackbar_0", com.briririo.smarthome.comphome.R.layout.ef_imagepikcer_snackbar);
      sKeys.put("layout/fragment_app_setting_0", com.briririo.smarthome.comphome.R.layout.fragment_app_setting);
      sKeys.put("layout/fragment_cloud_service_0", com.briririo.smarthome.comphome.R.layout.fragment_cloud_service);
      sKeys.put("layout/fragment_family_list_0", com.briririo.smarthome.comphome.R.layout.fragment_family_list);
      sKeys.put("layout/fragment_faq_js_bridge_0", com.briririo.smarthome.comphome.R.layout.fragment_faq_js_bridge);
      sKeys.put("layout/fragment_feedback_select_device_0", com.briririo.smarthome.comphome.R.layout.fragment_feedback_select_device);
      sKeys.put("layout/fragment_feedback_select_type_0", com.briririo.smarthome.comphome.R.layout.fragment_feedback_select_type);
      sKeys.put("layout/fragment_feedback_select_type_child_0", com.briririo.smarthome.comphome.R.layout.fragment_feedback_select_type_child);
      sKeys.put("layout/fragment_home_0", com.briririo.smarthome.comphome.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_about_0", com.briririo.smarthome.comphome.R.layout.fragment_home_about);
      sKeys.put("layout/fragment_home_feedback_0", com.briririo.smarthome.comphome.R.layout.fragment_home_feedback);
      sKeys.put("layout/fragment_home_invite_manage_0", com.briririo.smarthome.comphome.R.layout.fragment_home_invite_manage);
      sKeys.put("layout/fragment_home_scene_0", com.briririo.smarthome.comphome.R.layout.fragment_home_scene);
      sKeys.put("layout/fragment_multiple_languages_0", com.briririo.smarthome.comphome.R.layout.fragment_multiple_languages);
      sKeys.put("layout/fragment_user_notification_ring_0", com.briririo.smarthome.comphome.R.layout.fragment_user_notification_ring);
      sKeys.put("layout/item_auto_scene_list_0", com.briririo.smarthome.comphome.R.layout.item_auto_scene_list);
      sKeys.put("layout/item_home_scene_list_0", com.briririo.smarthome.comphome.R.layout.item_home_scene_list);
      sKeys.put("layout/item_manual_scene_list_0", com.briririo.smarthome.comphome.R.layout.item_manual_scene_list);
      sKeys.put("layout/layout_common_scene_0", com.briririo.smarthome.comphome.R.layout.layout_common_scene);
      sKeys.put("layout/layout_home_devices_0", com.briririo.smarthome.comphome.R.layout.layout_home_devices);
      sKeys.put("layout/recycler_item_home_invite_manage_0", com.briririo.smarthome.comphome.R.layout.recycler_item_home_invite_manage);
      // The last of 30 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. A layout added there
      // without an entry here can be bound by id but not found by tag.
      sKeys.put("layout/recycler_multiple_language_0", com.briririo.smarthome.comphome.R.layout.recycler_multiple_language);
    }
  }
}
