package config.timed;

import app.core.Config;
import org.andengine.c.b.c.h;
import org.jdom2.Element;

/**
 * Reads no values from XML except type; the texture comes from the shared Config instance.
 */
public final class TextureResetConfig extends TimedConfig {
	private String type;

	public TextureResetConfig(Element Element) {
		this.type = Element.getAttributeValue("type");
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		// The texture region is fetched on every create() call, so it reflects Config's state at
		// that moment.
		org.andengine.b.a.a_2 textureRegion = Config.getInstance().getCamera();
		return new h(textureRegion);
    }

}
