/*
 * Builds every child description in list order and passes the resulting array to an o, and an
 * empty child list gives a zero-length array.
 */
package a.a.a.a.b.modifier;

import java.util.List;

import org.andengine.c.a.i;
import org.andengine.c.a.o;

public final class ParallelModifier extends ModifierBase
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

        return new o(modifiers);
    }
}
