package config.timed;

import app.core.Config;
import org.andengine.c.b.c.h;
import org.jdom2.Element;

/**
 * Reads no values from XML except type; the camera comes from the shared Config instance.
 */
public final class TextureResetConfig extends TimedConfig {
	private String type;

	public TextureResetConfig(Element element) {
		this.type = element.getAttributeValue("type");
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		// The camera is fetched on every create() call, so it reflects Config's state at that
		// moment.
		org.andengine.b.a.a_2 camera = Config.getInstance().getCamera();
		return new h(camera);
    }

}
