/*
 * Holds a time span and start and end rotation as XML attribute strings, converting all four to
 * floats in create() and passing them to the imported class i.
 */
package config.timed;

import org.andengine.c.b.c.i;
import org.jdom2.Element;

public final class RotationTimedConfig extends TimedConfig {
	private String fromRotation;
	private String fromTime;
	private String toRotation;
	private String toTime;
	private String type;

	public RotationTimedConfig(Element element) {
		String type = element.getAttributeValue("type");
		String fromTime = element.getAttributeValue("fromTime");
		String toTime = element.getAttributeValue("toTime");
		String fromRotation = element.getAttributeValue("fromRotation");
		String toRotation = element.getAttributeValue("toRotation");
		this.fromRotation = fromRotation;
		this.fromTime = fromTime;
		this.toRotation = toRotation;
		this.toTime = toTime;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.c.g create() {
		// A null or non-numeric attribute throws at this point, not in the constructor.
		float fromTime = Float.valueOf(this.fromTime);
		float toTime = Float.valueOf(this.toTime);
		float fromRotation = Float.valueOf(this.fromRotation);
		float toRotation = Float.valueOf(this.toRotation);
		// The order is fromTime, toTime, fromRotation, toRotation; "0", "1", "0", "90" become 0f,
		// 1f, 0f, 90f.
		return new i(fromTime, toTime, fromRotation, toRotation);
    }

}
