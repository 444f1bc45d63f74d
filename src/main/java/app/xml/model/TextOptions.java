/*
 * Alignment and ticker settings from an options element, turned into one of two text objects on
 * request. buildText picks the class from the block type and reads the strings only then.
 */
package app.xml.model;

import app.device.DeviceUtils;

import org.andengine.c.f.c;
import org.andengine.c.f.e;
import org.andengine.f.a_2;
import org.jdom2.Element;

/**
 * 文字定义的option属性
 */
public final class TextOptions {

	private String align;
	private String charactersPerSecond;
	private String reverse;

	public TextOptions(Element textOptionsE) {
		String align = textOptionsE.getAttributeValue("pAlign");
		String charactersPerSecond = textOptionsE
				.getAttributeValue("pCharactersPerSecond");
		String reverse = textOptionsE.getAttributeValue("pReverse");

		this.align = align;
		this.charactersPerSecond = charactersPerSecond;
		this.reverse = reverse;
	}

	/**
	 * Any text other than the three names, for example "Justify", falls back to LEFT; align must
	 * be non-null here.
	 */
	private a_2 toAlignment() {
		a_2 alignment = a_2.LEFT;

		if (this.align.equals("Center"))
			alignment = a_2.CENTER;
		else if (this.align.equals("Left"))
			alignment = a_2.LEFT;
		else if (this.align.equals("Right"))
			alignment = a_2.RIGHT;

		return alignment;
	}

	/**
	 * "Normal" gives c and "Ticker" gives e; any other type returns null.
	 */
	public final c buildText(String type) {
		c text = null;

		if (type.equals("Normal")) {
			text = new c(this.toAlignment());
		} else if (type.equals("Ticker")) {

			// "12.5" yields 12.5f, while a missing or invalid string yields 0f.
			float charactersPerSecond = DeviceUtils
					.isValidString(this.charactersPerSecond) ? Float
					.valueOf(this.charactersPerSecond) : 0f;

			// Only exactly "true" enables reverse; "True" does not.
			boolean reverse = DeviceUtils.isValidString(this.reverse)
					&& this.reverse.equals("true");
			text = new e(this.toAlignment(), charactersPerSecond, reverse);
		}

		return text;
	}

}
