/*
 * Wraps one effect entry read from an XML element: the constructor keeps its id and a resource
 * folder, and createEffect passes SceneFactory the caller's engine and the Effect.xml path inside
 * that folder.
 */
package app.effect;

import app.scene.SceneFactory;
import app.core.Config;
import app.widget.ElementType;
import app.widget.Provider;

import org.jdom2.Element;

/**
 * One effect reference: an id and a folder under Config.defaultResourcePath holding Effect.xml.
 */
public final class EffectItem implements Provider {
	private String srcPath;
	private String effectId;
	
	public EffectItem(Element el) {
		String id = el.getAttributeValue("id");
		String src = el.getAttributeValue("src");
		
		effectId = id;
		// The two strings are joined as they are, with no separator added between them.
		srcPath = Config.defaultResourcePath  + src;
	}
 
	@Override
	public final ElementType getElementType() {
		return ElementType.Effect;
	}
	
	public final org.andengine.c.b.a_2 createEffect(org.andengine.b.a_2 engine) {
		return SceneFactory.create(engine, srcPath + "/Effect.xml");
	}
}
