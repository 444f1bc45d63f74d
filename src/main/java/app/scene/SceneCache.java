/*
 * Keeps one shared map from sprite id to the entity built for it; loadCached builds an entity from
 * a sprite definition file and records it there.
 */
package app.scene;

import app.decoration.EntitySpec;
import app.sprite.loader.SpriteLoader;
import app.widget.Size;

import java.util.HashMap;

import org.andengine.c.e.e;

/**
 * A singleton cache holding created sprites by their id.
 *
 */
public final class SceneCache {

    private static SceneCache instance;
    public HashMap spriteCache = new HashMap();

    public static SceneCache getInstance() {

        if (instance == null) {
            instance = new SceneCache();
        }

        return instance;
    }
    
      public static e loadCached(org.andengine.b.a_2 engine, String spritePath, Size size) {
        SpriteLoader loader = new SpriteLoader();
        EntitySpec entitySpec = loader.loadSprite(spritePath);
        // The reference size is fixed at 720 by 1280, and a later load with the same id replaces
        // the earlier map entry.
        e entity = entitySpec.createEntity(engine, size, "720", "1280");
        SceneCache.getInstance().spriteCache.put(entitySpec.id, entity);
        return entity;
    }
}
