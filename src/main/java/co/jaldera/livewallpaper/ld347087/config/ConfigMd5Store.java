package co.jaldera.livewallpaper.ld347087.config;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConfigMd5Store implements ConfigMd5Callback {
	// Private --> Fields [Static]
	private static ConfigMd5Callback instance = null;
	
	// Private --> Class-level
	private final SharedPreferences preferences;
	
	// Constructor
	private ConfigMd5Store(Context context) {
		preferences = context.getApplicationContext().getSharedPreferences("Setting", Context.MODE_PRIVATE);
	}
	
	// Getter
	public static ConfigMd5Callback getInstance(Context context) {
		if (null == instance) {
			instance = new ConfigMd5Store(context);
		}
		return instance;
	}
	
	// ConfigMd5Callback -> Super-class
	@Override
	public void saveMd5(String md5) {
		preferences.edit().putString("configMd5", md5).commit();
	}
}
