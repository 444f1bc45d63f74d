/*
 * Runnable that calls a(false) on the sprite of the TouchEffect it was built with, undoing the
 * a(true) the listener applies on touch.
 */
package app.effect.touch;

final class TouchEffectHideTask implements Runnable {
	final TouchEffect effect;

	TouchEffectHideTask(TouchEffect effect) {
		this.effect = effect;
	}

	@Override
	public final void run() {
		this.effect.sprite.a(false);
	}
}
