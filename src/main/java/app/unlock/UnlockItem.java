/*
 * One unlock target read from a child of the unlocker element. Its fields stay raw attribute
 * strings, and UnlockerLayer fills refWidth and refHeight from the document afterward.
 */
package app.unlock;

import app.core.Config;

import org.jdom2.Element;

public final class UnlockItem {

	public String posX;
	public String posY;
	public String xDistance;
	public String yDistance;
	public String unlock;
	public String src;
	public String action;
	public String refWidth;
	public String refHeight;

	public UnlockItem() {

	}

	/**
	 * A null element leaves every field null, including src.
	 */
	public UnlockItem(Element unlockE) {
		if (unlockE != null) {
			String src = unlockE.getAttributeValue("src");
			String posX = unlockE.getAttributeValue("x");
			String posY = unlockE.getAttributeValue("y");
			String xDistance = unlockE.getAttributeValue("xdistance");
			String yDistance = unlockE.getAttributeValue("ydistance");
			String unlock = unlockE.getAttributeValue("unlock");
			String action = unlockE.getAttributeValue("action");

			// src is resolved against Config.defaultResourcePath; a missing attribute yields that
			// path plus "null".
			this.src = Config.defaultResourcePath + src;
			this.posX = posX;
			this.posY = posY;
			this.xDistance = xDistance;
			this.yDistance = yDistance;
			this.unlock = unlock;
			this.action = action;
		}
	}
}
