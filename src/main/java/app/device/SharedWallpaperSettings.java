/*
 * Stores the wallpaper index in the private "WallpaperSetting" preferences of the Config context.
 * getInstance lazily creates one shared store, though the public constructor also allows separate
 * instances over the same preferences file.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.Config;

public final class SharedWallpaperSettings implements WallpaperIndexStore {

	private final SharedPreferences preferences;

	private static WallpaperIndexStore instance = null;

	public SharedWallpaperSettings() {
		super();
		preferences = Config.getInstance().getContext()
				.getSharedPreferences("WallpaperSetting", Context.MODE_PRIVATE);
	}

	public static WallpaperIndexStore getInstance() {
		if (instance == null) {
			instance = new SharedWallpaperSettings();
		}

		return instance;
	}

	@Override
	public final int getWallpaperIndex() {

		// Returns 1 until an index has been saved.
		return preferences.getInt("wallpaperIndex", 1);
	}

	@Override
	public final void setWallpaperIndex(int id) {

		// commit writes synchronously; its boolean result is ignored.
		preferences.edit().putInt("wallpaperIndex", id).commit();
	}

}
