/*
 * Stores four velocity bounds from an XML element as strings and, on each create() call, parses
 * them to floats and builds a new object from them.
 */
package config.spatial;

import org.andengine.c.b.b.l;
import org.jdom2.Element;

public final class VelocityConfig extends ModifierConfig {
	private String maxVelocityX;
	private String maxVelocityY;
	private String minVelocityX;
	private String minVelocityY;
	private String type;

	/**
	 * Attributes are matched by exact, case-sensitive name, so a misspelt one reads as null and
	 * fails later in create().
	 */
	public VelocityConfig(Element element) {
		String min_velX = element.getAttributeValue("minVelocityX");
		String max_velX = element.getAttributeValue("maxVelocityX");
		String min_velY = element.getAttributeValue("minVelocityY");
		String max_velY = element.getAttributeValue("maxVelocityY");
		String type = element.getAttributeValue("type");
		this.maxVelocityX = max_velX;
		this.maxVelocityY = max_velY;
		this.minVelocityX = min_velX;
		this.minVelocityY = min_velY;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		float min_velX = Float.valueOf(this.minVelocityX);
		float max_velX = Float.valueOf(this.maxVelocityX);
		float min_velY = Float.valueOf(this.minVelocityY);
		float max_velY = Float.valueOf(this.maxVelocityY);
		// The order is min X, max X, min Y, max Y, matching AccelerationConfig.
		return new l(min_velX, max_velX, min_velY, max_velY);
	}

}
