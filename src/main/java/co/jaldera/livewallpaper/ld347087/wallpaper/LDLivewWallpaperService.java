package co.jaldera.livewallpaper.ld347087.wallpaper;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import app.config.load.ConfigLoader;
import app.core.Config;
import app.core.LoadThread;
import app.core.SceneHolder;
import app.core.ScheduleState;
import app.decoration.Decoration;
import app.decoration.SpriteElement;
import app.effect.EffectItem;
import app.effect.touch.TouchEffect;
import app.effect.touch.TouchEffectListener;
import app.game.GameActivity;
import app.scene.SceneBuilder;
import app.scene.SceneCache;
import app.scene.SceneFactory;
import app.widget.Document;
import app.widget.Size;

import co.jaldera.livewallpaper.ld347087.FileUtils;
import co.jaldera.livewallpaper.ld347087.locker.DiyTemplateLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.andengine.c.c.e;

/**
 * 动态壁纸: unpacks the shipped resources, reads config.xml with ShowShow's DIY templates and
 * builds the scene from its widgets.
 */
public class LDLivewWallpaperService extends GameActivity {

	@Override
	protected void prepareResources() {
		try {
			// Assets have no file path, so the zip is copied to a cache file for unzip.
			File zip = new File(getCacheDir(), "wallpaper.zip");
			InputStream in = getAssets().open("wallpaper.zip");
			OutputStream out = new FileOutputStream(zip);
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) != -1) {
				out.write(buffer, 0, length);
			}
			out.close();
			in.close();
			FileUtils.unzip(zip.getPath(), Config.rootPath);
		} catch (Exception e) {
			// A failure is only printed, not thrown.
			e.printStackTrace();
		}
	}

	@Override
	protected e createScene() {
		Config config = Config.getInstance(this);
		org.andengine.b.a_2 engine = getEngine();
		e scene = new e();
		config.setEngine(engine);
		config.setCamera(engine.e());
		config.setScene(scene);
		config.setHandler(new Handler(Looper.getMainLooper()));

		// 壁纸配置，再合并秀秀的 diy 模板
		Config.defaultResourcePath = Config.wallpaperResourcePath;
		Document document = ConfigLoader.loadConfig(Config.wallpaperResourcePath + "config.xml");
		// Screen size over the layout size in config.xml: a 1080 wide screen and a 720 wide layout
		// give 1.5. Float.valueOf throws if the width is not a number.
		config.setWidthScale(config.getScreenWidth() / Float.valueOf(document.getWidth()));
		config.setHeightScale(config.getScreenHeight() / Float.valueOf(document.getHeight()));
		SceneHolder holder = SceneHolder.getInstance();
		holder.document = document;
		holder.callback = new DiyTemplateLoader();
		// DIY templates are read from the ldshowshow folder on external storage.
		holder.callback.notify(document, Environment.getExternalStorageDirectory() + File.separator + "ldshowshow");

		// 背景
		ScheduleState state = new ScheduleState();
		// Set before the load thread starts.
		ScheduleState.instance = state;
		state.thread = new LoadThread(state, scene);
		state.thread.start();

		// 图片文字和特效
		Decoration decoration = (Decoration) document.getWidget("decoration");
		for (Object item : decoration.items) {
			if (item instanceof SpriteElement) {
				SpriteElement sprite = (SpriteElement) item;
				// Each sprite folder holds a Sprite.xml; the sprite is placed at its x and y.
				scene.b(SceneCache.loadCached(engine, sprite.path + "/Sprite.xml", new Size(sprite.x, sprite.y)));
			} else if (item instanceof EffectItem) {
				scene.b(((EffectItem) item).createEffect(engine));
			}
		}

		// 解锁和特效
		for (Object sprite : SceneBuilder.buildSprites(engine, document)) {
			scene.b((org.andengine.c.e.e) sprite);
		}
		ArrayList effects = SceneBuilder.buildEffects(engine, document);
		// A null from buildEffects means no effects.
		if (effects != null) {
			for (Object effect : effects) {
				scene.b((org.andengine.c.b.a_2) effect);
			}
		}

		// 触摸特效
		TouchEffect touchEffect = (TouchEffect) document.getWidget("toucheffect");
		// A disabled touch effect gets no touch listener.
		if (!touchEffect.disabled) {
			if ("Sprite".equals(touchEffect.type)) {
				// Touch sprites start at 0,0.
				touchEffect.sprite = SceneCache.loadCached(engine, touchEffect.src + "/Sprite.xml", new Size("0", "0"));
				touchEffect.sprite.a(false);
				scene.b(touchEffect.sprite);
			} else if ("Particle".equals(touchEffect.type)) {
				touchEffect.particle = SceneFactory.create(engine, touchEffect.src + "/Effect.xml");
			}
			scene.setOnSceneTouchListener(new TouchEffectListener(touchEffect));
		}
		return scene;
	}
}
