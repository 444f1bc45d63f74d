/*
 * Stores min and max rotation attribute strings from an XML element and converts them to floats
 * inside create(), so parsing errors appear only when an object is built.
 */
package config.spatial;

import org.jdom2.Element;

public final class RotationConfig extends ModifierConfig {
	private String type;
	private String maxRotation;
	private String minRotation;

	public RotationConfig(Element element) {
		String minRotation = element.getAttributeValue("minRotation");
		String maxRotation = element.getAttributeValue("maxRotation");
		String type = element.getAttributeValue("type");
		this.maxRotation = maxRotation;
		this.minRotation = minRotation;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		float minRotation = Float.valueOf(this.minRotation);
    	float maxRotation = Float.valueOf(this.maxRotation);
    	// Min is passed before max, as read; for example "0" and "360" give 0f and 360f.
    	return new org.andengine.c.b.b.j(minRotation, maxRotation);
    }
}
