/*
 * A thread whose run reads the "background" widget from SceneHolder's document. When that widget
 * is enabled and not auto-parallax, run builds one sprite per layer with the Config engine and
 * swaps the list into ResourceCache. It then passes the first sprite to scene.a. With two or more
 * layers, it also passes scene.a an object built from the configured duration and a LoadCallback,
 * and that callback steps through the cached list using the shared ScheduleState index.
 */
package app.core;

import app.background.BackgroundConfig;
import app.background.BackgroundImage;

import java.util.ArrayList;

public final class LoadThread extends Thread {
    final ScheduleState state;
    org.andengine.c.c.e scene;

    public LoadThread(ScheduleState state, org.andengine.c.c.e scene) {
        this.state = state;
        this.scene = scene;
    }

    @Override
    public final void run() {
        super.run();
        ResourceCache cache = ResourceCache.getInstance();
        org.andengine.b.a_2 engine = Config.getInstance().getEngine();
        BackgroundConfig bgConfig = (BackgroundConfig) SceneHolder.getInstance().document.getWidget("background");
        ArrayList bgList = null;
        if (!bgConfig.disabled && bgConfig.isNotAutoParallax()) {
            bgList = new ArrayList();
            int count = bgConfig.layers.size();
            for (int i = 0; i < count; i++) {
                BackgroundImage image = (BackgroundImage) bgConfig.layers.get(i);
                bgList.add(image.createSprite(engine));
            }
        }
        // Clears and drops the previous list before replacing it, so its sprites are no longer
        // referenced from the cache.
        if (cache.items != null) {
            cache.items.clear();
            cache.items = null;
            System.gc();
        }
        // The list stays null when backgrounds are disabled or auto-parallax, which leaves the
        // cache empty.
        cache.items = bgList;
        if (bgList != null && bgList.size() > 0) {
            this.scene.a((org.andengine.c.c.a.d) bgList.get(0));
        }
        if (!bgConfig.disabled && bgConfig.isNotAutoParallax()) {
            int count = bgConfig.layers.size();
            // Cycle through the backgrounds only when there is more than one.
            if (count >= 2) {
                float duration = Float.valueOf(bgConfig.duration);
                ArrayList items = ResourceCache.getInstance().items;
                org.andengine.b.b.c.b callback = new org.andengine.b.b.c.b(duration, new LoadCallback(this, items, count));
                this.scene.a(callback);
            }
        }
    }
}
