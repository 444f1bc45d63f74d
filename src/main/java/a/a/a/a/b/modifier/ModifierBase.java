/*
 * Base for the modifier descriptions: each subclass turns its stored settings into an i through
 * createModifier. Composite subclasses walk the children list, cast each entry to ModifierBase and
 * call createModifier on it recursively.
 */
package a.a.a.a.b.modifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.a.i;

public abstract class ModifierBase implements Serializable
{
    protected String tag;
    protected ModifierBase parent;
    private int order;
    private int elapsed;

    protected List children;

    public abstract i createModifier();

    public final void setOrder(int order)
    {
        this.order = order;
    }

    public final void setParent(ModifierBase modifierBase)
    {
        parent = modifierBase;
    }

    public final void setTag(String tag)
    {
        this.tag = tag;
    }

    public ModifierBase()
    {
        if (children == null)
            children = new ArrayList();
    }

    /**
     * Replaces the list made in the constructor, and composites cast its entries, so only
     * ModifierBase objects belong in it.
     */
    public final void setChildren(List children)
    {
        this.children = children;
    }

    public final List getChildren()
    {
        return children;
    }

    public final int getOrder()
    {
        return order;
    }

    public final void reset()
    {
        elapsed = 0;
    }
}
