/*
 * Maps this module's layout resources to their binding classes for the data binding library. A
 * layout resource id is first turned into a dense number from 1 to 69 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That number picks one of two switch methods in blocks of fifty, and
 * the chosen case checks the root view's tag string before it constructs the matching BindingImpl.
 * Going the other way, a tag string is turned back into a resource id through InnerLayoutIdLookup,
 * and binding-variable ids are turned into names through InnerBrLookup. All tables are static,
 * filled once in static initializers and only read afterwards, and collectDependencies lists four
 * further mappers.
 */
package com.briririo.smarthome.compadddevice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compadddevice.databinding.ActivityAutolockCalibrateBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.ActivityCheckFirmwareUpdateBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.ActivityGatewayAddBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.ActivityNotSupportGatewayFunctionBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAccessoryInitBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep2BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep3BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep4BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep5BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddAiboxStep6BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBleStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBleStep21BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBleStep2BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBleStep3BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBleVideoBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBoxIpcStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBoxIpcStep2BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBoxIpcStep3BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddBoxIpcStep4BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayConnectDistanceBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayFailureBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayStep2BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayStep3BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayStep4BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewayStep5BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddGatewaySuccessBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAddQrcodeStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAegisBindSentryBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAiboxIpcInitBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAiboxNameConfigBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentAiboxWifiConfigBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentBindingDeviceBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentBleSearchBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateFailedBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep10BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep1BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep2BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep3BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep4BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep5BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep6BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateStep9BindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCalibrateSuccessfulBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentCheckFirmwareUpdateBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentComInitAccessoryBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentComInitBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentDiscoverAccessoryBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKeypadBindAegisBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKeypadInitBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKeypadResetBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKeypadSetJumpBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKeypadSetUnlockBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentKitBindBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentNotSupportGatewayFunctionBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentQrcodeDescriptionBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentQrcodeShowBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentScanAccessoryBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentSelectAiboxBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentSelectDeviceBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentSelectGatewayBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentSelectSentryBindBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentWifiListBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentWifiNetworkConfigurationBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.FragmentWithoutAegisBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.ItemWifiListBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.RecyclerItemAegisBindSentryBindingImpl;
import com.briririo.smarthome.compadddevice.databinding.RecyclerItemKeypadBindDeviceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state; every lookup reads the static tables below, so separate instances
 * behave the same, and those tables are never written after their static blocks run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder reads 0 as "not a layout of this mapper"; an entry numbered 0 could
   * never be dispatched.
   */
  private static final int LAYOUT_ACTIVITYAUTOLOCKCALIBRATE = 1;

  private static final int LAYOUT_ACTIVITYCHECKFIRMWAREUPDATE = 2;

  private static final int LAYOUT_ACTIVITYGATEWAYADD = 3;

  private static final int LAYOUT_ACTIVITYNOTSUPPORTGATEWAYFUNCTION = 4;

  private static final int LAYOUT_FRAGMENTADDACCESSORYINIT = 5;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP1 = 6;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP2 = 7;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP3 = 8;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP4 = 9;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP5 = 10;

  private static final int LAYOUT_FRAGMENTADDAIBOXSTEP6 = 11;

  private static final int LAYOUT_FRAGMENTADDBLESTEP1 = 12;

  private static final int LAYOUT_FRAGMENTADDBLESTEP2 = 13;

  /**
   * Names the layout fragment_add_ble_step2_1. Numbers follow the sorted layout names, so step2
   * gets 13, step2_1 gets 14 and step3 gets 15, which places step2_1 between them.
   */
  private static final int LAYOUT_FRAGMENTADDBLESTEP21 = 14;

  private static final int LAYOUT_FRAGMENTADDBLESTEP3 = 15;

  private static final int LAYOUT_FRAGMENTADDBLEVIDEO = 16;

  private static final int LAYOUT_FRAGMENTADDBOXIPCSTEP1 = 17;

  private static final int LAYOUT_FRAGMENTADDBOXIPCSTEP2 = 18;

  private static final int LAYOUT_FRAGMENTADDBOXIPCSTEP3 = 19;

  private static final int LAYOUT_FRAGMENTADDBOXIPCSTEP4 = 20;

  private static final int LAYOUT_FRAGMENTADDGATEWAYCONNECTDISTANCE = 21;

  private static final int LAYOUT_FRAGMENTADDGATEWAYFAILURE = 22;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSTEP1 = 23;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSTEP2 = 24;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSTEP3 = 25;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSTEP4 = 26;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSTEP5 = 27;

  private static final int LAYOUT_FRAGMENTADDGATEWAYSUCCESS = 28;

  private static final int LAYOUT_FRAGMENTADDQRCODESTEP1 = 29;

  private static final int LAYOUT_FRAGMENTAEGISBINDSENTRY = 30;

  private static final int LAYOUT_FRAGMENTAIBOXIPCINIT = 31;

  private static final int LAYOUT_FRAGMENTAIBOXNAMECONFIG = 32;

  private static final int LAYOUT_FRAGMENTAIBOXWIFICONFIG = 33;

  private static final int LAYOUT_FRAGMENTBINDINGDEVICE = 34;

  private static final int LAYOUT_FRAGMENTBLESEARCH = 35;

  private static final int LAYOUT_FRAGMENTCALIBRATEFAILED = 36;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP1 = 37;

  /**
   * Sorted by name, step10 lands between step1 (37) and step2 (39), so the calibrate constants do
   * not follow step order and none of them can be computed from a step number.
   */
  private static final int LAYOUT_FRAGMENTCALIBRATESTEP10 = 38;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP2 = 39;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP3 = 40;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP4 = 41;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP5 = 42;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP6 = 43;

  private static final int LAYOUT_FRAGMENTCALIBRATESTEP9 = 44;

  private static final int LAYOUT_FRAGMENTCALIBRATESUCCESSFUL = 45;

  private static final int LAYOUT_FRAGMENTCHECKFIRMWAREUPDATE = 46;

  private static final int LAYOUT_FRAGMENTCOMINIT = 47;

  private static final int LAYOUT_FRAGMENTCOMINITACCESSORY = 48;

  private static final int LAYOUT_FRAGMENTDISCOVERACCESSORY = 49;

  /**
   * Value 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * getDataBinder. If renumbering moves a layout across this boundary, its case must move to the
   * other method, or getDataBinder will return null for it.
   */
  private static final int LAYOUT_FRAGMENTKEYPADBINDAEGIS = 50;

  /**
   * Value 51 is the first id of the second block: (51 - 1) / 50 = 1, so this constant and every
   * later one must have its case in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTKEYPADINIT = 51;

  private static final int LAYOUT_FRAGMENTKEYPADRESET = 52;

  private static final int LAYOUT_FRAGMENTKEYPADSETJUMP = 53;

  private static final int LAYOUT_FRAGMENTKEYPADSETUNLOCK = 54;

  private static final int LAYOUT_FRAGMENTKITBIND = 55;

  private static final int LAYOUT_FRAGMENTNOTSUPPORTGATEWAYFUNCTION = 56;

  private static final int LAYOUT_FRAGMENTQRCODEDESCRIPTION = 57;

  private static final int LAYOUT_FRAGMENTQRCODESHOW = 58;

  private static final int LAYOUT_FRAGMENTSCANACCESSORY = 59;

  private static final int LAYOUT_FRAGMENTSELECTAIBOX = 60;

  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 61;

  private static final int LAYOUT_FRAGMENTSELECTGATEWAY = 62;

  private static final int LAYOUT_FRAGMENTSELECTSENTRYBIND = 63;

  private static final int LAYOUT_FRAGMENTWIFILIST = 64;

  private static final int LAYOUT_FRAGMENTWIFINETWORKCONFIGURATION = 65;

  private static final int LAYOUT_FRAGMENTWITHOUTAEGIS = 66;

  private static final int LAYOUT_ITEMWIFILIST = 67;

  private static final int LAYOUT_RECYCLERITEMAEGISBINDSENTRY = 68;

  /**
   * 69 is both the highest id and the number of layouts. The lookup tables are sized for this
   * count, and (69 - 1) / 50 = 1 keeps this id in the second block; ids up to 100 would still fit
   * the two existing methods.
   */
  private static final int LAYOUT_RECYCLERITEMKEYPADBINDDEVICE = 69;

  /**
   * Keyed by R.layout resource id, with values from the dense 1 to 69 numbers above; the initial
   * capacity of 69 equals the number of put calls in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(69);

  static {
    // Runs once, when the class is initialized and before any method can read the table. Each
    // R.layout id must appear only once, because a second put with the same key replaces the first
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_autolock_calibrate, LAYOUT_ACTIVITYAUTOLOCKCALIBRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_firmware_update, LAYOUT_ACTIVITYCHECKFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gateway_add, LAYOUT_ACTIVITYGATEWAYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_not_support_gateway_function, LAYOUT_ACTIVITYNOTSUPPORTGATEWAYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_accessory_init, LAYOUT_FRAGMENTADDACCESSORYINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step1, LAYOUT_FRAGMENTADDAIBOXSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step2, LAYOUT_FRAGMENTADDAIBOXSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step3, LAYOUT_FRAGMENTADDAIBOXSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step4, LAYOUT_FRAGMENTADDAIBOXSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step5, LAYOUT_FRAGMENTADDAIBOXSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_aibox_step6, LAYOUT_FRAGMENTADDAIBOXSTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ble_step1, LAYOUT_FRAGMENTADDBLESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ble_step2, LAYOUT_FRAGMENTADDBLESTEP2);
    // The resource fragment_add_ble_step2_1 maps to 14, which the switch pairs with
    // FragmentAddBleStep21BindingImpl and the tag "layout/fragment_add_ble_step2_1_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ble_step2_1, LAYOUT_FRAGMENTADDBLESTEP21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ble_step3, LAYOUT_FRAGMENTADDBLESTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_ble_video, LAYOUT_FRAGMENTADDBLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_box_ipc_step1, LAYOUT_FRAGMENTADDBOXIPCSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_box_ipc_step2, LAYOUT_FRAGMENTADDBOXIPCSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_box_ipc_step3, LAYOUT_FRAGMENTADDBOXIPCSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_box_ipc_step4, LAYOUT_FRAGMENTADDBOXIPCSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_connect_distance, LAYOUT_FRAGMENTADDGATEWAYCONNECTDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_failure, LAYOUT_FRAGMENTADDGATEWAYFAILURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_step1, LAYOUT_FRAGMENTADDGATEWAYSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_step2, LAYOUT_FRAGMENTADDGATEWAYSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_step3, LAYOUT_FRAGMENTADDGATEWAYSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_step4, LAYOUT_FRAGMENTADDGATEWAYSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_step5, LAYOUT_FRAGMENTADDGATEWAYSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_gateway_success, LAYOUT_FRAGMENTADDGATEWAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_qrcode_step1, LAYOUT_FRAGMENTADDQRCODESTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aegis_bind_sentry, LAYOUT_FRAGMENTAEGISBINDSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_ipc_init, LAYOUT_FRAGMENTAIBOXIPCINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_name_config, LAYOUT_FRAGMENTAIBOXNAMECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aibox_wifi_config, LAYOUT_FRAGMENTAIBOXWIFICONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_binding_device, LAYOUT_FRAGMENTBINDINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_search, LAYOUT_FRAGMENTBLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_failed, LAYOUT_FRAGMENTCALIBRATEFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step1, LAYOUT_FRAGMENTCALIBRATESTEP1);
    // Resource fragment_calibrate_step10 maps to 38, so its case lives in
    // internalGetViewDataBinding0 even though it is the highest-numbered calibrate step by name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step10, LAYOUT_FRAGMENTCALIBRATESTEP10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step2, LAYOUT_FRAGMENTCALIBRATESTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step3, LAYOUT_FRAGMENTCALIBRATESTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step4, LAYOUT_FRAGMENTCALIBRATESTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step5, LAYOUT_FRAGMENTCALIBRATESTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step6, LAYOUT_FRAGMENTCALIBRATESTEP6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_step9, LAYOUT_FRAGMENTCALIBRATESTEP9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calibrate_successful, LAYOUT_FRAGMENTCALIBRATESUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_firmware_update, LAYOUT_FRAGMENTCHECKFIRMWAREUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_com_init, LAYOUT_FRAGMENTCOMINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_com_init_accessory, LAYOUT_FRAGMENTCOMINITACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover_accessory, LAYOUT_FRAGMENTDISCOVERACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_bind_aegis, LAYOUT_FRAGMENTKEYPADBINDAEGIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_init, LAYOUT_FRAGMENTKEYPADINIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_reset, LAYOUT_FRAGMENTKEYPADRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_set_jump, LAYOUT_FRAGMENTKEYPADSETJUMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keypad_set_unlock, LAYOUT_FRAGMENTKEYPADSETUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kit_bind, LAYOUT_FRAGMENTKITBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_not_support_gateway_function, LAYOUT_FRAGMENTNOTSUPPORTGATEWAYFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_description, LAYOUT_FRAGMENTQRCODEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qrcode_show, LAYOUT_FRAGMENTQRCODESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_accessory, LAYOUT_FRAGMENTSCANACCESSORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_aibox, LAYOUT_FRAGMENTSELECTAIBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_gateway, LAYOUT_FRAGMENTSELECTGATEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_sentry_bind, LAYOUT_FRAGMENTSELECTSENTRYBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_list, LAYOUT_FRAGMENTWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_network_configuration, LAYOUT_FRAGMENTWIFINETWORKCONFIGURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_without_aegis, LAYOUT_FRAGMENTWITHOUTAEGIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wifi_list, LAYOUT_ITEMWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_aegis_bind_sentry, LAYOUT_RECYCLERITEMAEGISBINDSENTRY);
    // Last of 69 puts. A layout added to this mapper needs an entry here, a constant, a case in
    // the method its number selects and a tag entry in InnerLayoutIdLookup; without them
    // getDataBinder returns null for it, or getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_keypad_bind_device, LAYOUT_RECYCLERITEMKEYPADBINDDEVICE);
  }

  /**
   * Handles internal ids 1 to 50, after getDataBinder has checked that the view's tag is non-null.
   * Each case accepts exactly one tag string and otherwise throws, so a view whose tag names
   * another layout fails here instead of getting a binding built for the wrong view tree.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the dense number from INTERNAL_LAYOUT_ID_LOOKUP, not an R.layout id; the case
    // labels only make sense after that translation.
    switch(internalId) {
      // Each case body either returns or throws, so no case falls through into the next one.
      case  LAYOUT_ACTIVITYAUTOLOCKCALIBRATE: {
        // For id 1 the tag must equal "layout/activity_autolock_calibrate_0" exactly. equals is
        // called on the literal, so a tag of another type, such as an Integer, compares false and
        // reaches the exception below instead of causing a ClassCastException.
        if ("layout/activity_autolock_calibrate_0".equals(tag)) {
          return new ActivityAutolockCalibrateBindingImpl(component, view);
        }
        // The message carries the received tag, so the log shows which tag the view actually had,
        // for example when the layoutId given to getDataBinder does not belong to the view passed
        // with it.
        throw new IllegalArgumentException("The tag for activity_autolock_calibrate is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKFIRMWAREUPDATE: {
        if ("layout/activity_check_firmware_update_0".equals(tag)) {
          return new ActivityCheckFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_firmware_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGATEWAYADD: {
        if ("layout/activity_gateway_add_0".equals(tag)) {
          return new ActivityGatewayAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gateway_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTSUPPORTGATEWAYFUNCTION: {
        if ("layout/activity_not_support_gateway_function_0".equals(tag)) {
          return new ActivityNotSupportGatewayFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_not_support_gateway_function is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDACCESSORYINIT: {
        if ("layout/fragment_add_accessory_init_0".equals(tag)) {
          return new FragmentAddAccessoryInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_accessory_init is invalid. Received: " + tag);
      }
      // Ids 6 to 11 are the six fragment_add_aibox steps, and each has its own binding class. The
      // cases look alike, but a step's view can only be bound through its own case.
      case  LAYOUT_FRAGMENTADDAIBOXSTEP1: {
        if ("layout/fragment_add_aibox_step1_0".equals(tag)) {
          return new FragmentAddAiboxStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAIBOXSTEP2: {
        if ("layout/fragment_add_aibox_step2_0".equals(tag)) {
          return new FragmentAddAiboxStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAIBOXSTEP3: {
        if ("layout/fragment_add_aibox_step3_0".equals(tag)) {
          return new FragmentAddAiboxStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAIBOXSTEP4: {
        if ("layout/fragment_add_aibox_step4_0".equals(tag)) {
          return new FragmentAddAiboxStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAIBOXSTEP5: {
        if ("layout/fragment_add_aibox_step5_0".equals(tag)) {
          return new FragmentAddAiboxStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDAIBOXSTEP6: {
        if ("layout/fragment_add_aibox_step6_0".equals(tag)) {
          return new FragmentAddAiboxStep6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_aibox_step6 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBLESTEP1: {
        if ("layout/fragment_add_ble_step1_0".equals(tag)) {
          return new FragmentAddBleStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_ble_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBLESTEP2: {
        if ("layout/fragment_add_ble_step2_0".equals(tag)) {
          return new FragmentAddBleStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_ble_step2 is invalid. Received: " + tag);
      }
      // Id 14. The tag keeps the underscore of step2_1, but the class name drops it, so a text
      // search for the class name will not turn up this tag.
      case  LAYOUT_FRAGMENTADDBLESTEP21: {
        if ("layout/fragment_add_ble_step2_1_0".equals(tag)) {
          return new FragmentAddBleStep21BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_ble_step2_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBLESTEP3: {
        if ("layout/fragment_add_ble_step3_0".equals(tag)) {
          return new FragmentAddBleStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_ble_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBLEVIDEO: {
        if ("layout/fragment_add_ble_video_0".equals(tag)) {
          return new FragmentAddBleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_ble_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBOXIPCSTEP1: {
        if ("layout/fragment_add_box_ipc_step1_0".equals(tag)) {
          return new FragmentAddBoxIpcStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box_ipc_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBOXIPCSTEP2: {
        if ("layout/fragment_add_box_ipc_step2_0".equals(tag)) {
          return new FragmentAddBoxIpcStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box_ipc_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBOXIPCSTEP3: {
        if ("layout/fragment_add_box_ipc_step3_0".equals(tag)) {
          return new FragmentAddBoxIpcStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box_ipc_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBOXIPCSTEP4: {
        if ("layout/fragment_add_box_ipc_step4_0".equals(tag)) {
          return new FragmentAddBoxIpcStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box_ipc_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYCONNECTDISTANCE: {
        if ("layout/fragment_add_gateway_connect_distance_0".equals(tag)) {
          return new FragmentAddGatewayConnectDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_connect_distance is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYFAILURE: {
        if ("layout/fragment_add_gateway_failure_0".equals(tag)) {
          return new FragmentAddGatewayFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_failure is invalid. Received: " + tag);
      }
      // Gateway steps 1 to 5 (ids 23 to 27) sit between the failure layout (22) and the success
      // layout (28) only because the numbering follows the names.
      case  LAYOUT_FRAGMENTADDGATEWAYSTEP1: {
        if ("layout/fragment_add_gateway_step1_0".equals(tag)) {
          return new FragmentAddGatewayStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYSTEP2: {
        if ("layout/fragment_add_gateway_step2_0".equals(tag)) {
          return new FragmentAddGatewayStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYSTEP3: {
        if ("layout/fragment_add_gateway_step3_0".equals(tag)) {
          return new FragmentAddGatewayStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYSTEP4: {
        if ("layout/fragment_add_gateway_step4_0".equals(tag)) {
          return new FragmentAddGatewayStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYSTEP5: {
        if ("layout/fragment_add_gateway_step5_0".equals(tag)) {
          return new FragmentAddGatewayStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDGATEWAYSUCCESS: {
        if ("layout/fragment_add_gateway_success_0".equals(tag)) {
          return new FragmentAddGatewaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_gateway_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDQRCODESTEP1: {
        if ("layout/fragment_add_qrcode_step1_0".equals(tag)) {
          return new FragmentAddQrcodeStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_qrcode_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAEGISBINDSENTRY: {
        if ("layout/fragment_aegis_bind_sentry_0".equals(tag)) {
          return new FragmentAegisBindSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aegis_bind_sentry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIBOXIPCINIT: {
        if ("layout/fragment_aibox_ipc_init_0".equals(tag)) {
          return new FragmentAiboxIpcInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aibox_ipc_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIBOXNAMECONFIG: {
        if ("layout/fragment_aibox_name_config_0".equals(tag)) {
          return new FragmentAiboxNameConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aibox_name_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIBOXWIFICONFIG: {
        if ("layout/fragment_aibox_wifi_config_0".equals(tag)) {
          return new FragmentAiboxWifiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_aibox_wifi_config is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDINGDEVICE: {
        if ("layout/fragment_binding_device_0".equals(tag)) {
          return new FragmentBindingDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_binding_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLESEARCH: {
        if ("layout/fragment_ble_search_0".equals(tag)) {
          return new FragmentBleSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ble_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATEFAILED: {
        if ("layout/fragment_calibrate_failed_0".equals(tag)) {
          return new FragmentCalibrateFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP1: {
        if ("layout/fragment_calibrate_step1_0".equals(tag)) {
          return new FragmentCalibrateStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step1 is invalid. Received: " + tag);
      }
      // Id 38 is matched here even though its case follows step1. The order of cases in a switch
      // does not affect matching; what matters is that every id from 1 to 50 has a case in this
      // method.
      case  LAYOUT_FRAGMENTCALIBRATESTEP10: {
        if ("layout/fragment_calibrate_step10_0".equals(tag)) {
          return new FragmentCalibrateStep10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step10 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP2: {
        if ("layout/fragment_calibrate_step2_0".equals(tag)) {
          return new FragmentCalibrateStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP3: {
        if ("layout/fragment_calibrate_step3_0".equals(tag)) {
          return new FragmentCalibrateStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP4: {
        if ("layout/fragment_calibrate_step4_0".equals(tag)) {
          return new FragmentCalibrateStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP5: {
        if ("layout/fragment_calibrate_step5_0".equals(tag)) {
          return new FragmentCalibrateStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP6: {
        if ("layout/fragment_calibrate_step6_0".equals(tag)) {
          return new FragmentCalibrateStep6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step6 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESTEP9: {
        if ("layout/fragment_calibrate_step9_0".equals(tag)) {
          return new FragmentCalibrateStep9BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_step9 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALIBRATESUCCESSFUL: {
        if ("layout/fragment_calibrate_successful_0".equals(tag)) {
          return new FragmentCalibrateSuccessfulBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calibrate_successful is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHECKFIRMWAREUPDATE: {
        if ("layout/fragment_check_firmware_update_0".equals(tag)) {
          return new FragmentCheckFirmwareUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_firmware_update is invalid. Received: " + tag);
      }
      // com_init (47) and com_init_accessory (48) have distinct tags, and equals compares whole
      // strings, so neither tag can match the other's case.
      case  LAYOUT_FRAGMENTCOMINIT: {
        if ("layout/fragment_com_init_0".equals(tag)) {
          return new FragmentComInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_com_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMINITACCESSORY: {
        if ("layout/fragment_com_init_accessory_0".equals(tag)) {
          return new FragmentComInitAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_com_init_accessory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERACCESSORY: {
        if ("layout/fragment_discover_accessory_0".equals(tag)) {
          return new FragmentDiscoverAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discover_accessory is invalid. Received: " + tag);
      }
      // Id 50 is the last case this method can be reached with; the next constant, 51, is sent to
      // internalGetViewDataBinding1.
      case  LAYOUT_FRAGMENTKEYPADBINDAEGIS: {
        if ("layout/fragment_keypad_bind_aegis_0".equals(tag)) {
          return new FragmentKeypadBindAegisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keypad_bind_aegis is invalid. Received: " + tag);
      }
    }
    // Reached when internalId matches no case above; getDataBinder returns this null as its own
    // result.
    return null;
  }

  /**
   * Same case pattern as internalGetViewDataBinding0, here for ids 51 to 69. Which of the two
   * methods runs depends only on the (id - 1) / 50 computation in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first id for which (id - 1) / 50 equals 1.
      case  LAYOUT_FRAGMENTKEYPADINIT: {
        if ("layout/fragment_keypad_init_0".equals(tag)) {
          return new FragmentKeypadInitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keypad_init is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYPADRESET: {
        if ("layout/fragment_keypad_reset_0".equals(tag)) {
          return new FragmentKeypadResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keypad_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYPADSETJUMP: {
        if ("layout/fragment_keypad_set_jump_0".equals(tag)) {
          return new FragmentKeypadSetJumpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keypad_set_jump is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKEYPADSETUNLOCK: {
        if ("layout/fragment_keypad_set_unlock_0".equals(tag)) {
          return new FragmentKeypadSetUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_keypad_set_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKITBIND: {
        if ("layout/fragment_kit_bind_0".equals(tag)) {
          return new FragmentKitBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kit_bind is invalid. Received: " + tag);
      }
      // fragment_not_support_gateway_function (56) is a different layout from
      // activity_not_support_gateway_function (4). It has its own tag and binding class, and the
      // two are dispatched by different methods.
      case  LAYOUT_FRAGMENTNOTSUPPORTGATEWAYFUNCTION: {
        if ("layout/fragment_not_support_gateway_function_0".equals(tag)) {
          return new FragmentNotSupportGatewayFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_not_support_gateway_function is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODEDESCRIPTION: {
        if ("layout/fragment_qrcode_description_0".equals(tag)) {
          return new FragmentQrcodeDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQRCODESHOW: {
        if ("layout/fragment_qrcode_show_0".equals(tag)) {
          return new FragmentQrcodeShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qrcode_show is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANACCESSORY: {
        if ("layout/fragment_scan_accessory_0".equals(tag)) {
          return new FragmentScanAccessoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_accessory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTAIBOX: {
        if ("layout/fragment_select_aibox_0".equals(tag)) {
          return new FragmentSelectAiboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_aibox is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDEVICE: {
        if ("layout/fragment_select_device_0".equals(tag)) {
          return new FragmentSelectDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTGATEWAY: {
        if ("layout/fragment_select_gateway_0".equals(tag)) {
          return new FragmentSelectGatewayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_gateway is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSENTRYBIND: {
        if ("layout/fragment_select_sentry_bind_0".equals(tag)) {
          return new FragmentSelectSentryBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_sentry_bind is invalid. Received: " + tag);
      }
      // fragment_wifi_list (64) and item_wifi_list (67) are separate layouts with separate tags
      // and binding classes, so the view of one can never be bound through the other's case.
      case  LAYOUT_FRAGMENTWIFILIST: {
        if ("layout/fragment_wifi_list_0".equals(tag)) {
          return new FragmentWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFINETWORKCONFIGURATION: {
        if ("layout/fragment_wifi_network_configuration_0".equals(tag)) {
          return new FragmentWifiNetworkConfigurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_network_configuration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWITHOUTAEGIS: {
        if ("layout/fragment_without_aegis_0".equals(tag)) {
          return new FragmentWithoutAegisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_without_aegis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWIFILIST: {
        if ("layout/item_wifi_list_0".equals(tag)) {
          return new ItemWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMAEGISBINDSENTRY: {
        if ("layout/recycler_item_aegis_bind_sentry_0".equals(tag)) {
          return new RecyclerItemAegisBindSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_aegis_bind_sentry is invalid. Received: " + tag);
      }
      // Id 69 is the highest; INTERNAL_LAYOUT_ID_LOOKUP never produces a larger value, so this is
      // the last case either method needs.
      case  LAYOUT_RECYCLERITEMKEYPADBINDDEVICE: {
        if ("layout/recycler_item_keypad_bind_device_0".equals(tag)) {
          return new RecyclerItemKeypadBindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_keypad_bind_device is invalid. Received: " + tag);
      }
    }
    // Reached only when an internal id has no case here; it gives null in the same way as the
    // first method.
    return null;
  }

  /**
   * Takes the R.layout id of the inflated layout and its root view. It returns a new binding for a
   * layout in INTERNAL_LAYOUT_ID_LOOKUP and null for an id that the table does not hold. For a
   * known layout it throws when the view has no tag or a tag that does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0 from SparseIntArray.get, and the next check reads 0 as a layout this
    // mapper does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id that is not in the table gives 0 here, so the method skips the tag
    // check and returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be in the table, so a view of an unknown
      // layout is never required to carry a tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag on a view of a known layout is a hard error here, not a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per lookup method.
      switch((localizedLayoutId-1)/50) {
        // Example: LAYOUT_ACTIVITYGATEWAYADD = 3 gives (3 - 1) / 50 = 0, so this case runs;
        // LAYOUT_FRAGMENTKITBIND = 55 gives (55 - 1) / 50 = 1. Integer division truncates, and
        // subtracting 1 first puts id 50 in block 0 and id 51 in block 1.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 69 land here. No internal id is above 69, so there is no case 2 and no
        // default.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also the result for any layoutId that is missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Overload that takes an array of views instead of a single root view. It returns null for a
   * null or empty array; otherwise it matches the single-view form only up to the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; without it an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view form, a known layout whose first view has no tag throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so once the tag check passes, this overload returns null for
      // every layout id.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check of the switch methods: a tag such as "layout/fragment_wifi_list_0"
   * gives R.layout.fragment_wifi_list.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here for a null tag means InnerLayoutIdLookup is not touched, and so not
    // initialized, by this call.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initializes that nested class and fills its map, so
    // the 69 tag entries are built only when getLayoutId first gets a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives 0, the same "no layout" value that getDataBinder uses for unknown
    // resource ids. The Integer is unboxed only after the null check, so a missing key cannot
    // cause a NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * localId is a key of InnerBrLookup: ids 0 to 6 give a name, and SparseArray.get gives null for
   * any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: localId 3 returns "deviceModel", while localId 7 returns null, which goes straight
    // back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call instead of caching one, and each entry is a new mapper
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the four add calls below, so the list does not grow while they run.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Order of the adds: the baseAdapters mapper first, then the mapper of the bapplication
    // package, then the two kunminx mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to their names. As a nested class, it is initialized only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven puts, which use keys 0 to 6 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Key 0 maps to "_all", and keys 1 to 6 hold the remaining names in sorted order.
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
   * Maps tag strings to resource ids for getLayoutId. Its keys are the same strings the switch
   * cases compare against, so any tag that getDataBinder accepts also resolves here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 69 becomes a table of
     * 128 buckets with a resize threshold of 96, so the 69 puts below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      // Each key pairs with the R.layout id whose INTERNAL_LAYOUT_ID_LOOKUP entry leads to the
      // case that checks this same string; this key leads back to
      // R.layout.activity_autolock_calibrate, internal id 1.
      sKeys.put("layout/activity_autolock_calibrate_0", R.layout.activity_autolock_calibrate);
      sKeys.put("layout/activity_check_firmware_update_0", R.layout.activity_check_firmware_update);
      sKeys.put("layout/activity_gateway_add_0", R.layout.activity_gateway_add);
      sKeys.put("layout/activity_not_support_gateway_function_0", R.layout.activity_not_support_gateway_function);
      sKeys.put("layout/fragment_add_accessory_init_0", R.layout.fragment_add_accessory_init);
      sKeys.put("layout/fragment_add_aibox_step1_0", R.layout.fragment_add_aibox_step1);
      sKeys.put("layout/fragment_add_aibox_step2_0", R.layout.fragment_add_aibox_step2);
      sKeys.put("layout/fragment_add_aibox_step3_0", R.layout.fragment_add_aibox_step3);
      sKeys.put("layout/fragment_add_aibox_step4_0", R.layout.fragment_add_aibox_step4);
      sKeys.put("layout/fragment_add_aibox_step5_0", R.layout.fragment_add_aibox_step5);
      sKeys.put("layout/fragment_add_aibox_step6_0", R.layout.fragment_add_aibox_step6);
      sKeys.put("layout/fragment_add_ble_step1_0", R.layout.fragment_add_ble_step1);
      sKeys.put("layout/fragment_add_ble_step2_0", R.layout.fragment_add_ble_step2);
      // The step2_1 tag holds two suffixes: "_1" from the layout name and "_0" after it, just as
      // in the string its switch case checks.
      sKeys.put("layout/fragment_add_ble_step2_1_0", R.layout.fragment_add_ble_step2_1);
      sKeys.put("layout/fragment_add_ble_step3_0", R.layout.fragment_add_ble_step3);
      sKeys.put("layout/fragment_add_ble_video_0", R.layout.fragment_add_ble_video);
      sKeys.put("layout/fragment_add_box_ipc_step1_0", R.layout.fragment_add_box_ipc_step1);
      sKeys.put("layout/fragment_add_box_ipc_step2_0", R.layout.fragment_add_box_ipc_step2);
      sKeys.put("layout/fragment_add_box_ipc_step3_0", R.layout.fragment_add_box_ipc_step3);
      sKeys.put("layout/fragment_add_box_ipc_step4_0", R.layout.fragment_add_box_ipc_step4);
      sKeys.put("layout/fragment_add_gateway_connect_distance_0", R.layout.fragment_add_gateway_connect_distance);
      sKeys.put("layout/fragment_add_gateway_failure_0", R.layout.fragment_add_gateway_failure);
      sKeys.put("layout/fragment_add_gateway_step1_0", R.layout.fragment_add_gateway_step1);
      sKeys.put("layout/fragment_add_gateway_step2_0", R.layout.fragment_add_gateway_step2);
      sKeys.put("layout/fragment_add_gateway_step3_0", R.layout.fragment_add_gateway_step3);
      sKeys.put("layout/fragment_add_gateway_step4_0", R.layout.fragment_add_gateway_step4);
      sKeys.put("layout/fragment_add_gateway_step5_0", R.layout.fragment_add_gateway_step5);
      sKeys.put("layout/fragment_add_gateway_success_0", R.layout.fragment_add_gateway_success);
      sKeys.put("layout/fragment_add_qrcode_step1_0", R.layout.fragment_add_qrcode_step1);
      sKeys.put("layout/fragment_aegis_bind_sentry_0", R.layout.fragment_aegis_bind_sentry);
      sKeys.put("layout/fragment_aibox_ipc_init_0", R.layout.fragment_aibox_ipc_init);
      sKeys.put("layout/fragment_aibox_name_config_0", R.layout.fragment_aibox_name_config);
      sKeys.put("layout/fragment_aibox_wifi_config_0", R.layout.fragment_aibox_wifi_config);
      sKeys.put("layout/fragment_binding_device_0", R.layout.fragment_binding_device);
      sKeys.put("layout/fragment_ble_search_0", R.layout.fragment_ble_search);
      sKeys.put("layout/fragment_calibrate_failed_0", R.layout.fragment_calibrate_failed);
      sKeys.put("layout/fragment_calibrate_step1_0", R.layout.fragment_calibrate_step1);
      // The step10 entry sits between step1 and step2 here too; a HashMap ignores insertion order,
      // so only the pairing of key and value matters.
      sKeys.put("layout/fragment_calibrate_step10_0", R.layout.fragment_calibrate_step10);
      sKeys.put("layout/fragment_calibrate_step2_0", R.layout.fragment_calibrate_step2);
      sKeys.put("layout/fragment_calibrate_step3_0", R.layout.fragment_calibrate_step3);
      sKeys.put("layout/fragment_calibrate_step4_0", R.layout.fragment_calibrate_step4);
      sKeys.put("layout/fragment_calibrate_step5_0", R.layout.fragment_calibrate_step5);
      sKeys.put("layout/fragment_calibrate_step6_0", R.layout.fragment_calibrate_step6);
      sKeys.put("layout/fragment_calibrate_step9_0", R.layout.fragment_calibrate_step9);
      sKeys.put("layout/fragment_calibrate_successful_0", R.layout.fragment_calibrate_successful);
      sKeys.put("layout/fragment_check_firmware_update_0", R.layout.fragment_check_firmware_update);
      sKeys.put("layout/fragment_com_init_0", R.layout.fragment_com_init);
      sKeys.put("layout/fragment_com_init_accessory_0", R.layout.fragment_com_init_accessory);
      sKeys.put("layout/fragment_discover_accessory_0", R.layout.fragment_discover_accessory);
      sKeys.put("layout/fragment_keypad_bind_aegis_0", R.layout.fragment_keypad_bind_aegis);
      sKeys.put("layout/fragment_keypad_init_0", R.layout.fragment_keypad_init);
      sKeys.put("layout/fragment_keypad_reset_0", R.layout.fragment_keypad_reset);
      sKeys.put("layout/fragment_keypad_set_jump_0", R.layout.fragment_keypad_set_jump);
      sKeys.put("layout/fragment_keypad_set_unlock_0", R.layout.fragment_keypad_set_unlock);
      sKeys.put("layout/fragment_kit_bind_0", R.layout.fragment_kit_bind);
      sKeys.put("layout/fragment_not_support_gateway_function_0", R.layout.fragment_not_support_gateway_function);
      sKeys.put("layout/fragment_qrcode_description_0", R.layout.fragment_qrcode_description);
      sKeys.put("layout/fragment_qrcode_show_0", R.layout.fragment_qrcode_show);
      sKeys.put("layout/fragment_scan_accessory_0", R.layout.fragment_scan_accessory);
      sKeys.put("layout/fragment_select_aibox_0", R.layout.fragment_select_aibox);
      sKeys.put("layout/fragment_select_device_0", R.layout.fragment_select_device);
      sKeys.put("layout/fragment_select_gateway_0", R.layout.fragment_select_gateway);
      sKeys.put("layout/fragment_select_sentry_bind_0", R.layout.fragment_select_sentry_bind);
      sKeys.put("layout/fragment_wifi_list_0", R.layout.fragment_wifi_list);
      sKeys.put("layout/fragment_wifi_network_configuration_0", R.layout.fragment_wifi_network_configuration);
      sKeys.put("layout/fragment_without_aegis_0", R.layout.fragment_without_aegis);
      sKeys.put("layout/item_wifi_list_0", R.layout.item_wifi_list);
      sKeys.put("layout/recycler_item_aegis_bind_sentry_0", R.layout.recycler_item_aegis_bind_sentry);
      // Last of 69 entries. This count must stay in step with the 69 constants, or getLayoutId
      // returns 0 for a layout that getDataBinder can still bind.
      sKeys.put("layout/recycler_item_keypad_bind_device_0", R.layout.recycler_item_keypad_bind_device);
    }
  }
}
