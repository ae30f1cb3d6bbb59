/*
 * Holds the integer ids that name bindable variables and properties when a binding's setVariable
 * is called or a property change is reported. The values are compile-time constants, so code
 * compiled against this class carries the numbers themselves, and any renumbering must reach
 * everything built against the old values.
 */
package com.briririo.smarthome.comphome;

/**
 * Binding variable ids; each value must match the same name in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * 0 is the id meaning that all bindable properties changed.
   */
  public static final int _all = 0;

  /**
   * After _all the ids run upward from 1 with no gaps, in alphabetical order of the names, so
   * aiAbility is 1 and averageAdapter is 2; a new name placed in that order shifts every later
   * value by one.
   */
  public static final int aiAbility = 1;

  public static final int averageAdapter = 2;

  public static final int averageGridLayoutManager = 3;

  public static final int bean = 4;

  public static final int cameraBean = 5;

  public static final int click = 6;

  public static final int commander = 7;

  public static final int commonBean = 8;

  public static final int context = 9;

  public static final int currentStorageInfo = 10;

  public static final int destination = 11;

  public static final int deviceModel = 12;

  public static final int deviceModelMD = 13;

  public static final int eventBean = 14;

  public static final int eventDetectionResp = 15;

  public static final int faceIdVisible = 16;

  public static final int generalFunctionGroup = 17;

  public static final int gridHorizontalDecoration = 18;

  public static final int group = 19;

  public static final int isAiSensitivityOn = 20;

  public static final int isOutDoor = 21;

  public static final int isSelected = 22;

  public static final int isSirenSwitchOn = 23;

  public static final int isSwitchOn = 24;

  public static final int isVideoH264 = 25;

  public static final int labelBean = 26;

  public static final int loggerEnable = 27;

  public static final int notRecAdapter = 28;

  public static final int opened = 29;

  public static final int recAdapter = 30;

  public static final int resGeneralWarningImgId = 31;

  public static final int resGeneralWarningSelectImgId = 32;

  public static final int resSirenSwitchOffMipmapId = 33;

  public static final int resSirenSwitchOffMipmapSelect = 34;

  public static final int resSirenSwitchOnMipmapId = 35;

  public static final int resSirenSwitchOnMipmapSelect = 36;

  public static final int resSoundLightWarningImgId = 37;

  public static final int resSoundLightWarningSelectImgId = 38;

  public static final int resSwitchOffMipmapId = 39;

  public static final int resSwitchOffMipmapSelect = 40;

  public static final int resSwitchOnMipmapId = 41;

  public static final int resSwitchOnMipmapSelect = 42;

  public static final int securityMode = 43;

  public static final int showTab = 44;

  public static final int storageType = 45;

  public static final int summery = 46;

  public static final int todayAdapter = 47;

  public static final int todayGridLayoutManager = 48;

  public static final int videoMode = 49;

  public static final int viewClick = 50;

  public static final int viewModel = 51;

  /**
   * vm is the last and highest id, 52, so the ids span 0 to 52; viewModel at 51 is a separate id,
   * and setting one does not set the other.
   */
  public static final int vm = 52;
}
