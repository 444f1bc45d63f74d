/*
 * Holds one sprite definition as raw strings and turns it into an engine entity of type Static or
 * Animated. createEntity scales against a reference size, attaches events and an optional effect
 * modifier, sets up frame animation for animated sprites and adds the sprite to the scene when it
 * has modifiers. createEntityWithSpec builds a swipe variant with no events. Both methods parse
 * the strings at call time, so a missing or non-numeric value needed by a branch throws
 * NumberFormatException there, and a type other than the two names returns null.
 */
package app.decoration;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import app.core.Config;
import a.a.a.a.b.modifier.ModifierBase;
import a.a.a.a.b.swipe.SwipeSprite;
import app.device.DeviceUtils;
import app.sprite.loader.ModifierLoader;
import app.unlock.data.StringPair;
import app.widget.AnimationData;
import app.widget.EffectSprite;
import app.widget.ModifierSprite;
import app.widget.Size;

import java.io.File;
import java.util.ArrayList;

import org.andengine.c.a.i;
import org.andengine.c.e.e;
import org.andengine.opengl.c.a.a.a.b;
import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.f;

/**
 * A class to hold the entity configuration.
 * 
 */
public final class EntitySpec {

    public String id;
    public String type;
    public String texturePath;
    public String frameDuration;
    public String rows;
    public String columns;
    public String firstFrame, lastFrame;
    public String loop;
    public String frameIndices;
    public String x, y;
    public String scale;
    public String effect;
    public String angle;
    
    public ArrayList modifiers;

    /**
     * Treats null, the empty string and the literal four-letter text null all as absent.
     */
    private static boolean hasValue(String str) {

        return (str != null && !str.equals("") && !str.equals("null"));
    }

    /**
     * Fills an array with a constant value.
     *
     * @param arraySize Size of the array.
     * @param value Value to be set.
     *
     * @return An array of specified size with each element set to passed value.
     */
    private static long[] filledArray(int arraySize, int value) {

        // For example, filledArray(4, 100) returns {100, 100, 100, 100}; a size of 0 returns an
        // empty array and a negative size throws NegativeArraySizeException.
        long[] array = new long[arraySize];

        for (int i = 0; i < arraySize; i++) {
            array[i] = value;
        }

        return array;
    }

    /**
     * Parses a comma separated list of frame durations.
     *
     * @param indexString A comma separated list of values.
     *
     * @return An array of frame durations.
     */
    private static long[] parseLongs(String indexString) {

        // For example, "40,60,80" gives {40, 60, 80}; Long.valueOf does not trim, so "40, 60"
        // throws NumberFormatException.
        String[] split = indexString.split(",");
        long[] longs = new long[split.length];

        for (int i = 0; i < split.length; i++) {
            long value = Long.valueOf(split[i]);
            longs[i] = value;
        }

        return longs;
    }

