/*
 * Reads a Sprite.xml file into an EntitySpec. loadSprite parses the file and passes the folder
 * part of its path to parseSprite. parseSprite copies onto the spec the image attributes, extra
 * animation attributes for the Animated type, an optional effect path and any click events. Every
 * value stays as text, and paths from the file are joined to that folder. Any failure while
 * reading or parsing is printed and yields null.
 */
package app.sprite.loader;

import app.device.DeviceUtils;
import app.decoration.EntitySpec;
import app.sprite.event.SpriteEvent;

import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class SpriteLoader {
	
	public static final EntitySpec loadSprite(String modPath) {
		final SAXBuilder builder = new SAXBuilder();
		// external entities resolve to nothing
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		try (FileInputStream fis = new FileInputStream(modPath)) {
			final Document doc = builder.build(fis);
			final Element rootEl = doc.getRootElement();
			
			// The folder prefix is everything before the first Sprite.xml match. split takes a
			// regular expression, in which the dot matches any character. For example,
			// "/res/tree/Sprite.xml" gives "/res/tree/".
			if(rootEl != null) {
				// paths inside the file are relative to the folder holding Sprite.xml
				return parseSprite(modPath.split("Sprite.xml")[0], rootEl);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	private static final EntitySpec parseSprite(String prefix, Element root) {
		final EntitySpec spec = new EntitySpec();
		
		final String id = root.getAttributeValue("name");
		final String type = root.getAttributeValue("type");
		final Element resourceEl = root.getChild("resources");
		final Element modifierEl = root.getChild("modifier");
		
		// The root needs a resources child that has an img child. Without them this line throws,
		// and loadSprite returns null.
		final Element imgEl = resourceEl.getChild("img");
		final String imgSrc = imgEl.getAttributeValue("src");
		final String imgWidth = imgEl.getAttributeValue("width");
		final String imgHeight = imgEl.getAttributeValue("height");
		final String imgScale = imgEl.getAttributeValue("scale");
		final String imgAngle = imgEl.getAttributeValue("rotate");
		// The effect is the text content of the modifier element. It is joined to the prefix below
		// only when DeviceUtils.isValidString accepts it.
		final String effect = (modifierEl != null) ? modifierEl.getValue() : null;
		
		if(type.equals("Animated")) {
			final String rows = imgEl.getAttributeValue("row");
			final String duration = imgEl.getAttributeValue("duration");
			final String cols = imgEl.getAttributeValue("col");
			final String firstFrame = imgEl.getAttributeValue("firstIndex");
			final String lastFrame = imgEl.getAttributeValue("lastIndex");
			final String loop = imgEl.getAttributeValue("loop");
			final String eachDur = imgEl.getAttributeValue("eachDuration");
			
			// The eachDuration attribute goes into frameIndices, and duration goes into
			// frameDuration.
			spec.rows = rows;
			spec.columns = cols;
			spec.frameDuration = duration;
			spec.firstFrame = firstFrame;
			spec.lastFrame = lastFrame;
			spec.loop = loop;
			spec.frameIndices = eachDur;
		}
		
		spec.id = id;
		spec.type = type;
		spec.texturePath = prefix + imgSrc;
		// x and y receive the image's width and height attributes.
		spec.x = imgWidth;
		spec.y = imgHeight;
		spec.scale = imgScale;
		spec.angle = imgAngle;
		
		
		if(DeviceUtils.isValidString(effect)) {
			spec.effect = prefix + effect;
		}
		
		final Element clickEl = root.getChild("click");
		if(clickEl != null) {
			final List<Element> spriteEventsEl = clickEl.getChildren("event");
			// spec.modifiers is assigned only when at least one event child exists. Otherwise it
			// keeps the value EntitySpec gives it.
			if(spriteEventsEl != null && spriteEventsEl.size()>0) {
		 		ArrayList<SpriteEvent> events = new ArrayList<SpriteEvent>();
			
				for(Element spriteEventEl : spriteEventsEl) {
					final String evId = spriteEventEl.getAttributeValue("type");
					final String src = prefix+ spriteEventEl.getAttributeValue("src");
					final String firstFrame = spriteEventEl.getAttributeValue("firstIndex");
					final String lastFrame = spriteEventEl.getAttributeValue("lastIndex");
					final String loop = spriteEventEl.getAttributeValue("loopCount");
					final String eachDur = spriteEventEl.getAttributeValue("eachDuration");
					final String stopMod = spriteEventEl.getAttributeValue("stopModifier");
					final String link = spriteEventEl.getAttributeValue("link");
					final String model = spriteEventEl.getAttributeValue("triggerModel");
					
					// Each event's src is joined to the prefix. stopModifier, link and
					// triggerModel go into removePrevious, targetName and action.
					SpriteEvent event = new SpriteEvent(evId, src);
					event.firstFrame = firstFrame;
					event.lastFrame = lastFrame;
					event.loopCount = loop;
					event.frameDurations = eachDur;
					event.removePrevious = stopMod;
					event.targetName = link;
					event.action = model;
					events.add(event);
				}
				
				spec.modifiers = events;
			}
		}
		
		return spec;
	}
	
}
