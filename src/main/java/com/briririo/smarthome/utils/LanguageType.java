/*
 * Lists the app's supported languages, each tied to a code string. LanguageUtil compares codes
 * against these strings to pick a Locale and a display label.
 */
package com.briririo.smarthome.utils;

public enum LanguageType {


    //简体中文
    SIMPLIFIED_CHINESE("zh"),
    //繁体中文
    CHINESE("zh_rTW"),
    //英文
    ENGLISH("en_US"),
    //法语
    FRENCE("fr"),
    //德语
    GERMAN("de"),
    //意大利语
    ITALIAN("it"),
    //日语
    JAPANESE("ja"),
    //葡萄牙语
    PROTUGAL("pt"),
    //俄语
    RUSSIAN("ru"),
    //西班牙语
    SPANISH("es");

    private String language;

    LanguageType(String language) {
        this.language = language;
    }

    /**
     * Every constant passes a literal code, so this returns that code; the empty-string branch
     * applies only if the code were null.
     */
    public String getLanguage() {
        return language == null ? "" : language;
    }
}
