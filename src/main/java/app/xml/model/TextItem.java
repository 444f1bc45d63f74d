/*
 * Text element description whose path is resolved against the resource base. Its element type is
 * reported as Text through Provider.
 */
package app.xml.model;

import app.core.Config;
import app.widget.ElementType;
import app.widget.Provider;

import org.jdom2.Element;

public final class TextItem implements Provider {

	private String id;
	public String name;
	public String source;
	public String posX;
	public String posY;

	public TextItem(Element textE) {
		// id is stored privately and has no accessor here.
		String id = textE.getAttributeValue("id");
		String src = textE.getAttributeValue("src");
		String name = textE.getAttributeValue("name");
		String posX = textE.getAttributeValue("x");
		String posY = textE.getAttributeValue("y");

		this.id = id;
		this.name = name;
		// The path is relative to Config.defaultResourcePath.
		this.source = Config.defaultResourcePath + src;
		this.posX = posX;
		this.posY = posY;
	}

	@Override
	public final ElementType getElementType() {
		// Constant for every instance.
		return ElementType.Text;
	}

}
