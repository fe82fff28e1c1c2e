/*
 * Runs at process start: derives a language index from the device locale and stores it for later
 * screens. It then gives the language-dependent string helper and the WiFi info holder the
 * application context, and calls the recognition library loader.
 */
package com.milerix;

import android.app.Application;
import android.util.Log;

import com.telnotra.DeviceModelConfig;
import com.bellaRex.MyWiFiInfo;
import com.util.language.StringsFollowLanguage;

import edu.cmu.pocketsphinx.demo.RecognitionLibLoader;

import java.util.Locale;

public class MyApplication extends Application{
    @Override
	public void onCreate() {
		super.onCreate();
		Log.e("", "MyApplication onCreate()");

		initLanguageSettings();
		initWifiInfo();
		RecognitionLibLoader.loadASRLibrary(getApplicationContext());
	}
	
    private void initLanguageSettings(){
        MySharedPreferences languagePreferences = new MySharedPreferences(MyApplication.this);
        String language = Locale.getDefault().getLanguage();
        int languageIndex;
        // Maps the locale's language code to the index scheme the help screens read: zh gives 0,
        // fr 2, es 3, pl 4, it 5, and anything else 1.
        if (language.endsWith("zh"))
            languageIndex = 0;
        else if(language.endsWith("pl"))
            languageIndex = 4;
        else if (language.endsWith("fr"))
            languageIndex = 2;
        else if (language.endsWith("es"))
            languageIndex = 3;
        else if (language.endsWith("it"))
            languageIndex = 5;
        else {
            languageIndex = 1;//默认为英文
        }
        // An index not in supportedLanguages falls back to 1; a French device on a model whose
        // list lacks 2, for example, stores 1. This runs on every process start.
        int defaultLang = DeviceModelConfig.supportedLanguages.indexOf(languageIndex) != -1 ? languageIndex : 1;//筛选支持的语言，不支持时用英文
        languagePreferences.setLanguageSwitch(defaultLang);

        StringsFollowLanguage.setApplicationContext(getApplicationContext());
        StringsFollowLanguage.initLanguage(getApplicationContext());
    }

    private void initWifiInfo(){
        MyWiFiInfo.setContext(getApplicationContext());
    }

}
