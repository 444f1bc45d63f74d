/*
 * Listener registered on each modifier that ModifierSprite loads. On a(event, obj), if
 * currentModifier is set, it removes it from the sprite's k, passes it to b and calls its c, the
 * same steps AnimationCallback takes when removePrevious is set.
 */
package app.widget;

final class ModifierListener implements org.andengine.f.h.j {
    final ModifierSprite modifierSprite;

    ModifierListener(ModifierSprite sprite) {
        this.modifierSprite = sprite;
    }

    @Override
    public final void a(Object obj) {
    }

    @Override
    public final void a(org.andengine.f.h.h event, Object obj) {
        if (this.modifierSprite.currentModifier != null) {
            // Removed first so that, when both listeners restart it, it stays registered once.
            this.modifierSprite.k.remove(this.modifierSprite.currentModifier);
            this.modifierSprite.b(this.modifierSprite.currentModifier);
            this.modifierSprite.currentModifier.c();
        }
    }
}
