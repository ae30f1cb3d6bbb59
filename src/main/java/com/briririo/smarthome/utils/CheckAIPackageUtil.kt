/*
 * Decides what happens when a user opens an AI feature on a device. It reads the product's current
 * and latest firmware feature lists and the device's plans, and reduces them to one status flag.
 * It then either returns a result code or opens the cloud service screen through ARouter with that
 * flag as the shortcut extra. checkAIFeatureStatus is the entry point and isEffectiveAiService
 * computes the flag. Each small plan check scans every plan for a matching feature and status
 * values. The flag passes through a singleton list that each call clears first.
 */
package com.briririo.smarthome.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.briririo.smarthome.data.aiservice.AiFeatureModel
import com.briririo.smarthome.data.aiservice.AiPlanModel
import com.briririo.smarthome.data.aiservice.ProductFeatureModel

object CheckAIPackageUtil {

    const val AI_SERVICE_FACE = "face"      //人脸识别
    const val AI_SERVICE_ANIMAL = "animal"  //动物侦测
    const val AI_SERVICE_CAR = "vehicle"    //车辆侦测
    const val AI_SERVICE_BODY = "body"      //人形侦测
    const val AI_SERVICE_AUTO_TRACK = "autoTrack"      //自动追踪
    const val AI_SERVICE_PARCEL = "parcel"  //包裹检测


    const val AI_SERVICE_AI_TEST = "aiTest"  //AI测试项

    const val AI_SERVICE_ABNORMAL_STAY = "stay"  //异常停留
    const val AI_SERVICE_VOICE = "voiceMsg"      //识别人声
    const val AI_SERVICE_CLOUD_STORAGE = "storage" //云存储
    const val NO_SUPPORT_SERVICE = "noSupportService"  //没有任何服务

    const val IS_FAMILY_DEVICE = "isFamilyDevice"  //家庭成员设备
    const val AI_SERVICE_IS_USED = "aiServiceIsUsed"  //AI服务已在使用中

    private const val SHORTCUT_FLAG_NO_SERVICE = "noService"    //没有购买任何服务
    const val SHORTCUT_FLAG_EXPIRED_SERVICE = "expiredService" //服务套餐已经过期
    private const val SHORTCUT_FLAG_NO_SUPPORT = "notSupport"      //服务不支持
    private const val SHORTCUT_FLAG_NO_DEVICE_SERVICE = "noDeviceService"  //当前设备没有添加任何服务，没有进行任何分配

    const val SHORTCUT_FLAG_CLOUD_VIDEO_EXCEPTION = "cloudVideoException"   //云录像异常
    private const val SHORTCUT_FLAG_FIRMWARE_OUT_OF_DATE = "firmwareOutOfDate"   //固件太旧，需要升级

    private const val SHORTCUT_UPGRADE_SERVICE = "upgradeService"   //有服务升级的需要


    /**
     * Shared by every caller of this object; checkAiServiceState clears it before storing the
     * single flag of the current check.
     */
    private var serviceList = mutableListOf<String>()

    /**
     * Returns AI_SERVICE_IS_USED, IS_FAMILY_DEVICE or NO_SUPPORT_SERVICE; the last is also what
     * follows every navigation to the cloud service screen.
     */
    fun checkAIFeatureStatus(productFeatureModel: ProductFeatureModel?, aiFlag: String,pid: String?,
                             isPersonalDevice:Boolean
    ): String {
        return checkAiServiceState(productFeatureModel, aiFlag,pid,isPersonalDevice)
    }

