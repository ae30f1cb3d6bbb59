/*
 * Serializable holder that pairs the scene for a single click with the scene for a double click of
 * a smart button. SmartButtonFrag passes each scene to the scene screen when its row is tapped.
 */
package com.briririo.smarthome.business.accessory.smartbutton;

import com.briririo.smarthome.business.family.sceneedit.bean.Scene;

import java.io.Serializable;

public class SmartButtonSceneData implements Serializable {
    /**
     * 单击模式，scene
     */
    private Scene clickScene;

    /**
     * 双击模式，scene
     */
    private Scene dbclickScene;

    public Scene getClickScene() {
        return clickScene;
    }

    public void setClickScene(Scene clickScene) {
        this.clickScene = clickScene;
    }

    public Scene getDbclickScene() {
        return dbclickScene;
    }

    public void setDbclickScene(Scene dbclickScene) {
        this.dbclickScene = dbclickScene;
    }
}
