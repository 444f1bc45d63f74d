package co.jaldera.livewallpaper.ld347087.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;

import app.core.Config;
import app.core.ScheduleState;
import app.scene.SceneCache;
import co.jaldera.livewallpaper.ld347087.AppTest;

import java.io.File;
import java.time.Duration;

import org.andengine.c.c.a.g;
import org.andengine.c.c.e;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The live wallpaper, sprite taps and the touch effect, from the service's start. */
public class LDLivewWallpaperServiceTest extends AppTest {
    private LDLivewWallpaperService service;

    /** Writes a ShowShow DIY locker: ldshowshow/diy/KIND/N/resource/locker.xml and its files. */
    private static File locker(String kind, String body) throws Exception {
        // kind names the DIY subfolder, such as background or templates. The 720x1280 in the
        // config is the design size that positions and scales are taken from.
        File resource = new File(Environment.getExternalStorageDirectory(), "ldshowshow/diy/" + kind + "/1/resource");
        write(new File(resource, "locker.xml"), "<config width=\"720\" height=\"1280\">" + body + "</config>");
        return resource;
    }

    /**
     * Writes NAME/Sprite.xml with one image, NAME.png, and any extra child elements.
     */
    private static void sprite(File resource, String name, String type, String img, String extra) throws Exception {
        write(new File(resource, name + "/Sprite.xml"), "<sprite name=\"" + name + "\" type=\"" + type
                + "\"><resources><img src=\"" + name + ".png\" " + img + "/></resources>" + extra + "</sprite>");
    }

    private static void modifier(File file, String body) throws Exception {
        // The modifiers element is named after its file, for example idle.xml.
        write(file, "<modifiers name=\"" + file.getName() + "\">" + body + "</modifiers>");
    }

    private e start() throws Exception {
        service = Robolectric.buildService(LDLivewWallpaperService.class).create().get();
        // The scene is built on the schedule thread, so the test joins it and idles before
        // reading.
        ScheduleState.instance.thread.join();
        idle();
        return service.getEngine().getScene();
    }

