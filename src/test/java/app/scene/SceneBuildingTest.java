package app.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import a.a.a.a.b.modifier.ModifierBase;
import a.a.a.a.b.swipe.SwipeSprite;
import app.config.load.ConfigLoader;
import app.core.Config;
import app.core.ScheduleState;
import app.decoration.EntitySpec;
import app.device.DeviceUtils;
import app.sprite.loader.ModifierLoader;
import app.widget.Size;
import co.jaldera.livewallpaper.ld347087.AppTest;
import co.jaldera.livewallpaper.ld347087.wallpaper.LDLivewWallpaperService;

import java.io.File;

import org.andengine.c.a.i;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The swipe sprite, particle effects, modifier files and the scene rules they rest on. */
public class SceneBuildingTest extends AppTest {
    private LDLivewWallpaperService service;
    private org.andengine.b.a_2 engine;
    private float width, height;

    private void start() throws Exception {
        service = Robolectric.buildService(LDLivewWallpaperService.class).create().get();
        // Joins ScheduleState's thread so the work started by create has finished before the
        // engine and screen size are read.
        ScheduleState.instance.thread.join();
        engine = service.getEngine();
        width = Config.getInstance().getScreenWidth();
        height = Config.getInstance().getScreenHeight();
    }

    private File folder(String name) {
        return new File(app().getCacheDir(), name);
    }

    /**
     * Writes a one-image Static sprite named after its folder, size by size pixels.
     */
    private static void staticSprite(File dir, int size) throws Exception {
        write(new File(dir, "Sprite.xml"), "<sprite name=\"" + dir.getName() + "\" type=\"Static\"><resources>"
                + "<img src=\"i.png\" width=\"" + size + "\" height=\"" + size + "\"/></resources></sprite>");
    }

