/*
 * Keeps min and max scale attributes as strings and parses them to floats each time create()
 * builds a new object.
 */
package config.spatial;

import org.andengine.c.b.b.k;
import org.jdom2.Element;

public final class ScaleConfig extends ModifierConfig {
	private String type;
	private String maxScale;
	private String minScale;

	public ScaleConfig(Element element) {
		String min_scale = element.getAttributeValue("minScale");
		String max_scale = element.getAttributeValue("maxScale");
		String type = element.getAttributeValue("type");
		this.maxScale = max_scale;
		this.minScale = min_scale;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		float min_scale = Float.valueOf(this.minScale);
		float max_scale = Float.valueOf(this.maxScale);
		// Min goes first, then max; "0.5" and "2" become 0.5f and 2f.
		return new k(min_scale, max_scale);
	}

}
