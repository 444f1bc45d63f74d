/*
 * Lazily created singleton holding the current document, a callback that defaults to the no-op
 * Callback.DEFAULT, and the wallpaper index store taken from SharedWallpaperSettings.
 */
package app.core;

import app.device.SharedWallpaperSettings;
import app.device.WallpaperIndexStore;
import app.widget.Document;

public final class SceneHolder {
    private static SceneHolder instance;
    public Document document;
    public Callback callback = Callback.DEFAULT;
    public WallpaperIndexStore wallpaperStore = SharedWallpaperSettings.getInstance();

    public static SceneHolder getInstance() {
        if (instance == null) {
            instance = new SceneHolder();
        }
        return instance;
    }
}
