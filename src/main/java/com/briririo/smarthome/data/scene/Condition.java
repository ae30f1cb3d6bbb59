package com.briririo.smarthome.data.scene;

import java.io.Serializable;

/**
 * What starts a scene: a skill of a device, or of a virtual device (time, schedule).
 */
public class Condition implements Serializable {

    private String conditionId;
    private String associationId;  // the device, scene or virtual device it concerns
    private String prodId;
    private String skillId;
    private String sceneId;
    private String creatorId;
    private String menderId;
    private String optLogic;
    private String skill;  // the skill's settings, as JSON
    private int type;  // 0 a device, 1 a scene, 2 a virtual device

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getAssociationId() {
        return associationId;
    }

    public void setAssociationId(String associationId) {
        this.associationId = associationId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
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

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
