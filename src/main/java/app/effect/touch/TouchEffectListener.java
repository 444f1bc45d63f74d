/*
 * Touch listener that moves the configured effect to each qualifying touch point. For a Sprite
 * effect, it also schedules the effect's delayed task. For a Particle effect, it positions the
 * emitter and calls l().
 */
package app.effect.touch;

import app.core.Config;
import app.device.DeviceUtils;

import org.andengine.c.b.a.b;
import org.andengine.c.c.c;
import org.andengine.input.a.a_2;

public final class TouchEffectListener implements c {

	final TouchEffect effect;

	public TouchEffectListener(TouchEffect effect) {
		this.effect = effect;
	}

	@Override
	public final boolean a(a_2 pSceneTouchEvent) {

		// Nothing happens unless f() on the event is true, yet the method still returns true.
		if (pSceneTouchEvent.f()) {

			if (this.effect.type.equals("Sprite")) {
				effect.sprite.a_(pSceneTouchEvent.b(),
						pSceneTouchEvent.c());
				effect.sprite.a(true);

				// 创建一个延时隐藏任务
				if (DeviceUtils.isValidString(effect.goneDelay)) {
					// goneDelay is in milliseconds, so "1500" posts the task 1500 ms later; a
					// non-numeric value throws NumberFormatException.
					int goneDelay = Integer.valueOf(effect.goneDelay);

					if (effect.handler == null) {
						effect.handler = Config.getInstance().getHandler();
					}

					// Removing first keeps a single pending run, so every new touch restarts the
					// countdown.
					if (effect.hideTask != null) {
						effect.handler.removeCallbacks(effect.hideTask);
						// 先移除再添加
						effect.handler.postDelayed(effect.hideTask, goneDelay);
					}
				}

			} else if (this.effect.type.equals("Particle")) {

				b emitter = effect.particle.y();

				// The particle is handed to the scene's b() only while e() on it is false.
				if (!effect.particle.e()) {
					Config.getInstance().getScene()
							.b(effect.particle);
				}

				emitter.a(pSceneTouchEvent.b(),
						pSceneTouchEvent.c());

				effect.particle.l();
			}
		}
		return true;
	}

}
