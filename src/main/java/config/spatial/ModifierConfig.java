/*
 * Base type whose subclasses each build their object from XML attributes in create().
 */
package config.spatial;

public abstract class ModifierConfig {
	public abstract org.andengine.c.b.b.i create();
}
