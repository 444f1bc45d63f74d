/*
 * Contract for reading and saving the selected wallpaper's integer index.
 */
package app.device;

public abstract interface WallpaperIndexStore {

	/**
	 * 返回壁纸id
	 */
	int getWallpaperIndex();

	/*
	 * 设置壁纸id
	 */
	void setWallpaperIndex(int id);
}
