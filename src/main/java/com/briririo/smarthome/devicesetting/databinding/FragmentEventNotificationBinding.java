/*
 * Declares the typed view holder for the fragment_event_notification layout: a motion-detection
 * switch, a column of CustomSettingItem event rows, each with a View field named line*, and an
 * interval row with a value text and an arrow image. All fields are final and set once by the
 * constructor, which a subclass calls with views already found in the inflated tree; nothing here
 * updates them afterward. Instances come either from the inflate overloads, which create the
 * layout, or from bind, which attaches to a view already inflated from that layout. The overloads
 * without a component argument use DataBindingUtil's default component.
 */
package com.briririo.smarthome.devicesetting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.base.wiget.CustomSettingItem;
import com.briririo.smarthome.base.wiget.UISwitchButton;
import com.briririo.smarthome.devicesetting.R;

public abstract class FragmentEventNotificationBinding extends ViewDataBinding {
  /**
   * The ciEvent* rows are reached only through these fields, since the layout binds no variables
   * or expressions to them.
   */
  @NonNull
  public final CustomSettingItem ciEventDoorClose;

  @NonNull
  public final CustomSettingItem ciEventDoorOpen;

  @NonNull
  public final CustomSettingItem ciEventForgetCloseDoor;

  @NonNull
  public final CustomSettingItem ciEventForgetLock;

  @NonNull
  public final CustomSettingItem ciEventNotificationBody;

  @NonNull
  public final CustomSettingItem ciEventNotificationFace;

  @NonNull
  public final CustomSettingItem ciEventNotificationMotion;

  @NonNull
  public final CustomSettingItem ciEventNotificationParcel;

  @NonNull
  public final CustomSettingItem ciEventNotificationPet;

  @NonNull
  public final CustomSettingItem ciEventNotificationSound;

  @NonNull
  public final CustomSettingItem ciEventNotificationStay;

  @NonNull
  public final CustomSettingItem ciEventNotificationSteal;

  @NonNull
  public final CustomSettingItem ciEventNotificationVehicle;

  @NonNull
  public final CustomSettingItem ciEventUnlock;

  @NonNull
  public final CustomSettingItem ciEventlock;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The line* Views pair with the event rows: in the subclass's id table, each line's slot comes
   * just before its row's slot, for example line_motion at 4 and ciEventNotificationMotion at 5.
   */
  @NonNull
  public final View lineBody;

  @NonNull
  public final View lineDoorClose;

  @NonNull
  public final View lineDoorOpen;

  @NonNull
  public final View lineFace;

  @NonNull
  public final View lineForgetCloseDoor;

  @NonNull
  public final View lineForgetLock;

  @NonNull
  public final View lineLock;

  @NonNull
  public final View lineMotion;

  @NonNull
  public final View lineParcel;

  @NonNull
  public final View linePet;

  @NonNull
  public final View lineSound;

  @NonNull
  public final View lineStay;

  @NonNull
  public final View lineSteal;

  @NonNull
  public final View lineUnlock;

  @NonNull
  public final View lineVeicle;

  /**
   * The three LinearLayouts, rlInterval, tvIntervalValue and usbMotionDetectionSwitch are looked
   * up by id like the rows, so app code can read or change them directly.
   */
  @NonNull
  public final LinearLayout llEventNotificationContainer;

  @NonNull
  public final LinearLayout llIntervalSetting;

  @NonNull
  public final LinearLayout llMotionDetectionLayout;

  @NonNull
  public final RelativeLayout rlInterval;

  @NonNull
  public final TextView tvIntervalValue;

  @NonNull
  public final UISwitchButton usbMotionDetectionSwitch;

