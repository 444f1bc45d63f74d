/*
 * Holds the touch effect settings read from the root's toucheffect element: type, resource path,
 * gone delay and the sprite or particle that TouchEffectListener drives. update copies another
 * instance's values into this one.
 */
package app.effect.touch;

import android.os.Handler;

import app.core.Config;
import app.widget.Widget;

import org.andengine.c.b.a_2;
import org.andengine.c.e.e;
import org.jdom2.Element;

/**
 * 触摸特效dto
 */
public final class TouchEffect extends Widget {

	public e sprite;
	public a_2 particle;
	public String type;
	public String src;
	String goneDelay;
	/**
	 * Taken from Config at construction and may be null; TouchEffectListener fetches it again if
	 * so.
	 */
	Handler handler = Config.getInstance().getHandler();
	/**
	 * Bound to this instance, so it always acts on this effect's own sprite field.
	 */
	Runnable hideTask = new TouchEffectHideTask(this);
	private String id;

	/**
	 * Disabled is false when a toucheffect element exists and true when it doesn't; update then
	 * forces false either way.
	 */
	public TouchEffect(Element root) {
		Element effectE = root.getChild("toucheffect");

		// 存在toucheffect配置时设为不可见
		if (effectE != null) {
			String id = effectE.getAttributeValue("id");
			String type = effectE.getAttributeValue("type");
			String src = effectE.getAttributeValue("src");
			String goneDelay = effectE.getAttributeValue("goneDelay");

			this.id = id;
			this.type = type;
			// A missing src still gets the prefix, so the path ends in "null".
			this.src = Config.defaultResourcePath + src;
			this.goneDelay = goneDelay;

			this.disabled = false;
		} else {
			this.disabled = true;
		}
	}

	@Override
	public final void update(Widget widget) {
		// The argument must be a TouchEffect, or the cast throws ClassCastException.
		TouchEffect source = (TouchEffect) widget;

		this.goneDelay = source.goneDelay;
		this.id = source.id;
		// Sprite and particle references are shared with the source, not duplicated.
		this.particle = source.particle;
		this.sprite = source.sprite;
		this.src = source.src;
		this.type = source.type;

		// 触摸屏不管如何都是false
		this.disabled = false;
	}
}
