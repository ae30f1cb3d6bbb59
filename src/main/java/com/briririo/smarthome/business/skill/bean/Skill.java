/*
 * Describes one skill as a serializable bean. This lets it travel through intent extras, both
 * singly (intent_skill, intent_now_skill) and as a list (intent_skill_list). It has getters and
 * setters only.
 */
package com.briririo.smarthome.business.skill.bean;

import java.io.Serializable;

/**
 * 功能点
 */
public class Skill implements Serializable {

    /**
     * Copied into Action.skillId when a new action is built for this skill.
     */
    private String skillId;
    private String cmpId;
    private String langKey;
    /**
     * Shown as the screen title on the switch selection screen.
     */
    private String name;
    /**
     * The int fields default to 0 when they are absent from the deserialized data.
     */
    private int ruleType;
    private int skillType;
    private String identifier;
    private String iosVerLimit;
    private String androidVerLimit;
    private String firmwareVerLimit;
    private int skillMode;

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getCmpId() {
        return cmpId;
    }

    public void setCmpId(String cmpId) {
        this.cmpId = cmpId;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public int getSkillType() {
        return skillType;
    }

    public void setSkillType(int skillType) {
        this.skillType = skillType;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIosVerLimit() {
        return iosVerLimit;
    }

    public void setIosVerLimit(String iosVerLimit) {
        this.iosVerLimit = iosVerLimit;
    }

    public String getAndroidVerLimit() {
        return androidVerLimit;
    }

    public void setAndroidVerLimit(String androidVerLimit) {
        this.androidVerLimit = androidVerLimit;
    }

    public String getFirmwareVerLimit() {
        return firmwareVerLimit;
    }

    public void setFirmwareVerLimit(String firmwareVerLimit) {
        this.firmwareVerLimit = firmwareVerLimit;
    }

    public int getSkillMode() {
        return skillMode;
    }

    public void setSkillMode(int skillMode) {
        this.skillMode = skillMode;
    }
}
