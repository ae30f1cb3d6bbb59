/*
 * Holds one action of a scene as a serializable bean. It travels between screens inside ActionInfo
 * and is sent to the server as Gson JSON. It has no logic beyond getters and setters.
 */
package com.briririo.smarthome.business.skill.bean;

import java.io.Serializable;

/**
 * 场景Action
 */
public class Action implements Serializable {
    //动作对应设备的类型
    public static final Integer DEVICE_TYPE = 0;
    //动作对应场景的类型
    public static final Integer SCENE_TYPE = 1;
    //动作对应虚拟设备的类型
    public static final Integer INVENTED_TYPE = 2;

    /**
     * updateAction sends this as the sceneId of the request.
     */
    private String sceneId;
    /**
     * Sent as actionId when an existing action is updated; it is not set on newly built actions.
     */
    private String actionId;


    /**
     * For device actions, this is filled from SkillProd.devicePid.
     */
    private String associationId;
    /**
     * Scene type of the associated scene, for actions that run or switch a scene.
     */
    private Integer associationSceneType;
    private String prodId;
    private String skillId;


    //type = 0代表设备， = 1 代表场景， = 2 代表虚拟设备
    private int type;
    private String creatorId;
    private String menderId;
    private String optLogic;
    /**
     * Stores the skill value as a JSON string, for example a serialized SystemSkillSwitch, rather
     * than as an object.
     */
    private String skill;

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getAssociationId() {
        return associationId;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public Integer getAssociationSceneType() {
        return associationSceneType;
    }

    public void setAssociationSceneType(Integer associationSceneType) {
        this.associationSceneType = associationSceneType;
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
