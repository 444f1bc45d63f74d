/*
 * Keeps the min and max alpha strings from an XML element and parses them to floats in create(),
 * passing min first.
 */
package config.spatial;

import org.jdom2.Element;

public final class AlphaConfig extends ModifierConfig {
	private String maxAlpha;
	private String minAlpha;
	private String type;

	public AlphaConfig(Element element) {
		String minAlpha = element.getAttributeValue("minAlpha");
		String maxAlpha = element.getAttributeValue("maxAlpha");
		String type = element.getAttributeValue("type");
		this.maxAlpha = maxAlpha;
		this.minAlpha = minAlpha;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		// Text such as "0.25" gives 0.25f, while null or non-numeric text throws here instead.
		float minAlpha = Float.valueOf(this.minAlpha);
        float maxAlpha = Float.valueOf(this.maxAlpha);
        return new org.andengine.c.b.b.b(minAlpha, maxAlpha);
    }
}
