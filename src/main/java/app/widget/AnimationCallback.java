/*
 * Created by ModifierSprite's touch handler for each animation entry. Its a() calls the sprite's a
 * with the frame durations, frame range and boolean loop flag, all taken from the sprite's
 * animationData. Only the removePrevious flag comes from this listener's own animation. When that
 * flag is set and currentModifier exists, it removes that modifier from k, passes it to b and
 * calls its c.
 */
package app.widget;

import org.andengine.c.e.b_2;

final class AnimationCallback implements b_2 {
    final ModifierSprite modifierSprite;
    final AnimationData animation;

    AnimationCallback(ModifierSprite sprite, AnimationData data) {
        this.modifierSprite = sprite;
        this.animation = data;
    }

    @Override
    public final void a() {
        long[] frameDuration = this.modifierSprite.animationData.frameDurations;
        int firstFrame = this.modifierSprite.animationData.firstFrame;
        int lastFrame = this.modifierSprite.animationData.lastFrame;
        boolean loop = this.modifierSprite.animationData.loop;
        this.modifierSprite.a(frameDuration, firstFrame, lastFrame, loop);
        if (this.animation.removePrevious && this.modifierSprite.currentModifier != null) {
            // Removed first so that, when both listeners restart it, it stays registered once.
            this.modifierSprite.k.remove(this.modifierSprite.currentModifier);
            this.modifierSprite.b(this.modifierSprite.currentModifier);
            this.modifierSprite.currentModifier.c();
        }
    }
}