    private void touch(int action, float x, float y) {
        service.onCreateEngine().onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void shippedWallpaperShowsItsBackgroundCoveringTheScreen() throws Exception {
        e scene = start();
        assertTrue(new File(Config.wallpaperResourcePath, "config.xml").exists());
        org.andengine.c.e.e background = ((g) scene.background).sprite;
        // The shipped 72x128 background on the 320x470 screen takes the larger ratio, max(4.44,
        // 3.67), so it covers both dimensions.
        assertEquals(Math.max(320f / 72, 470f / 128), background.scale, 0.001f);
        assertTrue(scene.timers.isEmpty());
        assertFalse(service.paused);
    }

    @Test
    public void diyBackgroundLayersCycleEveryDuration() throws Exception {
        // Two images each show for duration 3 seconds, and then the cycle returns to the first.
        File resource = locker("background", "<background duration=\"3\"><image src=\"day.png\" width=\"72\" height=\"128\"/>"
                + "<image src=\"night.png\" width=\"36\" height=\"64\"/></background>");
        write(new File(resource, "day.png"), "day");
        write(new File(resource, "night.png"), "night");
        e scene = start();
        org.andengine.c.e.e day = ((g) scene.background).sprite;
        assertEquals(72f, day.y(), 0);
        // 2.9 s still shows day. Another 0.1 s reaches 3 and switches to night, and 3 more switch
        // back.
        service.getEngine().onUpdate(2.9f);
        assertSame(day, ((g) scene.background).sprite);
        service.getEngine().onUpdate(0.1f);
        assertEquals(36f, ((g) scene.background).sprite.y(), 0);
        service.getEngine().onUpdate(3f);
        assertSame(day, ((g) scene.background).sprite);
    }

    @Test
    public void tappedSpritePlaysNextModifierForwardsToLinkAndRestartsIdleEffect() throws Exception {
        File resource = locker("templates", "<decoration><sprite id=\"1\" name=\"star\" src=\"star\" x=\"90\" y=\"180\"/>"
                + "<sprite id=\"2\" name=\"moon\" src=\"moon\" x=\"400\" y=\"600\"/>"
                + "<sprite id=\"3\" name=\"comet\" src=\"comet\" x=\"600\" y=\"200\"/></decoration>");
        sprite(resource, "star", "Static", "width=\"64\" height=\"64\" rotate=\"30\"", "<modifier>idle.xml</modifier>"
                + "<click><event type=\"modifier\" src=\"spin.xml\" link=\"moon\"/></click>");
        modifier(new File(resource, "star/idle.xml"), "<Modifier type=\"AlphaModifier\" pDuration=\"1\" pFromAlpha=\"1\" pToAlpha=\"0.5\"/>");
        modifier(new File(resource, "star/spin.xml"), "<Modifier type=\"RotationModifier\" pDuration=\"2\" pFromRotation=\"0\" pToRotation=\"360\"/>");
        // A static sprite whose first event is no modifier: its next tap plays the second.
        sprite(resource, "comet", "Static", "width=\"64\" height=\"64\"", "<click><event type=\"animation\" firstIndex=\"0\" lastIndex=\"0\"/>"
                + "<event type=\"modifier\" src=\"spin.xml\"/></click>");
        modifier(new File(resource, "comet/spin.xml"), "<Modifier type=\"RotationModifier\" pDuration=\"2\" pFromRotation=\"0\" pToRotation=\"360\"/>");
        sprite(resource, "moon", "Animated", "width=\"128\" height=\"64\" col=\"2\" row=\"1\" duration=\"100\"", "<modifier>idle.xml</modifier>"
                + "<click><event type=\"both\" src=\"wobble.xml\" firstIndex=\"1\" lastIndex=\"1\" loopCount=\"1\" eachDuration=\"50\" stopModifier=\"true\" triggerModel=\"link\"/>"
                + "<event type=\"animation\" firstIndex=\"0\" lastIndex=\"0\" loopCount=\"2\" eachDuration=\"70\" triggerModel=\"link\"/></click>");
        modifier(new File(resource, "moon/idle.xml"), "<Modifier type=\"AlphaModifier\" pDuration=\"1\" pFromAlpha=\"1\" pToAlpha=\"0.5\"/>");
        modifier(new File(resource, "moon/wobble.xml"), "<Modifier type=\"SkewModifier\" pDuration=\"0.5\" pFromSkewX=\"0\" pToSkewX=\"1\" pFromSkewY=\"0\" pToSkewY=\"1\"/>");
        e scene = start();

        org.andengine.c.e.e star = (org.andengine.c.e.e) SceneCache.getInstance().spriteCache.get("star");
        org.andengine.c.e.a_2 moon = (org.andengine.c.e.a_2) SceneCache.getInstance().spriteCache.get("moon");
        org.andengine.c.e.e comet = (org.andengine.c.e.e) SceneCache.getInstance().spriteCache.get("comet");
        assertTrue(scene.children.contains(star) && scene.touchAreas.contains(moon));
        // x and y are mapped separately: 90 * 320 / 720 = 40 and 180 * 470 / 1280 ≈ 66. The scale
        // takes the larger ratio, 320 / 720.
        assertEquals(40f, star.posX, 0.5f);
        assertEquals(66f, star.posY, 0.5f);
        // The rotate value from the sprite's image element.
        assertEquals(30f, star.rotation, 0);
        assertEquals(Math.max(320f / 720, 470f / 1280), star.scale, 0.001f);
        assertTrue(star.k.get(0) instanceof org.andengine.c.a.a_2);
        assertEquals(2, moon.I());

        assertEquals(0, moon.running.first);
        // Taps land 5 pixels inside each sprite's position. The star's tap plays spin.xml, and its
        // link makes the moon play its own first event.
        touch(MotionEvent.ACTION_DOWN, star.posX + 5, star.posY + 5);
        touch(MotionEvent.ACTION_DOWN, comet.posX + 5, comet.posY + 5);
        assertTrue(comet.k.isEmpty());
        assertEquals(1, star.k.size());
        assertTrue(star.k.get(0) instanceof org.andengine.c.a.u);
        assertEquals(1, moon.running.first);
        assertEquals(1, moon.running.loops);
        assertEquals(1, moon.k.size());
        assertTrue(moon.k.get(0) instanceof org.andengine.c.a.aa);

        // Two seconds run the star's 2-second spin to its end, which brings its idle modifier
        // back.
        service.getEngine().onUpdate(2f);
        assertTrue(star.k.get(0) instanceof org.andengine.c.a.a_2);
        assertEquals(0, moon.running.first);
        assertEquals(-1, moon.running.loops);
        // Both the modifier's and the animation's end restart the idle effect, which stays registered once.
        assertEquals(1, moon.k.size());
        assertTrue(moon.k.get(0) instanceof org.andengine.c.a.a_2);

        // Within two seconds of the last handled tap, a tap is ignored.
        touch(MotionEvent.ACTION_DOWN, star.posX + 5, star.posY + 5);
        assertTrue(star.k.get(0) instanceof org.andengine.c.a.a_2);
        // The two-second window is measured on the real clock, so idling the looper wouldn't pass
        // it.
        Thread.sleep(2100);
        touch(MotionEvent.ACTION_DOWN, star.posX + 5, star.posY + 5);
        assertTrue(star.k.get(0) instanceof org.andengine.c.a.u);
        touch(MotionEvent.ACTION_DOWN, comet.posX + 5, comet.posY + 5);
        assertTrue(comet.k.get(0) instanceof org.andengine.c.a.u);
        // The moon's "both" event advanced it by one: its next event plays now.
        assertEquals(2, moon.running.loops);
    }

    @Test
    public void touchShowsEffectSpriteThereAndHidesItAfterGoneDelay() throws Exception {
        // The spark is hidden until a touch and shows for goneDelay 500 ms at the touch point.
        File resource = locker("templates", "<toucheffect id=\"t\" type=\"Sprite\" src=\"spark\" goneDelay=\"500\"/>");
        sprite(resource, "spark", "Static", "width=\"32\" height=\"32\"", "");
        e scene = start();
        org.andengine.c.e.e spark = (org.andengine.c.e.e) SceneCache.getInstance().spriteCache.get("spark");
        assertFalse(spark.visible);
        touch(MotionEvent.ACTION_DOWN, 50, 60);
        assertTrue(spark.visible);
        assertEquals(50f, spark.posX, 0);
        assertEquals(60f, spark.posY, 0);
        // At 499 ms it still shows, and one more millisecond hides it, so the delay runs on the
        // main looper from the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(spark.visible);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(spark.visible);
    }

    @Test
    public void effectsAreAttachedAndTouchBurstsParticleEffectThere() throws Exception {
        // The touch effect uses the circle emitter ring. The decoration and the effect widget each
        // use the rectangle emitter burst.
        File resource = locker("templates", "<toucheffect id=\"t\" type=\"Particle\" src=\"ring\"/>"
                + "<decoration><effect id=\"d\" src=\"burst\"/></decoration><effect><item id=\"e\" src=\"burst\"/></effect>");
        write(new File(resource, "burst/Effect.xml"), "<effect name=\"burst\" type=\"RectangleParticleEmitter\" pCenterX=\"0\""
                + " pCenterY=\"0\" pWidth=\"10\" pHeight=\"10\" minRate=\"5\" maxRate=\"10\" maxCount=\"50\">"
                + "<particle src=\"dot.png\" width=\"8\" height=\"8\"/></effect>");
        write(new File(resource, "ring/Effect.xml"), "<effect name=\"ring\" type=\"CircleParticleEmitter\" pCenterX=\"0\""
                + " pCenterY=\"0\" pRadiusX=\"10\" minRate=\"5\" maxRate=\"10\" maxCount=\"50\">"
                + "<particle src=\"dot.png\" width=\"8\" height=\"8\"/></effect>");
        e scene = start();
        // The decoration's effect and the effect widget's are attached from the start.
        assertEquals(2, scene.children.size());
        assertTrue(scene.children.get(1) instanceof org.andengine.c.b.a_2);
        // The touch adds the ring's particle system as the last child, centred on the touch.
        touch(MotionEvent.ACTION_DOWN, 70, 80);
        org.andengine.c.b.a_2 particle = (org.andengine.c.b.a_2) scene.children.get(scene.children.size() - 1);
        assertTrue(particle.y() instanceof org.andengine.c.b.a.e);
        assertEquals(70f, particle.y().centerX, 0);
        assertEquals(80f, particle.y().centerY, 0);
        assertEquals(1, particle.resets);
        // A second touch moves and resets that same system instead of adding another one.
        touch(MotionEvent.ACTION_DOWN, 10, 20);
        assertEquals(2, particle.resets);
        assertSame(particle, scene.children.get(scene.children.size() - 1));
    }
}
