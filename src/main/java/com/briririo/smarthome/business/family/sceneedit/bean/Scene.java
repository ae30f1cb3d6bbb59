/*
 * Holds one scene as a Serializable bean with getters and setters. It also defines Integer codes
 * for scene type, trigger type, enabled state and source. Static helpers turn those codes and
 * identifier strings into UI state: getType maps an identifier to a type code, showImage, showIcon
 * and showText choose an icon, check mark or text colour from the enable flag, and setWidth sizes
 * a view from the screen width. The instance fields and the static helpers share no state; the
 * caller passes values from a Scene into the helpers.
 */
package com.briririo.smarthome.business.family.sceneedit.bean;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briririo.smarthome.R;
import com.briririo.utils.ScreenUtils;

import java.io.Serializable;

/**
 * 智能生活-》情景模块-》情景
 */
public class Scene implements Serializable {

    /**
     * 场景类型 0-智能化生成情景模式
     */
    public static final Integer SCENE_TYPE_AUTO = 0;
    /**
     * 场景类型 1-手动生成情景模式
     */
    public static final Integer SCENE_TYPE_HAND = 1;

    /**
     * 当为智能化生成情景模式时,情景触发设置类型 0-任意条件满足时
     */
    public static final Integer SCENE_TRIGGER_TYPE_OR = 0;
    /**
     * 当为智能化生成情景模式时,情景触发设置类型 1-所有条件满足时
     */
    public static final Integer SCENE_TRIGGER_TYPE_AND = 1;

    /**
     * 场景是否启用-1启用
     */
    public static final Integer SCENE_ENABLE = 1;
    /**
     * 场景是否启用-0禁用
     */
    public static final Integer SCENE_DISABLE = 0;

    /**
     * 场景来源-1系统 0 用户自定义
     */
    public static final Integer SCENE_FORM_SYSTEM = 1;
    /**
     * 场景来源-0 用户自定义
     */
    public static final Integer SCENE_FORM_USER = 0;

    /**
     * 情景id
     */
    private String sceneId;

    public String getSceneId() {
        return sceneId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    /**
     * 家庭id
     */
    private String familyId;

    /**
     * 情景名称
     */
    private String sceneName;

    /**
     * 场景类型 0-智能化生成情景模式 1-手动生成情景模式
     */
    private Integer sceneType;

    /**
     * 当为智能化生成情景模式时,情景触发设置类型 0-任意条件满足时 1-所有条件满足时
     */
    private Integer sceneTriggerType;

    /**
     * 场景是否启用 1启用 0禁用
     */
    private Integer enable;

    /**
     * 场景来源 1系统 0 用户自定义
     */
    private Integer sceneFrom;

    /**
     * 情景背景图路径
     */
    private String sceneBackground;

    /**
     * 创建用户id
     */
    private String creatorId;

    /**
     * 最后修改用户id
     */
    private String menderId;

    private String sceneRule;

    private String identifier;

    /**
     * Plain stored width, separate from the static setWidth(View, int), which resizes a view
     * rather than setting this field.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The no-argument constructor leaves every field null or 0; the String constructor sets only
     * the scene name.
     */
    public Scene() {

    }


    public Scene(String sceneName){
        setSceneName(sceneName);
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public Integer getSceneType() {
        return sceneType;
    }

    public void setSceneType(Integer sceneType) {
        this.sceneType = sceneType;
    }

    public Integer getSceneTriggerType() {
        return sceneTriggerType;
    }

    public void setSceneTriggerType(Integer sceneTriggerType) {
        this.sceneTriggerType = sceneTriggerType;
    }

    public String getSceneRule() {
        return sceneRule;
    }

    public void setSceneRule(String sceneRule) {
        this.sceneRule = sceneRule;
    }

    public Integer getEnable() {
        return enable;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    public String getSceneBackground() {
        return sceneBackground;
    }

    public void setSceneBackground(String sceneBackground) {
        this.sceneBackground = sceneBackground;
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

    public Integer getSceneFrom() {
        return sceneFrom;
    }

    public void setSceneFrom(Integer sceneFrom) {
        this.sceneFrom = sceneFrom;
    }

    /**
     * Only "FF0001" gives SCENE_TYPE_HAND (1); any other identifier, null included, gives
     * SCENE_TYPE_AUTO (0), unboxed to int.
     */
    public static int getType(String identifier) {
        if ("FF0001".equals(identifier)) {
            return SCENE_TYPE_HAND;
        }
        return SCENE_TYPE_AUTO;
    }


    /**
     * Handles three identifiers: "SceneDisarm", "SceneArm" and "SceneHomeArm". Each shows its
     * plain image when enable is 0 and its _select image for any other value. For a matching
     * identifier, enable must be non-null because intValue is called on it. Any other identifier
     * leaves the ImageView unchanged.
     */
    public static void showImage(ImageView imageView, String identify, Integer enable) {
        if ("SceneDisarm".equals(identify)) {
            if (enable.intValue() == 0)
                imageView.setImageResource(R.mipmap.icon_myhome_disarm);
            else
                imageView.setImageResource(R.mipmap.icon_myhome_disarm_select);
        }
        else if ("SceneArm".equals(identify)) {
            if (enable.intValue() == 0)
                imageView.setImageResource(R.mipmap.icon_myhome_away);
            else
                imageView.setImageResource(R.mipmap.icon_myhome_away_select);
        }
        else if ("SceneHomeArm".equals(identify)) {
            if (enable.intValue() == 0)
                imageView.setImageResource(R.mipmap.icon_myhome_home);
            else
                imageView.setImageResource(R.mipmap.icon_myhome_home_select);
        }
    }

    /**
     * With enable 0 the check mark is replaced by the transparent colour resource, so nothing
     * visible is drawn; any non-zero value shows icon_myhome_select. enable must be non-null.
     */
    public static void showIcon(ImageView imageView, Integer enable) {
        if (enable.intValue() == 0)
            imageView.setImageResource(R.color.transparent);
        else
            imageView.setImageResource(R.mipmap.icon_myhome_select);
    }

    /**
     * A disabled scene (0) gets the gray colour, and every other value gets blue; the colour is
     * resolved through the TextView's own context.
     */
    public static void showText(TextView textView, Integer enable){
        if (enable.intValue() == 0)
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.gray_FF677984));
        else
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.material_blue_700));
    }

    /**
     * Sets the view's width to one third of the screen width left after taking away 160 dp. For
     * example, on a 1080 px screen where dip2px gives 480 px for 160, the width is (1080 - 480) /
     * 3 = 200 px, and integer division drops any remainder. The view must already have layout
     * params, because they are read and changed in place.
     */
    public static void setWidth(View view, int leftRight) {
        int width = (ScreenUtils.getScreenWidth(view.getContext()) - ScreenUtils.dip2px(view.getContext(), 160.0F)) / 3;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }
}
