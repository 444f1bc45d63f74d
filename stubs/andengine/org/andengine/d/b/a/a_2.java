package org.andengine.d.b.a;

import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public abstract class a_2 extends WallpaperService {
    private org.andengine.b.a_2 engine;
    public boolean paused = true;

    public org.andengine.b.a_2 getEngine() {
        return engine;
    }

    /** Makes the engine and a camera at the display's size, then loads resources, scene and population. */
    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        engine = new org.andengine.b.a_2(new org.andengine.b.a.a_2(metrics.widthPixels, metrics.heightPixels));
        a(new org.andengine.e.b() {
            @Override
            public void a() {
                a_2.this.a(new org.andengine.e.c() {
                    @Override
                    public void a(org.andengine.c.c.e scene) {
                        engine.setScene(scene);
                        a_2.this.a(new org.andengine.e.d() {
                            @Override
                            public void a() {
                                c();
                            }
                        });
                    }
                });
            }
        });
    }

    public abstract void a(org.andengine.e.b resources);

    public abstract void a(org.andengine.e.c scene);

    public abstract void a(org.andengine.e.d populate);

    /** Resume. */
    public synchronized void c() {
        paused = false;
    }

    /** Pause. */
    public void d() {
        paused = true;
    }

    @Override
    public Engine onCreateEngine() {
        return new TouchEngine();
    }

    /** The wallpaper's engine: hands touches to the scene and pauses while hidden. */
    public class TouchEngine extends Engine {
        @Override
        public void onTouchEvent(MotionEvent event) {
            if (engine.getScene() != null) {
                engine.getScene().onTouch(new org.andengine.input.a.a_2(event.getX(), event.getY(), event.getActionMasked()));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                c();
            } else {
                d();
            }
        }
    }
}
