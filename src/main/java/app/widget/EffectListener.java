/*
 * Listener registered on each EffectSprite modifier. On a(event, obj) it passes the sprite's
 * currentModifier, if set, to the sprite's b and calls its c.
 */
package app.widget;

final class EffectListener implements org.andengine.f.h.j {
    final EffectSprite effect;

    EffectListener(EffectSprite effectSprite) {
        this.effect = effectSprite;
    }

    @Override
    public final void a(Object obj) {
    }

    @Override
    public final void a(org.andengine.f.h.h event, Object obj) {
        if (this.effect.currentModifier != null) {
            this.effect.b(this.effect.currentModifier);
            this.effect.currentModifier.c();
        }
    }
}
