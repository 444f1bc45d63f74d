/*
 * Font settings read from a font element's p-prefixed attributes, such as pFamily and pSize. Every
 * value is stored as an unparsed string, and a missing attribute leaves its field null.
 */
package app.xml.model;

import org.jdom2.Element;

/**
 * 字体定义
 */
public final class FontDefinition {

	public String family;
	public String fontColor;
	public String size;

	public String style;
	public String textureHeight;
	public String width;

	public String src; // font 定义的src
	private String fontType;

	/**
	 * The element must be non-null; TextBlock only calls this after finding a font child.
	 */
	public FontDefinition(Element fontDefE) {
		String family = fontDefE.getAttributeValue("pFamily");
		String fontColor = fontDefE.getAttributeValue("pFontColor");
		String fontType = fontDefE.getAttributeValue("pFontType");
		String size = fontDefE.getAttributeValue("pSize");
		String style = fontDefE.getAttributeValue("pStyle");
		String src = fontDefE.getAttributeValue("pSrc");
		String textureHeight = fontDefE.getAttributeValue("pTextureHeight");
		String width = fontDefE.getAttributeValue("pWidth");

		this.family = family;
		this.fontColor = fontColor;
		this.fontType = fontType;
		this.size = size;
		this.src = src;
		this.style = style;
		this.textureHeight = textureHeight;
		this.width = width;
	}

}
