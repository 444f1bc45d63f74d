/*
 * Holds one public raw Hashtable, which rejects null keys and values.
 */
package a.a.a.a.b.swipe;

import java.util.Hashtable;

public final class PropertyMap
{
    public Hashtable values = new Hashtable();
}