    private void touch(int action, float x, float y) {
        // Each event goes to a newly created engine from the service.
        service.onCreateEngine().onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void unlockSpriteFollowsTheFingerAndSnapsBackWhenReleasedShortOfAndPastItsDistance() throws Exception {
        start();
        File dir = folder("lock");
        // The wallpaper holds no activity to finish, so its unlock leaves it running.
        write(new File(dir, "config.xml"), "<config width=\"720\" height=\"1280\"><unlocker>"
                + "<item src=\"cam\" x=\"300\" y=\"1000\" xdistance=\"200\" ydistance=\"0\" unlock=\"true\" action=\"jaldera\"/></unlocker></config>");
        staticSprite(new File(dir, "cam"), 100);
        // Sprite sources such as "cam" resolve against this path, so it needs the trailing slash.
        Config.defaultResourcePath = dir.getPath() + "/";
        SwipeSprite cam = (SwipeSprite) SceneBuilder.buildSprites(engine, ConfigLoader.loadConfig(dir.getPath() + "/config.xml")).get(0);

        // The finger starts 5 pixels inside the sprite, and the 200 unlock distance is converted
        // from dp before it is compared with finger moves.
        float originX = cam.posX, originY = cam.posY, x = originX + 5, y = originY + 5, distance = Size.dpToPxWidth("200");
        // One move stops a pixel short of the unlock distance and one goes 30 past it; the sprite
        // must snap back both times.
        for (float move : new float[] {distance - 1, distance + 30}) {
            touch(MotionEvent.ACTION_DOWN, x, y);
            touch(MotionEvent.ACTION_MOVE, x + move, y);
            // Only x follows the finger, because ydistance is 0.
            assertEquals(x + move - cam.y() / 2, cam.posX, 0);
            assertEquals(originY, cam.posY, 0);
            touch(MotionEvent.ACTION_UP, x + move, y);
            // On release the sprite returns to where it was built.
            assertEquals(originX, cam.posX, 0);
        }
    }

    /**
     * Each emitter type gets its own folder, so each call writes a separate Effect.xml with a
     * centre of 100,200, at most 50 particles and an 8 by 8 particle.
     */
    private org.andengine.c.b.a_2 effect(String type, String size, String body) throws Exception {
        File file = new File(folder("fx"), type + "/Effect.xml");
        write(file, "<effect name=\"fx\" type=\"" + type + "\" pCenterX=\"100\" pCenterY=\"200\" " + size
                + " minRate=\"5\" maxRate=\"10\" maxCount=\"50\"><particle src=\"dot.png\" width=\"8\" height=\"8\"/>" + body + "</effect>");
        return SceneFactory.create(engine, file.getPath());
    }

    @Test
    public void effectFileBuildsParticleSystemWithEachEmitterInitializerAndModifier() throws Exception {
        start();
        float ws = Config.getInstance().getWidthScale(), hs = Config.getInstance().getHeightScale();
        org.andengine.c.b.a_2 point = effect("PointParticleEmitter", "", "");
        assertTrue(point.y() instanceof org.andengine.c.b.a.g);
        // The centre is read as dp and converted, not used as raw pixels.
        assertEquals(Size.dpToPxWidth("100"), point.y().centerX, 0);
        assertEquals(Size.dpToPxHeight("200"), point.y().centerY, 0);
        assertEquals(50, point.maxParticles);
        assertEquals(8f, point.region.width, 0);
        assertTrue(effect("CircleOutlineParticleEmitter", "pRadiusX=\"10\"", "").y() instanceof org.andengine.c.b.a.d);
        org.andengine.c.b.a.b circle = effect("CircleParticleEmitter", "pRadiusX=\"10\"", "").y();
        assertTrue(circle instanceof org.andengine.c.b.a.e);
        // The radius is multiplied by the width scale: with a scale of 1.5, 10 becomes 15.
        assertEquals(10 * ws, circle.values[0], 0.001f);
        assertTrue(effect("RectangleOutlineParticleEmitter", "pWidth=\"20\" pHeight=\"10\"", "").y() instanceof org.andengine.c.b.a.h);
        org.andengine.c.b.a.b rectangle = effect("RectangleParticleEmitter", "pWidth=\"20\" pHeight=\"10\"", "").y();
        assertTrue(rectangle instanceof org.andengine.c.b.a.i);
        assertArrayEquals(new float[] {20 * ws * 2, 10 * hs}, rectangle.values, 0.001f);

        // Nine known initializers, one unknown and five modifiers, each in the order the engine
        // must receive them.
        org.andengine.c.b.a_2 full = effect("PointParticleEmitter", "", "<initializer>"
                + "<i type=\"AccelerationParticleInitializer\" minAccelerationX=\"1\" maxAccelerationX=\"2\" minAccelerationY=\"3\" maxAccelerationY=\"4\"/>"
                + "<i type=\"AlphaInitializer\" minAlpha=\"0.1\" maxAlpha=\"0.9\"/>"
                + "<i type=\"BlendFunctionParticleInitializer\" value1=\"770\" value2=\"1\"/>"
                + "<i type=\"ColorParticleInitializer\" minRed=\"0\" maxRed=\"1\" minGreen=\"0\" maxGreen=\"1\" minBlue=\"0\" maxBlue=\"1\"/>"
                + "<i type=\"ExpireParticleInitializer\" minTime=\"1\" maxTime=\"2\"/>"
                + "<i type=\"GravityParticleInitializer\"/>"
                + "<i type=\"RotationParticleInitializer\" minRotation=\"0\" maxRotation=\"90\"/>"
                + "<i type=\"ScaleParticleInitializer\" minScale=\"0.5\" maxScale=\"1\"/>"
                + "<i type=\"VelocityParticleInitializer\" minVelocityX=\"-5\" maxVelocityX=\"5\" minVelocityY=\"6\" maxVelocityY=\"7\"/>"
                + "<i type=\"Unknown\"/></initializer><modifier>"
                + "<m type=\"AlphaParticleModifier\" fromTime=\"0\" toTime=\"1\" fromAlpha=\"1\" toAlpha=\"0\"/>"
                + "<m type=\"ColorParticleModifier\" fromTime=\"0\" toTime=\"1\" fromRed=\"1\" toRed=\"0\" fromGreen=\"1\" toGreen=\"0\" fromBlue=\"1\" toBlue=\"0\"/>"
                + "<m type=\"OffCameraExpireParticleModifier\"/>"
                + "<m type=\"ScaleParticleModifier\" fromTime=\"0\" toTime=\"1\" fromScale=\"1\" toScale=\"2\"/>"
                + "<m type=\"RotationParticleModifier\" fromTime=\"0\" toTime=\"1\" fromRotation=\"0\" toRotation=\"180\"/>"
                + "</modifier>");
        // This order follows the XML, and the unknown type is left out.
        Class<?>[] initializers = {org.andengine.c.b.b.a_2.class, org.andengine.c.b.b.b.class, org.andengine.c.b.b.f.class,
                org.andengine.c.b.b.g.class, org.andengine.c.b.c.f.class, org.andengine.c.b.b.h.class,
                org.andengine.c.b.b.j.class, org.andengine.c.b.b.k.class, org.andengine.c.b.b.l.class};
        // Nine, not ten: the unknown initializer is skipped without failing the load.
        assertEquals(initializers.length, full.initializers.size());
        for (int n = 0; n < initializers.length; n++) {
            assertSame(initializers[n], full.initializers.get(n).getClass());
        }
        // The velocity range keeps the file's order and numbers, with no screen scaling.
        assertArrayEquals(new float[] {-5, 5, 6, 7}, ((org.andengine.c.b.Args) full.initializers.get(8)).values, 0);
        Class<?>[] modifiers = {org.andengine.c.b.c.a_2.class, org.andengine.c.b.c.e.class, org.andengine.c.b.c.h.class,
                org.andengine.c.b.c.j.class, org.andengine.c.b.c.i.class};
        for (int n = 0; n < modifiers.length; n++) {
            assertSame(modifiers[n], full.modifiers.get(n).getClass());
        }
        // The off-camera modifier holds the same object that engine.e() returns.
        assertSame(engine.e(), ((org.andengine.c.b.c.h) full.modifiers.get(2)).camera);
    }

    @Test
    public void everyModifierTypeLoadsIntoItsEngineModifier() throws Exception {
        start();
        String[] leaves = {
            "<Modifier type=\"AlphaModifier\" pDuration=\"1\" pFromAlpha=\"1\" pToAlpha=\"0\"/>",
            "<Modifier type=\"MoveModifier\" pDuration=\"1\" pFromX=\"0\" pFromY=\"0.5\" pToX=\"1\" pToY=\"0.25\"/>",
            "<Modifier type=\"ScaleModifier\" pDuration=\"1\" pFromScaleX=\"1\" pToScaleX=\"2\" pFromScaleY=\"1\" pToScaleY=\"3\" pScaleCenterX=\"4\"/>",
            "<Modifier type=\"RotationModifier\" pDuration=\"1\" pFromRotation=\"0\" pToRotation=\"90\" pRotationCenterX=\"10\" pRotationCenterY=\"20\"/>",
            "<Modifier type=\"PathModifier\" pDuration=\"1\"><p x=\"0.5\" y=\"0.5\"/><p x=\"1\" y=\"0\"/></Modifier>",
            "<Modifier type=\"DelayModifier\" pDuration=\"2\"/>",
            "<Modifier type=\"ColorModifier\" pDuration=\"1\" pFromColor=\"#FF0000\" pToColor=\"#0000FF\"/>",
            "<Modifier type=\"SkewModifier\" pDuration=\"1\" pFromSkewX=\"0\" pToSkewX=\"1\" pFromSkewY=\"0\" pToSkewY=\"2\"/>",
            "<Modifier type=\"MoveByModifier\" pDuration=\"1\" pX=\"0.5\" pY=\"0.5\"/>",
            "<Modifier type=\"MoveToModifier\" pDuration=\"1\" pX=\"0.25\" pY=\"1\"/>",
            "<Modifier type=\"ParallelEntityModifier\"><Modifier type=\"DelayModifier\" pDuration=\"1\"/></Modifier>",
            "<Modifier type=\"LoopEntityModifier\"><Modifier type=\"DelayModifier\" pDuration=\"1\"/></Modifier>",
        };
        // One class for each leaf, in the same order.
        Class<?>[] types = {org.andengine.c.a.a_2.class, org.andengine.c.a.m.class, org.andengine.c.a.w.class,
                org.andengine.c.a.u.class, org.andengine.c.a.p.class, org.andengine.c.a.c.class, org.andengine.c.a.b.class,
                org.andengine.c.a.aa.class, org.andengine.c.a.l.class, org.andengine.c.a.n.class, org.andengine.c.a.o.class,
                org.andengine.c.a.k.class};
        File file = new File(folder("mod"), "all.xml");
        // All leaves are wrapped in one SequenceEntityModifier so a single load covers every type.
        write(file, "<modifiers name=\"all\"><Modifier type=\"SequenceEntityModifier\">" + String.join("", leaves) + "</Modifier></modifiers>");
        // The reference size is 360 by 640.
        org.andengine.c.a.y sequence = (org.andengine.c.a.y) new ModifierLoader().loadModifier(file.getPath(), "360", "640").createModifier();
        for (int n = 0; n < types.length; n++) {
            assertSame(types[n], sequence.modifiers[n].getClass());
        }
        // The reference scale is the larger of the two ratios, so 1080 by 1920 gives 3.
        float reference = Math.max(width / 360, height / 640);
        // Move coordinates are fractions of the screen, x of the width and y of the height: 0.5
        // and 0.25 of height 1920 give 960 and 480.
        assertArrayEquals(new float[] {0, width, height / 2, height / 4}, sequence.modifiers[1].values, 0.01f);
        // Scales are multiplied by the reference scale, the scale centre of 4 stays as written,
        // and the missing centre y becomes 0.
        assertArrayEquals(new float[] {reference, 2 * reference, reference, 3 * reference, 4, 0}, sequence.modifiers[2].values, 0.001f);
        // Angles stay as written and the rotation centre is scaled: with reference 3, 10 and 20
        // become 30 and 60.
        assertArrayEquals(new float[] {0, 90, 10 * reference, 20 * reference}, sequence.modifiers[3].values, 0.001f);
        org.andengine.c.a.t path = ((org.andengine.c.a.p) sequence.modifiers[4]).path;
        assertEquals(2, path.c);
        // The second path point's x of 1 is the full screen width.
        assertEquals(width, path.a[1], 0.01f);
        assertEquals(1f, ((org.andengine.c.a.b) sequence.modifiers[6]).from.red, 0);
        assertEquals(1f, ((org.andengine.c.a.b) sequence.modifiers[6]).to.blue, 0);
        // MoveBy also takes fractions, so 0.5 and 0.5 are half the width and half the height.
        assertArrayEquals(new float[] {width / 2, height / 2}, sequence.modifiers[8].values, 0.01f);
        assertTrue(((org.andengine.c.a.k) sequence.modifiers[11]).modifier instanceof org.andengine.c.a.c);

        // Each type also loads as the file's root modifier.
        for (int n = 0; n < leaves.length; n++) {
            write(file, "<modifiers name=\"root\">" + leaves[n] + "</modifiers>");
            // Without reference sizes the root modifier still loads.
            ModifierBase root = new ModifierLoader().loadModifier(file.getPath(), null, null);
            assertSame(types[n], root.createModifier().getClass());
        }
    }

    /**
     * Four columns in one row, 80 ms a frame, at scale 2.
     */
    private EntitySpec spec(String type) {
        EntitySpec spec = new EntitySpec();
        spec.type = type;
        spec.texturePath = "t.png";
        spec.x = "128";
        spec.y = "32";
        spec.scale = "2";
        spec.columns = "4";
        spec.rows = "1";
        spec.frameDuration = "80";
        return spec;
    }

    @Test
    public void entitiesScaleToReferenceSizeAndAnimateTheirFrameRanges() throws Exception {
        start();
        Size size = new Size("0", "0");
        float reference = Math.max(width / 360, height / 640);
        // With a reference size, the scale is multiplied by the reference scale: 2 at reference 3
        // gives 6.
        assertEquals(2 * reference, spec("Static").createEntity(engine, size, "360", "640").scale, 0.001f);
        // Without a reference size, the written scale is used as is.
        assertEquals(2f, spec("Static").createEntity(engine, size, null, null).scale, 0);
        // An unknown type builds no entity.
        assertNull(spec("Other").createEntity(engine, size, null, null));

        EntitySpec range = spec("Animated");
        range.firstFrame = "1";
        range.lastFrame = "3";
        range.loop = "false";
        org.andengine.c.e.a_2 ranged = (org.andengine.c.e.a_2) range.createEntity(engine, size, null, null);
        // Frames 1 to 3 give three durations of 80 ms, and loop="false" gives 0 loops.
        assertArrayEquals(new long[] {80, 80, 80}, ranged.running.durations);
        assertEquals(3, ranged.running.last);
        assertEquals(0, ranged.running.loops);

        EntitySpec listed = spec("Animated");
        listed.frameIndices = "10,20,30,40";
        org.andengine.c.e.a_2 all = (org.andengine.c.e.a_2) listed.createEntity(engine, size, null, null);
        // With frameIndices set, running.durations holds its listed numbers.
        assertArrayEquals(new long[] {10, 20, 30, 40}, all.running.durations);
        assertEquals(32f, all.y(), 0);
        // With loop left unset, the animation loops without end (-1).
        assertEquals(-1, all.running.loops);
    }

    @Test
    public void validStringsRejectNullTexts() {
        assertTrue(DeviceUtils.isValidString("a"));
        assertFalse(DeviceUtils.isValidString(null));
        assertFalse(DeviceUtils.isValidString(""));
        assertFalse(DeviceUtils.isValidString("null"));
        // Any text that contains "null" fails, not only the exact word.
        assertFalse(DeviceUtils.isValidString("pathnull"));
    }
}
