/*
 * Maps this module's layout resource ids to binding objects for androidx data binding, and names
 * the other mappers that cover layouts from other modules. getDataBinder turns a layout id into a
 * private number from 1 to 27 through INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It then checks
 * the root view's tag against the one string expected for that layout and constructs the matching
 * binding class. getLayoutId goes the other way, from tag string back to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads property names from InnerBrLookup. Each table
 * is static, filled once in a static initialiser and only read afterwards; unknown ids and tags
 * give null or 0, while a known layout with a missing or mismatched tag throws.
 */
package com.briririo.smarthome.compusercenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compusercenter.databinding.ActivityRecoverPasswordBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivitySignUpBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivityUserCenterBindEmailBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivityUserCenterBindPhoneBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivityUserCenterBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivityUserCenterModifyPwdBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.ActivityUserCenterUsernameBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentLoginBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentLoginVerifyBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentModifyPasswordResultBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentRecoverPasswordMainBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentRecoverPasswordSetPasswdBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentRecoverPasswordValidationBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSelectRegionBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpActivateAccountBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpAreaBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpEmailBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpPhoneNumberBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpSetPasswdBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentSignUpUsernameBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterBindEmailBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterBindPhoneBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterBindPhoneValidationBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterMainBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterSetPasswdBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterUsernameBindingImpl;
import com.briririo.smarthome.compusercenter.databinding.FragmentUserCenterVerifyPasswdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables, instances hold no state, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key
   * it lacks and getDataBinder reads 0 as "not a layout of this module". A new number here also
   * needs a put in the static block below and a case in getDataBinder; without the case, that
   * layout falls through to return null.
   */
  private static final int LAYOUT_ACTIVITYRECOVERPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYSIGNUP = 2;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 3;

  private static final int LAYOUT_ACTIVITYUSERCENTERBINDEMAIL = 4;

  private static final int LAYOUT_ACTIVITYUSERCENTERBINDPHONE = 5;

  private static final int LAYOUT_ACTIVITYUSERCENTERMODIFYPWD = 6;

  private static final int LAYOUT_ACTIVITYUSERCENTERUSERNAME = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTLOGINVERIFY = 9;

  private static final int LAYOUT_FRAGMENTMODIFYPASSWORDRESULT = 10;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORDMAIN = 11;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORDSETPASSWD = 12;

  private static final int LAYOUT_FRAGMENTRECOVERPASSWORDVALIDATION = 13;

  private static final int LAYOUT_FRAGMENTSELECTREGION = 14;

  private static final int LAYOUT_FRAGMENTSIGNUPACTIVATEACCOUNT = 15;

  private static final int LAYOUT_FRAGMENTSIGNUPAREA = 16;

  private static final int LAYOUT_FRAGMENTSIGNUPEMAIL = 17;

  private static final int LAYOUT_FRAGMENTSIGNUPPHONENUMBER = 18;

  private static final int LAYOUT_FRAGMENTSIGNUPSETPASSWD = 19;

  private static final int LAYOUT_FRAGMENTSIGNUPUSERNAME = 20;

  private static final int LAYOUT_FRAGMENTUSERCENTERBINDEMAIL = 21;

  private static final int LAYOUT_FRAGMENTUSERCENTERBINDPHONE = 22;

  private static final int LAYOUT_FRAGMENTUSERCENTERBINDPHONEVALIDATION = 23;

  private static final int LAYOUT_FRAGMENTUSERCENTERMAIN = 24;

  private static final int LAYOUT_FRAGMENTUSERCENTERSETPASSWD = 25;

  private static final int LAYOUT_FRAGMENTUSERCENTERUSERNAME = 26;

  /**
   * 27 is also the number of entries in both lookup tables and the initial capacity they are
   * created with.
   */
  private static final int LAYOUT_FRAGMENTUSERCENTERVERIFYPASSWD = 27;

  /**
   * Keyed by R.layout resource id, with LAYOUT_ constants as values. The capacity of 27 equals the
   * number of puts below, so the array does not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // The static initialiser runs once, when the class is initialised, so the table is complete
    // before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_recover_password, LAYOUT_ACTIVITYRECOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_user_center_bind_email, LAYOUT_ACTIVITYUSERCENTERBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_user_center_bind_phone, LAYOUT_ACTIVITYUSERCENTERBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_user_center_modify_pwd, LAYOUT_ACTIVITYUSERCENTERMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.activity_user_center_username, LAYOUT_ACTIVITYUSERCENTERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_login_verify, LAYOUT_FRAGMENTLOGINVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_modify_password_result, LAYOUT_FRAGMENTMODIFYPASSWORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_main, LAYOUT_FRAGMENTRECOVERPASSWORDMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_set_passwd, LAYOUT_FRAGMENTRECOVERPASSWORDSETPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_validation, LAYOUT_FRAGMENTRECOVERPASSWORDVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_select_region, LAYOUT_FRAGMENTSELECTREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_activate_account, LAYOUT_FRAGMENTSIGNUPACTIVATEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_area, LAYOUT_FRAGMENTSIGNUPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_email, LAYOUT_FRAGMENTSIGNUPEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_phone_number, LAYOUT_FRAGMENTSIGNUPPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_set_passwd, LAYOUT_FRAGMENTSIGNUPSETPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_username, LAYOUT_FRAGMENTSIGNUPUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_email, LAYOUT_FRAGMENTUSERCENTERBINDEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_phone, LAYOUT_FRAGMENTUSERCENTERBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_phone_validation, LAYOUT_FRAGMENTUSERCENTERBINDPHONEVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_main, LAYOUT_FRAGMENTUSERCENTERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_set_passwd, LAYOUT_FRAGMENTUSERCENTERSETPASSWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_username, LAYOUT_FRAGMENTUSERCENTERUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_verify_passwd, LAYOUT_FRAGMENTUSERCENTERVERIFYPASSWD);
  }

  /**
   * Builds the binding for a layout that has a single root view. Example: layoutId
   * R.layout.fragment_login maps to 8, the view's tag must equal "layout/fragment_login_0", and a
   * FragmentLoginBindingImpl is built over that view and the given component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module is not in the table, so get returns its default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values belong to this module; 0 skips the tag check and goes straight to
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, so views of other modules' layouts are never
      // required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails at once, before any case is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: the layout name written as "layout/<name>_0". The _0
      // suffix is compared literally, so a tag with any other suffix throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYRECOVERPASSWORD: {
          // equals is called on the literal, not on the tag, so a tag that is not a String simply
          // fails to match and leads to the IllegalArgumentException below rather than a
          // ClassCastException.
          if ("layout/activity_recover_password_0".equals(tag)) {
            return new ActivityRecoverPasswordBindingImpl(component, view);
          }
          // Reached for a known layout whose tag is wrong; the message includes the tag that was
          // received.
          throw new IllegalArgumentException("The tag for activity_recover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERBINDEMAIL: {
          if ("layout/activity_user_center_bind_email_0".equals(tag)) {
            return new ActivityUserCenterBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERBINDPHONE: {
          if ("layout/activity_user_center_bind_phone_0".equals(tag)) {
            return new ActivityUserCenterBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERMODIFYPWD: {
          if ("layout/activity_user_center_modify_pwd_0".equals(tag)) {
            return new ActivityUserCenterModifyPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_modify_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTERUSERNAME: {
          if ("layout/activity_user_center_username_0".equals(tag)) {
            return new ActivityUserCenterUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center_username is invalid. Received: " + tag);
        }
        // Example of a mismatch: a view tagged "layout/fragment_login_1" passes the null check
        // above but fails this comparison and throws.
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINVERIFY: {
          if ("layout/fragment_login_verify_0".equals(tag)) {
            return new FragmentLoginVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYPASSWORDRESULT: {
          if ("layout/fragment_modify_password_result_0".equals(tag)) {
            return new FragmentModifyPasswordResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_password_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORDMAIN: {
          if ("layout/fragment_recover_password_main_0".equals(tag)) {
            return new FragmentRecoverPasswordMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORDSETPASSWD: {
          if ("layout/fragment_recover_password_set_passwd_0".equals(tag)) {
            return new FragmentRecoverPasswordSetPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password_set_passwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOVERPASSWORDVALIDATION: {
          if ("layout/fragment_recover_password_validation_0".equals(tag)) {
            return new FragmentRecoverPasswordValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recover_password_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTREGION: {
          if ("layout/fragment_select_region_0".equals(tag)) {
            return new FragmentSelectRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_region is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPACTIVATEACCOUNT: {
          if ("layout/fragment_sign_up_activate_account_0".equals(tag)) {
            return new FragmentSignUpActivateAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_activate_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPAREA: {
          if ("layout/fragment_sign_up_area_0".equals(tag)) {
            return new FragmentSignUpAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPEMAIL: {
          if ("layout/fragment_sign_up_email_0".equals(tag)) {
            return new FragmentSignUpEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPPHONENUMBER: {
          if ("layout/fragment_sign_up_phone_number_0".equals(tag)) {
            return new FragmentSignUpPhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPSETPASSWD: {
          if ("layout/fragment_sign_up_set_passwd_0".equals(tag)) {
            return new FragmentSignUpSetPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_set_passwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPUSERNAME: {
          if ("layout/fragment_sign_up_username_0".equals(tag)) {
            return new FragmentSignUpUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_username is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERBINDEMAIL: {
          if ("layout/fragment_user_center_bind_email_0".equals(tag)) {
            return new FragmentUserCenterBindEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_bind_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERBINDPHONE: {
          if ("layout/fragment_user_center_bind_phone_0".equals(tag)) {
            return new FragmentUserCenterBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERBINDPHONEVALIDATION: {
          if ("layout/fragment_user_center_bind_phone_validation_0".equals(tag)) {
            return new FragmentUserCenterBindPhoneValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_bind_phone_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERMAIN: {
          if ("layout/fragment_user_center_main_0".equals(tag)) {
            return new FragmentUserCenterMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERSETPASSWD: {
          if ("layout/fragment_user_center_set_passwd_0".equals(tag)) {
            return new FragmentUserCenterSetPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_set_passwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERCENTERUSERNAME: {
          if ("layout/fragment_user_center_username_0".equals(tag)) {
            return new FragmentUserCenterUsernameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_username is invalid. Received: " + tag);
        }
        // Every case, down to this last one, either returns a binding or throws, so control never
        // leaves the switch for a known id.
        case  LAYOUT_FRAGMENTUSERCENTERVERIFYPASSWD: {
          if ("layout/fragment_user_center_verify_passwd_0".equals(tag)) {
            return new FragmentUserCenterVerifyPasswdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_center_verify_passwd is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; null here means this
    // mapper does not know the layout.
    return null;
  }

  /**
   * Variant for a layout bound over several root views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps the views[0] access below
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a known layout id whose first view has a tag, execution falls
      // through to return null, while a known id whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. For example, the tag "layout/fragment_login_0" gives
   * R.layout.fragment_login.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without a map lookup; 0 is also the not-found result below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag, and mapping that to 0 avoids the NullPointerException
    // that unboxing null would cause.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a property name by numeric id. SparseArray.get returns null for any id other than the
   * six keys, 0 to 5, stored in InnerBrLookup, and that null is returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for the libraries and modules whose layouts this module's screens depend on.
   * Each call builds a new list holding four new mapper instances, and the capacity of 4 matches
   * the four adds.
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
   * Static nested holder class: Java initialises it, and so fills sKeys, only the first time
   * convertBrIdToString reads the field, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 6 equals the six entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Key 0 maps to "_all", the same id that BR._all carries.
      sKeys.put(0, "_all");
      sKeys.put(1, "context");
      sKeys.put(2, "deviceModel");
      sKeys.put(3, "generalFunctionGroup");
      sKeys.put(4, "group");
      sKeys.put(5, "isOutDoor");
    }
  }

  /**
   * Tag-to-layout-id table read only by getLayoutId; like InnerBrLookup, it is filled the first
   * time it is used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 27 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * resource id. Both tables must change together, or getLayoutId and getDataBinder would cover
     * different sets of layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key is the exact tag that the matching case in getDataBinder accepts, so a tag
      // resolved here also passes that case's check.
      sKeys.put("layout/activity_recover_password_0", com.briririo.smarthome.compusercenter.R.layout.activity_recover_password);
      sKeys.put("layout/activity_sign_up_0", com.briririo.smarthome.compusercenter.R.layout.activity_sign_up);
      sKeys.put("layout/activity_user_center_0", com.briririo.smarthome.compusercenter.R.layout.activity_user_center);
      sKeys.put("layout/activity_user_center_bind_email_0", com.briririo.smarthome.compusercenter.R.layout.activity_user_center_bind_email);
      sKeys.put("layout/activity_user_center_bind_phone_0", com.briririo.smarthome.compusercenter.R.layout.activity_user_center_bind_phone);
      sKeys.put("layout/activity_user_center_modify_pwd_0", com.briririo.smarthome.compusercenter.R.layout.activity_user_center_modify_pwd);
      sKeys.put("layout/activity_user_center_username_0", com.briririo.smarthome.compusercenter.R.layout.activity_user_center_username);
      sKeys.put("layout/fragment_login_0", com.briririo.smarthome.compusercenter.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_verify_0", com.briririo.smarthome.compusercenter.R.layout.fragment_login_verify);
      sKeys.put("layout/fragment_modify_password_result_0", com.briririo.smarthome.compusercenter.R.layout.fragment_modify_password_result);
      sKeys.put("layout/fragment_recover_password_main_0", com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_main);
      sKeys.put("layout/fragment_recover_password_set_passwd_0", com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_set_passwd);
      sKeys.put("layout/fragment_recover_password_validation_0", com.briririo.smarthome.compusercenter.R.layout.fragment_recover_password_validation);
      sKeys.put("layout/fragment_select_region_0", com.briririo.smarthome.compusercenter.R.layout.fragment_select_region);
      sKeys.put("layout/fragment_sign_up_activate_account_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_activate_account);
      sKeys.put("layout/fragment_sign_up_area_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_area);
      sKeys.put("layout/fragment_sign_up_email_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_email);
      sKeys.put("layout/fragment_sign_up_phone_number_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_phone_number);
      sKeys.put("layout/fragment_sign_up_set_passwd_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_set_passwd);
      sKeys.put("layout/fragment_sign_up_username_0", com.briririo.smarthome.compusercenter.R.layout.fragment_sign_up_username);
      sKeys.put("layout/fragment_user_center_bind_email_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_email);
      sKeys.put("layout/fragment_user_center_bind_phone_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_phone);
      sKeys.put("layout/fragment_user_center_bind_phone_validation_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_bind_phone_validation);
      sKeys.put("layout/fragment_user_center_main_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_main);
      sKeys.put("layout/fragment_user_center_set_passwd_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_set_passwd);
      sKeys.put("layout/fragment_user_center_username_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_username);
      sKeys.put("layout/fragment_user_center_verify_passwd_0", com.briririo.smarthome.compusercenter.R.layout.fragment_user_center_verify_passwd);
    }
  }
}
