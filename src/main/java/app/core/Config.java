/*
 * Holds one shared set of display and engine values: the context, engine, scene, camera, handler,
 * width and height scales, zoom factors, and static resource directory paths. Whichever
 * getInstance overload runs first decides how the single instance is built. Only the Context
 * overload stores the application context, which getContext and the screen getters read, and
 * rebases the paths onto the app's files directory. The other members just store and return
 * values, so callers must set the scales before Size converts anything.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

public final class Config {
    private Activity activity;
    private org.andengine.b.a_2 engine;
    private float heightScale;
    private float widthScale;
    private Context context;
    private org.andengine.c.c.e scene;
    private org.andengine.b.a.a_2 camera;
    private Handler handler;
    /**
     * Default root. The Context constructor overwrites it and every path below, because the static
     * initializers had already joined those paths onto this value.
     */
    public static String rootPath = "/data/data//";
    public static String lockerResourcePath = rootPath + "ldengine/locker/resource/";
    public static String wallpaperResourcePath = rootPath + "ldengine/wallpaper/resource/";
    public static String wallpaper2ResourcePath = rootPath + "ldengine/wallpaper2/resource/";
    /**
     * Aliases the wallpaper path; the constructor reassigns it together with that path.
     */
    public static String defaultResourcePath = wallpaperResourcePath;
    private static Config instance = null;
    /**
     * Zoom factors start at 1, while the two scales stay 0 until their setters run.
     */
    private float zoomX = 1.0f;
    private float zoomY = 1.0f;

    private Config() {
    }

    private Config(Context context) {
        // Keeps the application context rather than the one passed in, so the singleton holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
        // With a files directory of <files>, the locker path becomes
        // <files>/ldengine/locker/resource/, and the others follow the same pattern.
        rootPath = context.getFilesDir() + "/";
        lockerResourcePath = rootPath + "ldengine/locker/resource/";
        wallpaperResourcePath = rootPath + "ldengine/wallpaper/resource/";
        wallpaper2ResourcePath = rootPath + "ldengine/wallpaper2/resource/";
        defaultResourcePath = wallpaperResourcePath;
    }

    /**
     * Only the first call's context matters, because later calls return the existing instance. If
     * the no-argument overload ran first, the context and paths are never set.
     */
    public static Config getInstance(Context context) {
        if (instance == null) {
            instance = new Config(context);
        }
        return instance;
    }

    /**
     * Creates an instance without a context when none exists, which leaves the static paths at
     * their current values.
     */
    public static Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
    }

    public final void setHandler(Handler handler) {
        this.handler = handler;
    }

    public final void setCamera(org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    public final void setEngine(org.andengine.b.a_2 engine) {
        this.engine = engine;
    }

    public final void setScene(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    public final Handler getHandler() {
        return this.handler;
    }

    public final void setWidthScale(float widthScale) {
        this.widthScale = widthScale;
    }

    public final void setZoomX(float zoomX) {
        this.zoomX = zoomX;
    }

    public final org.andengine.b.a_2 getEngine() {
        return this.engine;
    }

    public final void setZoomY(float zoomY) {
        this.zoomY = zoomY;
    }

    public final float getHeightScale() {
        return this.heightScale;
    }

    public final float getWidthScale() {
        return this.widthScale;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    /**
     * Finishes the stored activity, if any; this class never sets one, so in the wallpaper it
     * does nothing.
     */
    public final void finishActivity() {
        if (this.activity != null) {
            this.activity.finish();
        }
    }

    public final org.andengine.c.c.e getScene() {
        return this.scene;
    }

    public final org.andengine.b.a.a_2 getCamera() {
        return this.camera;
    }

    public final float getZoomX() {
        return this.zoomX;
    }

    public final float getZoomY() {
        return this.zoomY;
    }

    /**
     * Not cached: each call reads the stored context's current display metrics.
     */
    public final float getScreenWidth() {
        return this.context.getResources().getDisplayMetrics().widthPixels;
    }

    public final float getScreenHeight() {
        return this.context.getResources().getDisplayMetrics().heightPixels;
    }

    public final float getDensity() {
        return this.context.getResources().getDisplayMetrics().density;
    }
}
