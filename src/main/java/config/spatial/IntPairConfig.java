/*
 * Reads two integer attributes as strings and parses them with Integer.valueOf in create(),
 * passing value1 then value2.
 */
package config.spatial;

import org.jdom2.Element;

public final class IntPairConfig extends ModifierConfig {
	private String type;
	private String value1;
	private String value2;

	public IntPairConfig(Element element) {
		String value1 = element.getAttributeValue("value1");
		String value2 = element.getAttributeValue("value2");
		String type = element.getAttributeValue("type");
		this.value1 = value1;
		this.value2 = value2;
		this.type = type;
	}

	@Override
	public final org.andengine.c.b.b.i create() {
		// Integer.valueOf accepts only whole numbers, so "2.5" throws NumberFormatException here.
		int val1 = Integer.valueOf(value1);
    	int val2 = Integer.valueOf(value2);
    	return new org.andengine.c.b.b.f(val1, val2);
    }
}
