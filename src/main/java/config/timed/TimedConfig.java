/*
 * Base for timed configs, whose subclasses parse stored attributes in create().
 */
package config.timed;

import org.andengine.c.b.c.g;

public abstract class TimedConfig {
	public abstract g create();
}
