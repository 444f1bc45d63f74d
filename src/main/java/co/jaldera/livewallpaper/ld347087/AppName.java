/*
 * Caches the app name from resources when the class first loads, which requires
 * MyApplication.instance to be set already.
 */
package co.jaldera.livewallpaper.ld347087;

public final class AppName {
	public static final String APP_NAME = MyApplication.instance.getString(R.string.app_name); 
}
