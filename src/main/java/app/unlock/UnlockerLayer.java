package app.unlock;

import app.widget.Document;
import app.widget.Widget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom2.Element;

/**
 * 解锁组建
 */
public final class UnlockerLayer extends Widget {

	public ArrayList unlockItems = new ArrayList();

	/**
	 * Each direct child of unlocker becomes one item, whatever its tag.
	 */
	public UnlockerLayer(Element root, Document doc) {

		Element unlockerE = root.getChild("unlocker");

		if (unlockerE != null) {
			List items = unlockerE.getChildren();
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Element unlockE = (Element) iterator.next();

				UnlockItem unlockItem = new UnlockItem(unlockE);
				// The reference size is the document's, so doc must be set up first.
				unlockItem.refWidth = doc.getWidth();
				unlockItem.refHeight = doc.getHeight();
				unlockItems.add(unlockItem);
			}

			// Disabled follows the same rule as TouchEffect: false when configured.
			this.disabled = false;
		} else {
			this.disabled = true;
		}
	}

	public UnlockerLayer() {

	}

	/**
	 * Does nothing, so copying leaves unlockItems and disabled unchanged.
	 */
	@Override
	public final void update(Widget widget) {

	}

}
