package com.briririo.smarthome.data.scene

import java.io.Serializable
import java.util.Objects

class Skill : Serializable {
    var skillId: String? = null
    var cmpId: String? = null
    var langKey: String? = null
    var name: String? = null
    var ruleType = 0

    /**
     * 【SKILL_TYPE_CMP(1) - 平台组件】
     *
     * 特征点	多联开关
     * 计算与显示	对应设备总操作（同或）
     * 属性名	无
     * 执行/控制	无
     * *
     * 【SKILL_TYPE_PROP(2) - 设备属性】
     *
     * 特征点	多联开关
     * 计算与显示	显示任一设备是否开启
     * 属性名	无
     * 执行/控制	控制所有设备
     * *
     * 【SKILL_TYPE_EVENT(3) - 设备事件】
     *
     * 特征点	多联开
     * 计算与显示	上报的单个事件具体值（与设备一致）
     * 属性名	多联开 - 每个单独的设备
     * 执行/控制	具体设备事件的单个具体值
     */
    var skillType = 0

    /**
     * 【SKILL_SET_SCENE(1) - 平台提供的场景】
     *
     * 属性名	无
     * 执行/控制接口	无
     * 计算与显示接口	无
     * 搜索中音箱透传	无
     * 触发设备上报	无
     * 跳过计算与显示	无
     * *
     * 【SKILL_SET_SCENE_CMP(2) - 平台支持的组件】
     *
     * 属性名	无
     * 执行/控制接口	无
     * 计算与显示接口	无
     * 搜索中音箱透传	无
     * 触发设备上报	无
     * 跳过计算与显示	跳过
     * *
     * 【SKILL_SET_SCENE_COMMON(3) - 通用组件】
     *
     * 属性名	无
     * 执行/控制接口	使用通用的透传接口（无论真实设备是否包含相关iot skill）
     * 计算与显示接口	如果真实设备支持上报，从真实设备上取值（否则无值）
     * 搜索中音箱透传	如果真实设备支持透传，从真实设备上取值（否则无值）
     * 触发设备上报	如果真实设备支持上报，上报真实设备的real值（否则无值）
     * 跳过计算与显示	无
     * *
     * 【SKILL_SET_SCENE_COMMON_IOT(4) - 通用组件（依赖中控）】
     *
     * 属性名	无
     * 执行/控制接口	使用中控的properties接口（依赖中控实现）
     * 计算与显示接口	从中控的property上取值（依赖中控实现）
     * 搜索中音箱透传	使用中控的properties接口透传（依赖中控实现）
     * 触发设备上报	使用中控的上报完成事件（依赖中控实现）
     * 跳过计算与显示	无
     */
    var skillMode = 0
    /**
     * The version limits are plain strings and are compared as text, never parsed as versions.
     */
    var identifier: String? = null
    var iosVerLimit: String? = null
    var androidVerLimit: String? = null
    var firmwareVerLimit: String? = null

    /**
     * Compares every field except none omitted; a change to any version limit or name makes two
     * skills unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val skill = o as Skill
        return ruleType == skill.ruleType && skillType == skill.skillType && skillMode == skill.skillMode && skillId == skill.skillId && cmpId == skill.cmpId && langKey == skill.langKey && name == skill.name && identifier == skill.identifier && iosVerLimit == skill.iosVerLimit && androidVerLimit == skill.androidVerLimit && firmwareVerLimit == skill.firmwareVerLimit
    }

    /**
     * Hashes exactly the fields compared in equals, keeping equal skills in the same hash bucket.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            skillId,
            cmpId,
            langKey,
            name,
            ruleType,
            skillType,
            skillMode,
            identifier,
            iosVerLimit,
            androidVerLimit,
            firmwareVerLimit
        )
    }
}
