/*
 * Turns this module's layout resource ids into the binding objects that wrap inflated views, and
 * translates between layout tags, layout ids and bindable property names. A layout id is first
 * mapped to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then
 * checks the root view's tag and builds the matching binding. getLayoutId goes the other way, from
 * a tag string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads names
 * from InnerBrLookup. collectDependencies lists the mappers of other modules. The constants, the
 * lookup tables and the switch cases must stay in step: a layout added to only some of them is
 * either treated as unknown or rejected at the tag check.
 */
package com.briririo.smarthome.compfamily;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.compfamily.databinding.ActivityFamilyAddBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ActivityFamilyBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ActivityFamilyMemberBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentActionInfoListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentActionProductListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentActionSkillListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentConditionInfoListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentConditionProductListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentConditionSkillListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentConditionSkillTimerBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyAddDevicesBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyAddNameBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyDetailBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyDeviceDetailBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyDeviceListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyEditBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyMemberDetailBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyMemberInviteBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyMemberListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilySceneListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentFamilyShareGuideBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSceneDetailBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSceneNameBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSkillMessagePushBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSkillSelectDeviceBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSkillSelectMemberBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSkillSelectSceneBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSkillSwitchBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSystemDefaultBgListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.FragmentSystemDefaultBgListFamilyBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ItemFamilyDeviceListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ItemFamilyMemberEdittextBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ItemFamilyMemberListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.ItemFamilySceneListBindingImpl;
import com.briririo.smarthome.compfamily.databinding.LayoutItemSceneActionInfoBindingImpl;
import com.briririo.smarthome.compfamily.databinding.LayoutItemSceneConditionInfoBindingImpl;
import com.briririo.smarthome.compfamily.databinding.LayoutItemTimerWeekBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled by static blocks, so instances carry no fields and any number of
 * them behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 37 without gaps; none may be 0, because 0 is what the lookup
   * returns for an absent layout, and each must be distinct so the switch reaches exactly one
   * case.
   */
  private static final int LAYOUT_ACTIVITYFAMILY = 1;

  private static final int LAYOUT_ACTIVITYFAMILYADD = 2;

  private static final int LAYOUT_ACTIVITYFAMILYMEMBER = 3;

  /**
   * The constants follow the layout names in alphabetical order, but only uniqueness and
   * positivity matter to the lookup and the switch.
   */
  private static final int LAYOUT_FRAGMENTACTIONINFOLIST = 4;

  private static final int LAYOUT_FRAGMENTACTIONPRODUCTLIST = 5;

  private static final int LAYOUT_FRAGMENTACTIONSKILLLIST = 6;

  private static final int LAYOUT_FRAGMENTCONDITIONINFOLIST = 7;

  private static final int LAYOUT_FRAGMENTCONDITIONPRODUCTLIST = 8;

  private static final int LAYOUT_FRAGMENTCONDITIONSKILLLIST = 9;

  private static final int LAYOUT_FRAGMENTCONDITIONSKILLTIMER = 10;

  private static final int LAYOUT_FRAGMENTFAMILYADDDEVICES = 11;

  private static final int LAYOUT_FRAGMENTFAMILYADDNAME = 12;

  private static final int LAYOUT_FRAGMENTFAMILYDETAIL = 13;

  private static final int LAYOUT_FRAGMENTFAMILYDEVICEDETAIL = 14;

  private static final int LAYOUT_FRAGMENTFAMILYDEVICELIST = 15;

  private static final int LAYOUT_FRAGMENTFAMILYEDIT = 16;

  private static final int LAYOUT_FRAGMENTFAMILYMEMBERDETAIL = 17;

  private static final int LAYOUT_FRAGMENTFAMILYMEMBERINVITE = 18;

  private static final int LAYOUT_FRAGMENTFAMILYMEMBERLIST = 19;

  private static final int LAYOUT_FRAGMENTFAMILYSCENELIST = 20;

  private static final int LAYOUT_FRAGMENTFAMILYSHAREGUIDE = 21;

  private static final int LAYOUT_FRAGMENTSCENEDETAIL = 22;

  private static final int LAYOUT_FRAGMENTSCENENAME = 23;

  private static final int LAYOUT_FRAGMENTSKILLMESSAGEPUSH = 24;

  private static final int LAYOUT_FRAGMENTSKILLSELECTDEVICE = 25;

  private static final int LAYOUT_FRAGMENTSKILLSELECTMEMBER = 26;

  private static final int LAYOUT_FRAGMENTSKILLSELECTSCENE = 27;

  private static final int LAYOUT_FRAGMENTSKILLSWITCH = 28;

  private static final int LAYOUT_FRAGMENTSYSTEMDEFAULTBGLIST = 29;

  private static final int LAYOUT_FRAGMENTSYSTEMDEFAULTBGLISTFAMILY = 30;

  private static final int LAYOUT_ITEMFAMILYDEVICELIST = 31;

  private static final int LAYOUT_ITEMFAMILYMEMBEREDITTEXT = 32;

  private static final int LAYOUT_ITEMFAMILYMEMBERLIST = 33;

  private static final int LAYOUT_ITEMFAMILYSCENELIST = 34;

  private static final int LAYOUT_LAYOUTITEMSCENEACTIONINFO = 35;

  private static final int LAYOUT_LAYOUTITEMSCENECONDITIONINFO = 36;

  /**
   * The highest local number, equal to the number of layouts and to the initial capacity given to
   * both layout tables; a new layout would take 38.
   */
  private static final int LAYOUT_LAYOUTITEMTIMERWEEK = 37;

  /**
   * Keyed by R.layout resource id and valued by the constants above; a SparseIntArray stores the
   * int keys without boxing. Both getDataBinder overloads read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each entry pairs one layout with its constant; a mismatched pair would send the view to a
    // case whose tag literal belongs to another layout, so the tag check there would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family, LAYOUT_ACTIVITYFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_add, LAYOUT_ACTIVITYFAMILYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_member, LAYOUT_ACTIVITYFAMILYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_info_list, LAYOUT_FRAGMENTACTIONINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_product_list, LAYOUT_FRAGMENTACTIONPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_skill_list, LAYOUT_FRAGMENTACTIONSKILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_condition_info_list, LAYOUT_FRAGMENTCONDITIONINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_condition_product_list, LAYOUT_FRAGMENTCONDITIONPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_condition_skill_list, LAYOUT_FRAGMENTCONDITIONSKILLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_condition_skill_timer, LAYOUT_FRAGMENTCONDITIONSKILLTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_add_devices, LAYOUT_FRAGMENTFAMILYADDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_add_name, LAYOUT_FRAGMENTFAMILYADDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_detail, LAYOUT_FRAGMENTFAMILYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_device_detail, LAYOUT_FRAGMENTFAMILYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_device_list, LAYOUT_FRAGMENTFAMILYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_edit, LAYOUT_FRAGMENTFAMILYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_member_detail, LAYOUT_FRAGMENTFAMILYMEMBERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_member_invite, LAYOUT_FRAGMENTFAMILYMEMBERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_member_list, LAYOUT_FRAGMENTFAMILYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_scene_list, LAYOUT_FRAGMENTFAMILYSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_share_guide, LAYOUT_FRAGMENTFAMILYSHAREGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_detail, LAYOUT_FRAGMENTSCENEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_name, LAYOUT_FRAGMENTSCENENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_message_push, LAYOUT_FRAGMENTSKILLMESSAGEPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_select_device, LAYOUT_FRAGMENTSKILLSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_select_member, LAYOUT_FRAGMENTSKILLSELECTMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_select_scene, LAYOUT_FRAGMENTSKILLSELECTSCENE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_switch, LAYOUT_FRAGMENTSKILLSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_default_bg_list, LAYOUT_FRAGMENTSYSTEMDEFAULTBGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_default_bg_list_family, LAYOUT_FRAGMENTSYSTEMDEFAULTBGLISTFAMILY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_device_list, LAYOUT_ITEMFAMILYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member_edittext, LAYOUT_ITEMFAMILYMEMBEREDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_member_list, LAYOUT_ITEMFAMILYMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_scene_list, LAYOUT_ITEMFAMILYSCENELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_scene_action_info, LAYOUT_LAYOUTITEMSCENEACTIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_scene_condition_info, LAYOUT_LAYOUTITEMSCENECONDITIONINFO);
    // Last registration; a layout left out of this block is treated as unknown, and getDataBinder
    // returns null for it even if a case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_timer_week, LAYOUT_LAYOUTITEMTIMERWEEK);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not one of this
   * module's layouts, and throws when the layout is known but the view's tag is missing or belongs
   * to a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an absent key. For example, R.layout.fragment_scene_name
    // gives 23, while a layout id from any other module gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts reach the tag checks; for unknown ones the view is never read and control
    // drops to return null.
    if(localizedLayoutId > 0) {
      // Only the tag of the passed view is inspected; its children are not examined here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with a missing tag throws instead of returning null, so it cannot be
        // confused with a layout this mapper does not handle.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality with the literal for its own layout,
      // then constructs the binding from the same component and view. There is no default branch,
      // and none is reached, because every value stored in the lookup has a case.
      switch(localizedLayoutId) {
        // Example: a view from activity_family tagged layout/activity_family_0 yields
        // ActivityFamilyBindingImpl, while the same layout id with the tag
        // layout/activity_family_add_0 throws IllegalArgumentException naming activity_family.
        case  LAYOUT_ACTIVITYFAMILY: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison rather than causing a ClassCastException.
          if ("layout/activity_family_0".equals(tag)) {
            return new ActivityFamilyBindingImpl(component, view);
          }
          // The message carries the received tag, which can be compared against the expected
          // literal above when this exception appears.
          throw new IllegalArgumentException("The tag for activity_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYADD: {
          if ("layout/activity_family_add_0".equals(tag)) {
            return new ActivityFamilyAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAMILYMEMBER: {
          if ("layout/activity_family_member_0".equals(tag)) {
            return new ActivityFamilyMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_family_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONINFOLIST: {
          if ("layout/fragment_action_info_list_0".equals(tag)) {
            return new FragmentActionInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONPRODUCTLIST: {
          if ("layout/fragment_action_product_list_0".equals(tag)) {
            return new FragmentActionProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIONSKILLLIST: {
          if ("layout/fragment_action_skill_list_0".equals(tag)) {
            return new FragmentActionSkillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_action_skill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONDITIONINFOLIST: {
          if ("layout/fragment_condition_info_list_0".equals(tag)) {
            return new FragmentConditionInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_condition_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONDITIONPRODUCTLIST: {
          if ("layout/fragment_condition_product_list_0".equals(tag)) {
            return new FragmentConditionProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_condition_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONDITIONSKILLLIST: {
          if ("layout/fragment_condition_skill_list_0".equals(tag)) {
            return new FragmentConditionSkillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_condition_skill_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONDITIONSKILLTIMER: {
          if ("layout/fragment_condition_skill_timer_0".equals(tag)) {
            return new FragmentConditionSkillTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_condition_skill_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYADDDEVICES: {
          if ("layout/fragment_family_add_devices_0".equals(tag)) {
            return new FragmentFamilyAddDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_add_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYADDNAME: {
          if ("layout/fragment_family_add_name_0".equals(tag)) {
            return new FragmentFamilyAddNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_add_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYDETAIL: {
          if ("layout/fragment_family_detail_0".equals(tag)) {
            return new FragmentFamilyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYDEVICEDETAIL: {
          if ("layout/fragment_family_device_detail_0".equals(tag)) {
            return new FragmentFamilyDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYDEVICELIST: {
          if ("layout/fragment_family_device_list_0".equals(tag)) {
            return new FragmentFamilyDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYEDIT: {
          if ("layout/fragment_family_edit_0".equals(tag)) {
            return new FragmentFamilyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMEMBERDETAIL: {
          if ("layout/fragment_family_member_detail_0".equals(tag)) {
            return new FragmentFamilyMemberDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_member_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMEMBERINVITE: {
          if ("layout/fragment_family_member_invite_0".equals(tag)) {
            return new FragmentFamilyMemberInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_member_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYMEMBERLIST: {
          if ("layout/fragment_family_member_list_0".equals(tag)) {
            return new FragmentFamilyMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYSCENELIST: {
          if ("layout/fragment_family_scene_list_0".equals(tag)) {
            return new FragmentFamilySceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAMILYSHAREGUIDE: {
          if ("layout/fragment_family_share_guide_0".equals(tag)) {
            return new FragmentFamilyShareGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_family_share_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCENEDETAIL: {
          if ("layout/fragment_scene_detail_0".equals(tag)) {
            return new FragmentSceneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scene_detail is invalid. Received: " + tag);
        }
        // Trace: layoutId R.layout.fragment_scene_name maps to 23 and lands here; the tag
        // layout/fragment_scene_name_0 then produces FragmentSceneNameBindingImpl.
        case  LAYOUT_FRAGMENTSCENENAME: {
          if ("layout/fragment_scene_name_0".equals(tag)) {
            return new FragmentSceneNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scene_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLMESSAGEPUSH: {
          if ("layout/fragment_skill_message_push_0".equals(tag)) {
            return new FragmentSkillMessagePushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_message_push is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLSELECTDEVICE: {
          if ("layout/fragment_skill_select_device_0".equals(tag)) {
            return new FragmentSkillSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLSELECTMEMBER: {
          if ("layout/fragment_skill_select_member_0".equals(tag)) {
            return new FragmentSkillSelectMemberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_select_member is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLSELECTSCENE: {
          if ("layout/fragment_skill_select_scene_0".equals(tag)) {
            return new FragmentSkillSelectSceneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_select_scene is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSKILLSWITCH: {
          if ("layout/fragment_skill_switch_0".equals(tag)) {
            return new FragmentSkillSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_skill_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMDEFAULTBGLIST: {
          if ("layout/fragment_system_default_bg_list_0".equals(tag)) {
            return new FragmentSystemDefaultBgListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_default_bg_list is invalid. Received: " + tag);
        }
        // The two background-list tags differ only by the _family part, and exact equality keeps
        // them apart, so neither case accepts the other's view.
        case  LAYOUT_FRAGMENTSYSTEMDEFAULTBGLISTFAMILY: {
          if ("layout/fragment_system_default_bg_list_family_0".equals(tag)) {
            return new FragmentSystemDefaultBgListFamilyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_default_bg_list_family is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYDEVICELIST: {
          if ("layout/item_family_device_list_0".equals(tag)) {
            return new ItemFamilyDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBEREDITTEXT: {
          if ("layout/item_family_member_edittext_0".equals(tag)) {
            return new ItemFamilyMemberEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYMEMBERLIST: {
          if ("layout/item_family_member_list_0".equals(tag)) {
            return new ItemFamilyMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_member_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAMILYSCENELIST: {
          if ("layout/item_family_scene_list_0".equals(tag)) {
            return new ItemFamilySceneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_family_scene_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSCENEACTIONINFO: {
          if ("layout/layout_item_scene_action_info_0".equals(tag)) {
            return new LayoutItemSceneActionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_scene_action_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSCENECONDITIONINFO: {
          if ("layout/layout_item_scene_condition_info_0".equals(tag)) {
            return new LayoutItemSceneConditionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_scene_condition_info is invalid. Received: " + tag);
        }
        // Last case. A new layout needs its own case here, with its own tag literal and binding
        // class, keyed by the constant registered in the static block.
        case  LAYOUT_LAYOUTITEMTIMERWEEK: {
          if ("layout/layout_item_timer_week_0".equals(tag)) {
            return new LayoutItemTimerWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_timer_week is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts absent from the lookup, because every known case either returns or
    // throws.
    return null;
  }

  /**
   * Variant for a binding over several root views; only the first view's tag is consulted.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws, just as in the single-view case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for every known layout with a tagged first view control leaves the
      // switch and the method returns null; none of the layouts here is built through this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check above: maps a tag such as layout/fragment_scene_name_0 to
   * R.layout.fragment_scene_name.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so its static block is not
    // triggered by this call.
    if (tag == null) {
      return 0;
    }
    // The first access here runs the nested class's static block, so the 37-entry map is built
    // only when a tag lookup is actually needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // 0 means the tag is not a layout of this module; the null check guards the unboxing, which
    // would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property by its numeric id, or null for any id outside 0 to 6,
   * since SparseArray.get gives null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Example: 3 gives deviceModel and 0 gives _all.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers of other modules for use by the data binding library's merged lookup,
   * alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four entries added below; each call creates a fresh list and fresh
    // mapper instances, so a caller can keep or change the result without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first; the other three belong to the application
    // module and the two binding libraries this module refers to.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map. Because it is a nested class, its static block runs on first
   * use from getLayoutId rather than when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 37 equals the number of entries; the keys must be exactly the tag literals
     * tested in getDataBinder, so that both directions agree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Each key maps to the same resource id that INTERNAL_LAYOUT_ID_LOOKUP registers for that
      // layout, so getLayoutId followed by getDataBinder reaches the case that accepts this very
      // tag.
      sKeys.put("layout/activity_family_0", R.layout.activity_family);
      sKeys.put("layout/activity_family_add_0", R.layout.activity_family_add);
      sKeys.put("layout/activity_family_member_0", R.layout.activity_family_member);
      sKeys.put("layout/fragment_action_info_list_0", R.layout.fragment_action_info_list);
      sKeys.put("layout/fragment_action_product_list_0", R.layout.fragment_action_product_list);
      sKeys.put("layout/fragment_action_skill_list_0", R.layout.fragment_action_skill_list);
      sKeys.put("layout/fragment_condition_info_list_0", R.layout.fragment_condition_info_list);
      sKeys.put("layout/fragment_condition_product_list_0", R.layout.fragment_condition_product_list);
      sKeys.put("layout/fragment_condition_skill_list_0", R.layout.fragment_condition_skill_list);
      sKeys.put("layout/fragment_condition_skill_timer_0", R.layout.fragment_condition_skill_timer);
      sKeys.put("layout/fragment_family_add_devices_0", R.layout.fragment_family_add_devices);
      sKeys.put("layout/fragment_family_add_name_0", R.layout.fragment_family_add_name);
      sKeys.put("layout/fragment_family_detail_0", R.layout.fragment_family_detail);
      sKeys.put("layout/fragment_family_device_detail_0", R.layout.fragment_family_device_detail);
      sKeys.put("layout/fragment_family_device_list_0", R.layout.fragment_family_device_list);
      sKeys.put("layout/fragment_family_edit_0", R.layout.fragment_family_edit);
      sKeys.put("layout/fragment_family_member_detail_0", R.layout.fragment_family_member_detail);
      sKeys.put("layout/fragment_family_member_invite_0", R.layout.fragment_family_member_invite);
      sKeys.put("layout/fragment_family_member_list_0", R.layout.fragment_family_member_list);
      sKeys.put("layout/fragment_family_scene_list_0", R.layout.fragment_family_scene_list);
      sKeys.put("layout/fragment_family_share_guide_0", R.layout.fragment_family_share_guide);
      sKeys.put("layout/fragment_scene_detail_0", R.layout.fragment_scene_detail);
      sKeys.put("layout/fragment_scene_name_0", R.layout.fragment_scene_name);
      sKeys.put("layout/fragment_skill_message_push_0", R.layout.fragment_skill_message_push);
      sKeys.put("layout/fragment_skill_select_device_0", R.layout.fragment_skill_select_device);
      sKeys.put("layout/fragment_skill_select_member_0", R.layout.fragment_skill_select_member);
      sKeys.put("layout/fragment_skill_select_scene_0", R.layout.fragment_skill_select_scene);
      sKeys.put("layout/fragment_skill_switch_0", R.layout.fragment_skill_switch);
      sKeys.put("layout/fragment_system_default_bg_list_0", R.layout.fragment_system_default_bg_list);
      sKeys.put("layout/fragment_system_default_bg_list_family_0", R.layout.fragment_system_default_bg_list_family);
      sKeys.put("layout/item_family_device_list_0", R.layout.item_family_device_list);
      sKeys.put("layout/item_family_member_edittext_0", R.layout.item_family_member_edittext);
      sKeys.put("layout/item_family_member_list_0", R.layout.item_family_member_list);
      sKeys.put("layout/item_family_scene_list_0", R.layout.item_family_scene_list);
      sKeys.put("layout/layout_item_scene_action_info_0", R.layout.layout_item_scene_action_info);
      sKeys.put("layout/layout_item_scene_condition_info_0", R.layout.layout_item_scene_condition_info);
      sKeys.put("layout/layout_item_timer_week_0", R.layout.layout_item_timer_week);
    }
  }

  /**
   * Holder for property names; like the layout holder, it is initialized on first use, here from
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the seven ids, 0 through 6.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Ids are dense from 0 to 6, with 0 mapped to _all and the rest in alphabetical order of
      // name; any id outside that range yields null from convertBrIdToString.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "context");
      sKeys.put(3, "deviceModel");
      sKeys.put(4, "generalFunctionGroup");
      sKeys.put(5, "group");
      sKeys.put(6, "isOutDoor");
    }
  }
}
