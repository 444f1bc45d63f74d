/*
 * Holds four acceleration bounds as raw XML attribute strings and turns them into floats only when
 * create() runs, so bad values fail at creation, not at load.
 */
package config.spatial;

import org.jdom2.Element;

public final class AccelerationConfig extends ModifierConfig {
	private String maxAccelerationX;
	private String maxAccelerationY;
	private String minAccelerationX;
	private String minAccelerationY;
	private String type;

	public AccelerationConfig(Element element) {
		// A missing attribute yields null here, which later makes Float.valueOf throw in create().
		String str_min_accX = element.getAttributeValue("minAccelerationX");
		String str_max_accX = element.getAttributeValue("maxAccelerationX");
		String str_min_accY = element.getAttributeValue("minAccelerationY");
		String str_max_accY = element.getAttributeValue("maxAccelerationY");
		String str_type = element.getAttributeValue("type");
		this.maxAccelerationX = str_max_accX;
		this.maxAccelerationY = str_max_accY;
		this.minAccelerationX = str_min_accX;
		this.minAccelerationY = str_min_accY;
		this.type = str_type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		float minAccX = Float.valueOf(minAccelerationX);
    	float maxAccX = Float.valueOf(maxAccelerationX);
    	float minAccY = Float.valueOf(minAccelerationY);
    	float maxAccY = Float.valueOf(maxAccelerationY);
    	// Arguments go in the order min X, max X, min Y, max Y, and each call returns a new
    	// object.
    	return new org.andengine.c.b.b.a_2(minAccX, maxAccX, minAccY, maxAccY);
    }
	
}
