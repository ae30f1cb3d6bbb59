/*
 * Routes Android data binding requests for this module's layouts to the matching generated binding
 * classes. A static SparseIntArray turns each R.layout id into an internal number from 1 to 51.
 * getDataBinder splits that number into blocks of 50 and passes it to one of two private switch
 * methods. Each switch case checks the root view's tag string before it constructs the binding.
 * Two nested tables, built on first use, answer the reverse questions (tag string to layout id,
 * and binding-variable id to variable name), and collectDependencies returns the mappers of four
 * other packages for the data binding framework to consult.
 */
package com.briririo.smarthome.compaegis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compaegis.databinding.ActivityAddGatewayBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisGatewayWifiConfigBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisHomeBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisHubBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisOtaBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisPermissionBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAegisSettingsBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAutoUnlockEditGoogleMapBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityAutoUnlockSettingGoogleMapBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityGatewayNotFoundBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ActivityGatewayOtaBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisAbnormalBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisAutoLockSettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisBreakSensorBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisDeviceNameBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisFingerprintBindBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisHomeBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisInvitationDetailBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisOtaUpdateBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisRemoveInputPasswordBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisRemoveVerifyCodeBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisSecuritySettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisSettingMainBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisSoundBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisUnlockLogBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisUpdateDownloadBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisUpdateSettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentAegisUpgateCompleteBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentBindOrUnbindSentryBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentButtonEventListBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentButtonEventSettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentButtonEventSettingNewBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentDeviceInvitationAddBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentDeviceInvitationDetailBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentDeviceInvitationListBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentGatewayFirmwareUpdateBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentGatewayUpdateCompleteBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentGatewayWifiSettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubNotFoundBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubPairFailureBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubPairGuideBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubPairSuccessBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubSettingBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubWifiConfigBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubWifiListBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentHubWifiStatusBindingImpl;
import com.briririo.smarthome.compaegis.databinding.FragmentSelectSentryBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ItemAegisUnlockLogBindingImpl;
import com.briririo.smarthome.compaegis.databinding.ItemDeviceInvitationBindingImpl;
import com.briririo.smarthome.compaegis.databinding.RecyclerItemButtonEventListBindingImpl;
import com.briririo.smarthome.compaegis.databinding.RecyclerItemSentryDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper. All of its state is static and filled once
 * by static initializers, so instances hold nothing of their own and any number of them behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 51 with no gaps, in alphabetical order of layout name. 0 is
   * never used because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0
   * as "not one of this module's layouts". Each number must match both its entry in the static
   * block below and its case label in one of the internalGetViewDataBinding methods.
   */
  private static final int LAYOUT_ACTIVITYADDGATEWAY = 1;

  private static final int LAYOUT_ACTIVITYAEGISGATEWAYWIFICONFIG = 2;

  private static final int LAYOUT_ACTIVITYAEGISHOME = 3;

  private static final int LAYOUT_ACTIVITYAEGISHUB = 4;

  private static final int LAYOUT_ACTIVITYAEGISOTA = 5;

  private static final int LAYOUT_ACTIVITYAEGISPERMISSION = 6;

  private static final int LAYOUT_ACTIVITYAEGISSETTINGS = 7;

  private static final int LAYOUT_ACTIVITYAUTOUNLOCKEDITGOOGLEMAP = 8;

  private static final int LAYOUT_ACTIVITYAUTOUNLOCKSETTINGGOOGLEMAP = 9;

  private static final int LAYOUT_ACTIVITYGATEWAYNOTFOUND = 10;

  private static final int LAYOUT_ACTIVITYGATEWAYOTA = 11;

  private static final int LAYOUT_FRAGMENTAEGISABNORMAL = 12;

  private static final int LAYOUT_FRAGMENTAEGISAUTOLOCKSETTING = 13;

  private static final int LAYOUT_FRAGMENTAEGISBREAKSENSOR = 14;

  private static final int LAYOUT_FRAGMENTAEGISDEVICENAME = 15;

  private static final int LAYOUT_FRAGMENTAEGISFINGERPRINTBIND = 16;

  private static final int LAYOUT_FRAGMENTAEGISHOME = 17;

  private static final int LAYOUT_FRAGMENTAEGISINVITATIONDETAIL = 18;

  private static final int LAYOUT_FRAGMENTAEGISOTAUPDATE = 19;

  private static final int LAYOUT_FRAGMENTAEGISREMOVEINPUTPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTAEGISREMOVEVERIFYCODE = 21;

  private static final int LAYOUT_FRAGMENTAEGISSECURITYSETTING = 22;

  private static final int LAYOUT_FRAGMENTAEGISSETTINGMAIN = 23;

  private static final int LAYOUT_FRAGMENTAEGISSOUND = 24;

  private static final int LAYOUT_FRAGMENTAEGISUNLOCKLOG = 25;

  private static final int LAYOUT_FRAGMENTAEGISUPDATEDOWNLOAD = 26;

  private static final int LAYOUT_FRAGMENTAEGISUPDATESETTING = 27;

  private static final int LAYOUT_FRAGMENTAEGISUPGATECOMPLETE = 28;

  private static final int LAYOUT_FRAGMENTBINDORUNBINDSENTRY = 29;

  private static final int LAYOUT_FRAGMENTBUTTONEVENTLIST = 30;

  private static final int LAYOUT_FRAGMENTBUTTONEVENTSETTING = 31;

  private static final int LAYOUT_FRAGMENTBUTTONEVENTSETTINGNEW = 32;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONADD = 33;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONDETAIL = 34;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONLIST = 35;

  private static final int LAYOUT_FRAGMENTGATEWAYFIRMWAREUPDATE = 36;

  private static final int LAYOUT_FRAGMENTGATEWAYUPDATECOMPLETE = 37;

  private static final int LAYOUT_FRAGMENTGATEWAYWIFISETTING = 38;

  private static final int LAYOUT_FRAGMENTHUBNOTFOUND = 39;

  private static final int LAYOUT_FRAGMENTHUBPAIRFAILURE = 40;

  private static final int LAYOUT_FRAGMENTHUBPAIRGUIDE = 41;

  private static final int LAYOUT_FRAGMENTHUBPAIRSUCCESS = 42;

  private static final int LAYOUT_FRAGMENTHUBSETTING = 43;

  private static final int LAYOUT_FRAGMENTHUBWIFICONFIG = 44;

  private static final int LAYOUT_FRAGMENTHUBWIFILIST = 45;

  private static final int LAYOUT_FRAGMENTHUBWIFISTATUS = 46;

  private static final int LAYOUT_FRAGMENTSELECTSENTRY = 47;

  private static final int LAYOUT_ITEMAEGISUNLOCKLOG = 48;

  private static final int LAYOUT_ITEMDEVICEINVITATION = 49;

  /**
   * This is the last number in the first block: (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * builds it.
   */
  private static final int LAYOUT_RECYCLERITEMBUTTONEVENTLIST = 50;

  /**
   * This is the only number past 50: (51 - 1) / 50 = 1, so getDataBinder routes it to
   * internalGetViewDataBinding1. A new layout would take 52 and land in that same second block
   * until the count passes 100.
   */
  private static final int LAYOUT_RECYCLERITEMSENTRYDATA = 51;

  /**
   * Maps large, sparse R.layout resource ids to the dense internal numbers above. The initial
   * capacity of 51 equals the number of entries the static block adds. Looking up an id that was
   * never put here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // constant from 1 to 51 appears exactly once as a value, so each internal number leads back to
    // a single layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_gateway, LAYOUT_ACTIVITYADDGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_gateway_wifi_config, LAYOUT_ACTIVITYAEGISGATEWAYWIFICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_home, LAYOUT_ACTIVITYAEGISHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_hub, LAYOUT_ACTIVITYAEGISHUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_ota, LAYOUT_ACTIVITYAEGISOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_permission, LAYOUT_ACTIVITYAEGISPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aegis_settings, LAYOUT_ACTIVITYAEGISSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_unlock_edit_google_map, LAYOUT_ACTIVITYAUTOUNLOCKEDITGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_auto_unlock_setting_google_map, LAYOUT_ACTIVITYAUTOUNLOCKSETTINGGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_not_found, LAYOUT_ACTIVITYGATEWAYNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_ota, LAYOUT_ACTIVITYGATEWAYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_abnormal, LAYOUT_FRAGMENTAEGISABNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_auto_lock_setting, LAYOUT_FRAGMENTAEGISAUTOLOCKSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_break_sensor, LAYOUT_FRAGMENTAEGISBREAKSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_device_name, LAYOUT_FRAGMENTAEGISDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_fingerprint_bind, LAYOUT_FRAGMENTAEGISFINGERPRINTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_home, LAYOUT_FRAGMENTAEGISHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_invitation_detail, LAYOUT_FRAGMENTAEGISINVITATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_ota_update, LAYOUT_FRAGMENTAEGISOTAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_remove_input_password, LAYOUT_FRAGMENTAEGISREMOVEINPUTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_remove_verify_code, LAYOUT_FRAGMENTAEGISREMOVEVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_security_setting, LAYOUT_FRAGMENTAEGISSECURITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_setting_main, LAYOUT_FRAGMENTAEGISSETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_sound, LAYOUT_FRAGMENTAEGISSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_unlock_log, LAYOUT_FRAGMENTAEGISUNLOCKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_update_download, LAYOUT_FRAGMENTAEGISUPDATEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_update_setting, LAYOUT_FRAGMENTAEGISUPDATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_upgate_complete, LAYOUT_FRAGMENTAEGISUPGATECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_or_unbind_sentry, LAYOUT_FRAGMENTBINDORUNBINDSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button_event_list, LAYOUT_FRAGMENTBUTTONEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button_event_setting, LAYOUT_FRAGMENTBUTTONEVENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_button_event_setting_new, LAYOUT_FRAGMENTBUTTONEVENTSETTINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_add, LAYOUT_FRAGMENTDEVICEINVITATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_detail, LAYOUT_FRAGMENTDEVICEINVITATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_list, LAYOUT_FRAGMENTDEVICEINVITATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gateway_firmware_update, LAYOUT_FRAGMENTGATEWAYFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gateway_update_complete, LAYOUT_FRAGMENTGATEWAYUPDATECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gateway_wifi_setting, LAYOUT_FRAGMENTGATEWAYWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_not_found, LAYOUT_FRAGMENTHUBNOTFOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_pair_failure, LAYOUT_FRAGMENTHUBPAIRFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_pair_guide, LAYOUT_FRAGMENTHUBPAIRGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_pair_success, LAYOUT_FRAGMENTHUBPAIRSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_setting, LAYOUT_FRAGMENTHUBSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_wifi_config, LAYOUT_FRAGMENTHUBWIFICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_wifi_list, LAYOUT_FRAGMENTHUBWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hub_wifi_status, LAYOUT_FRAGMENTHUBWIFISTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_sentry, LAYOUT_FRAGMENTSELECTSENTRY);
    // Row layouts are registered the same way as activity and fragment layouts; nothing in this
    // mapper treats them differently.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aegis_unlock_log, LAYOUT_ITEMAEGISUNLOCKLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_invitation, LAYOUT_ITEMDEVICEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_button_event_list, LAYOUT_RECYCLERITEMBUTTONEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_sentry_data, LAYOUT_RECYCLERITEMSENTRYDATA);
  }

  /**
   * Builds the binding for a single inflated root view. It translates layoutId to an internal
   * number and returns null when the layout is not one of this module's 51. It throws if the root
   * carries no tag, and otherwise picks the helper for the number's block of 50. Example:
   * fragment_hub_setting maps to 43, and (43 - 1) / 50 = 0 sends it to
   * internalGetViewDataBinding0. recycler_item_sentry_data maps to 51, and (51 - 1) / 50 = 1 sends
   * it to internalGetViewDataBinding1.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId yields 0 here, the SparseIntArray default. That fails the test
    // below, so the method returns null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every case compares this tag against the exact tag string of its layout. Without this
      // check a null tag would still fail each case's equals test, but it would surface as the
      // per-layout IllegalArgumentException with "Received: null" instead of this general message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups internal numbers into blocks of 50 so that each helper's switch
      // stays bounded: 1 to 50 give 0 and 51 gives 1. Only indexes 0 and 1 can arise from the
      // current 51 numbers. A number above 100 would give 2, which has no case and would fall
      // through to return null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only for layouts not registered in INTERNAL_LAYOUT_ID_LOOKUP. For every number they
    // can currently receive, the helpers either return a binding or throw.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views; the tag is read from the first
   * view only. For a registered layout a missing tag on views[0] still throws. The switch has no
   * cases, though, so every registered layout ends at return null: none of the 51 layouts here is
   * built from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is rejected before the layout lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unregistered layout returns null without
    // any tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is consulted; tags on later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string such as "layout/fragment_hub_setting_0" to its R.layout
   * id, through InnerLayoutIdLookup. Returns 0 for a null tag or for any tag not among the 51
   * registered, so 0 serves as the not-found result.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would accept a null key and miss, giving the same 0. Returning early avoids that
    // miss and does not force InnerLayoutIdLookup to initialize for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class and fills its
    // map. A miss returns null, which must be tested before the value is unboxed to int; otherwise
    // the conversion would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding-variable name for a numeric id from InnerBrLookup. For example, 8 gives
   * "isSwitchOn" and 0 gives "_all". Ids outside 0 to 12 are absent, so SparseArray.get returns
   * null for them rather than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of four other packages, each created fresh on every call; the capacity of
   * 4 matches the four add calls. The tables in this class cover only the 51 layouts and 13
   * variable names listed here, so layouts from those packages are not resolved by this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal numbers 1 to 50, the first block. Each case accepts only the exact tag
   * "layout/" plus the layout name plus "_0" and then constructs that layout's binding from the
   * component and root view. Any other tag, including one belonging to a different layout, raises
   * IllegalArgumentException naming the expected layout and the tag received. The trailing return
   * null is reached only for a number outside 1 to 50, which getDataBinder never passes in.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Case labels are the compile-time constants above. A duplicated value among them would stop
    // compilation, while a constant left without a case would make its layout fall through to
    // return null.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYADDGATEWAY: {
        // equals is called on the string literal, so a non-String tag simply compares unequal
        // instead of causing a ClassCastException.
        if ("layout/activity_add_gateway_0".equals(tag)) {
          return new ActivityAddGatewayBindingImpl(component, view);
        }
        // Because the message includes the received tag, a mismatch between the view and the
        // layoutId passed in shows both the expected layout name and the tag actually found.
        throw new IllegalArgumentException("The tag for activity_add_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISGATEWAYWIFICONFIG: {
        if ("layout/activity_aegis_gateway_wifi_config_0".equals(tag)) {
          return new ActivityAegisGatewayWifiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_gateway_wifi_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISHOME: {
        if ("layout/activity_aegis_home_0".equals(tag)) {
          return new ActivityAegisHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISHUB: {
        if ("layout/activity_aegis_hub_0".equals(tag)) {
          return new ActivityAegisHubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_hub is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISOTA: {
        if ("layout/activity_aegis_ota_0".equals(tag)) {
          return new ActivityAegisOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_ota is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISPERMISSION: {
        if ("layout/activity_aegis_permission_0".equals(tag)) {
          return new ActivityAegisPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAEGISSETTINGS: {
        if ("layout/activity_aegis_settings_0".equals(tag)) {
          return new ActivityAegisSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_aegis_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOUNLOCKEDITGOOGLEMAP: {
        if ("layout/activity_auto_unlock_edit_google_map_0".equals(tag)) {
          return new ActivityAutoUnlockEditGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_unlock_edit_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAUTOUNLOCKSETTINGGOOGLEMAP: {
        if ("layout/activity_auto_unlock_setting_google_map_0".equals(tag)) {
          return new ActivityAutoUnlockSettingGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_auto_unlock_setting_google_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYNOTFOUND: {
        if ("layout/activity_gateway_not_found_0".equals(tag)) {
          return new ActivityGatewayNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYOTA: {
        if ("layout/activity_gateway_ota_0".equals(tag)) {
          return new ActivityGatewayOtaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_ota is invalid. Received: " + tag);
      }
      // From here to the end of this switch the cases are fragment and list-item layouts, numbered
      // 12 to 50. They differ from the activity cases above only in the tag literal, the binding
      // class and the message.
      case  LAYOUT_FRAGMENTAEGISABNORMAL: {
        if ("layout/fragment_aegis_abnormal_0".equals(tag)) {
          return new FragmentAegisAbnormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_abnormal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISAUTOLOCKSETTING: {
        if ("layout/fragment_aegis_auto_lock_setting_0".equals(tag)) {
          return new FragmentAegisAutoLockSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_auto_lock_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISBREAKSENSOR: {
        if ("layout/fragment_aegis_break_sensor_0".equals(tag)) {
          return new FragmentAegisBreakSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_break_sensor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISDEVICENAME: {
        if ("layout/fragment_aegis_device_name_0".equals(tag)) {
          return new FragmentAegisDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISFINGERPRINTBIND: {
        if ("layout/fragment_aegis_fingerprint_bind_0".equals(tag)) {
          return new FragmentAegisFingerprintBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_fingerprint_bind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISHOME: {
        if ("layout/fragment_aegis_home_0".equals(tag)) {
          return new FragmentAegisHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISINVITATIONDETAIL: {
        if ("layout/fragment_aegis_invitation_detail_0".equals(tag)) {
          return new FragmentAegisInvitationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_invitation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISOTAUPDATE: {
        if ("layout/fragment_aegis_ota_update_0".equals(tag)) {
          return new FragmentAegisOtaUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_ota_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISREMOVEINPUTPASSWORD: {
        if ("layout/fragment_aegis_remove_input_password_0".equals(tag)) {
          return new FragmentAegisRemoveInputPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_remove_input_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISREMOVEVERIFYCODE: {
        if ("layout/fragment_aegis_remove_verify_code_0".equals(tag)) {
          return new FragmentAegisRemoveVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_remove_verify_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISSECURITYSETTING: {
        if ("layout/fragment_aegis_security_setting_0".equals(tag)) {
          return new FragmentAegisSecuritySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_security_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISSETTINGMAIN: {
        if ("layout/fragment_aegis_setting_main_0".equals(tag)) {
          return new FragmentAegisSettingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_setting_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISSOUND: {
        if ("layout/fragment_aegis_sound_0".equals(tag)) {
          return new FragmentAegisSoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_sound is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISUNLOCKLOG: {
        if ("layout/fragment_aegis_unlock_log_0".equals(tag)) {
          return new FragmentAegisUnlockLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_unlock_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISUPDATEDOWNLOAD: {
        if ("layout/fragment_aegis_update_download_0".equals(tag)) {
          return new FragmentAegisUpdateDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_update_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISUPDATESETTING: {
        if ("layout/fragment_aegis_update_setting_0".equals(tag)) {
          return new FragmentAegisUpdateSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_update_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISUPGATECOMPLETE: {
        if ("layout/fragment_aegis_upgate_complete_0".equals(tag)) {
          return new FragmentAegisUpgateCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_upgate_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDORUNBINDSENTRY: {
        if ("layout/fragment_bind_or_unbind_sentry_0".equals(tag)) {
          return new FragmentBindOrUnbindSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_or_unbind_sentry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUTTONEVENTLIST: {
        if ("layout/fragment_button_event_list_0".equals(tag)) {
          return new FragmentButtonEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_button_event_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUTTONEVENTSETTING: {
        if ("layout/fragment_button_event_setting_0".equals(tag)) {
          return new FragmentButtonEventSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_button_event_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBUTTONEVENTSETTINGNEW: {
        if ("layout/fragment_button_event_setting_new_0".equals(tag)) {
          return new FragmentButtonEventSettingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_button_event_setting_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINVITATIONADD: {
        if ("layout/fragment_device_invitation_add_0".equals(tag)) {
          return new FragmentDeviceInvitationAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_invitation_add is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINVITATIONDETAIL: {
        if ("layout/fragment_device_invitation_detail_0".equals(tag)) {
          return new FragmentDeviceInvitationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_invitation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINVITATIONLIST: {
        if ("layout/fragment_device_invitation_list_0".equals(tag)) {
          return new FragmentDeviceInvitationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_invitation_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGATEWAYFIRMWAREUPDATE: {
        if ("layout/fragment_gateway_firmware_update_0".equals(tag)) {
          return new FragmentGatewayFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gateway_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGATEWAYUPDATECOMPLETE: {
        if ("layout/fragment_gateway_update_complete_0".equals(tag)) {
          return new FragmentGatewayUpdateCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gateway_update_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGATEWAYWIFISETTING: {
        if ("layout/fragment_gateway_wifi_setting_0".equals(tag)) {
          return new FragmentGatewayWifiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gateway_wifi_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBNOTFOUND: {
        if ("layout/fragment_hub_not_found_0".equals(tag)) {
          return new FragmentHubNotFoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_not_found is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBPAIRFAILURE: {
        if ("layout/fragment_hub_pair_failure_0".equals(tag)) {
          return new FragmentHubPairFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_pair_failure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBPAIRGUIDE: {
        if ("layout/fragment_hub_pair_guide_0".equals(tag)) {
          return new FragmentHubPairGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_pair_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBPAIRSUCCESS: {
        if ("layout/fragment_hub_pair_success_0".equals(tag)) {
          return new FragmentHubPairSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_pair_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBSETTING: {
        if ("layout/fragment_hub_setting_0".equals(tag)) {
          return new FragmentHubSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBWIFICONFIG: {
        if ("layout/fragment_hub_wifi_config_0".equals(tag)) {
          return new FragmentHubWifiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_wifi_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBWIFILIST: {
        if ("layout/fragment_hub_wifi_list_0".equals(tag)) {
          return new FragmentHubWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHUBWIFISTATUS: {
        if ("layout/fragment_hub_wifi_status_0".equals(tag)) {
          return new FragmentHubWifiStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hub_wifi_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSENTRY: {
        if ("layout/fragment_select_sentry_0".equals(tag)) {
          return new FragmentSelectSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_sentry is invalid. Received: " + tag);
      }
      // Item layouts go through this same method. Each getDataBinder call constructs a new
      // binding, so each row view bound this way gets its own binding instance.
      case  LAYOUT_ITEMAEGISUNLOCKLOG: {
        if ("layout/item_aegis_unlock_log_0".equals(tag)) {
          return new ItemAegisUnlockLogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_aegis_unlock_log is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINVITATION: {
        if ("layout/item_device_invitation_0".equals(tag)) {
          return new ItemDeviceInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_invitation is invalid. Received: " + tag);
      }
      // Number 50 is the last in this block. The next layout, 51, is handled in
      // internalGetViewDataBinding1 because (51 - 1) / 50 = 1.
      case  LAYOUT_RECYCLERITEMBUTTONEVENTLIST: {
        if ("layout/recycler_item_button_event_list_0".equals(tag)) {
          return new RecyclerItemButtonEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_button_event_list is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Second block, currently holding only number 51, with the same tag rule and exception as the
   * first block. getDataBinder would also route numbers 52 to 100 here, and until they are given
   * cases they would return null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_RECYCLERITEMSENTRYDATA: {
        if ("layout/recycler_item_sentry_data_0".equals(tag)) {
          return new RecyclerItemSentryDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_sentry_data is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Holds the 13 binding-variable names, keyed by ids 0 to 12, for convertBrIdToString. As a
   * static nested class it is initialized, and its array filled, only on first access to sKeys, so
   * a run that never converts an id never builds it.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 13 equals the number of puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Ids are dense from 0, and the names follow in alphabetical order after "_all". The id is
      // the only key, so a second put with the same id would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "context");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isAiSensitivityOn");
      sKeys.put(7, "isOutDoor");
      sKeys.put(8, "isSwitchOn");
      sKeys.put(9, "resSwitchOffMipmapId");
      sKeys.put(10, "resSwitchOffMipmapSelect");
      sKeys.put(11, "resSwitchOnMipmapId");
      sKeys.put(12, "resSwitchOnMipmapSelect");
    }
  }

  /**
   * Inverse of the tag checks in the two helper methods. Each key is the exact tag string a case
   * accepts, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same
   * internal number. Like InnerBrLookup it is filled on first access, which here is the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 51 entries, one per registered layout. Its keys and values must stay in step with the
     * case strings and with the outer static block, or getLayoutId and getDataBinder will disagree
     * about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Ids are qualified with this package's R class. The outer static block uses that same R
      // unqualified from within the package, so both tables refer to the same resource ids.
      sKeys.put("layout/activity_add_gateway_0", com.briririo.smarthome.compaegis.R.layout.activity_add_gateway);
      sKeys.put("layout/activity_aegis_gateway_wifi_config_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_gateway_wifi_config);
      sKeys.put("layout/activity_aegis_home_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_home);
      sKeys.put("layout/activity_aegis_hub_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_hub);
      sKeys.put("layout/activity_aegis_ota_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_ota);
      sKeys.put("layout/activity_aegis_permission_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_permission);
      sKeys.put("layout/activity_aegis_settings_0", com.briririo.smarthome.compaegis.R.layout.activity_aegis_settings);
      sKeys.put("layout/activity_auto_unlock_edit_google_map_0", com.briririo.smarthome.compaegis.R.layout.activity_auto_unlock_edit_google_map);
      sKeys.put("layout/activity_auto_unlock_setting_google_map_0", com.briririo.smarthome.compaegis.R.layout.activity_auto_unlock_setting_google_map);
      sKeys.put("layout/activity_gateway_not_found_0", com.briririo.smarthome.compaegis.R.layout.activity_gateway_not_found);
      sKeys.put("layout/activity_gateway_ota_0", com.briririo.smarthome.compaegis.R.layout.activity_gateway_ota);
      sKeys.put("layout/fragment_aegis_abnormal_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_abnormal);
      sKeys.put("layout/fragment_aegis_auto_lock_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_auto_lock_setting);
      sKeys.put("layout/fragment_aegis_break_sensor_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_break_sensor);
      sKeys.put("layout/fragment_aegis_device_name_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_device_name);
      sKeys.put("layout/fragment_aegis_fingerprint_bind_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_fingerprint_bind);
      sKeys.put("layout/fragment_aegis_home_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_home);
      sKeys.put("layout/fragment_aegis_invitation_detail_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_invitation_detail);
      sKeys.put("layout/fragment_aegis_ota_update_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_ota_update);
      sKeys.put("layout/fragment_aegis_remove_input_password_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_remove_input_password);
      sKeys.put("layout/fragment_aegis_remove_verify_code_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_remove_verify_code);
      sKeys.put("layout/fragment_aegis_security_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_security_setting);
      sKeys.put("layout/fragment_aegis_setting_main_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_setting_main);
      sKeys.put("layout/fragment_aegis_sound_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_sound);
      sKeys.put("layout/fragment_aegis_unlock_log_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_unlock_log);
      sKeys.put("layout/fragment_aegis_update_download_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_update_download);
      sKeys.put("layout/fragment_aegis_update_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_update_setting);
      sKeys.put("layout/fragment_aegis_upgate_complete_0", com.briririo.smarthome.compaegis.R.layout.fragment_aegis_upgate_complete);
      sKeys.put("layout/fragment_bind_or_unbind_sentry_0", com.briririo.smarthome.compaegis.R.layout.fragment_bind_or_unbind_sentry);
      sKeys.put("layout/fragment_button_event_list_0", com.briririo.smarthome.compaegis.R.layout.fragment_button_event_list);
      sKeys.put("layout/fragment_button_event_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_button_event_setting);
      sKeys.put("layout/fragment_button_event_setting_new_0", com.briririo.smarthome.compaegis.R.layout.fragment_button_event_setting_new);
      sKeys.put("layout/fragment_device_invitation_add_0", com.briririo.smarthome.compaegis.R.layout.fragment_device_invitation_add);
      sKeys.put("layout/fragment_device_invitation_detail_0", com.briririo.smarthome.compaegis.R.layout.fragment_device_invitation_detail);
      sKeys.put("layout/fragment_device_invitation_list_0", com.briririo.smarthome.compaegis.R.layout.fragment_device_invitation_list);
      sKeys.put("layout/fragment_gateway_firmware_update_0", com.briririo.smarthome.compaegis.R.layout.fragment_gateway_firmware_update);
      sKeys.put("layout/fragment_gateway_update_complete_0", com.briririo.smarthome.compaegis.R.layout.fragment_gateway_update_complete);
      sKeys.put("layout/fragment_gateway_wifi_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_gateway_wifi_setting);
      sKeys.put("layout/fragment_hub_not_found_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_not_found);
      sKeys.put("layout/fragment_hub_pair_failure_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_pair_failure);
      sKeys.put("layout/fragment_hub_pair_guide_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_pair_guide);
      sKeys.put("layout/fragment_hub_pair_success_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_pair_success);
      sKeys.put("layout/fragment_hub_setting_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_setting);
      sKeys.put("layout/fragment_hub_wifi_config_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_wifi_config);
      sKeys.put("layout/fragment_hub_wifi_list_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_wifi_list);
      sKeys.put("layout/fragment_hub_wifi_status_0", com.briririo.smarthome.compaegis.R.layout.fragment_hub_wifi_status);
      sKeys.put("layout/fragment_select_sentry_0", com.briririo.smarthome.compaegis.R.layout.fragment_select_sentry);
      sKeys.put("layout/item_aegis_unlock_log_0", com.briririo.smarthome.compaegis.R.layout.item_aegis_unlock_log);
      sKeys.put("layout/item_device_invitation_0", com.briririo.smarthome.compaegis.R.layout.item_device_invitation);
      sKeys.put("layout/recycler_item_button_event_list_0", com.briririo.smarthome.compaegis.R.layout.recycler_item_button_event_list);
      // Last of the 51 entries. A layout registered in the outer static block and given a case,
      // but without a matching line here, could be bound yet would return 0 from getLayoutId.
      sKeys.put("layout/recycler_item_sentry_data_0", com.briririo.smarthome.compaegis.R.layout.recycler_item_sentry_data);
    }
  }
}
