package app.scene;

import app.core.Config;
import app.decoration.EntitySpec;
import a.a.a.a.b.swipe.SwipeSprite;
import app.effect.EffectItem;
import app.effect.EffectModifier;
import app.sprite.loader.SpriteLoader;
import app.unlock.UnlockItem;
import app.unlock.UnlockerLayer;
import app.unlock.data.StringPair;
import app.widget.Document;
import app.widget.Size;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.c.c.e;

/**
 * A utility class for building different scene elements.
 */
public final class SceneBuilder {

    /**
     * Builds unlockable sprites for the scene.
     * 
     * @param engine Engine to be used.
     * @param document Document containing the scene details.
     * 
     * @return A list of unlockable sprites.
     */
    public static ArrayList buildSprites(org.andengine.b.a_2 engine, Document document) {

        // Assumes the document has an "unlocker" widget of type UnlockerLayer; a missing or
        // differently typed widget fails here.
        UnlockerLayer unlocker = (UnlockerLayer) document.getWidget("unlocker");
        ArrayList items = unlocker.unlockItems;

        ArrayList entities = new ArrayList();

        for (Iterator<UnlockItem> iter = items.iterator(); iter.hasNext();) {
            UnlockItem item = iter.next();

            String refWidth = item.refWidth;
            String refHeight = item.refHeight;
            // Every unlock item's source is a folder expected to contain a Sprite.xml.
            String spritePath = item.src + "/Sprite.xml";
            // Position values are passed as the entity size.
            Size size = new Size(item.posX, item.posY);
            StringPair stringPair = new StringPair(item.unlock, item.action);

            SpriteLoader loader = new SpriteLoader();
            EntitySpec entitySpec = loader.loadSprite(spritePath);
            // The cast holds only while a static spec builds a SwipeSprite; an animated spec
            // yields another type and the cast throws.
            SwipeSprite entity = (SwipeSprite) entitySpec.createEntityWithSpec(engine, size, refWidth, refHeight, stringPair);

            // Swipe distances are given in dp and converted so the gesture length matches across
            // screen densities.
            float swipeX = Size.dpToPxWidth(item.xDistance);
            float swipeY = Size.dpToPxHeight(item.yDistance);

            entity.setSwipeX(swipeX);
            entity.setSwipeY(swipeY);

            // Each sprite is attached to the shared scene so it receives touch input, then the
            // scene state is refreshed before the next item.
            e scene = Config.getInstance().getScene();
            scene.a(entity);
            scene.y();

            entities.add(entity);
        }

        return entities;
    }

    /**
     * Builds all effects for the scene.
     * 
     * @param engine Engine to be used.
     * @param document Document containing the scene details.
     * 
     * @return A list of created effects, or null when the document has no effects.
     */
    public static ArrayList buildEffects(org.andengine.b.a_2 engine, Document document) {

        EffectModifier effectModifier = (EffectModifier) document.getWidget("effect");

        ArrayList effects = null;

        // A disabled flag of false marks that the effect section was present, so effects are built
        // only then; otherwise null is returned, not an empty list.
        if (effectModifier.disabled == false) {

            ArrayList effectElements = effectModifier.effects;
            effects = new ArrayList();

            for (Iterator<EffectItem> iter = effectElements.iterator(); iter.hasNext();) {
                EffectItem element = iter.next();

                Object effect = element.createEffect(engine);
                effects.add(effect);
            }
        }

        return effects;
    }
}
