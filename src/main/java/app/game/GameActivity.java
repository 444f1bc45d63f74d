package app.game;

import android.view.WindowManager;

import org.andengine.c.c.e;
import org.andengine.d.b.a.a_2;
import org.andengine.e.b;
import org.andengine.e.c;
import org.andengine.e.d;

/**
 * Base activity that asks subclasses for the scene, and for the resources to load before the
 * resources callback continues.
 */
public abstract class GameActivity extends a_2 {
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowLayoutParams = null;

    protected abstract e createScene();

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public synchronized void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }

    @Override
    public void a(final d pPopulateCallback) {
        pPopulateCallback.a();
    }

    /**
     * The scene comes from the subclass each time this callback runs.
     */
    @Override
    public void a(final c pSceneCallback) {
        pSceneCallback.a(createScene());
    }

    @Override
    public void a(final b pResourcesCallback) {
        // Resources are prepared before pResourcesCallback.a(), so that step sees them loaded.
        prepareResources();
        pResourcesCallback.a();
    }

    protected abstract void prepareResources();
}
