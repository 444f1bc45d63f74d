/*
 * Copies six colour-bound attributes from an XML element as strings and, on each create() call,
 * parses them to floats and builds a new object from them.
 */
package config.spatial;

import org.jdom2.Element;

public final class ColorConfig extends ModifierConfig {
	private String type;
	private String maxBlue;
	private String maxGreen;
	private String maxRed;
	private String minBlue;
	private String minGreen;
	private String minRed;

	/**
	 * The element is read only here, so every create() call parses the same stored strings and
	 * gets equal inputs.
	 */
	public ColorConfig(Element element) {
		String str_min_red = element.getAttributeValue("minRed");
		String str_max_red = element.getAttributeValue("maxRed");
		String str_min_green = element.getAttributeValue("minGreen");
		String str_max_green = element.getAttributeValue("maxGreen");
		String str_min_blue = element.getAttributeValue("minBlue");
		String str_max_blue = element.getAttributeValue("maxBlue");
		String str_type = element.getAttributeValue("type");
		this.minRed = str_min_red;
		this.maxRed = str_max_red;
		this.minGreen = str_min_green;
		this.maxGreen = str_max_green;
		this.minBlue = str_min_blue;
		this.maxBlue = str_max_blue;
		this.type = str_type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		float minRed = Float.valueOf(this.minRed);
    	float maxRed = Float.valueOf(this.maxRed);
    	float minGreen = Float.valueOf(this.minGreen);
    	float maxGreen = Float.valueOf(this.maxGreen);
    	float minBlue = Float.valueOf(this.minBlue);
    	float maxBlue = Float.valueOf(this.maxBlue);
    	// Arguments are paired per channel with min before max, in red, green, blue order; for
    	// example "0" and "1" for red give 0f and 1f.
    	return new org.andengine.c.b.b.g(minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue);
    }
}
