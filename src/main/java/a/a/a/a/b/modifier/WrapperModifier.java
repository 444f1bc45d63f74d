/*
 * Builds only the first child description and wraps it in a k, so an empty child list throws
 * IndexOutOfBoundsException.
 */
package a.a.a.a.b.modifier;

import org.andengine.c.a.i;
import org.andengine.c.a.k;

public final class WrapperModifier extends ModifierBase
{
    private i modifier;

    @Override
    public i createModifier()
    {
        modifier = ((ModifierBase) getChildren().get(0))
                .createModifier();
        return new k(modifier);
    }
}
