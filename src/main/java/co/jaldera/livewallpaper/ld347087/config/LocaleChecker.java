package co.jaldera.livewallpaper.ld347087.config;

import android.content.Context;
import android.util.Log;

public final class LocaleChecker {
	// Private --> Fields
	private Context context;
	
	// Fields [Statics]
	public static LocaleChecker instance;
	
	// Constructor
	private LocaleChecker(Context context) {
		this.context = context;
	}
	
	// Getter
	public static LocaleChecker getInstance(Context context) {
		if (null == instance) {
			instance = new LocaleChecker(context);
		}
		return instance;
	}
	
	// Methods
	public final boolean isChineseLocale() {
		String lang = context.getResources().getConfiguration().locale.getCountry();
		Log.d("by", "当前选择的语言是->" + lang);
		return lang.equalsIgnoreCase("CN") || lang.equalsIgnoreCase("TW");
	}
}
