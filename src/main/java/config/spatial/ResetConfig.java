/*
 * Reads only the type attribute, and create() uses no parsed values but returns a new object on
 * every call.
 */
package config.spatial;

import org.jdom2.Element;

public final class ResetConfig extends ModifierConfig {
	private String type;

	public ResetConfig(Element element) {
		this.type = element.getAttributeValue("type");
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		return new org.andengine.c.b.b.h();
	}

}