  /**
   * The view parameters follow the field names in character order, with upper case sorting before
   * lower case, so ciEventUnlock precedes ciEventlock. The subclass's casts must keep this order,
   * or views end up in the wrong fields.
   */
  protected FragmentEventNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomSettingItem ciEventDoorClose, CustomSettingItem ciEventDoorOpen,
      CustomSettingItem ciEventForgetCloseDoor, CustomSettingItem ciEventForgetLock,
      CustomSettingItem ciEventNotificationBody, CustomSettingItem ciEventNotificationFace,
      CustomSettingItem ciEventNotificationMotion, CustomSettingItem ciEventNotificationParcel,
      CustomSettingItem ciEventNotificationPet, CustomSettingItem ciEventNotificationSound,
      CustomSettingItem ciEventNotificationStay, CustomSettingItem ciEventNotificationSteal,
      CustomSettingItem ciEventNotificationVehicle, CustomSettingItem ciEventUnlock,
      CustomSettingItem ciEventlock, ImageView ivArrow, View lineBody, View lineDoorClose,
      View lineDoorOpen, View lineFace, View lineForgetCloseDoor, View lineForgetLock, View lineLock,
      View lineMotion, View lineParcel, View linePet, View lineSound, View lineStay, View lineSteal,
      View lineUnlock, View lineVeicle, LinearLayout llEventNotificationContainer,
      LinearLayout llIntervalSetting, LinearLayout llMotionDetectionLayout,
      RelativeLayout rlInterval, TextView tvIntervalValue,
      UISwitchButton usbMotionDetectionSwitch) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ciEventDoorClose = ciEventDoorClose;
    this.ciEventDoorOpen = ciEventDoorOpen;
    this.ciEventForgetCloseDoor = ciEventForgetCloseDoor;
    this.ciEventForgetLock = ciEventForgetLock;
    this.ciEventNotificationBody = ciEventNotificationBody;
    this.ciEventNotificationFace = ciEventNotificationFace;
    this.ciEventNotificationMotion = ciEventNotificationMotion;
    this.ciEventNotificationParcel = ciEventNotificationParcel;
    this.ciEventNotificationPet = ciEventNotificationPet;
    this.ciEventNotificationSound = ciEventNotificationSound;
    this.ciEventNotificationStay = ciEventNotificationStay;
    this.ciEventNotificationSteal = ciEventNotificationSteal;
    this.ciEventNotificationVehicle = ciEventNotificationVehicle;
    this.ciEventUnlock = ciEventUnlock;
    this.ciEventlock = ciEventlock;
    this.ivArrow = ivArrow;
    this.lineBody = lineBody;
    this.lineDoorClose = lineDoorClose;
    this.lineDoorOpen = lineDoorOpen;
    this.lineFace = lineFace;
    this.lineForgetCloseDoor = lineForgetCloseDoor;
    this.lineForgetLock = lineForgetLock;
    this.lineLock = lineLock;
    this.lineMotion = lineMotion;
    this.lineParcel = lineParcel;
    this.linePet = linePet;
    this.lineSound = lineSound;
    this.lineStay = lineStay;
    this.lineSteal = lineSteal;
    this.lineUnlock = lineUnlock;
    this.lineVeicle = lineVeicle;
    this.llEventNotificationContainer = llEventNotificationContainer;
    this.llIntervalSetting = llIntervalSetting;
    this.llMotionDetectionLayout = llMotionDetectionLayout;
    this.rlInterval = rlInterval;
    this.tvIntervalValue = tvIntervalValue;
    this.usbMotionDetectionSwitch = usbMotionDetectionSwitch;
  }

  @NonNull
  public static FragmentEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_event_notification. With attachToRoot true, the view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentEventNotificationBinding>inflateInternal(inflater, R.layout.fragment_event_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEventNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes stay unresolved until the caller
    // adds the view.
    return ViewDataBinding.<FragmentEventNotificationBinding>inflateInternal(inflater, R.layout.fragment_event_notification, null, false, component);
  }

  public static FragmentEventNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind expects view to be the root of this layout; the cast then narrows the result to this
    // type.
    return (FragmentEventNotificationBinding)bind(component, view, R.layout.fragment_event_notification);
  }
}
