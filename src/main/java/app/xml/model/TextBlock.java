/*
 * Text block parsed from one element: content, type, and optional options and font children.
 */
package app.xml.model;

import org.jdom2.Element;

/**
 * 文字块
 */
public final class TextBlock {
	public String content; // 内容
	public String type; // 模式类型

	public TextOptions options;
	public FontDefinition font;

	public TextBlock(Element textBlockE) {
		String content = textBlockE.getAttributeValue("pContent");
		String type = textBlockE.getAttributeValue("pType");

		Element textOptionsE = textBlockE.getChild("options");
		Element fontDefE = textBlockE.getChild("font");

		// options and font stay null when their child element is absent.
		if (textOptionsE != null) {
			this.options = new TextOptions(textOptionsE);
		}

		if (fontDefE != null) {
			this.font = new FontDefinition(fontDefE);
		}

		this.content = content;
		this.type = type;
	}

}
