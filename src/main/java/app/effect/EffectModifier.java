/*
 * Collects EffectItem entries from an element's effect child. update merges another
 * EffectModifier's entries into this one and enables it.
 */
package app.effect;

import app.widget.Widget;

import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;

/**
 * Holds the effect entries under an "effect" child; disabled is false exactly when that child
 * exists.
 */
public final class EffectModifier extends Widget {
	/**
	 * Stays null when the constructor finds no effect child, and update creates it when needed.
	 */
	public ArrayList<EffectItem> effects;
	
	public EffectModifier(Element rootElement) {
		Element effectsEl = rootElement.getChild("effect");
		if(effectsEl != null) {
			List<Element> effectElements = effectsEl.getChildren();
			effects = new ArrayList<EffectItem>();
			
			for(Element effectEl : effectElements) {
				EffectItem effect = new EffectItem(effectEl);
				effects.add(effect);
			}
			disabled = false;
		}else {
			disabled = true;
		}
	}
	
	@Override
	public final void update(Widget model) {
		EffectModifier clone = (EffectModifier)model;
		if(effects==null) effects = new ArrayList<EffectItem>();
		// The model must be an EffectModifier whose list is not null, because both the cast and
		// addAll depend on that.
		effects.addAll(clone.effects);
		disabled = false;
	}
}
