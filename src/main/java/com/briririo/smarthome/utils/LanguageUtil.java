/*
 * Applies an app language chosen by a LanguageType code string. getLocaleByLanguage maps a code to
 * a Locale, defaulting to simplified Chinese, and two methods share it. changeAppLanguage rewrites
 * the locale on the context's resources and on the system Resources. attachBaseContext, on Android
 * 7.0 and later, returns a new context whose configuration carries that locale.
 * showCurrentLanguage maps the same codes to localized menu labels.
 */
package com.briririo.smarthome.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;

import com.briririo.smarthome.bapplication.R;
import com.vlog.ViseLog;

import java.util.Locale;

/**
 * 系统语言更新类
 */

public class LanguageUtil {

    private static final String TAG = "LanguageUtil";

    /**
     * 改变系统语言的类型
     *
     * @param context         上下文
     * @param languageCodeStr 语言类型   LanguageType.xxxxxx
     */
    public static void changeAppLanguage(Context context, String languageCodeStr) {
        // A null or empty code leaves every configuration and default locale unchanged.
        if (TextUtils.isEmpty(languageCodeStr)) {
            return;
        }

        Locale locale = getLocaleByLanguage(languageCodeStr);
        ViseLog.i("locale = " + locale.getDisplayLanguage());

        // The Configuration from getResources() is changed in place and then applied through
        // updateConfiguration below.
        Configuration config = context.getResources().getConfiguration();
        config.locale = locale;
        // On API 24 and later, the locale list and the process-wide defaults are set too. The
        // context returned by createConfigurationContext is not kept, so updateConfiguration is
        // what changes these resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.createConfigurationContext(config);
            Locale.setDefault(locale);
        }
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

        // The same steps are repeated on the system Resources, using this context's display
        // metrics, so strings read through Resources.getSystem() follow the chosen language too.
        config = Resources.getSystem().getConfiguration();
        config.locale = locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.createConfigurationContext(config);
            Locale.setDefault(locale);
        }

        Resources.getSystem().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static Locale getLocaleByLanguage(String languageCodeStr) {
        // Codes match exactly and case-sensitively, and any unmatched code keeps simplified
        // Chinese. For example, "en" does not equal ENGLISH's "en_US", so it falls back to
        // Chinese, and "zh_rTW" is matched as a literal string for traditional Chinese.
        Locale locale = Locale.SIMPLIFIED_CHINESE;

        if (languageCodeStr.equals(LanguageType.SIMPLIFIED_CHINESE.getLanguage())) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languageCodeStr.equals(LanguageType.ENGLISH.getLanguage())) {
            locale = Locale.ENGLISH;
        } else if (languageCodeStr.equals(LanguageType.CHINESE.getLanguage())) {
            locale = Locale.TRADITIONAL_CHINESE;
        } else if (languageCodeStr.equals(LanguageType.FRENCE.getLanguage())) {
            locale = Locale.FRENCH;
        } else if (languageCodeStr.equals(LanguageType.GERMAN.getLanguage())) {
            locale = Locale.GERMAN;
        } else if (languageCodeStr.equals(LanguageType.ITALIAN.getLanguage())) {
            locale = Locale.ITALIAN;
        } else if (languageCodeStr.equals(LanguageType.PROTUGAL.getLanguage())) {
            // Portuguese, Russian and Spanish have no Locale constants, so they are built from the
            // bare language code.
            locale = new Locale("pt");
        } else if (languageCodeStr.equals(LanguageType.RUSSIAN.getLanguage())) {
            locale = new Locale("ru");
        } else if (languageCodeStr.equals(LanguageType.SPANISH.getLanguage())) {
            locale = new Locale("es");
        } else if (languageCodeStr.equals(LanguageType.JAPANESE.getLanguage())) {
            locale = Locale.JAPANESE;
        }

        Log.d(TAG, "getLocaleByLanguage: " + locale.getDisplayName());
        return locale;
    }

    /**
     * Uses the same exact matching and the same Chinese fallback as getLocaleByLanguage. Unlike
     * changeAppLanguage, a null code here throws a NullPointerException from equals.
     */
    public static String showCurrentLanguage(Context context, String languageCodeStr) {
        if (languageCodeStr.equals(LanguageType.SIMPLIFIED_CHINESE.getLanguage())) {
            return context.getString(R.string.key_menu_language_Simplified_Chinese);
        } else if (languageCodeStr.equals(LanguageType.ENGLISH.getLanguage())) {
            return context.getString(R.string.key_menu_language_English);
        } else if (languageCodeStr.equals(LanguageType.CHINESE.getLanguage())) {
            return context.getString(R.string.key_menu_language_Traditional_Chinese);
        } else if (languageCodeStr.equals(LanguageType.FRENCE.getLanguage())) {
            return context.getString(R.string.key_menu_language_French);
        } else if (languageCodeStr.equals(LanguageType.GERMAN.getLanguage())) {
            return context.getString(R.string.key_menu_language_German);
        } else if (languageCodeStr.equals(LanguageType.ITALIAN.getLanguage())) {
            return context.getString(R.string.key_menu_language_Italian);
        } else if (languageCodeStr.equals(LanguageType.JAPANESE.getLanguage())) {
            return context.getString(R.string.key_menu_language_Japanese);
        } else if (languageCodeStr.equals(LanguageType.PROTUGAL.getLanguage())) {
            return context.getString(R.string.key_menu_language_Portuguese);
        } else if (languageCodeStr.equals(LanguageType.RUSSIAN.getLanguage())) {
            return context.getString(R.string.key_menu_language_Russian);
        } else if (languageCodeStr.equals(LanguageType.SPANISH.getLanguage())) {
            return context.getString(R.string.key_menu_language_Spain);
        } else {
            return context.getString(R.string.key_menu_language_Simplified_Chinese);
        }
    }

    /**
     * Below API 24 the given context is returned unchanged.
     */
    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    /**
     * The locale is set on the resources' configuration, and createConfigurationContext returns a
     * new context that resolves resources in that locale; the caller must use the returned
     * context.
     */
    private static Context updateResources(Context context, String language) {
        Resources resources = context.getResources();
        Locale locale = getLocaleByLanguage(language);
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        context = context.createConfigurationContext(configuration);
        return context;
    }
}
