/*
 * Resolves a layout resource id and an inflated root view into the matching ViewDataBinding
 * implementation for 160 layouts, and answers the reverse lookups a DataBinderMapper must serve.
 * getDataBinder turns the resource id into a dense index from 1 to 160 through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag. It then picks one of four
 * helper methods by (index - 1) / 50, and that helper compares the tag with the expected string
 * before constructing the binding. getLayoutId maps a tag string back to a resource id,
 * convertBrIdToString names binding variable ids, and collectDependencies returns four further
 * mappers.
 */
package com.briririo.smarthome.devicesetting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briririo.smarthome.devicesetting.databinding.ActivityAiAutoTrackingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityAiRecognitionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityAiRecognitionSentryBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityAiServiceLiveViewBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityAiTestingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityAreaEditBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityBatteryReportBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceAccessoryPresetPositionSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceAccessorySettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceCorrelativeAccessoryListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceOtaUpdateBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceVideoAndNotificationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceWifiNetConfigBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityDeviceWorkModeBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityEventDetectBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityEventDetectOldBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityEventNotificationMainBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityFaceIdListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityHsNetworkConfigBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityInstallGuideBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityLensSwitchBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityNightVisionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityNoDisturbBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivityRechargeGuideBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivitySirenSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ActivitySpotlightSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAccessoryEventDetectionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAccessoryEventNotificationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAccessorySirenSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiAutoTrackingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiAutoTrackingViewBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiRecognitionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiRecognitionSentryBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiRecognitionSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentAiTestingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentChargeGuideBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentColorNightVisionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentCommonReplyVoiceBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceInvitationAddBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceInvitationDetailBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceInvitationListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceNameBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceRebootBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceSettingMainBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceSettingUpdateSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentDeviceWorkModeMainBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEditVideoProgramBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventDetectScopeBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventDetectionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventDetectionOldBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventFilterBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventNotificationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventNotificationIntervalBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventNotificationRingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentEventSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCameraCollectBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCollectBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCollectFailBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCollectGuideBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCollectSuccessBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdCreateNameBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdDetailsBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdImportBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentFaceIdOfExampleBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentImageParametersBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentImageRotationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentIndicatorLightBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentInstallAdjustmentBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentInstallGuideBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentLeaveMessageListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentLensSwitchBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNetworkConfigStep1BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNetworkConfigStep2BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNetworkConfigStep3BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNetworkConfigStep4BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNetworkConfigStep5BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentNotificationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentOtaUpdateDeviceSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline1BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline2BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentOuterDoorbellSafetyGuideline3BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentPirLightBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentPirLightSensitivityBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentPirSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentPresetPositionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentRefuseMessageListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentReplayMessageListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSdCardBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSecurityAlertBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSensitivityAudioBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSensitivityAutoBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSensitivityManualBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSensitivitySettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSensorSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSentryRangLampStatusBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSirenLinkageBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSirenParameterBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSirenSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSmartButtonSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSpotlightLinkageBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSpotlightParameterBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentSpotlightSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentStorageBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentStorageManagerBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentTalkVolumeBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentTimeIntervalBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentTimeIntervalNewBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentUpdateDownloadBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentUpgateCompleteBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoAndNotificationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoAndNotificationNewBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoProgramBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentVideoStandardBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentVisionControlBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWideDynamicVisionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWifiConfigFailBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWifiConfigSuccessBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWifiConfiguringBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWifiListDeviceSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWifiNetworkConfigurationDeviceSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeEventFilteringBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeHumanoidFilteringBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeMotionEventFilteringBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeNewEventFilteringBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModePirIntervalBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeResolutionBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeSirenBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeSpotlightBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.FragmentWorkModeVideoDurationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemAccessoryDeviceBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemAiRecognitionRowBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemAiTestingRowBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemBatteryReportDataCardBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemCommonLinkageBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemDeviceInvitationBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemDeviceSettingWifiListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemDoorbellReplyVoiceListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemHomeStationWifiListBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.ItemSirenLinkageBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart1BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutBatteryReportPart2BindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSetting3thServiceBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingAiServiceBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingComponentBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingDeviceInfoBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingEventBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingFaceFingerprintBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingLightBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingOtherSettingBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingPersonalStyleBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingRecordBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.LayoutDeviceSettingVideoBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.RecyclerEditVideoProgramWeekBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.RecyclerItemFaceIdImportBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.RecyclerItemFaceIdShowExampleBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.RecyclerItemWorkModeMainBindingImpl;
import com.briririo.smarthome.devicesetting.databinding.RecyclerItemWorkModeResolutionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once during class initialization, so
 * any number of instances give identical answers. The LAYOUT_ constants are dense indices, not
 * resource ids. Each layout needs four things to work: its constant, a put in the static block
 * below, a case in the helper whose range holds the index, and a key in InnerLayoutIdLookup.
 * Without any one of them, getDataBinder returns null or throws for that layout, or getLayoutId
 * returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any value above 0 as a known layout. A layout given index 0 would look
   * exactly like an unknown resource id and would silently get a null binding.
   */
  private static final int LAYOUT_ACTIVITYAIAUTOTRACKING = 1;

  private static final int LAYOUT_ACTIVITYAIRECOGNITION = 2;

  private static final int LAYOUT_ACTIVITYAIRECOGNITIONSENTRY = 3;

  private static final int LAYOUT_ACTIVITYAISERVICELIVEVIEW = 4;

  private static final int LAYOUT_ACTIVITYAITESTING = 5;

  private static final int LAYOUT_ACTIVITYAREAEDIT = 6;

  private static final int LAYOUT_ACTIVITYBATTERYREPORT = 7;

  private static final int LAYOUT_ACTIVITYDEVICEACCESSORYPRESETPOSITIONSETTING = 8;

  private static final int LAYOUT_ACTIVITYDEVICEACCESSORYSETTING = 9;

  private static final int LAYOUT_ACTIVITYDEVICECORRELATIVEACCESSORYLIST = 10;

  private static final int LAYOUT_ACTIVITYDEVICEOTAUPDATE = 11;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 12;

  private static final int LAYOUT_ACTIVITYDEVICEVIDEOANDNOTIFICATION = 13;

  private static final int LAYOUT_ACTIVITYDEVICEWIFINETCONFIG = 14;

  private static final int LAYOUT_ACTIVITYDEVICEWORKMODE = 15;

  private static final int LAYOUT_ACTIVITYEVENTDETECT = 16;

  private static final int LAYOUT_ACTIVITYEVENTDETECTOLD = 17;

  private static final int LAYOUT_ACTIVITYEVENTNOTIFICATIONMAIN = 18;

  private static final int LAYOUT_ACTIVITYFACEIDLIST = 19;

  private static final int LAYOUT_ACTIVITYHSNETWORKCONFIG = 20;

  private static final int LAYOUT_ACTIVITYINSTALLGUIDE = 21;

  private static final int LAYOUT_ACTIVITYLENSSWITCH = 22;

  private static final int LAYOUT_ACTIVITYNIGHTVISION = 23;

  private static final int LAYOUT_ACTIVITYNODISTURB = 24;

  private static final int LAYOUT_ACTIVITYRECHARGEGUIDE = 25;

  private static final int LAYOUT_ACTIVITYSIRENSETTING = 26;

  /**
   * 27 is the last activity_ index. The values ascend in the sort order of the layout names:
   * activity_ layouts take 1..27, fragment_ 28..132, item_ 133..142, layout_ 143..155 and
   * recycler_ 156..160, which adds up to the 160 entries sized for below.
   */
  private static final int LAYOUT_ACTIVITYSPOTLIGHTSETTING = 27;

  /**
   * First fragment_ index. At 28 it still falls in the first helper because (28 - 1) / 50 = 0. The
   * 105 fragment_ layouts are therefore spread over three helpers: 28..50 in the first, 51..100 in
   * the second and 101..132 in the third.
   */
  private static final int LAYOUT_FRAGMENTACCESSORYEVENTDETECTION = 28;

  private static final int LAYOUT_FRAGMENTACCESSORYEVENTNOTIFICATION = 29;

  private static final int LAYOUT_FRAGMENTACCESSORYSIRENSETTING = 30;

  private static final int LAYOUT_FRAGMENTAIAUTOTRACKING = 31;

  private static final int LAYOUT_FRAGMENTAIAUTOTRACKINGVIEW = 32;

  private static final int LAYOUT_FRAGMENTAIRECOGNITION = 33;

  private static final int LAYOUT_FRAGMENTAIRECOGNITIONSENTRY = 34;

  private static final int LAYOUT_FRAGMENTAIRECOGNITIONSETTING = 35;

  private static final int LAYOUT_FRAGMENTAITESTING = 36;

  private static final int LAYOUT_FRAGMENTCHARGEGUIDE = 37;

  private static final int LAYOUT_FRAGMENTCOLORNIGHTVISION = 38;

  private static final int LAYOUT_FRAGMENTCOMMONREPLYVOICE = 39;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONADD = 40;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONDETAIL = 41;

  private static final int LAYOUT_FRAGMENTDEVICEINVITATIONLIST = 42;

  private static final int LAYOUT_FRAGMENTDEVICENAME = 43;

  private static final int LAYOUT_FRAGMENTDEVICEREBOOT = 44;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGMAIN = 45;

  private static final int LAYOUT_FRAGMENTDEVICESETTINGUPDATESETTING = 46;

  private static final int LAYOUT_FRAGMENTDEVICEWORKMODEMAIN = 47;

  private static final int LAYOUT_FRAGMENTEDITVIDEOPROGRAM = 48;

  private static final int LAYOUT_FRAGMENTEVENTDETECTSCOPE = 49;

  /**
   * 50 is the upper edge of the first helper, because (50 - 1) / 50 = 0 in integer division.
   * Giving this constant any value above 50 would also require moving its case out of the first
   * helper.
   */
  private static final int LAYOUT_FRAGMENTEVENTDETECTION = 50;

  /**
   * 51 opens the second helper: (51 - 1) / 50 = 1. The layout names on either side of this edge
   * sort next to each other, but their cases sit in different methods, so a renumbering that
   * crosses the edge has to move the case as well.
   */
  private static final int LAYOUT_FRAGMENTEVENTDETECTIONOLD = 51;

  private static final int LAYOUT_FRAGMENTEVENTFILTER = 52;

  private static final int LAYOUT_FRAGMENTEVENTNOTIFICATION = 53;

  private static final int LAYOUT_FRAGMENTEVENTNOTIFICATIONINTERVAL = 54;

  private static final int LAYOUT_FRAGMENTEVENTNOTIFICATIONRING = 55;

  private static final int LAYOUT_FRAGMENTEVENTSETTING = 56;

  private static final int LAYOUT_FRAGMENTFACEIDCAMERACOLLECT = 57;

  private static final int LAYOUT_FRAGMENTFACEIDCOLLECT = 58;

  private static final int LAYOUT_FRAGMENTFACEIDCOLLECTFAIL = 59;

  private static final int LAYOUT_FRAGMENTFACEIDCOLLECTGUIDE = 60;

  private static final int LAYOUT_FRAGMENTFACEIDCOLLECTSUCCESS = 61;

  private static final int LAYOUT_FRAGMENTFACEIDCREATENAME = 62;

  private static final int LAYOUT_FRAGMENTFACEIDDETAILS = 63;

  private static final int LAYOUT_FRAGMENTFACEIDIMPORT = 64;

  private static final int LAYOUT_FRAGMENTFACEIDLIST = 65;

  private static final int LAYOUT_FRAGMENTFACEIDOFEXAMPLE = 66;

  private static final int LAYOUT_FRAGMENTIMAGEPARAMETERS = 67;

  private static final int LAYOUT_FRAGMENTIMAGEROTATION = 68;

  private static final int LAYOUT_FRAGMENTINDICATORLIGHT = 69;

  private static final int LAYOUT_FRAGMENTINSTALLADJUSTMENT = 70;

  private static final int LAYOUT_FRAGMENTINSTALLGUIDE = 71;

  private static final int LAYOUT_FRAGMENTLEAVEMESSAGELIST = 72;

  private static final int LAYOUT_FRAGMENTLENSSWITCH = 73;

  private static final int LAYOUT_FRAGMENTNETWORKCONFIGSTEP1 = 74;

  private static final int LAYOUT_FRAGMENTNETWORKCONFIGSTEP2 = 75;

  private static final int LAYOUT_FRAGMENTNETWORKCONFIGSTEP3 = 76;

  private static final int LAYOUT_FRAGMENTNETWORKCONFIGSTEP4 = 77;

  private static final int LAYOUT_FRAGMENTNETWORKCONFIGSTEP5 = 78;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 79;

  private static final int LAYOUT_FRAGMENTOTAUPDATEDEVICESETTING = 80;

  private static final int LAYOUT_FRAGMENTOUTERDOORBELL = 81;

  private static final int LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE1 = 82;

  private static final int LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE2 = 83;

  private static final int LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE3 = 84;

  private static final int LAYOUT_FRAGMENTPIRLIGHT = 85;

  private static final int LAYOUT_FRAGMENTPIRLIGHTSENSITIVITY = 86;

  private static final int LAYOUT_FRAGMENTPIRSETTING = 87;

  private static final int LAYOUT_FRAGMENTPRESETPOSITION = 88;

  private static final int LAYOUT_FRAGMENTREFUSEMESSAGELIST = 89;

  private static final int LAYOUT_FRAGMENTREPLAYMESSAGELIST = 90;

  private static final int LAYOUT_FRAGMENTSDCARD = 91;

  private static final int LAYOUT_FRAGMENTSECURITYALERT = 92;

  private static final int LAYOUT_FRAGMENTSENSITIVITYAUDIO = 93;

  private static final int LAYOUT_FRAGMENTSENSITIVITYAUTO = 94;

  private static final int LAYOUT_FRAGMENTSENSITIVITYMANUAL = 95;

  private static final int LAYOUT_FRAGMENTSENSITIVITYSETTING = 96;

  private static final int LAYOUT_FRAGMENTSENSORSETTING = 97;

  private static final int LAYOUT_FRAGMENTSENTRYRANGLAMPSTATUS = 98;

  private static final int LAYOUT_FRAGMENTSIRENLINKAGE = 99;

  /**
   * 100 closes the second helper, since 99 / 50 = 1 in integer division.
   */
  private static final int LAYOUT_FRAGMENTSIRENPARAMETER = 100;

  /**
   * 101 opens the third helper: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTSIRENSETTING = 101;

  private static final int LAYOUT_FRAGMENTSMARTBUTTONSETTING = 102;

  private static final int LAYOUT_FRAGMENTSPOTLIGHTLINKAGE = 103;

  private static final int LAYOUT_FRAGMENTSPOTLIGHTPARAMETER = 104;

  private static final int LAYOUT_FRAGMENTSPOTLIGHTSETTING = 105;

  private static final int LAYOUT_FRAGMENTSTORAGE = 106;

  private static final int LAYOUT_FRAGMENTSTORAGEMANAGER = 107;

  private static final int LAYOUT_FRAGMENTTALKVOLUME = 108;

  private static final int LAYOUT_FRAGMENTTIMEINTERVAL = 109;

  private static final int LAYOUT_FRAGMENTTIMEINTERVALNEW = 110;

  private static final int LAYOUT_FRAGMENTUPDATEDOWNLOAD = 111;

  private static final int LAYOUT_FRAGMENTUPGATECOMPLETE = 112;

  private static final int LAYOUT_FRAGMENTVIDEOANDNOTIFICATION = 113;

  private static final int LAYOUT_FRAGMENTVIDEOANDNOTIFICATIONNEW = 114;

  private static final int LAYOUT_FRAGMENTVIDEOPROGRAM = 115;

  private static final int LAYOUT_FRAGMENTVIDEOSTANDARD = 116;

  private static final int LAYOUT_FRAGMENTVISIONCONTROL = 117;

  private static final int LAYOUT_FRAGMENTWIDEDYNAMICVISION = 118;

  private static final int LAYOUT_FRAGMENTWIFICONFIGFAIL = 119;

  private static final int LAYOUT_FRAGMENTWIFICONFIGSUCCESS = 120;

  private static final int LAYOUT_FRAGMENTWIFICONFIGURING = 121;

  private static final int LAYOUT_FRAGMENTWIFILISTDEVICESETTING = 122;

  private static final int LAYOUT_FRAGMENTWIFINETWORKCONFIGURATIONDEVICESETTING = 123;

  private static final int LAYOUT_FRAGMENTWORKMODEEVENTFILTERING = 124;

  private static final int LAYOUT_FRAGMENTWORKMODEHUMANOIDFILTERING = 125;

  private static final int LAYOUT_FRAGMENTWORKMODEMOTIONEVENTFILTERING = 126;

  private static final int LAYOUT_FRAGMENTWORKMODENEWEVENTFILTERING = 127;

  private static final int LAYOUT_FRAGMENTWORKMODEPIRINTERVAL = 128;

  private static final int LAYOUT_FRAGMENTWORKMODERESOLUTION = 129;

  private static final int LAYOUT_FRAGMENTWORKMODESIREN = 130;

  private static final int LAYOUT_FRAGMENTWORKMODESPOTLIGHT = 131;

  /**
   * 132 is the last fragment_ index. It is still in the third helper because 131 / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTWORKMODEVIDEODURATION = 132;

  /**
   * The ten item_ layouts take 133..142. All of them land in the third helper, since 132 / 50 and
   * 141 / 50 both give 2.
   */
  private static final int LAYOUT_ITEMACCESSORYDEVICE = 133;

  private static final int LAYOUT_ITEMAIRECOGNITIONROW = 134;

  private static final int LAYOUT_ITEMAITESTINGROW = 135;

  private static final int LAYOUT_ITEMBATTERYREPORTDATACARD = 136;

  private static final int LAYOUT_ITEMCOMMONLINKAGE = 137;

  private static final int LAYOUT_ITEMDEVICEINVITATION = 138;

  private static final int LAYOUT_ITEMDEVICESETTINGWIFILIST = 139;

  private static final int LAYOUT_ITEMDOORBELLREPLYVOICELIST = 140;

  private static final int LAYOUT_ITEMHOMESTATIONWIFILIST = 141;

  private static final int LAYOUT_ITEMSIRENLINKAGE = 142;

  /**
   * layout_ names begin at 143. Indices 143..150 stay in the third helper, and 151..155 move to
   * the fourth.
   */
  private static final int LAYOUT_LAYOUTBATTERYREPORTPART1 = 143;

  private static final int LAYOUT_LAYOUTBATTERYREPORTPART2 = 144;

  private static final int LAYOUT_LAYOUTDEVICESETTING3THSERVICE = 145;

  private static final int LAYOUT_LAYOUTDEVICESETTINGAISERVICE = 146;

  private static final int LAYOUT_LAYOUTDEVICESETTINGCOMPONENT = 147;

  private static final int LAYOUT_LAYOUTDEVICESETTINGDEVICEINFO = 148;

  private static final int LAYOUT_LAYOUTDEVICESETTINGEVENT = 149;

  /**
   * 150 is the last index of the third helper: 149 / 50 = 2.
   */
  private static final int LAYOUT_LAYOUTDEVICESETTINGFACEFINGERPRINT = 150;

  /**
   * 151 opens the fourth helper: 150 / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTDEVICESETTINGLIGHT = 151;

  private static final int LAYOUT_LAYOUTDEVICESETTINGOTHERSETTING = 152;

  private static final int LAYOUT_LAYOUTDEVICESETTINGPERSONALSTYLE = 153;

  private static final int LAYOUT_LAYOUTDEVICESETTINGRECORD = 154;

  private static final int LAYOUT_LAYOUTDEVICESETTINGVIDEO = 155;

  /**
   * The five recycler_ layouts occupy 156..160, all handled by the fourth helper.
   */
  private static final int LAYOUT_RECYCLEREDITVIDEOPROGRAMWEEK = 156;

  private static final int LAYOUT_RECYCLERITEMFACEIDIMPORT = 157;

  private static final int LAYOUT_RECYCLERITEMFACEIDSHOWEXAMPLE = 158;

  private static final int LAYOUT_RECYCLERITEMWORKMODEMAIN = 159;

  /**
   * 160 is the highest index and equals the capacities of the SparseIntArray and HashMap built
   * below. Indices up to 200 would still route to the fourth helper because 199 / 50 = 3. An index
   * of 201 gives 4, for which getDataBinder has no branch, so that layout would get null.
   */
  private static final int LAYOUT_RECYCLERITEMWORKMODERESOLUTION = 160;

  /**
   * Maps resource id to dense index. The capacity of 160 equals the number of puts in the static
   * block, so the backing arrays never need to grow. SparseIntArray keeps its keys sorted and
   * answers get with a binary search. It is written only inside the static block, so after class
   * initialization every reader sees a fixed table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(160);

  static {
    // Each put pairs a resource id with its index. If two puts shared a resource id, the later
    // index would replace the earlier one. A layout with no put here makes getDataBinder return
    // null before any tag is read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_auto_tracking, LAYOUT_ACTIVITYAIAUTOTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_recognition, LAYOUT_ACTIVITYAIRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_recognition_sentry, LAYOUT_ACTIVITYAIRECOGNITIONSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_service_live_view, LAYOUT_ACTIVITYAISERVICELIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_testing, LAYOUT_ACTIVITYAITESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_edit, LAYOUT_ACTIVITYAREAEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_report, LAYOUT_ACTIVITYBATTERYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_accessory_preset_position_setting, LAYOUT_ACTIVITYDEVICEACCESSORYPRESETPOSITIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_accessory_setting, LAYOUT_ACTIVITYDEVICEACCESSORYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_correlative_accessory_list, LAYOUT_ACTIVITYDEVICECORRELATIVEACCESSORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_ota_update, LAYOUT_ACTIVITYDEVICEOTAUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_video_and_notification, LAYOUT_ACTIVITYDEVICEVIDEOANDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_wifi_net_config, LAYOUT_ACTIVITYDEVICEWIFINETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_work_mode, LAYOUT_ACTIVITYDEVICEWORKMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detect, LAYOUT_ACTIVITYEVENTDETECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_detect_old, LAYOUT_ACTIVITYEVENTDETECTOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_event_notification_main, LAYOUT_ACTIVITYEVENTNOTIFICATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_id_list, LAYOUT_ACTIVITYFACEIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hs_network_config, LAYOUT_ACTIVITYHSNETWORKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_install_guide, LAYOUT_ACTIVITYINSTALLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lens_switch, LAYOUT_ACTIVITYLENSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_night_vision, LAYOUT_ACTIVITYNIGHTVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_no_disturb, LAYOUT_ACTIVITYNODISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge_guide, LAYOUT_ACTIVITYRECHARGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_siren_setting, LAYOUT_ACTIVITYSIRENSETTING);
    // Last activity_ put. Its value of 27 sends activity_spotlight_setting to the first helper,
    // since 26 / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spotlight_setting, LAYOUT_ACTIVITYSPOTLIGHTSETTING);
    // The fragment_ puts start at 28 and run unbroken to 132. Their position in this block has no
    // effect on lookup, because SparseIntArray sorts by resource id, not by insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessory_event_detection, LAYOUT_FRAGMENTACCESSORYEVENTDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessory_event_notification, LAYOUT_FRAGMENTACCESSORYEVENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accessory_siren_setting, LAYOUT_FRAGMENTACCESSORYSIRENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_auto_tracking, LAYOUT_FRAGMENTAIAUTOTRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_auto_tracking_view, LAYOUT_FRAGMENTAIAUTOTRACKINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_recognition, LAYOUT_FRAGMENTAIRECOGNITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_recognition_sentry, LAYOUT_FRAGMENTAIRECOGNITIONSENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_recognition_setting, LAYOUT_FRAGMENTAIRECOGNITIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_testing, LAYOUT_FRAGMENTAITESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_charge_guide, LAYOUT_FRAGMENTCHARGEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_night_vision, LAYOUT_FRAGMENTCOLORNIGHTVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_reply_voice, LAYOUT_FRAGMENTCOMMONREPLYVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_add, LAYOUT_FRAGMENTDEVICEINVITATIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_detail, LAYOUT_FRAGMENTDEVICEINVITATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_invitation_list, LAYOUT_FRAGMENTDEVICEINVITATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_name, LAYOUT_FRAGMENTDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_reboot, LAYOUT_FRAGMENTDEVICEREBOOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting_main, LAYOUT_FRAGMENTDEVICESETTINGMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_setting_update_setting, LAYOUT_FRAGMENTDEVICESETTINGUPDATESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_work_mode_main, LAYOUT_FRAGMENTDEVICEWORKMODEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_video_program, LAYOUT_FRAGMENTEDITVIDEOPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detect_scope, LAYOUT_FRAGMENTEVENTDETECTSCOPE);
    // Index 50 is the final entry routed to the first helper. The next put, with index 51, belongs
    // to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detection, LAYOUT_FRAGMENTEVENTDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detection_old, LAYOUT_FRAGMENTEVENTDETECTIONOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_filter, LAYOUT_FRAGMENTEVENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_notification, LAYOUT_FRAGMENTEVENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_notification_interval, LAYOUT_FRAGMENTEVENTNOTIFICATIONINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_notification_ring, LAYOUT_FRAGMENTEVENTNOTIFICATIONRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_setting, LAYOUT_FRAGMENTEVENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_camera_collect, LAYOUT_FRAGMENTFACEIDCAMERACOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_collect, LAYOUT_FRAGMENTFACEIDCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_collect_fail, LAYOUT_FRAGMENTFACEIDCOLLECTFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_collect_guide, LAYOUT_FRAGMENTFACEIDCOLLECTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_collect_success, LAYOUT_FRAGMENTFACEIDCOLLECTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_create_name, LAYOUT_FRAGMENTFACEIDCREATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_details, LAYOUT_FRAGMENTFACEIDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_import, LAYOUT_FRAGMENTFACEIDIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_list, LAYOUT_FRAGMENTFACEIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_id_of_example, LAYOUT_FRAGMENTFACEIDOFEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_parameters, LAYOUT_FRAGMENTIMAGEPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_rotation, LAYOUT_FRAGMENTIMAGEROTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_indicator_light, LAYOUT_FRAGMENTINDICATORLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_adjustment, LAYOUT_FRAGMENTINSTALLADJUSTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_install_guide, LAYOUT_FRAGMENTINSTALLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leave_message_list, LAYOUT_FRAGMENTLEAVEMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lens_switch, LAYOUT_FRAGMENTLENSSWITCH);
    // The five network config steps get 74 through 78. After subtracting 1, each of these divides
    // by 50 to give 1, so all five share the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_config_step1, LAYOUT_FRAGMENTNETWORKCONFIGSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_config_step2, LAYOUT_FRAGMENTNETWORKCONFIGSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_config_step3, LAYOUT_FRAGMENTNETWORKCONFIGSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_config_step4, LAYOUT_FRAGMENTNETWORKCONFIGSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_config_step5, LAYOUT_FRAGMENTNETWORKCONFIGSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ota_update_device_setting, LAYOUT_FRAGMENTOTAUPDATEDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outer_doorbell, LAYOUT_FRAGMENTOUTERDOORBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outer_doorbell_safety_guideline_1, LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outer_doorbell_safety_guideline_2, LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_outer_doorbell_safety_guideline_3, LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pir_light, LAYOUT_FRAGMENTPIRLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pir_light_sensitivity, LAYOUT_FRAGMENTPIRLIGHTSENSITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pir_setting, LAYOUT_FRAGMENTPIRSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preset_position, LAYOUT_FRAGMENTPRESETPOSITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refuse_message_list, LAYOUT_FRAGMENTREFUSEMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replay_message_list, LAYOUT_FRAGMENTREPLAYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sd_card, LAYOUT_FRAGMENTSDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_alert, LAYOUT_FRAGMENTSECURITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensitivity_audio, LAYOUT_FRAGMENTSENSITIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensitivity_auto, LAYOUT_FRAGMENTSENSITIVITYAUTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensitivity_manual, LAYOUT_FRAGMENTSENSITIVITYMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensitivity_setting, LAYOUT_FRAGMENTSENSITIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_setting, LAYOUT_FRAGMENTSENSORSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sentry_rang_lamp_status, LAYOUT_FRAGMENTSENTRYRANGLAMPSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_siren_linkage, LAYOUT_FRAGMENTSIRENLINKAGE);
    // Index 100 is the last one routed to the second helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_siren_parameter, LAYOUT_FRAGMENTSIRENPARAMETER);
    // Index 101: getDataBinder computes 100 / 50 = 2 for it, moving routing to the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_siren_setting, LAYOUT_FRAGMENTSIRENSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smart_button_setting, LAYOUT_FRAGMENTSMARTBUTTONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight_linkage, LAYOUT_FRAGMENTSPOTLIGHTLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight_parameter, LAYOUT_FRAGMENTSPOTLIGHTPARAMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_spotlight_setting, LAYOUT_FRAGMENTSPOTLIGHTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage, LAYOUT_FRAGMENTSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_storage_manager, LAYOUT_FRAGMENTSTORAGEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_talk_volume, LAYOUT_FRAGMENTTALKVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_interval, LAYOUT_FRAGMENTTIMEINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_interval_new, LAYOUT_FRAGMENTTIMEINTERVALNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_download, LAYOUT_FRAGMENTUPDATEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upgate_complete, LAYOUT_FRAGMENTUPGATECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_and_notification, LAYOUT_FRAGMENTVIDEOANDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_and_notification_new, LAYOUT_FRAGMENTVIDEOANDNOTIFICATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_program, LAYOUT_FRAGMENTVIDEOPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_standard, LAYOUT_FRAGMENTVIDEOSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vision_control, LAYOUT_FRAGMENTVISIONCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wide_dynamic_vision, LAYOUT_FRAGMENTWIDEDYNAMICVISION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_config_fail, LAYOUT_FRAGMENTWIFICONFIGFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_config_success, LAYOUT_FRAGMENTWIFICONFIGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_configuring, LAYOUT_FRAGMENTWIFICONFIGURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_list_device_setting, LAYOUT_FRAGMENTWIFILISTDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_network_configuration_device_setting, LAYOUT_FRAGMENTWIFINETWORKCONFIGURATIONDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_event_filtering, LAYOUT_FRAGMENTWORKMODEEVENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_humanoid_filtering, LAYOUT_FRAGMENTWORKMODEHUMANOIDFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_motion_event_filtering, LAYOUT_FRAGMENTWORKMODEMOTIONEVENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_new_event_filtering, LAYOUT_FRAGMENTWORKMODENEWEVENTFILTERING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_pir_interval, LAYOUT_FRAGMENTWORKMODEPIRINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_resolution, LAYOUT_FRAGMENTWORKMODERESOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_siren, LAYOUT_FRAGMENTWORKMODESIREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_spotlight, LAYOUT_FRAGMENTWORKMODESPOTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_mode_video_duration, LAYOUT_FRAGMENTWORKMODEVIDEODURATION);
    // The item_ entries start here at 133. They are looked up exactly like screen layouts, by
    // resource id first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_accessory_device, LAYOUT_ITEMACCESSORYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_recognition_row, LAYOUT_ITEMAIRECOGNITIONROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_testing_row, LAYOUT_ITEMAITESTINGROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_report_data_card, LAYOUT_ITEMBATTERYREPORTDATACARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_linkage, LAYOUT_ITEMCOMMONLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_invitation, LAYOUT_ITEMDEVICEINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_setting_wifi_list, LAYOUT_ITEMDEVICESETTINGWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doorbell_reply_voice_list, LAYOUT_ITEMDOORBELLREPLYVOICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_station_wifi_list, LAYOUT_ITEMHOMESTATIONWIFILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_siren_linkage, LAYOUT_ITEMSIRENLINKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_report_part1, LAYOUT_LAYOUTBATTERYREPORTPART1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_battery_report_part2, LAYOUT_LAYOUTBATTERYREPORTPART2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_3th_service, LAYOUT_LAYOUTDEVICESETTING3THSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_ai_service, LAYOUT_LAYOUTDEVICESETTINGAISERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_component, LAYOUT_LAYOUTDEVICESETTINGCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_device_info, LAYOUT_LAYOUTDEVICESETTINGDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_event, LAYOUT_LAYOUTDEVICESETTINGEVENT);
    // 150 is the final entry for the third helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_face_fingerprint, LAYOUT_LAYOUTDEVICESETTINGFACEFINGERPRINT);
    // 151 is the first entry for the fourth helper: 150 / 50 = 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_light, LAYOUT_LAYOUTDEVICESETTINGLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_other_setting, LAYOUT_LAYOUTDEVICESETTINGOTHERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_personal_style, LAYOUT_LAYOUTDEVICESETTINGPERSONALSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_record, LAYOUT_LAYOUTDEVICESETTINGRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_device_setting_video, LAYOUT_LAYOUTDEVICESETTINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_edit_video_program_week, LAYOUT_RECYCLEREDITVIDEOPROGRAMWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_face_id_import, LAYOUT_RECYCLERITEMFACEIDIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_face_id_show_example, LAYOUT_RECYCLERITEMFACEIDSHOWEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_work_mode_main, LAYOUT_RECYCLERITEMWORKMODEMAIN);
    // Entry 160 closes the table. Together with the 159 puts above it, it fills exactly the
    // capacity requested at construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_work_mode_resolution, LAYOUT_RECYCLERITEMWORKMODERESOLUTION);
  }

  /**
   * Builds bindings for indices 1 through 50, the block chosen when (index - 1) / 50 is 0. Every
   * case has the same shape: compare the view tag with one exact string, construct the binding on
   * a match, and otherwise throw an IllegalArgumentException that echoes the received tag. An
   * index outside 1..50 matches no case and falls through to the null return.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Only the 50 constants with values 1 through 50 have cases in this switch. They cover the
    // activity_ layouts and the first 23 fragment_ layouts.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYAIAUTOTRACKING: {
        // The literal is the receiver of equals, so a tag that is not a String, or is the tag
        // string of another layout, simply compares false and leads to the throw. A null tag never
        // gets this far, because getDataBinder rejects it before delegating.
        if ("layout/activity_ai_auto_tracking_0".equals(tag)) {
          // A new binding object is built on every call. Nothing in this class caches or reuses a
          // binding between calls with the same view.
          return new ActivityAiAutoTrackingBindingImpl(component, view);
        }
        // Throws instead of returning null. The caller named this layout's resource id, yet the
        // root view's tag names something else. The message carries the received value so the
        // mismatch is visible, for example ending in "Received: layout/activity_ai_testing_0" if
        // that tag reached this case.
        throw new IllegalArgumentException("The tag for activity_ai_auto_tracking is invalid. Received: " + tag);
      }
      // Trace: R.layout.activity_ai_recognition is stored under 2, and (2 - 1) / 50 = 0 routes it
      // here. Only the tag naming activity_ai_recognition with the _0 suffix yields
      // ActivityAiRecognitionBindingImpl. The tag of activity_ai_recognition_sentry, index 3,
      // fails this comparison even though the names share a prefix.
      case  LAYOUT_ACTIVITYAIRECOGNITION: {
        if ("layout/activity_ai_recognition_0".equals(tag)) {
          return new ActivityAiRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAIRECOGNITIONSENTRY: {
        if ("layout/activity_ai_recognition_sentry_0".equals(tag)) {
          return new ActivityAiRecognitionSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_recognition_sentry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAISERVICELIVEVIEW: {
        if ("layout/activity_ai_service_live_view_0".equals(tag)) {
          return new ActivityAiServiceLiveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_service_live_view is invalid. Received: " + tag);
      }
      // Index 5 gives 4 / 50 = 0. Because equals compares whole strings, the expected tag of
      // activity_ai_testing cannot be satisfied by the tag of fragment_ai_testing at 36, despite
      // the shared words.
      case  LAYOUT_ACTIVITYAITESTING: {
        if ("layout/activity_ai_testing_0".equals(tag)) {
          return new ActivityAiTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ai_testing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREAEDIT: {
        if ("layout/activity_area_edit_0".equals(tag)) {
          return new ActivityAreaEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_area_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATTERYREPORT: {
        if ("layout/activity_battery_report_0".equals(tag)) {
          return new ActivityBatteryReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_battery_report is invalid. Received: " + tag);
      }
      // The tag literal, the exception text and the InnerLayoutIdLookup key all repeat the same
      // layout name. If the literal here and that key drifted apart, getLayoutId would resolve a
      // tag that this case then rejects with IllegalArgumentException.
      case  LAYOUT_ACTIVITYDEVICEACCESSORYPRESETPOSITIONSETTING: {
        if ("layout/activity_device_accessory_preset_position_setting_0".equals(tag)) {
          return new ActivityDeviceAccessoryPresetPositionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_accessory_preset_position_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEACCESSORYSETTING: {
        if ("layout/activity_device_accessory_setting_0".equals(tag)) {
          return new ActivityDeviceAccessorySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_accessory_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICECORRELATIVEACCESSORYLIST: {
        if ("layout/activity_device_correlative_accessory_list_0".equals(tag)) {
          return new ActivityDeviceCorrelativeAccessoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_correlative_accessory_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEOTAUPDATE: {
        if ("layout/activity_device_ota_update_0".equals(tag)) {
          return new ActivityDeviceOtaUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_ota_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTING: {
        if ("layout/activity_device_setting_0".equals(tag)) {
          return new ActivityDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEVIDEOANDNOTIFICATION: {
        if ("layout/activity_device_video_and_notification_0".equals(tag)) {
          return new ActivityDeviceVideoAndNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_video_and_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEWIFINETCONFIG: {
        if ("layout/activity_device_wifi_net_config_0".equals(tag)) {
          return new ActivityDeviceWifiNetConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_wifi_net_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEWORKMODE: {
        if ("layout/activity_device_work_mode_0".equals(tag)) {
          return new ActivityDeviceWorkModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_work_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTDETECT: {
        if ("layout/activity_event_detect_0".equals(tag)) {
          return new ActivityEventDetectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detect is invalid. Received: " + tag);
      }
      // activity_event_detect and activity_event_detect_old are separate layouts, at 16 and 17,
      // with distinct binding classes. A view tagged for one that reaches the other's case throws;
      // it is never bound as the neighbouring type.
      case  LAYOUT_ACTIVITYEVENTDETECTOLD: {
        if ("layout/activity_event_detect_old_0".equals(tag)) {
          return new ActivityEventDetectOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detect_old is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEVENTNOTIFICATIONMAIN: {
        if ("layout/activity_event_notification_main_0".equals(tag)) {
          return new ActivityEventNotificationMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_notification_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFACEIDLIST: {
        if ("layout/activity_face_id_list_0".equals(tag)) {
          return new ActivityFaceIdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_face_id_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHSNETWORKCONFIG: {
        if ("layout/activity_hs_network_config_0".equals(tag)) {
          return new ActivityHsNetworkConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hs_network_config is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTALLGUIDE: {
        if ("layout/activity_install_guide_0".equals(tag)) {
          return new ActivityInstallGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_install_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLENSSWITCH: {
        if ("layout/activity_lens_switch_0".equals(tag)) {
          return new ActivityLensSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lens_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNIGHTVISION: {
        if ("layout/activity_night_vision_0".equals(tag)) {
          return new ActivityNightVisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_night_vision is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNODISTURB: {
        if ("layout/activity_no_disturb_0".equals(tag)) {
          return new ActivityNoDisturbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_no_disturb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECHARGEGUIDE: {
        if ("layout/activity_recharge_guide_0".equals(tag)) {
          return new ActivityRechargeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIRENSETTING: {
        if ("layout/activity_siren_setting_0".equals(tag)) {
          return new ActivitySirenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_siren_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPOTLIGHTSETTING: {
        if ("layout/activity_spotlight_setting_0".equals(tag)) {
          return new ActivitySpotlightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spotlight_setting is invalid. Received: " + tag);
      }
      // First fragment_ case, at index 28. The split between helpers is purely numeric, so
      // activity and fragment layouts share this helper without any distinction in handling.
      case  LAYOUT_FRAGMENTACCESSORYEVENTDETECTION: {
        if ("layout/fragment_accessory_event_detection_0".equals(tag)) {
          return new FragmentAccessoryEventDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessory_event_detection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCESSORYEVENTNOTIFICATION: {
        if ("layout/fragment_accessory_event_notification_0".equals(tag)) {
          return new FragmentAccessoryEventNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessory_event_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCESSORYSIRENSETTING: {
        if ("layout/fragment_accessory_siren_setting_0".equals(tag)) {
          return new FragmentAccessorySirenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accessory_siren_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIAUTOTRACKING: {
        if ("layout/fragment_ai_auto_tracking_0".equals(tag)) {
          return new FragmentAiAutoTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_auto_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIAUTOTRACKINGVIEW: {
        if ("layout/fragment_ai_auto_tracking_view_0".equals(tag)) {
          return new FragmentAiAutoTrackingViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_auto_tracking_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRECOGNITION: {
        if ("layout/fragment_ai_recognition_0".equals(tag)) {
          return new FragmentAiRecognitionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_recognition is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRECOGNITIONSENTRY: {
        if ("layout/fragment_ai_recognition_sentry_0".equals(tag)) {
          return new FragmentAiRecognitionSentryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_recognition_sentry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAIRECOGNITIONSETTING: {
        if ("layout/fragment_ai_recognition_setting_0".equals(tag)) {
          return new FragmentAiRecognitionSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_recognition_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAITESTING: {
        if ("layout/fragment_ai_testing_0".equals(tag)) {
          return new FragmentAiTestingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_testing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARGEGUIDE: {
        if ("layout/fragment_charge_guide_0".equals(tag)) {
          return new FragmentChargeGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_charge_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORNIGHTVISION: {
        if ("layout/fragment_color_night_vision_0".equals(tag)) {
          return new FragmentColorNightVisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_night_vision is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMONREPLYVOICE: {
        if ("layout/fragment_common_reply_voice_0".equals(tag)) {
          return new FragmentCommonReplyVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_reply_voice is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTDEVICENAME: {
        if ("layout/fragment_device_name_0".equals(tag)) {
          return new FragmentDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEREBOOT: {
        if ("layout/fragment_device_reboot_0".equals(tag)) {
          return new FragmentDeviceRebootBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_reboot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETTINGMAIN: {
        if ("layout/fragment_device_setting_main_0".equals(tag)) {
          return new FragmentDeviceSettingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICESETTINGUPDATESETTING: {
        if ("layout/fragment_device_setting_update_setting_0".equals(tag)) {
          return new FragmentDeviceSettingUpdateSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_setting_update_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEWORKMODEMAIN: {
        if ("layout/fragment_device_work_mode_main_0".equals(tag)) {
          return new FragmentDeviceWorkModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_work_mode_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITVIDEOPROGRAM: {
        if ("layout/fragment_edit_video_program_0".equals(tag)) {
          return new FragmentEditVideoProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_video_program is invalid. Received: " + tag);
      }
      // fragment_event_detect_scope sorts before fragment_event_detection because '_' precedes
      // 'i'. That gives it index 49, one below its neighbour, and both stay in this helper.
      case  LAYOUT_FRAGMENTEVENTDETECTSCOPE: {
        if ("layout/fragment_event_detect_scope_0".equals(tag)) {
          return new FragmentEventDetectScopeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detect_scope is invalid. Received: " + tag);
      }
      // Last case of this helper: (50 - 1) / 50 = 49 / 50 = 0. Its neighbour
      // fragment_event_detection_old, at 51, yields 1 and is handled by the next helper even
      // though the names sort side by side.
      case  LAYOUT_FRAGMENTEVENTDETECTION: {
        if ("layout/fragment_event_detection_0".equals(tag)) {
          return new FragmentEventDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detection is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 1..50. getDataBinder sends only that range here, so a null
    // from this helper would mean a constant and its case sit in different helpers.
    return null;
  }

  /**
   * Second helper, for indices 51 through 100, chosen when (index - 1) / 50 equals 1. Its cases
   * share the tag test and the throw of the first helper, and any other index falls through to
   * null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run from fragment_event_detection_old at 51 to fragment_siren_parameter at 100,
    // all of them fragment_ layouts.
    switch(localizedLayoutId) {
      // Index 51: (51 - 1) / 50 = 1 is what brings this layout here rather than to the first
      // helper.
      case  LAYOUT_FRAGMENTEVENTDETECTIONOLD: {
        // As in every case, a tag with the right layout name but without the _0 suffix fails
        // equals and ends in the IllegalArgumentException below.
        if ("layout/fragment_event_detection_old_0".equals(tag)) {
          return new FragmentEventDetectionOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detection_old is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTFILTER: {
        if ("layout/fragment_event_filter_0".equals(tag)) {
          return new FragmentEventFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTNOTIFICATION: {
        if ("layout/fragment_event_notification_0".equals(tag)) {
          return new FragmentEventNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTNOTIFICATIONINTERVAL: {
        if ("layout/fragment_event_notification_interval_0".equals(tag)) {
          return new FragmentEventNotificationIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_notification_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTNOTIFICATIONRING: {
        if ("layout/fragment_event_notification_ring_0".equals(tag)) {
          return new FragmentEventNotificationRingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_notification_ring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTSETTING: {
        if ("layout/fragment_event_setting_0".equals(tag)) {
          return new FragmentEventSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_setting is invalid. Received: " + tag);
      }
      // The face id layouts occupy 57 through 66, ten consecutive indices that all divide to 1 and
      // so all live in this helper.
      case  LAYOUT_FRAGMENTFACEIDCAMERACOLLECT: {
        if ("layout/fragment_face_id_camera_collect_0".equals(tag)) {
          return new FragmentFaceIdCameraCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_camera_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDCOLLECT: {
        if ("layout/fragment_face_id_collect_0".equals(tag)) {
          return new FragmentFaceIdCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDCOLLECTFAIL: {
        if ("layout/fragment_face_id_collect_fail_0".equals(tag)) {
          return new FragmentFaceIdCollectFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_collect_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDCOLLECTGUIDE: {
        if ("layout/fragment_face_id_collect_guide_0".equals(tag)) {
          return new FragmentFaceIdCollectGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_collect_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDCOLLECTSUCCESS: {
        if ("layout/fragment_face_id_collect_success_0".equals(tag)) {
          return new FragmentFaceIdCollectSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_collect_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDCREATENAME: {
        if ("layout/fragment_face_id_create_name_0".equals(tag)) {
          return new FragmentFaceIdCreateNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_create_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDDETAILS: {
        if ("layout/fragment_face_id_details_0".equals(tag)) {
          return new FragmentFaceIdDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDIMPORT: {
        if ("layout/fragment_face_id_import_0".equals(tag)) {
          return new FragmentFaceIdImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_import is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDLIST: {
        if ("layout/fragment_face_id_list_0".equals(tag)) {
          return new FragmentFaceIdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFACEIDOFEXAMPLE: {
        if ("layout/fragment_face_id_of_example_0".equals(tag)) {
          return new FragmentFaceIdOfExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_face_id_of_example is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEPARAMETERS: {
        if ("layout/fragment_image_parameters_0".equals(tag)) {
          return new FragmentImageParametersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_parameters is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEROTATION: {
        if ("layout/fragment_image_rotation_0".equals(tag)) {
          return new FragmentImageRotationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_rotation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDICATORLIGHT: {
        if ("layout/fragment_indicator_light_0".equals(tag)) {
          return new FragmentIndicatorLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indicator_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLADJUSTMENT: {
        if ("layout/fragment_install_adjustment_0".equals(tag)) {
          return new FragmentInstallAdjustmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_adjustment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLGUIDE: {
        if ("layout/fragment_install_guide_0".equals(tag)) {
          return new FragmentInstallGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_install_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEAVEMESSAGELIST: {
        if ("layout/fragment_leave_message_list_0".equals(tag)) {
          return new FragmentLeaveMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leave_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLENSSWITCH: {
        if ("layout/fragment_lens_switch_0".equals(tag)) {
          return new FragmentLensSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lens_switch is invalid. Received: " + tag);
      }
      // fragment_network_config_step1 is index 74, and 73 / 50 = 1. Each step has its own case and
      // binding class. A view tagged for step 2 but passed with the step 1 resource id throws here
      // instead of being bound.
      case  LAYOUT_FRAGMENTNETWORKCONFIGSTEP1: {
        if ("layout/fragment_network_config_step1_0".equals(tag)) {
          return new FragmentNetworkConfigStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_config_step1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKCONFIGSTEP2: {
        if ("layout/fragment_network_config_step2_0".equals(tag)) {
          return new FragmentNetworkConfigStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_config_step2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKCONFIGSTEP3: {
        if ("layout/fragment_network_config_step3_0".equals(tag)) {
          return new FragmentNetworkConfigStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_config_step3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKCONFIGSTEP4: {
        if ("layout/fragment_network_config_step4_0".equals(tag)) {
          return new FragmentNetworkConfigStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_config_step4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNETWORKCONFIGSTEP5: {
        if ("layout/fragment_network_config_step5_0".equals(tag)) {
          return new FragmentNetworkConfigStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_network_config_step5 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTAUPDATEDEVICESETTING: {
        if ("layout/fragment_ota_update_device_setting_0".equals(tag)) {
          return new FragmentOtaUpdateDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ota_update_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTERDOORBELL: {
        if ("layout/fragment_outer_doorbell_0".equals(tag)) {
          return new FragmentOuterDoorbellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outer_doorbell is invalid. Received: " + tag);
      }
      // Index 82. A name that already ends in a digit still gets the _0 suffix after that digit,
      // so the expected tag ends in "_1_0". The three guideline layouts at 82, 83 and 84 each
      // require their own tag.
      case  LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE1: {
        if ("layout/fragment_outer_doorbell_safety_guideline_1_0".equals(tag)) {
          return new FragmentOuterDoorbellSafetyGuideline1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outer_doorbell_safety_guideline_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE2: {
        if ("layout/fragment_outer_doorbell_safety_guideline_2_0".equals(tag)) {
          return new FragmentOuterDoorbellSafetyGuideline2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outer_doorbell_safety_guideline_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOUTERDOORBELLSAFETYGUIDELINE3: {
        if ("layout/fragment_outer_doorbell_safety_guideline_3_0".equals(tag)) {
          return new FragmentOuterDoorbellSafetyGuideline3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outer_doorbell_safety_guideline_3 is invalid. Received: " + tag);
      }
      // fragment_pir_light (85) and fragment_pir_light_sensitivity (86) differ only by a trailing
      // word. equals compares the full strings, so neither tag can satisfy the other's case. Both
      // route here: 84 / 50 = 1 and 85 / 50 = 1.
      case  LAYOUT_FRAGMENTPIRLIGHT: {
        if ("layout/fragment_pir_light_0".equals(tag)) {
          return new FragmentPirLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pir_light is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIRLIGHTSENSITIVITY: {
        if ("layout/fragment_pir_light_sensitivity_0".equals(tag)) {
          return new FragmentPirLightSensitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pir_light_sensitivity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPIRSETTING: {
        if ("layout/fragment_pir_setting_0".equals(tag)) {
          return new FragmentPirSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pir_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRESETPOSITION: {
        if ("layout/fragment_preset_position_0".equals(tag)) {
          return new FragmentPresetPositionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preset_position is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREFUSEMESSAGELIST: {
        if ("layout/fragment_refuse_message_list_0".equals(tag)) {
          return new FragmentRefuseMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_refuse_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLAYMESSAGELIST: {
        if ("layout/fragment_replay_message_list_0".equals(tag)) {
          return new FragmentReplayMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replay_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSDCARD: {
        if ("layout/fragment_sd_card_0".equals(tag)) {
          return new FragmentSdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sd_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECURITYALERT: {
        if ("layout/fragment_security_alert_0".equals(tag)) {
          return new FragmentSecurityAlertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_security_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSITIVITYAUDIO: {
        if ("layout/fragment_sensitivity_audio_0".equals(tag)) {
          return new FragmentSensitivityAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensitivity_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSITIVITYAUTO: {
        if ("layout/fragment_sensitivity_auto_0".equals(tag)) {
          return new FragmentSensitivityAutoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensitivity_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSITIVITYMANUAL: {
        if ("layout/fragment_sensitivity_manual_0".equals(tag)) {
          return new FragmentSensitivityManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensitivity_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSITIVITYSETTING: {
        if ("layout/fragment_sensitivity_setting_0".equals(tag)) {
          return new FragmentSensitivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensitivity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENSORSETTING: {
        if ("layout/fragment_sensor_setting_0".equals(tag)) {
          return new FragmentSensorSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sensor_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENTRYRANGLAMPSTATUS: {
        if ("layout/fragment_sentry_rang_lamp_status_0".equals(tag)) {
          return new FragmentSentryRangLampStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sentry_rang_lamp_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIRENLINKAGE: {
        if ("layout/fragment_siren_linkage_0".equals(tag)) {
          return new FragmentSirenLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_siren_linkage is invalid. Received: " + tag);
      }
      // Index 100, the last case here: 99 / 50 = 1. fragment_siren_setting, at 101, yields 2 and
      // is handled by the third helper.
      case  LAYOUT_FRAGMENTSIRENPARAMETER: {
        if ("layout/fragment_siren_parameter_0".equals(tag)) {
          return new FragmentSirenParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_siren_parameter is invalid. Received: " + tag);
      }
    }
    // Returned for an index outside 51..100, which getDataBinder does not route here.
    return null;
  }

  /**
   * Third helper, for indices 101 through 150 ((index - 1) / 50 equals 2). It holds the widest mix
   * of prefixes: the remaining 32 fragment_ layouts, all ten item_ layouts and the first eight
   * layout_ layouts. Tag test, construction and failure work exactly as in the other helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 101: (101 - 1) / 50 = 2. fragment_siren_linkage and fragment_siren_parameter sort
      // ahead of it and are handled by the second helper.
      case  LAYOUT_FRAGMENTSIRENSETTING: {
        if ("layout/fragment_siren_setting_0".equals(tag)) {
          return new FragmentSirenSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_siren_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTBUTTONSETTING: {
        if ("layout/fragment_smart_button_setting_0".equals(tag)) {
          return new FragmentSmartButtonSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_button_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTLIGHTLINKAGE: {
        if ("layout/fragment_spotlight_linkage_0".equals(tag)) {
          return new FragmentSpotlightLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spotlight_linkage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTLIGHTPARAMETER: {
        if ("layout/fragment_spotlight_parameter_0".equals(tag)) {
          return new FragmentSpotlightParameterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spotlight_parameter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPOTLIGHTSETTING: {
        if ("layout/fragment_spotlight_setting_0".equals(tag)) {
          return new FragmentSpotlightSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_spotlight_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGE: {
        if ("layout/fragment_storage_0".equals(tag)) {
          return new FragmentStorageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORAGEMANAGER: {
        if ("layout/fragment_storage_manager_0".equals(tag)) {
          return new FragmentStorageManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_storage_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTALKVOLUME: {
        if ("layout/fragment_talk_volume_0".equals(tag)) {
          return new FragmentTalkVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_talk_volume is invalid. Received: " + tag);
      }
      // fragment_time_interval (109) and fragment_time_interval_new (110) are distinct layouts
      // with distinct binding classes. The resource id selects the case first, and the full tag
      // then confirms it.
      case  LAYOUT_FRAGMENTTIMEINTERVAL: {
        if ("layout/fragment_time_interval_0".equals(tag)) {
          return new FragmentTimeIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEINTERVALNEW: {
        if ("layout/fragment_time_interval_new_0".equals(tag)) {
          return new FragmentTimeIntervalNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_interval_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEDOWNLOAD: {
        if ("layout/fragment_update_download_0".equals(tag)) {
          return new FragmentUpdateDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_download is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPGATECOMPLETE: {
        if ("layout/fragment_upgate_complete_0".equals(tag)) {
          return new FragmentUpgateCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upgate_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOANDNOTIFICATION: {
        if ("layout/fragment_video_and_notification_0".equals(tag)) {
          return new FragmentVideoAndNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_and_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOANDNOTIFICATIONNEW: {
        if ("layout/fragment_video_and_notification_new_0".equals(tag)) {
          return new FragmentVideoAndNotificationNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_and_notification_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPROGRAM: {
        if ("layout/fragment_video_program_0".equals(tag)) {
          return new FragmentVideoProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_program is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOSTANDARD: {
        if ("layout/fragment_video_standard_0".equals(tag)) {
          return new FragmentVideoStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVISIONCONTROL: {
        if ("layout/fragment_vision_control_0".equals(tag)) {
          return new FragmentVisionControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vision_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIDEDYNAMICVISION: {
        if ("layout/fragment_wide_dynamic_vision_0".equals(tag)) {
          return new FragmentWideDynamicVisionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wide_dynamic_vision is invalid. Received: " + tag);
      }
      // fragment_wifi_config_fail, fragment_wifi_config_success and fragment_wifi_configuring take
      // 119, 120 and 121. The last one sorts after the other two because '_' precedes 'u', which
      // is why its index is highest.
      case  LAYOUT_FRAGMENTWIFICONFIGFAIL: {
        if ("layout/fragment_wifi_config_fail_0".equals(tag)) {
          return new FragmentWifiConfigFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_config_fail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFICONFIGSUCCESS: {
        if ("layout/fragment_wifi_config_success_0".equals(tag)) {
          return new FragmentWifiConfigSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_config_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFICONFIGURING: {
        if ("layout/fragment_wifi_configuring_0".equals(tag)) {
          return new FragmentWifiConfiguringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_configuring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFILISTDEVICESETTING: {
        if ("layout/fragment_wifi_list_device_setting_0".equals(tag)) {
          return new FragmentWifiListDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_list_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWIFINETWORKCONFIGURATIONDEVICESETTING: {
        if ("layout/fragment_wifi_network_configuration_device_setting_0".equals(tag)) {
          return new FragmentWifiNetworkConfigurationDeviceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wifi_network_configuration_device_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODEEVENTFILTERING: {
        if ("layout/fragment_work_mode_event_filtering_0".equals(tag)) {
          return new FragmentWorkModeEventFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_event_filtering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODEHUMANOIDFILTERING: {
        if ("layout/fragment_work_mode_humanoid_filtering_0".equals(tag)) {
          return new FragmentWorkModeHumanoidFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_humanoid_filtering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODEMOTIONEVENTFILTERING: {
        if ("layout/fragment_work_mode_motion_event_filtering_0".equals(tag)) {
          return new FragmentWorkModeMotionEventFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_motion_event_filtering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODENEWEVENTFILTERING: {
        if ("layout/fragment_work_mode_new_event_filtering_0".equals(tag)) {
          return new FragmentWorkModeNewEventFilteringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_new_event_filtering is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODEPIRINTERVAL: {
        if ("layout/fragment_work_mode_pir_interval_0".equals(tag)) {
          return new FragmentWorkModePirIntervalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_pir_interval is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODERESOLUTION: {
        if ("layout/fragment_work_mode_resolution_0".equals(tag)) {
          return new FragmentWorkModeResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_resolution is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODESIREN: {
        if ("layout/fragment_work_mode_siren_0".equals(tag)) {
          return new FragmentWorkModeSirenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_siren is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODESPOTLIGHT: {
        if ("layout/fragment_work_mode_spotlight_0".equals(tag)) {
          return new FragmentWorkModeSpotlightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_spotlight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWORKMODEVIDEODURATION: {
        if ("layout/fragment_work_mode_video_duration_0".equals(tag)) {
          return new FragmentWorkModeVideoDurationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_work_mode_video_duration is invalid. Received: " + tag);
      }
      // Index 133, the first item_ case: 132 / 50 = 2. Item layouts go through the same
      // single-view path as screens, so every item root view needs its own tag for a binding to be
      // built.
      case  LAYOUT_ITEMACCESSORYDEVICE: {
        if ("layout/item_accessory_device_0".equals(tag)) {
          return new ItemAccessoryDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_accessory_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAIRECOGNITIONROW: {
        if ("layout/item_ai_recognition_row_0".equals(tag)) {
          return new ItemAiRecognitionRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_recognition_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAITESTINGROW: {
        if ("layout/item_ai_testing_row_0".equals(tag)) {
          return new ItemAiTestingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ai_testing_row is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERYREPORTDATACARD: {
        if ("layout/item_battery_report_data_card_0".equals(tag)) {
          return new ItemBatteryReportDataCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_battery_report_data_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONLINKAGE: {
        if ("layout/item_common_linkage_0".equals(tag)) {
          return new ItemCommonLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_linkage is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICEINVITATION: {
        if ("layout/item_device_invitation_0".equals(tag)) {
          return new ItemDeviceInvitationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_invitation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEVICESETTINGWIFILIST: {
        if ("layout/item_device_setting_wifi_list_0".equals(tag)) {
          return new ItemDeviceSettingWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_setting_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOORBELLREPLYVOICELIST: {
        if ("layout/item_doorbell_reply_voice_list_0".equals(tag)) {
          return new ItemDoorbellReplyVoiceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doorbell_reply_voice_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESTATIONWIFILIST: {
        if ("layout/item_home_station_wifi_list_0".equals(tag)) {
          return new ItemHomeStationWifiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_station_wifi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIRENLINKAGE: {
        if ("layout/item_siren_linkage_0".equals(tag)) {
          return new ItemSirenLinkageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_siren_linkage is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYREPORTPART1: {
        if ("layout/layout_battery_report_part1_0".equals(tag)) {
          return new LayoutBatteryReportPart1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_report_part1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYREPORTPART2: {
        if ("layout/layout_battery_report_part2_0".equals(tag)) {
          return new LayoutBatteryReportPart2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_report_part2 is invalid. Received: " + tag);
      }
      // Index 145: 144 / 50 = 2. The name sorts before layout_device_setting_ai_service because
      // '3' precedes 'a', so the two are numbered in that order.
      case  LAYOUT_LAYOUTDEVICESETTING3THSERVICE: {
        if ("layout/layout_device_setting_3th_service_0".equals(tag)) {
          return new LayoutDeviceSetting3thServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_3th_service is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGAISERVICE: {
        if ("layout/layout_device_setting_ai_service_0".equals(tag)) {
          return new LayoutDeviceSettingAiServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_ai_service is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGCOMPONENT: {
        if ("layout/layout_device_setting_component_0".equals(tag)) {
          return new LayoutDeviceSettingComponentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_component is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGDEVICEINFO: {
        if ("layout/layout_device_setting_device_info_0".equals(tag)) {
          return new LayoutDeviceSettingDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGEVENT: {
        if ("layout/layout_device_setting_event_0".equals(tag)) {
          return new LayoutDeviceSettingEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_event is invalid. Received: " + tag);
      }
      // Index 150 ends this helper: 149 / 50 = 2. The remaining five layout_device_setting_ cases
      // continue in the fourth helper.
      case  LAYOUT_LAYOUTDEVICESETTINGFACEFINGERPRINT: {
        if ("layout/layout_device_setting_face_fingerprint_0".equals(tag)) {
          return new LayoutDeviceSettingFaceFingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_face_fingerprint is invalid. Received: " + tag);
      }
    }
    // Returns null for any index outside 101..150.
    return null;
  }

  /**
   * Fourth helper, for indices 151 through 160, selected when (index - 1) / 50 equals 3. It has
   * ten cases, and indices up to 200 would still be sent here before getDataBinder would need
   * another branch.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 151: 150 / 50 = 3, the smallest index that reaches this helper.
      case  LAYOUT_LAYOUTDEVICESETTINGLIGHT: {
        if ("layout/layout_device_setting_light_0".equals(tag)) {
          return new LayoutDeviceSettingLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_light is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGOTHERSETTING: {
        if ("layout/layout_device_setting_other_setting_0".equals(tag)) {
          return new LayoutDeviceSettingOtherSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_other_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGPERSONALSTYLE: {
        if ("layout/layout_device_setting_personal_style_0".equals(tag)) {
          return new LayoutDeviceSettingPersonalStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_personal_style is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGRECORD: {
        if ("layout/layout_device_setting_record_0".equals(tag)) {
          return new LayoutDeviceSettingRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICESETTINGVIDEO: {
        if ("layout/layout_device_setting_video_0".equals(tag)) {
          return new LayoutDeviceSettingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_setting_video is invalid. Received: " + tag);
      }
      // recycler_ layouts start at 156 and run to 160. Every one of them is in this helper and
      // uses the same tag check as the other layouts.
      case  LAYOUT_RECYCLEREDITVIDEOPROGRAMWEEK: {
        if ("layout/recycler_edit_video_program_week_0".equals(tag)) {
          return new RecyclerEditVideoProgramWeekBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_edit_video_program_week is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFACEIDIMPORT: {
        if ("layout/recycler_item_face_id_import_0".equals(tag)) {
          return new RecyclerItemFaceIdImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_face_id_import is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFACEIDSHOWEXAMPLE: {
        if ("layout/recycler_item_face_id_show_example_0".equals(tag)) {
          return new RecyclerItemFaceIdShowExampleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_face_id_show_example is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMWORKMODEMAIN: {
        if ("layout/recycler_item_work_mode_main_0".equals(tag)) {
          return new RecyclerItemWorkModeMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_work_mode_main is invalid. Received: " + tag);
      }
      // Index 160, the highest in the table: 159 / 50 = 3.
      case  LAYOUT_RECYCLERITEMWORKMODERESOLUTION: {
        if ("layout/recycler_item_work_mode_resolution_0".equals(tag)) {
          return new RecyclerItemWorkModeResolutionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_work_mode_resolution is invalid. Received: " + tag);
      }
    }
    // Returns null for any index outside 151..160.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It returns null when the resource id is not
   * among the 160 layouts held here. It throws RuntimeException for a known layout whose root has
   * no tag, and a helper throws IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_storage yields 106, while any resource id absent from the table
    // yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero is the only value meaning "not handled here". Every stored index is at least 1, so this
    // test alone separates known layouts from unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views of layouts not listed here
      // get null back without needing a tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without a tag, the helpers could not tell which layout the view holds. The call
        // therefore stops here with a RuntimeException, a different type from the
        // IllegalArgumentException a wrong tag produces.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division over index - 1 forms groups of 50: 1..50 give 0, 51..100 give 1, 101..150
      // give 2 and 151..160 give 3. Subtracting 1 first keeps 50 in the first group. Without it,
      // 50 / 50 = 1 would send fragment_event_detection to a helper with no case for it, and the
      // call would return null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Indices 1..50, for example activity_device_setting at 12: 11 / 50 = 0.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Indices 51..100, for example fragment_notification at 79: 78 / 50 = 1.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Indices 101..150, for example item_siren_linkage at 142: 141 / 50 = 2.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Indices 151..160, for example layout_device_setting_video at 155: 154 / 50 = 3.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown resource id, and for a quotient outside 0..3, which no current index
    // produces.
    return null;
  }

  /**
   * Overload for layouts whose root is several sibling views. Its switch has no cases, so even a
   * known layout id with a tagged first view ends at the null return. A known layout whose first
   * view lacks a tag still throws RuntimeException before that.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so the views[0] access below never
    // indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. An unknown id skips the tag check and goes straight
    // to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout still throws on a missing tag, even though this overload never returns a
        // binding for it.
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so none of the 160 layouts resolves to a binding through this
      // path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag such as "layout/fragment_talk_volume_0" back to R.layout.fragment_talk_volume.
   * The key must match exactly, suffix included: "layout/fragment_talk_volume" without _0 returns
   * 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // 0 is the answer for both a null tag and an unknown tag. This is the same "not found" value
      // INTERNAL_LAYOUT_ID_LOOKUP gives, so the result can be passed back into getDataBinder,
      // which then returns null.
      return 0;
    }
    // The first call here triggers class initialization of InnerLayoutIdLookup and fills its 160
    // entries. The JVM runs that static block only once, even under concurrent first calls, and
    // later calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is null for an unmatched key, and unboxing null would throw NullPointerException. The
    // conditional turns that case into 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name, for example 43 into "viewModel" and 44 into
   * "vm". Ids outside 0..44 return null, because SparseArray.get gives null for an absent key and
   * no default is supplied here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first access loads InnerBrLookup, and its static block has fully run before this get
    // executes, so no partially filled table is ever seen.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as found, so callers receive null for an unlisted id and must handle
    // it themselves.
    return tmpVal;
  }

  /**
   * Builds a fresh list with four new mapper instances on every call; nothing is cached in this
   * class between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the number of adds below, so the list does not resize.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from androidx.databinding comes first. The order of the adds is the
    // order the caller receives.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the bapplication package. Layouts and variable ids belonging there are answered
    // by that instance, not by the tables in this class.
    result.add(new com.briririo.smarthome.bapplication.DataBinderMapperImpl());
    // Mapper from the binding_recyclerview library, added third.
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    // Mapper from the strictdatabinding library, added last.
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    // The list is newly built and mutable, so a caller may change it without affecting what later
    // calls return.
    return result;
  }

  /**
   * Holder for the id-to-name table, read only by convertBrIdToString. As a nested static class,
   * it is initialised on first use rather than when DataBinderMapperImpl loads, so calls to
   * getDataBinder alone never build it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 45 equals the puts below, which cover keys 0 through 44 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(45);

    static {
      // Key 0 maps to "_all", the only name that starts with an underscore. Keys 1 to 44 follow in
      // alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "aiAbility");
      sKeys.put(2, "averageAdapter");
      sKeys.put(3, "averageGridLayoutManager");
      sKeys.put(4, "bean");
      sKeys.put(5, "click");
      sKeys.put(6, "commander");
      sKeys.put(7, "context");
      sKeys.put(8, "currentStorageInfo");
      sKeys.put(9, "deviceModel");
      sKeys.put(10, "eventDetectionResp");
      sKeys.put(11, "faceIdVisible");
      sKeys.put(12, "generalFunctionGroup");
      sKeys.put(13, "gridHorizontalDecoration");
      // "gridHorizontalDecoration" sorts before "group" because 'i' precedes 'o', which places
      // them at 13 and 14.
      sKeys.put(14, "group");
      sKeys.put(15, "isAiSensitivityOn");
      sKeys.put(16, "isOutDoor");
      sKeys.put(17, "isSelected");
      sKeys.put(18, "isSirenSwitchOn");
      sKeys.put(19, "isSwitchOn");
      sKeys.put(20, "isVideoH264");
      sKeys.put(21, "notRecAdapter");
      sKeys.put(22, "opened");
      sKeys.put(23, "recAdapter");
      sKeys.put(24, "resGeneralWarningImgId");
      // Keys 24 through 35 are the twelve names beginning with "res". The table holds names only
      // and says nothing about the type of value each variable carries.
      sKeys.put(25, "resGeneralWarningSelectImgId");
      sKeys.put(26, "resSirenSwitchOffMipmapId");
      sKeys.put(27, "resSirenSwitchOffMipmapSelect");
      sKeys.put(28, "resSirenSwitchOnMipmapId");
      sKeys.put(29, "resSirenSwitchOnMipmapSelect");
      sKeys.put(30, "resSoundLightWarningImgId");
      sKeys.put(31, "resSoundLightWarningSelectImgId");
      sKeys.put(32, "resSwitchOffMipmapId");
      sKeys.put(33, "resSwitchOffMipmapSelect");
      sKeys.put(34, "resSwitchOnMipmapId");
      sKeys.put(35, "resSwitchOnMipmapSelect");
      sKeys.put(36, "showTab");
      sKeys.put(37, "storageType");
      sKeys.put(38, "summery");
      sKeys.put(39, "todayAdapter");
      sKeys.put(40, "todayGridLayoutManager");
      sKeys.put(41, "videoMode");
      sKeys.put(42, "viewClick");
      // 43 and 44 are two separate variables. convertBrIdToString returns "viewModel" for one and
      // "vm" for the other; they are not aliases in this table.
      sKeys.put(43, "viewModel");
      sKeys.put(44, "vm");
    }
  }

  /**
   * Reverse table from root tag string to resource id, read only by getLayoutId and initialised on
   * first use. Its keys are exactly the tag literals the helper switches compare against, so the
   * two must agree character for character.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 160 up to a table of 256 buckets, with a resize threshold of
     * 192 at the default 0.75 load factor. The 160 puts therefore complete without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(160);

    static {
      // The fully qualified R here and the unqualified R in the outer static block name the same
      // class. A resource id stored here is therefore the same key INTERNAL_LAYOUT_ID_LOOKUP uses,
      // and a value from getLayoutId feeds straight into getDataBinder.
      sKeys.put("layout/activity_ai_auto_tracking_0", com.briririo.smarthome.devicesetting.R.layout.activity_ai_auto_tracking);
      sKeys.put("layout/activity_ai_recognition_0", com.briririo.smarthome.devicesetting.R.layout.activity_ai_recognition);
      sKeys.put("layout/activity_ai_recognition_sentry_0", com.briririo.smarthome.devicesetting.R.layout.activity_ai_recognition_sentry);
      sKeys.put("layout/activity_ai_service_live_view_0", com.briririo.smarthome.devicesetting.R.layout.activity_ai_service_live_view);
      sKeys.put("layout/activity_ai_testing_0", com.briririo.smarthome.devicesetting.R.layout.activity_ai_testing);
      sKeys.put("layout/activity_area_edit_0", com.briririo.smarthome.devicesetting.R.layout.activity_area_edit);
      sKeys.put("layout/activity_battery_report_0", com.briririo.smarthome.devicesetting.R.layout.activity_battery_report);
      sKeys.put("layout/activity_device_accessory_preset_position_setting_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_accessory_preset_position_setting);
      sKeys.put("layout/activity_device_accessory_setting_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_accessory_setting);
      sKeys.put("layout/activity_device_correlative_accessory_list_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_correlative_accessory_list);
      sKeys.put("layout/activity_device_ota_update_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_ota_update);
      sKeys.put("layout/activity_device_setting_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_setting);
      sKeys.put("layout/activity_device_video_and_notification_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_video_and_notification);
      sKeys.put("layout/activity_device_wifi_net_config_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_wifi_net_config);
      sKeys.put("layout/activity_device_work_mode_0", com.briririo.smarthome.devicesetting.R.layout.activity_device_work_mode);
      sKeys.put("layout/activity_event_detect_0", com.briririo.smarthome.devicesetting.R.layout.activity_event_detect);
      sKeys.put("layout/activity_event_detect_old_0", com.briririo.smarthome.devicesetting.R.layout.activity_event_detect_old);
      sKeys.put("layout/activity_event_notification_main_0", com.briririo.smarthome.devicesetting.R.layout.activity_event_notification_main);
      sKeys.put("layout/activity_face_id_list_0", com.briririo.smarthome.devicesetting.R.layout.activity_face_id_list);
      sKeys.put("layout/activity_hs_network_config_0", com.briririo.smarthome.devicesetting.R.layout.activity_hs_network_config);
      sKeys.put("layout/activity_install_guide_0", com.briririo.smarthome.devicesetting.R.layout.activity_install_guide);
      sKeys.put("layout/activity_lens_switch_0", com.briririo.smarthome.devicesetting.R.layout.activity_lens_switch);
      sKeys.put("layout/activity_night_vision_0", com.briririo.smarthome.devicesetting.R.layout.activity_night_vision);
      sKeys.put("layout/activity_no_disturb_0", com.briririo.smarthome.devicesetting.R.layout.activity_no_disturb);
      sKeys.put("layout/activity_recharge_guide_0", com.briririo.smarthome.devicesetting.R.layout.activity_recharge_guide);
      sKeys.put("layout/activity_siren_setting_0", com.briririo.smarthome.devicesetting.R.layout.activity_siren_setting);
      sKeys.put("layout/activity_spotlight_setting_0", com.briririo.smarthome.devicesetting.R.layout.activity_spotlight_setting);
      sKeys.put("layout/fragment_accessory_event_detection_0", com.briririo.smarthome.devicesetting.R.layout.fragment_accessory_event_detection);
      sKeys.put("layout/fragment_accessory_event_notification_0", com.briririo.smarthome.devicesetting.R.layout.fragment_accessory_event_notification);
      sKeys.put("layout/fragment_accessory_siren_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_accessory_siren_setting);
      sKeys.put("layout/fragment_ai_auto_tracking_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_auto_tracking);
      sKeys.put("layout/fragment_ai_auto_tracking_view_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_auto_tracking_view);
      sKeys.put("layout/fragment_ai_recognition_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_recognition);
      sKeys.put("layout/fragment_ai_recognition_sentry_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_recognition_sentry);
      sKeys.put("layout/fragment_ai_recognition_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_recognition_setting);
      sKeys.put("layout/fragment_ai_testing_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ai_testing);
      sKeys.put("layout/fragment_charge_guide_0", com.briririo.smarthome.devicesetting.R.layout.fragment_charge_guide);
      sKeys.put("layout/fragment_color_night_vision_0", com.briririo.smarthome.devicesetting.R.layout.fragment_color_night_vision);
      sKeys.put("layout/fragment_common_reply_voice_0", com.briririo.smarthome.devicesetting.R.layout.fragment_common_reply_voice);
      sKeys.put("layout/fragment_device_invitation_add_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_invitation_add);
      sKeys.put("layout/fragment_device_invitation_detail_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_invitation_detail);
      sKeys.put("layout/fragment_device_invitation_list_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_invitation_list);
      sKeys.put("layout/fragment_device_name_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_name);
      sKeys.put("layout/fragment_device_reboot_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_reboot);
      sKeys.put("layout/fragment_device_setting_main_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_setting_main);
      sKeys.put("layout/fragment_device_setting_update_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_setting_update_setting);
      sKeys.put("layout/fragment_device_work_mode_main_0", com.briririo.smarthome.devicesetting.R.layout.fragment_device_work_mode_main);
      sKeys.put("layout/fragment_edit_video_program_0", com.briririo.smarthome.devicesetting.R.layout.fragment_edit_video_program);
      sKeys.put("layout/fragment_event_detect_scope_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_detect_scope);
      sKeys.put("layout/fragment_event_detection_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_detection);
      // fragment_event_detection and fragment_event_detection_old have separate keys. A lookup of
      // the longer tag never returns the shorter layout's id, because HashMap matches whole
      // strings.
      sKeys.put("layout/fragment_event_detection_old_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_detection_old);
      sKeys.put("layout/fragment_event_filter_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_filter);
      sKeys.put("layout/fragment_event_notification_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_notification);
      sKeys.put("layout/fragment_event_notification_interval_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_notification_interval);
      sKeys.put("layout/fragment_event_notification_ring_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_notification_ring);
      sKeys.put("layout/fragment_event_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_event_setting);
      sKeys.put("layout/fragment_face_id_camera_collect_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_camera_collect);
      sKeys.put("layout/fragment_face_id_collect_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_collect);
      sKeys.put("layout/fragment_face_id_collect_fail_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_collect_fail);
      sKeys.put("layout/fragment_face_id_collect_guide_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_collect_guide);
      sKeys.put("layout/fragment_face_id_collect_success_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_collect_success);
      sKeys.put("layout/fragment_face_id_create_name_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_create_name);
      sKeys.put("layout/fragment_face_id_details_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_details);
      sKeys.put("layout/fragment_face_id_import_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_import);
      sKeys.put("layout/fragment_face_id_list_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_list);
      sKeys.put("layout/fragment_face_id_of_example_0", com.briririo.smarthome.devicesetting.R.layout.fragment_face_id_of_example);
      sKeys.put("layout/fragment_image_parameters_0", com.briririo.smarthome.devicesetting.R.layout.fragment_image_parameters);
      sKeys.put("layout/fragment_image_rotation_0", com.briririo.smarthome.devicesetting.R.layout.fragment_image_rotation);
      sKeys.put("layout/fragment_indicator_light_0", com.briririo.smarthome.devicesetting.R.layout.fragment_indicator_light);
      sKeys.put("layout/fragment_install_adjustment_0", com.briririo.smarthome.devicesetting.R.layout.fragment_install_adjustment);
      sKeys.put("layout/fragment_install_guide_0", com.briririo.smarthome.devicesetting.R.layout.fragment_install_guide);
      sKeys.put("layout/fragment_leave_message_list_0", com.briririo.smarthome.devicesetting.R.layout.fragment_leave_message_list);
      sKeys.put("layout/fragment_lens_switch_0", com.briririo.smarthome.devicesetting.R.layout.fragment_lens_switch);
      sKeys.put("layout/fragment_network_config_step1_0", com.briririo.smarthome.devicesetting.R.layout.fragment_network_config_step1);
      sKeys.put("layout/fragment_network_config_step2_0", com.briririo.smarthome.devicesetting.R.layout.fragment_network_config_step2);
      sKeys.put("layout/fragment_network_config_step3_0", com.briririo.smarthome.devicesetting.R.layout.fragment_network_config_step3);
      sKeys.put("layout/fragment_network_config_step4_0", com.briririo.smarthome.devicesetting.R.layout.fragment_network_config_step4);
      sKeys.put("layout/fragment_network_config_step5_0", com.briririo.smarthome.devicesetting.R.layout.fragment_network_config_step5);
      sKeys.put("layout/fragment_notification_0", com.briririo.smarthome.devicesetting.R.layout.fragment_notification);
      sKeys.put("layout/fragment_ota_update_device_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_ota_update_device_setting);
      sKeys.put("layout/fragment_outer_doorbell_0", com.briririo.smarthome.devicesetting.R.layout.fragment_outer_doorbell);
      // Key and value differ only by the layout/ prefix and the _0 suffix, even when the name ends
      // in a digit: guideline_1 becomes a key ending in "_guideline_1_0".
      sKeys.put("layout/fragment_outer_doorbell_safety_guideline_1_0", com.briririo.smarthome.devicesetting.R.layout.fragment_outer_doorbell_safety_guideline_1);
      sKeys.put("layout/fragment_outer_doorbell_safety_guideline_2_0", com.briririo.smarthome.devicesetting.R.layout.fragment_outer_doorbell_safety_guideline_2);
      sKeys.put("layout/fragment_outer_doorbell_safety_guideline_3_0", com.briririo.smarthome.devicesetting.R.layout.fragment_outer_doorbell_safety_guideline_3);
      sKeys.put("layout/fragment_pir_light_0", com.briririo.smarthome.devicesetting.R.layout.fragment_pir_light);
      sKeys.put("layout/fragment_pir_light_sensitivity_0", com.briririo.smarthome.devicesetting.R.layout.fragment_pir_light_sensitivity);
      sKeys.put("layout/fragment_pir_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_pir_setting);
      sKeys.put("layout/fragment_preset_position_0", com.briririo.smarthome.devicesetting.R.layout.fragment_preset_position);
      sKeys.put("layout/fragment_refuse_message_list_0", com.briririo.smarthome.devicesetting.R.layout.fragment_refuse_message_list);
      sKeys.put("layout/fragment_replay_message_list_0", com.briririo.smarthome.devicesetting.R.layout.fragment_replay_message_list);
      sKeys.put("layout/fragment_sd_card_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sd_card);
      sKeys.put("layout/fragment_security_alert_0", com.briririo.smarthome.devicesetting.R.layout.fragment_security_alert);
      sKeys.put("layout/fragment_sensitivity_audio_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sensitivity_audio);
      sKeys.put("layout/fragment_sensitivity_auto_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sensitivity_auto);
      sKeys.put("layout/fragment_sensitivity_manual_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sensitivity_manual);
      sKeys.put("layout/fragment_sensitivity_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sensitivity_setting);
      sKeys.put("layout/fragment_sensor_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sensor_setting);
      sKeys.put("layout/fragment_sentry_rang_lamp_status_0", com.briririo.smarthome.devicesetting.R.layout.fragment_sentry_rang_lamp_status);
      sKeys.put("layout/fragment_siren_linkage_0", com.briririo.smarthome.devicesetting.R.layout.fragment_siren_linkage);
      sKeys.put("layout/fragment_siren_parameter_0", com.briririo.smarthome.devicesetting.R.layout.fragment_siren_parameter);
      // This key resolves to the layout whose index is 101. A view with this tag therefore ends up
      // in the third helper once its id is passed to getDataBinder.
      sKeys.put("layout/fragment_siren_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_siren_setting);
      sKeys.put("layout/fragment_smart_button_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_smart_button_setting);
      sKeys.put("layout/fragment_spotlight_linkage_0", com.briririo.smarthome.devicesetting.R.layout.fragment_spotlight_linkage);
      sKeys.put("layout/fragment_spotlight_parameter_0", com.briririo.smarthome.devicesetting.R.layout.fragment_spotlight_parameter);
      sKeys.put("layout/fragment_spotlight_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_spotlight_setting);
      sKeys.put("layout/fragment_storage_0", com.briririo.smarthome.devicesetting.R.layout.fragment_storage);
      sKeys.put("layout/fragment_storage_manager_0", com.briririo.smarthome.devicesetting.R.layout.fragment_storage_manager);
      sKeys.put("layout/fragment_talk_volume_0", com.briririo.smarthome.devicesetting.R.layout.fragment_talk_volume);
      sKeys.put("layout/fragment_time_interval_0", com.briririo.smarthome.devicesetting.R.layout.fragment_time_interval);
      sKeys.put("layout/fragment_time_interval_new_0", com.briririo.smarthome.devicesetting.R.layout.fragment_time_interval_new);
      sKeys.put("layout/fragment_update_download_0", com.briririo.smarthome.devicesetting.R.layout.fragment_update_download);
      sKeys.put("layout/fragment_upgate_complete_0", com.briririo.smarthome.devicesetting.R.layout.fragment_upgate_complete);
      sKeys.put("layout/fragment_video_and_notification_0", com.briririo.smarthome.devicesetting.R.layout.fragment_video_and_notification);
      sKeys.put("layout/fragment_video_and_notification_new_0", com.briririo.smarthome.devicesetting.R.layout.fragment_video_and_notification_new);
      sKeys.put("layout/fragment_video_program_0", com.briririo.smarthome.devicesetting.R.layout.fragment_video_program);
      sKeys.put("layout/fragment_video_standard_0", com.briririo.smarthome.devicesetting.R.layout.fragment_video_standard);
      sKeys.put("layout/fragment_vision_control_0", com.briririo.smarthome.devicesetting.R.layout.fragment_vision_control);
      sKeys.put("layout/fragment_wide_dynamic_vision_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wide_dynamic_vision);
      sKeys.put("layout/fragment_wifi_config_fail_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wifi_config_fail);
      sKeys.put("layout/fragment_wifi_config_success_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wifi_config_success);
      sKeys.put("layout/fragment_wifi_configuring_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wifi_configuring);
      sKeys.put("layout/fragment_wifi_list_device_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wifi_list_device_setting);
      sKeys.put("layout/fragment_wifi_network_configuration_device_setting_0", com.briririo.smarthome.devicesetting.R.layout.fragment_wifi_network_configuration_device_setting);
      sKeys.put("layout/fragment_work_mode_event_filtering_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_event_filtering);
      sKeys.put("layout/fragment_work_mode_humanoid_filtering_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_humanoid_filtering);
      sKeys.put("layout/fragment_work_mode_motion_event_filtering_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_motion_event_filtering);
      sKeys.put("layout/fragment_work_mode_new_event_filtering_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_new_event_filtering);
      sKeys.put("layout/fragment_work_mode_pir_interval_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_pir_interval);
      sKeys.put("layout/fragment_work_mode_resolution_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_resolution);
      sKeys.put("layout/fragment_work_mode_siren_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_siren);
      sKeys.put("layout/fragment_work_mode_spotlight_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_spotlight);
      sKeys.put("layout/fragment_work_mode_video_duration_0", com.briririo.smarthome.devicesetting.R.layout.fragment_work_mode_video_duration);
      // The item_ keys follow the same prefix and suffix pattern as the screen layouts, so row
      // views are resolved by tag in exactly the same way.
      sKeys.put("layout/item_accessory_device_0", com.briririo.smarthome.devicesetting.R.layout.item_accessory_device);
      sKeys.put("layout/item_ai_recognition_row_0", com.briririo.smarthome.devicesetting.R.layout.item_ai_recognition_row);
      sKeys.put("layout/item_ai_testing_row_0", com.briririo.smarthome.devicesetting.R.layout.item_ai_testing_row);
      sKeys.put("layout/item_battery_report_data_card_0", com.briririo.smarthome.devicesetting.R.layout.item_battery_report_data_card);
      sKeys.put("layout/item_common_linkage_0", com.briririo.smarthome.devicesetting.R.layout.item_common_linkage);
      sKeys.put("layout/item_device_invitation_0", com.briririo.smarthome.devicesetting.R.layout.item_device_invitation);
      sKeys.put("layout/item_device_setting_wifi_list_0", com.briririo.smarthome.devicesetting.R.layout.item_device_setting_wifi_list);
      sKeys.put("layout/item_doorbell_reply_voice_list_0", com.briririo.smarthome.devicesetting.R.layout.item_doorbell_reply_voice_list);
      sKeys.put("layout/item_home_station_wifi_list_0", com.briririo.smarthome.devicesetting.R.layout.item_home_station_wifi_list);
      sKeys.put("layout/item_siren_linkage_0", com.briririo.smarthome.devicesetting.R.layout.item_siren_linkage);
      sKeys.put("layout/layout_battery_report_part1_0", com.briririo.smarthome.devicesetting.R.layout.layout_battery_report_part1);
      sKeys.put("layout/layout_battery_report_part2_0", com.briririo.smarthome.devicesetting.R.layout.layout_battery_report_part2);
      sKeys.put("layout/layout_device_setting_3th_service_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_3th_service);
      sKeys.put("layout/layout_device_setting_ai_service_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_ai_service);
      sKeys.put("layout/layout_device_setting_component_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_component);
      sKeys.put("layout/layout_device_setting_device_info_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_device_info);
      sKeys.put("layout/layout_device_setting_event_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_event);
      sKeys.put("layout/layout_device_setting_face_fingerprint_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_face_fingerprint);
      sKeys.put("layout/layout_device_setting_light_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_light);
      sKeys.put("layout/layout_device_setting_other_setting_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_other_setting);
      sKeys.put("layout/layout_device_setting_personal_style_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_personal_style);
      sKeys.put("layout/layout_device_setting_record_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_record);
      sKeys.put("layout/layout_device_setting_video_0", com.briririo.smarthome.devicesetting.R.layout.layout_device_setting_video);
      sKeys.put("layout/recycler_edit_video_program_week_0", com.briririo.smarthome.devicesetting.R.layout.recycler_edit_video_program_week);
      sKeys.put("layout/recycler_item_face_id_import_0", com.briririo.smarthome.devicesetting.R.layout.recycler_item_face_id_import);
      sKeys.put("layout/recycler_item_face_id_show_example_0", com.briririo.smarthome.devicesetting.R.layout.recycler_item_face_id_show_example);
      sKeys.put("layout/recycler_item_work_mode_main_0", com.briririo.smarthome.devicesetting.R.layout.recycler_item_work_mode_main);
      // This is the last of the 160 entries. Its key matches the tag checked for index 160 in the
      // fourth helper.
      sKeys.put("layout/recycler_item_work_mode_resolution_0", com.briririo.smarthome.devicesetting.R.layout.recycler_item_work_mode_resolution);
    }
  }
}
