/*
 * Keeps a time span and start and end scale as strings read from XML, and parses them to floats
 * each time create() builds a new object.
 */
package config.timed;

import org.andengine.c.b.c.j;
import org.jdom2.Element;

public final class ScaleTimedConfig extends TimedConfig {
	private String fromScale;
	private String fromTime;
	private String toScale;
	private String toTime;
	private String type;

	public ScaleTimedConfig(Element element) {
		String str_type = element.getAttributeValue("type");
		String str_fromTime = element.getAttributeValue("fromTime");
		String str_toTime = element.getAttributeValue("toTime");
		String str_fromScale = element.getAttributeValue("fromScale");
		String str_toScale = element.getAttributeValue("toScale");
		this.fromScale = str_fromScale;
		this.fromTime = str_fromTime;
		this.toScale = str_toScale;
		this.toTime = str_toTime;
		this.type = str_type;
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		// Parsing is deferred to this point, so the constructor does not throw on bad attribute
		// text.
		float fromTime = Float.valueOf(this.fromTime);
		float toTime = Float.valueOf(this.toTime);
		float fromScale = Float.valueOf(this.fromScale);
		float toScale = Float.valueOf(this.toScale);
		// Times precede scales, in the order fromTime, toTime, fromScale, toScale; "0", "1", "1",
		// "2" become 0f, 1f, 1f, 2f.
		return new j(fromTime, toTime, fromScale, toScale);
    }
}
