/*
 * Holds a time span and start and end alpha values as strings, and parses them to floats in
 * create() to build a new object of the type TimedConfig returns.
 */
package config.timed;

import org.jdom2.Element;

public final class AlphaTimedConfig extends TimedConfig {
	private String fromAlpha;
	private String fromTime;
	private String toAlpha;
	private String toTime;
	private String type;

	public AlphaTimedConfig(Element element) {
		String type = element.getAttributeValue("type");
		String fromTime = element.getAttributeValue("fromTime");
		String toTime = element.getAttributeValue("toTime");
		String fromAlpha = element.getAttributeValue("fromAlpha");
		String toAlpha = element.getAttributeValue("toAlpha");
		this.fromAlpha = fromAlpha;
		this.fromTime = fromTime;
		this.toAlpha = toAlpha;
		this.toTime = toTime;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		float fromTime = Float.valueOf(this.fromTime);
    	float toTime = Float.valueOf(this.toTime);
    	float fromAlpha = Float.valueOf(this.fromAlpha);
    	float toAlpha = Float.valueOf(this.toAlpha);
    	// Arguments go as fromTime, toTime, fromAlpha, toAlpha; "0", "2", "1", "0" become 0f, 2f,
    	// 1f, 0f.
    	return new org.andengine.c.b.c.a_2(fromTime, toTime, fromAlpha, toAlpha);
    }
}
