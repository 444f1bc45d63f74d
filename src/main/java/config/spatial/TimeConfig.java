/*
 * Reads min and max time attributes as strings and parses them to floats only when create() runs,
 * passing min then max to the new object.
 */
package config.spatial;

import org.jdom2.Element;

public final class TimeConfig extends ModifierConfig {
	private String maxTime;
	private String minTime;
	private String type;

	public TimeConfig(Element element) {
		String minTime = element.getAttributeValue("minTime");
		String maxTime = element.getAttributeValue("maxTime");
		String type = element.getAttributeValue("type");
		this.minTime = minTime;
		this.maxTime = maxTime;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		// Null or non-numeric attribute text throws from Float.valueOf here.
		float minTime = Float.valueOf(this.minTime);
    	float maxTime = Float.valueOf(this.maxTime);
    	return new org.andengine.c.b.c.f(minTime, maxTime);
    }
}
