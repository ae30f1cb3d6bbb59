/*
 * Describes a product together with the ids that a scene action needs. It is a serializable bean
 * passed through intent extras and attached to ActionInfo, with getters and setters only.
 */
package com.briririo.smarthome.business.skill.bean;

import java.io.Serializable;

/**
 * 产品对应的功能点
 */
public class SkillProd implements Serializable {
    /**
     * The values 0, 1 and 2 match the Action type codes, because prodType is copied directly into
     * Action.type when an action is added.
     */
    public static final int PROD_TYPE_DEVICE = 0; //设备
    public static final int PROD_TYPE_SCENE = 1; //场景
    public static final int PROD_TYPE_VIRTUAL = 2; //虚拟设备

    /**
     * Copied into Action.prodId when a new action is built.
     */
    private String prodId;
    private String catNo;
    private String modelCode;
    private String identifier;
    /**
     * Used as the title of the skill list screen.
     */
    private String prodName;
    //对应associate ID
    private String devicePid;
    private int deviceType;
    /**
     * One of the PROD_TYPE constants; it defaults to 0, the device type, when absent.
     */
    private int prodType;
    private int ruleType;

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getCatNo() {
        return catNo;
    }

    public void setCatNo(String catNo) {
        this.catNo = catNo;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getDevicePid() {
        return devicePid;
    }

    public void setDevicePid(String devicePid) {
        this.devicePid = devicePid;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getProdType() {
        return prodType;
    }

    public void setProdType(int prodType) {
        this.prodType = prodType;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }
}
