package com.briririo.smarthome.data.scene;

import java.io.Serializable;

/**
 * 场景Condition
 */
public class Condition implements Serializable {
    //触发条件对应设备的类型
    public static final Integer DEVICE_TYPE = 0;
    //触发条件对应场景的类型
    public static final Integer SCENE_TYPE = 1;
    //触发条件对应虚拟设备的类型
    public static final Integer INVENTED_TYPE = 2;

    /**
     * Server id of this condition; it pairs with sceneId for the scene it belongs to.
     */
    private String conditionId;

    /**
     * Id of the target the condition watches; the type field decides whether it names a device,
     * scene or virtual device.
     */
    private String associationId;
    private String prodId;
    private String skillId;

    private String sceneId;
    private String creatorId;
    private String menderId;
    /**
     * Server-defined logic text, kept here as an opaque string.
     */
    private String optLogic;
    /**
     * JSON text of the skill value that triggers the condition, in the same form Action uses for
     * its skill field.
     */
    private String skill;

    /**
     * Uses the same 0/1/2 codes as the boxed constants above. Unbox them before comparing with ==
     * to avoid comparing Integer objects.
     */
    private int type;//0代表设备，= 1代表场景， = 2代表虚拟设备

    public String getAssociationId() {
        return associationId;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getMenderId() {
        return menderId;
    }

    public void setMenderId(String menderId) {
        this.menderId = menderId;
    }

    public String getOptLogic() {
        return optLogic;
    }

    public void setOptLogic(String optLogic) {
        this.optLogic = optLogic;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
