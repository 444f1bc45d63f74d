/*
 * Reads a time span plus start and end values for red, green and blue from an XML element, keeps
 * them as strings, and parses all eight into floats when create() builds a new object.
 */
package config.timed;

import org.jdom2.Element;

public final class ColorTimedConfig extends TimedConfig {
	private String fromBlue;
	private String fromGreen;
	private String fromRed;
	private String fromTime;
	private String toBlue;
	private String toGreen;
	private String toRed;
	private String toTime;
	private String type;

	/**
	 * Each of the nine attributes is read only here; a missing one stays null and makes the
	 * matching Float.valueOf in create() throw.
	 */
	public ColorTimedConfig(Element element) {
		String type = element.getAttributeValue("type");
		String fromTime = element.getAttributeValue("fromTime");
        String toTime = element.getAttributeValue("toTime");
		String fromRed = element.getAttributeValue("fromRed");
		String toRed = element.getAttributeValue("toRed");
		String fromGreen = element.getAttributeValue("fromGreen");
		String toGreen = element.getAttributeValue("toGreen");
		String fromBlue = element.getAttributeValue("fromBlue");
		String toBlue = element.getAttributeValue("toBlue");
		this.fromBlue = fromBlue;
		this.fromGreen = fromGreen;
		this.fromRed = fromRed;
		this.fromTime = fromTime;
		this.toBlue = toBlue;
		this.toGreen = toGreen;
		this.toRed = toRed;
		this.toTime = toTime;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		float fromTime = Float.valueOf(this.fromTime);
		float toTime = Float.valueOf(this.toTime);
		float fromRed = Float.valueOf(this.fromRed);
		float toRed = Float.valueOf(this.toRed);
		float fromGreen = Float.valueOf(this.fromGreen);
		float toGreen = Float.valueOf(this.toGreen);
		float fromBlue = Float.valueOf(this.fromBlue);
		float toBlue = Float.valueOf(this.toBlue);
		// Times come first, then each channel as a from, to pair in red, green, blue order;
		// changing this order would swap channels without any error.
		return new org.andengine.c.b.c.e(fromTime, toTime, fromRed, toRed, fromGreen, toGreen, fromBlue, toBlue);
    }
}
