/*
 * Holds the string codes that identify scene trigger products, device skills and system scenes, as
 * compile-time constants that callers match exactly.
 */
package com.briririo.smarthome.common

object SceneConstantCode {
    /**
     * Product codes for scene triggers; the timer, manual and push entries carry the same labels
     * as the uniTimer, uniManual and uniInform skills further down.
     */
    const val SCENE_PROD_TIMER      = "FF0002"//定时
    const val SCENE_PROD_MANUAL     = "FF0001"//手动
    const val SCENE_PROD_PUSH       = "FFFF01"//推送
    const val SCENE_PROD_SCENE_EXECUT       = "FFFF02"//场景联动
    const val SCENE_PROD_SOS        = "FFFF03"//紧急通知
    //----------------------- 技能 ----------------------------
    const val SKILL_PRIVACYON       = "privacyOn"       // 隐私打开

    /**
     * These values are case-sensitive identifiers, so renaming one means changing every sender and
     * matcher together; because they are const, callers have them inlined at compile time.
     */
    const val SKILL_PRIVACYOFF      = "privacyOff"      // 隐私关闭

    const val SKILL_SCENE_ENABLE    = "sceneEnable"     // 启用场景

    const val SKILL_SCENE_DISABLE   = "sceneDisable"    // 停用场景

    const val SKILL_TIMER           = "uniTimer"        // 定时

    const val SKILL_MANUAL          = "uniManual"       // 手动

    const val SKILL_INFORM          = "uniInform"       // 推送

    const val SKILL_PIREVENT        = "pirEvent"        // Pir事件

    const val SKILL_SOUNDEVENT      = "soundEvent"      // 声音事件

    const val SKILL_MOTIONEVENT     = "motionEvent"     // 视觉事件

    const val SKILL_PIRSIRENCTRL    = "pirSirenCtrl"    // Pir警笛控制

    const val SKILL_PIRPUSHCTRL     = "pirPushCtrl"     // Pir推送控制

    const val SKILL_SOUNDCTRL       = "soundCtrl"       // 声音控制

    const val SKILL_MOTIONCTRL      = "motionCtrl"      // 视觉控制

    const val SKILL_ALARM           = "alarmSound"      // 警笛

    const val SKILL_DINGDONG_SOUND  = "dingdongSound"   // 叮咚声

    const val SKILL_LIGHTON         = "lightOn"         // 夜灯打开

    const val SKILL_LIGHTOFF        = "lightOff"        // 夜灯关闭

    const val SKILL_CAPTURE         = "capture"         // 抓屏

    const val SKILL_AUTOCRUISE      = "autoCruise"      // 绕环巡航

    /**
     * The door sensor skills come as a state on/off pair and a push/siren control pair, like the
     * Pir skills above.
     */
    const val SKILL_DOORSENSORSTATEOFF = "doorSensorStateOff"

    const val SKILL_DOORSENSORSTATEON = "doorSensorStateOn"

    const val SKILL_DOORSENSORPUSHCTRL = "doorSensorPushCtrl"

    const val SKILL_DOORSENSORSIRENCTRL = "doorSensorSirenCtrl"

    const val SKILL_SCENE_EXCECUTE      = "sceneExecute"        //场景联动技能

    const val SKILL_SOS_SIREN          = "sosSiren"           //紧急通知警笛技能

    const val SKILL_SOS_INFORM          = "sosInform"          //紧急通知推送技能

    const val SKILL_CALL                = "call"               //回电技能

    const val SKILL_PIR_MOTION = "pirMotionEvent"

    //视觉检测场景选择技能
    const val SKILL_CAMARACTRL ="camaraCtrl" //通用
    /**
     * These four and camaraCtrl make up the visual-detection choice group named in the heading
     * comment.
     */
    const val SKILL_BODY_Ctrl="bodyCtrl"//人形检测
    const val SKILL_FACE_Ctrl="faceCtrl"//人脸检测
    const val SKILL_PARCEL_Ctrl="parcelCtrl"//包裹已签收/投递
    const val SKILL_STAY_Ctrl="stayCtrl"//疑似徘徊
    //----------------------- 系统场景 --------------------------
    const val SKILL_SETDAYLIGHT = "setDayLight"
    //发射单击技能
    const val SKILL_SB_SINGLECLICK  = "singleClick"
    //发射双击技能
    const val SKILL_SB_DOUBLECLICK  = "doubleClick"

    /**
     * System scene names all begin with Scene, unlike the camel-case skill values.
     */
    const val SYSTEM_SCENE_HOMEARM  = "SceneHomeArm"    //系统场景家居防护

    const val SYSTEM_SCENE_DISARM   = "SceneDisarm"     //系统场景解除防护

    const val SYSTEM_SCENE_ARM      = "SceneArm"        //系统场景外出防护

    const val SYSTEM_SCENE_CUSTOM   = "SceneCustom"     //系统场景自定义
}
