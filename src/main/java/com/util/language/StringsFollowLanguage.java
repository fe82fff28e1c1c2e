/*
 * Caches one Resources object built for the chosen locale and rebuilds it only when the saved
 * index differs from loadedLanguage. setApplicationContext must run before getString, because
 * getString reads the preferences and builds resources from that context.
 */
package com.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.milerix.MySharedPreferences;

import java.util.Locale;

/**
 * Gives the app's strings in the language saved under LANGUAGE_SWITCH (0 zh, 1 en, 2 fr, 3 es),
 * whatever the system language is. The saved choice is read on every call, so a screen relabels
 * itself as soon as the choice changes.
 */
public class StringsFollowLanguage {
    private static final String[] LOCALES = {"zh", "en", "fr", "es"};

    private static Context applicationContext;
    /**
     * -1 is never a saved index, so the first lookup always builds resources.
     */
    private static int loadedLanguage = -1;
    private static Resources languageResources;

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public static void initLanguage(Context context) {
        // This forces a rebuild even when the index is unchanged, so the cache comes from this
        // context.
        loadedLanguage = -1;
        resourcesFor(new MySharedPreferences(context).getLanguageSwitch(), context);
    }

    public static String getString(int id) {
        return resourcesFor(new MySharedPreferences(applicationContext).getLanguageSwitch(), applicationContext).getString(id);
    }

    private static synchronized Resources resourcesFor(int language, Context context) {
        if (language != loadedLanguage || languageResources == null) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            // Any index outside 0 to 3 falls back to English: for 7, "en" is loaded and
            // loadedLanguage becomes 7.
            configuration.setLocale(new Locale(language >= 0 && language < LOCALES.length ? LOCALES[language] : "en"));
            languageResources = context.createConfigurationContext(configuration).getResources();
            loadedLanguage = language;
        }
        return languageResources;
    }
}
