/*
 * Builds each child description in list order, recursing through nested composites, and passes the
 * array to a y; the modifiers field is replaced on every call.
 */
package a.a.a.a.b.modifier;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.y;

public final class SequenceModifier extends ModifierBase
{
    private i[] modifiers;

    @Override
    public final i createModifier()
    {
        List children = getChildren();
        int size = children.size();

        modifiers = new i[size];

        for (int i = 0; i < size; i++)
        {
            modifiers[i] = ((ModifierBase) children.get(i))
                    .createModifier();
        }

        return new y(modifiers);
    }
}