    //判断下设备AI服务限制情况
    private fun checkAiServiceState(productFeatureModel: ProductFeatureModel?, aiFlag: String,
                                    pid: String?,isPersonalDevice: Boolean): String {
        serviceList.clear()
        // Each return of isEffectiveAiService is a non-empty constant, so the list always ends
        // with exactly one flag; the flag is computed a second time for the add.
        if (!isEffectiveAiService(productFeatureModel, aiFlag,isPersonalDevice).isNullOrEmpty()) {
            serviceList.add(isEffectiveAiService(productFeatureModel, aiFlag,isPersonalDevice))
        }

        if (serviceList.isEmpty()) {
            return NO_SUPPORT_SERVICE
        }
        // An activated plan wins before any navigation or family check, so a family device with an
        // active plan still gets AI_SERVICE_IS_USED.
        if (serviceList.contains(AI_SERVICE_IS_USED)) {
            return AI_SERVICE_IS_USED
        }
        when {
            // These two shortcuts open the cloud service screen for family and personal devices
            // alike; only the firmware case also passes the device pid.
            serviceList.contains(SHORTCUT_FLAG_NO_SUPPORT) -> {
                //服务不支持
                ARouter.getInstance().build("/cloud_service/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT", SHORTCUT_FLAG_NO_SUPPORT)
                    .navigation()
            }
            serviceList.contains(SHORTCUT_FLAG_FIRMWARE_OUT_OF_DATE) -> {
                ARouter.getInstance().build("/cloud_service/activity")
                    .withString("com.briririo.smarthome.common.IntentKey.EXTRA_DEVICE_PID", pid)
                    .withString(
                        "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT",
                        SHORTCUT_FLAG_FIRMWARE_OUT_OF_DATE
                    )
                    .navigation()
            }
            else -> {
                // Purchase-related shortcuts are shown only for personal devices; a family device
                // returns here without navigating.
                if (!isPersonalDevice) {
                    return IS_FAMILY_DEVICE
                }
                when {
                    serviceList.contains(SHORTCUT_UPGRADE_SERVICE) -> {
                        ARouter.getInstance().build("/cloud_service/activity")
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT",
                                SHORTCUT_UPGRADE_SERVICE
                            )
                            .navigation()
                    }
                    serviceList.contains(SHORTCUT_FLAG_NO_SERVICE) -> {
                        ARouter.getInstance().build("/cloud_service/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT", SHORTCUT_FLAG_NO_SERVICE)
                            .navigation()
                    }
                    serviceList.contains(SHORTCUT_FLAG_EXPIRED_SERVICE) -> {
                        ARouter.getInstance().build("/cloud_service/activity")
                            .withString(
                                "com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT",
                                SHORTCUT_FLAG_EXPIRED_SERVICE
                            )
                            .navigation()
                    }
                    serviceList.contains(SHORTCUT_FLAG_NO_DEVICE_SERVICE) -> {
                        ARouter.getInstance().build("/cloud_service/activity")
                            .withString("com.briririo.smarthome.common.IntentKey.EXTRA_CLOUD_SERVICE_SHORTCUT", SHORTCUT_FLAG_NO_DEVICE_SERVICE)
                            .navigation()
                    }
                }
            }
        }
        return NO_SUPPORT_SERVICE
    }

    //是否支持AI服务
    private fun isEffectiveAiService(productFeatureModel: ProductFeatureModel?,
                                     aiFeature: String,isPersonalDevice: Boolean): String {
        // A null model yields notSupport, so the caller opens the cloud service screen with that
        // shortcut.
        return if (productFeatureModel == null) {
            // 当前产品不支持AI服务
            SHORTCUT_FLAG_NO_SUPPORT
        } else {
            // Outer test: the feature is in the current or the latest list; if it is in neither,
            // the result is notSupport.
            if ((checkAiCurrentFeature(
                    productFeatureModel,
                    aiFeature
                ) || checkAiLatestFeature(
                    productFeatureModel,
                    aiFeature
                ))
            ) {
                // Given the outer test, this holds exactly when the current firmware has the
                // feature. Example: current ["body"], latest ["body","face"], aiFeature "face"
                // gives outer true, inner false, so firmwareOutOfDate.
                if (checkAiCurrentFeature(
                        productFeatureModel,
                        aiFeature
                    ) || !checkAiLatestFeature(
                        productFeatureModel,
                        aiFeature
                    )
                ) {
                    // From here the plan checks test AI_SERVICE_FACE, not aiFeature, in the order
                    // expired, activated, addable, upgradable, else noService. Example: with
                    // "face" in the current list and a plan with features ["face"], deviceStatus 1
                    // and subjectStatus -1, the first test matches and gives expiredService.
                    if (checkAiCurrentFeature(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        ) && checkDeviceAddAIPackage(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        ) // AI人脸服务-设备已添加服务
                        && checkAIPackageExpired(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        ) // AI人脸服务-服务套餐已经过期
                    ) {
                        SHORTCUT_FLAG_EXPIRED_SERVICE
                    } else if (checkAiCurrentFeature(productFeatureModel, AI_SERVICE_FACE) && checkDeviceFeaturePlanActivate(productFeatureModel,
                            AI_SERVICE_FACE,isPersonalDevice)) {
                        // AI人脸服务 - 设备-功能-方案绑定已经激活
                        AI_SERVICE_IS_USED
                    } else if (checkAiCurrentFeature(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        ) && checkDeviceFeaturePlanAdd(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        )
                    ) {
                        // AI人脸服务 - 设备-功能-方案已经绑定
                        SHORTCUT_FLAG_NO_DEVICE_SERVICE
                    } else if (checkAiCurrentFeature(
                            productFeatureModel,
                            AI_SERVICE_FACE
                        ) && checkDeviceFeaturePlanUpgrade(productFeatureModel)
                    ) {
                        // AI人脸服务 - 设备-功能-方案可以升级
                        SHORTCUT_UPGRADE_SERVICE
                    } else {
                        // 当前AI人脸服务 - 没有购买
                        SHORTCUT_FLAG_NO_SERVICE
                    }
                } else SHORTCUT_FLAG_FIRMWARE_OUT_OF_DATE //当前固件不支持AI人脸服务，但是最新固件有支持
            } else SHORTCUT_FLAG_NO_SUPPORT //当前固件不支持，最新固件也不支持AI人脸服务
        }
    }

    // 当前支持AI功能列表
    private fun checkAiCurrentFeature(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {
        // The return inside the inline run leaves the whole function, so a non-null list yields
        // whether it contains the feature; only a null currentFeature or features reaches the
        // false fallback.
        return productFeatureModel.currentFeature?.features?.run {
            return !(this.isNullOrEmpty() || !this.contains(aiFeature))
        } ?: false
    }

    //查看设备绑定的功能方案绑定激活状态 - 是否可升级AI服务
    private fun checkDeviceFeaturePlanUpgrade(productFeatureModel: ProductFeatureModel): Boolean {    // 设备以绑定的功能套餐
        return productFeatureModel.plans?.run {
            var isUpgrade = false
            this.forEach {
                it.features?.run {
                    // By De Morgan, a plan qualifies when it lacks "face", has subjectStatus 1 and
                    // subjectFrom 0, and has either deviceStatus 1 or limitStatus 0. Example:
                    // features ["body"], deviceStatus 1, limitStatus 3, subjectStatus 1,
                    // subjectFrom 0 gives true.
                    if (!(this.contains(AI_SERVICE_FACE) || (it.deviceStatus != 1 && it.limitStatus != 0) || it.subjectStatus != 1 || it.subjectFrom != 0)) {
                        isUpgrade = true
                    }
                }
            }
            isUpgrade
        } ?: false
    }

    //查看是否是可添加AI人脸服务的设备
    private fun checkDeviceFeaturePlanAdd(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {    // 设备可以添加的功能套餐
        // Any one matching plan sets the flag, later plans cannot clear it, and a null plans list
        // gives false.
        return productFeatureModel.plans?.run {
            var isPlansAdd = false
            this.forEach {
                it.features?.run {
                    if (this.contains(aiFeature) && it.deviceStatus == 0 && it.limitStatus == 0 && it.subjectStatus == 1 && it.subjectFrom == 0) {
                        isPlansAdd = true
                    }
                }
            }
            isPlansAdd
        } ?: false
    }

    //看设备绑定的功能方案绑定激活状态 - 已经激活
    private fun checkDeviceFeaturePlanActivate(productFeatureModel: ProductFeatureModel,
                                               aiFeature: String,
                                               isPersonalDevice:Boolean): Boolean {    // 设备以绑定的功能套餐
        // Personal devices need subjectFrom 0 and family devices need subjectFrom 1 for a plan to
        // count as activated.
        val familyUserInt = if (!isPersonalDevice) 1 else 0
        return productFeatureModel.plans?.run {
            var isPlansActivate = false
            this.forEach {
                it.features?.run {
                    if (this.contains(aiFeature) && it.deviceStatus == 1 && it.subjectStatus == 1 && it.subjectFrom == familyUserInt) {
                        isPlansActivate = true
                    }
                }
            }
            isPlansActivate
        } ?: false

    }


    // 最新版本功能列表
    private fun checkAiLatestFeature(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {
        // Same non-local return as checkAiCurrentFeature, applied to the latest firmware's list.
        return productFeatureModel.latestFeature?.features?.run {
            return !(this.isNullOrEmpty() || !this.contains(aiFeature))
        } ?: false
    }

    // 没有购买AI人脸套餐服务
    private fun checkNotBuyAIPackage(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {
        // True when plans is null or empty, or when no plan lists the feature; a single listing
        // plan makes it false.
        return productFeatureModel.plans?.run {
            var notHaveAiPackage = true
            if (this.isNotEmpty()) {
                this.forEach {
                    it.features?.run {
                        if (this.contains(aiFeature)) {
                            notHaveAiPackage = false
                        }
                    }
                }
                notHaveAiPackage
            } else notHaveAiPackage
        } ?: true
    }

    //查看设备是否已添加AI服务套餐
    private fun checkDeviceAddAIPackage(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {
        return productFeatureModel.plans?.run {
            var isMortgage = false
            if (this.isNotEmpty()) {
                this.forEach {

                    it.features?.run {
                        if (this.contains(aiFeature) && it.deviceStatus == 1) {
                            isMortgage = true
                            // return@forEach ends only this plan's lambda; the loop still visits
                            // the remaining plans, which can only leave the flag true.
                            return@forEach
                        }
                    }
                }
            }
            isMortgage
        } ?: false
    }

    // AI人脸服务-服务套餐已经过期
    private fun checkAIPackageExpired(
        productFeatureModel: ProductFeatureModel,
        aiFeature: String
    ): Boolean {
        return productFeatureModel.plans?.run {
            var isExpired = false
            if (this.isNotEmpty()) {
                this.forEach {
                    it.features?.run {
                        // A plan counts as expired when it lists the feature and has deviceStatus
                        // 1 and subjectStatus -1; a null or empty plans list gives false.
                        if (this.contains(aiFeature) && it.deviceStatus == 1
                            && it.subjectStatus == -1
                        ) {
                            isExpired = true
                            return@forEach
                        }
                    }
                }
            }
            isExpired
        } ?: false
    }
}