    /**
     * A null or invalid refWidth leaves refScale at 1, and refHeight is parsed only when refWidth
     * is valid, so it must then be numeric too.
     */
    public final e createEntity(org.andengine.b.a_2 engine, Size size, String refWidth, String refHeight) {
        
        e entity = null;
        float refScale = 1;
        
        String x = this.x;
        String y = this.y;
        
        if(DeviceUtils.isValidString(refWidth)) {
            Config config = Config.getInstance();
            
            float screenWidth = config.getScreenWidth();      
            float screenHeight = config.getScreenHeight();
            
            float wRatio = screenWidth / Float.valueOf(refWidth);
            float hRatio = screenHeight / Float.valueOf(refHeight);
            
            // Taking the larger ratio fills the screen on both axes: a 1080 by 2400 screen against
            // a 720 by 1280 reference gives wRatio 1.5 and hRatio 1.875, so refScale is 1.875.
            refScale = hRatio > wRatio ? hRatio : wRatio;
        }
        
        // The x and y strings are read as the width and height given to the builder; both must be
        // present, otherwise both stay 0.
        int width = 0, height = 0;
        if (hasValue(x) && hasValue(y)) {
            width = Integer.valueOf(x);
            height = Integer.valueOf(y);
        }

        String path = this.texturePath;
        String type = this.type;
        String scale = this.scale;
        String rotation = this.angle;

        c builder = new c(engine.g(), width, height, f.b);

        File textureFile = new File(path);
        b bitmap = b.a(textureFile);

        // type must be non-null; any value other than Static or Animated skips both branches and
        // the method returns null.
        if (type.equals("Static")) {

            org.andengine.opengl.c.c.d spriteRegion = org.andengine.opengl.c.a.a.b.a(builder, bitmap);

            try {
                builder.a(new org.andengine.opengl.c.a.b.a.a_2());
            } catch (org.andengine.opengl.c.a.b.a.f exc) {
                exc.printStackTrace();
            }

            builder.f();

            // The sprite takes its pixel width and height from size, not from x and y.
            EffectSprite sprite = new EffectSprite(size.getPxWidth(), size.getPxHeight(), spriteRegion, engine.f());

            String effect = this.effect;
            if (hasValue(effect)) {
                ModifierLoader modifierLoader = new ModifierLoader();
                ModifierBase modifier = modifierLoader.loadModifier(effect, refWidth, refHeight);

                i effectModifier = modifier.createModifier();

                // The effect modifier is registered and kept as the one the event listeners restart.
                sprite.b(effectModifier);
                sprite.setModifier(effectModifier);

                // In this branch the GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA pair is passed only when
                // an effect is present; the Animated branch passes it for every sprite.
                sprite.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            }

            ArrayList modifiers = this.modifiers;
            // The events get the same reference size that produced refScale.
            sprite.setEvents(modifiers, refWidth, refHeight);
            
            // only sprites with modifiers are added to the scene
            if(modifiers != null && modifiers.size() > 0) {
                org.andengine.c.c.e scene = Config.getInstance().getScene();
                scene.a(sprite);
            }
            
            // The final scale is the spec's own scale times refScale: scale 0.5 with refScale 1.5
            // gives 0.75, and an absent scale leaves refScale alone.
            float xyScale = 1;

            if (DeviceUtils.isValidString(scale)) {
                xyScale = Float.valueOf(scale);
            }

            sprite.d(0, 0);
            sprite.d(xyScale * refScale);
            
            // Rotation is applied only when the angle string is valid; here it follows scaling,
            // while the Animated branch rotates before scaling.
            if (DeviceUtils.isValidString(rotation)) {
                float angle = Float.valueOf(rotation);
                sprite.b(sprite.y() / 2, sprite.z() / 2);
                sprite.c(angle);
            }

            entity = sprite;
        } else if (type.equals("Animated")) {

            String columns = this.columns, rows = this.rows, frameDuration = this.frameDuration;
            String firstFrame = this.firstFrame, lastFrame = this.lastFrame;
            String loop = this.loop, frameIndices = this.frameIndices;

            long[] frameDurations = null;
            // columns, rows and frameDuration are required for animated sprites; any of them
            // missing makes Integer.valueOf throw before any texture work.
            int columnCount = Integer.valueOf(columns);
            int rowCount = Integer.valueOf(rows);
            int duration = Integer.valueOf(frameDuration);

            org.andengine.opengl.c.c.e spriteRegion = org.andengine.opengl.c.a.a.b.a(builder, bitmap, columnCount, rowCount);

            try {
                builder.a(new org.andengine.opengl.c.a.b.a.a_2());
            } catch (org.andengine.opengl.c.a.b.a.f exc) {
                exc.printStackTrace();
            }

            builder.f();

            ModifierSprite sprite = new ModifierSprite(size.getPxWidth(), size.getPxHeight(), spriteRegion, engine.f());
            ArrayList modifiers = this.modifiers;
            sprite.setEvents(modifiers, refWidth, refHeight);
            
            // only sprites with modifiers are added to the scene
            if(modifiers != null && modifiers.size() > 0) {
                org.andengine.c.c.e scene = Config.getInstance().getScene();
                scene.a(sprite);
            }
            
            // Frame setup takes the first matching case: a first and last frame with durations
            // from frameIndices, a first and last frame with one shared duration, durations from
            // frameIndices over all tiles, or one shared duration over all tiles.
            if (DeviceUtils.isValidString(lastFrame) && DeviceUtils.isValidString(firstFrame)) {
                if (DeviceUtils.isValidString(frameIndices)) {
                    // frameIndices is parsed into durations for the range firstFrame to lastFrame.
                    frameDurations = parseLongs(frameIndices);
                    int firstFrameIndex = Integer.valueOf(firstFrame);
                    int lastFrameIndex = Integer.valueOf(lastFrame);
                    boolean looped = true;

                    // Looping defaults to true; when loop is set, Boolean.valueOf yields true only
                    // for the text true in any letter case, so any other value stops looping.
                    if (DeviceUtils.isValidString(loop)) {
                        looped = Boolean.valueOf(loop);
                    }

                    sprite.a(frameDurations, firstFrameIndex, lastFrameIndex, looped);
                    AnimationData frameData = new AnimationData(firstFrameIndex, lastFrameIndex, frameDurations, looped);
                    sprite.setAnimationData(frameData);
                } else {

                    boolean looped = true;

                    if (DeviceUtils.isValidString(loop)) {
                        looped = Boolean.valueOf(loop);
                    }

                    int firstFrameIndex = Integer.valueOf(firstFrame);
                    int lastFrameIndex = Integer.valueOf(lastFrame);
                    // The range is inclusive: firstFrame 2 and lastFrame 5 give 4 frames, for
                    // example {100, 100, 100, 100} for a duration of 100.
                    int frameIndexCount = lastFrameIndex - firstFrameIndex + 1;
                    frameDurations = filledArray(frameIndexCount, duration);
                    sprite.a(frameDurations, firstFrameIndex, lastFrameIndex, looped);
                    AnimationData frameData = new AnimationData(firstFrameIndex, lastFrameIndex, frameDurations, looped);
                    sprite.setAnimationData(frameData);
                }
            } else if (DeviceUtils.isValidString(frameIndices)) {
                frameDurations = parseLongs(frameIndices);
                sprite.a(frameDurations);
                // Without a frame range the stored animation data spans 0 to tileCount minus 1 and
                // always loops.
                int tileCount = sprite.I();
                AnimationData frameData = new AnimationData(0, tileCount - 1, frameDurations, true);
                sprite.setAnimationData(frameData);
            } else {
                // Here the sprite gets the single duration, and the stored data fills tileCount
                // copies of it, for example eight entries of 100 for 8 tiles at 100.
                sprite.a(duration);
                int tileCount = sprite.I();
                frameDurations = filledArray(sprite.I(), duration);
                AnimationData frameData = new AnimationData(0, tileCount - 1, frameDurations, true);
                sprite.setAnimationData(frameData);
            }

            String effect = this.effect;
            if (hasValue(effect)) {
                ModifierLoader modifierLoader = new ModifierLoader();
                ModifierBase modifier = modifierLoader.loadModifier(effect, refWidth, refHeight);

                i effectModifier = modifier.createModifier();

                // As in the Static branch, the modifier is both added to the sprite and kept
                // through setModifier.
                sprite.b(effectModifier);
                sprite.setModifier(effectModifier);
            }

            sprite.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            float xyScale = 1;

            if (DeviceUtils.isValidString(scale)) {
                xyScale = Float.valueOf(scale);
            }

            if (DeviceUtils.isValidString(rotation)) {
                float angle = Float.valueOf(rotation);
                sprite.b(sprite.y() / 2, sprite.z() / 2);
                sprite.c(angle);
            }
            
            sprite.d(0, 0);
            sprite.d(xyScale * refScale);
            entity = sprite;
        }

        return entity;
    }

    
    /**
     * Unlike createEntity, no events are attached, nothing is added to the scene and effects load
     * with no reference size. Only the Static branch builds a SwipeSprite carrying action; the
     * Animated branch returns a different sprite type.
     */
    public final e createEntityWithSpec(org.andengine.b.a_2 engine, Size size, String refWidth, String refHeight, StringPair action) {
        
        e entity = null;
        float xyScale = 1;
        
        if(DeviceUtils.isValidString(refWidth)) {
            Config config = Config.getInstance();
            
            float screenWidth = config.getScreenWidth();      
            float screenHeight = config.getScreenHeight();
            
            float wRatio = screenWidth / Float.valueOf(refWidth);
            float hRatio = screenHeight / Float.valueOf(refHeight);
            
            // This reference ratio feeds only the Static branch's scale; the Animated branch
            // ignores it.
            xyScale = hRatio > wRatio ? hRatio : wRatio;
        }
        
        String x = this.x;
        String y = this.y;
        
        int width = 0, height = 0;
        if (hasValue(x) && hasValue(y)) {
            width = Integer.valueOf(x);
            height = Integer.valueOf(y);
        }

        String scale = this.scale;
        String type = this.type;

        c builder = new c(engine.g(), width, height, f.b);

        File textureFile = new File(this.texturePath);
        b bitmap = b.a(textureFile);

        if (type.equals("Static")) {

            org.andengine.opengl.c.c.d spriteRegion = org.andengine.opengl.c.a.a.b.a(builder, bitmap);

            try {
                builder.a(new org.andengine.opengl.c.a.b.a.a_2());
            } catch (org.andengine.opengl.c.a.b.a.f exc) {
                exc.printStackTrace();
            }

            builder.f();

            SwipeSprite sprite = new SwipeSprite(size.getPxWidth(), size.getPxHeight(), spriteRegion, engine.f(), action);
            entity = sprite;

            String effect = this.effect;
            if (hasValue(effect)) {
                ModifierLoader modifierLoader = new ModifierLoader();
                ModifierBase modifier = modifierLoader.loadModifier(effect, null, null);

                i effectModifier = modifier.createModifier();

                sprite.b(effectModifier);
                sprite.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            }

            float scaledValue = 1;

            if (DeviceUtils.isValidString(scale)) {
                scaledValue = Float.valueOf(scale);
            }

            // Static scale is the spec scale times the reference ratio, for example 2 times 1.5
            // giving 3.
            sprite.d(scaledValue * xyScale);
            
        } else if (type.equals("Animated")) {

            String columns = this.columns, rows = this.rows, frameDuration = this.frameDuration;

            int columnCount = Integer.valueOf(columns);
            int rowCount = Integer.valueOf(rows);
            int duration = Integer.valueOf(frameDuration);

            org.andengine.opengl.c.c.e spriteRegion = org.andengine.opengl.c.a.a.b.a(builder, bitmap, columnCount, rowCount);

            try {
                builder.a(new org.andengine.opengl.c.a.b.a.a_2());
            } catch (org.andengine.opengl.c.a.b.a.f exc) {
                exc.printStackTrace();
            }

            builder.f();

            org.andengine.c.e.a_2 sprite = new org.andengine.c.e.a_2(size.getPxWidth(), size.getPxHeight(), spriteRegion, engine.f());

            String effect = this.effect;
            // Only the shared frameDuration drives the animation here; firstFrame, lastFrame, loop
            // and frameIndices are not read.
            sprite.a(duration);

            if (hasValue(effect)) {
                ModifierLoader modifierLoader = new ModifierLoader();
                ModifierBase modifier = modifierLoader.loadModifier(effect, null, null);

                i effectModifier = modifier.createModifier();

                sprite.b(effectModifier);
                sprite.a(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
            }

            float scaledValue = 1;

            if (DeviceUtils.isValidString(scale)) {
                scaledValue = Float.valueOf(scale);
            }
            
            Config config = Config.getInstance();
            // Animated scale uses the device density instead of the reference ratio, for example
            // scale 1 at density 2 giving 2.
            sprite.d(scaledValue * config.getDensity());
            entity = sprite;
        }
        
        return entity;
    }
}
