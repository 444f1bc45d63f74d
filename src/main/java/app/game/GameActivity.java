package app.game;

import android.view.WindowManager;

import org.andengine.c.c.e;
import org.andengine.d.b.a.a_2;
import org.andengine.e.b;
import org.andengine.e.c;
import org.andengine.e.d;

/**
 * Base activity that asks subclasses for engine options and for resources to load before the
 * splash step continues.
 */
public abstract class GameActivity extends a_2 {
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams windowLayoutParams = null;

    protected abstract e createEngineOptions();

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
    public void a(final d pScene) {
        pScene.a();
    }

    /**
     * Engine options come from the subclass each time this callback runs.
     */
    @Override
    public void a(final c pScene) {
        pScene.a(createEngineOptions());
    }

    @Override
    public void a(final b pBlankSplash) {
        // Resources are prepared before pBlankSplash.a() so that step sees them already loaded.
        prepareResources();
        pBlankSplash.a();
    }

    protected abstract void prepareResources();
}
