/*
 * Reads a particle-system description from an XML element into raw strings and two lists of config
 * objects, then builds an engine object from them on request. The constructor copies the emitter
 * attributes and the optional particle image, then calls parseInitializers and parseModifiers,
 * which map each child's type attribute to a config class. No value is parsed as a number until
 * createParticleSystem, so bad numeric text fails only at that call. That method builds a texture
 * atlas from the image and chooses an emitter class by type, with sizes scaled from dp. It then
 * creates the system and attaches every initializer, then every modifier.
 */
package app.effect;

import app.core.Config;
import config.spatial.AccelerationConfig;
import config.spatial.AlphaConfig;
import config.spatial.ColorConfig;
import config.spatial.IntPairConfig;
import config.spatial.ModifierConfig;
import config.spatial.ResetConfig;
import config.spatial.RotationConfig;
import config.spatial.ScaleConfig;
import config.spatial.TimeConfig;
import config.spatial.VelocityConfig;
import config.timed.AlphaTimedConfig;
import config.timed.ColorTimedConfig;
import config.timed.RotationTimedConfig;
import config.timed.ScaleTimedConfig;
import config.timed.TextureResetConfig;
import config.timed.TimedConfig;
import app.widget.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.andengine.c.b.a.g;
import org.jdom2.Element;

public final class ParticleSystemConfig {
	/**
	 * Each attribute is kept as the text found in the XML. Fields for another emitter shape stay
	 * null, for example radius on a rectangle emitter.
	 */
	private String name, type, centerX, centerY,
		minRate, maxRate, rectWidth, rectHeight,
		radius, maxCount, imagePath, imageWidth, 
		imageHeight;
	private ArrayList<ModifierConfig> initializers;
	private ArrayList<TimedConfig> modifiers;
	
	/**
	 * Leaves every field null, so createParticleSystem would fail at its first numeric parse.
	 */
	public ParticleSystemConfig() {
		
	}
	
	public ParticleSystemConfig(String prefix, Element rootElement) {
		String id = rootElement.getAttributeValue("name");
		String type = rootElement.getAttributeValue("type");
		String posX = rootElement.getAttributeValue("pCenterX");
		String posY = rootElement.getAttributeValue("pCenterY");
			
		// The type attribute is required because equals is called on it directly. Only circle and
		// rectangle types read shape sizes; point types and unlisted types read none.
		if(type.equals("CircleOutlineParticleEmitter") ||
				type.equals("CircleParticleEmitter")) {
			String r = rootElement.getAttributeValue("pRadiusX");
			radius = r;
		} else if(type.equals("RectangleOutlineParticleEmitter") || 
				type.equals("RectangleParticleEmitter")) {
			String w = rootElement.getAttributeValue("pWidth");
			String h = rootElement.getAttributeValue("pHeight");
			rectWidth = w;
			rectHeight = h;
		}
		
		String minRate = rootElement.getAttributeValue("minRate");
		String maxRate = rootElement.getAttributeValue("maxRate");
		String maxCount = rootElement.getAttributeValue("maxCount");
		
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxCount = maxCount;
		this.name = id;
		this.type = type;
		this.centerX = posX;
		this.centerY = posY;
		
		Element particleEl = rootElement.getChild("particle");
		
		if(particleEl != null) {
			String src = particleEl.getAttributeValue("src");
			String width = particleEl.getAttributeValue("width");
			String height = particleEl.getAttributeValue("height");
			
			// The image path is the caller's prefix joined to src with no separator. Width and
			// height stay null when there is no particle child.
			this.imagePath = prefix + src;
			this.imageWidth = width;
			this.imageHeight = height;
		}
		
		// Initializers are parsed first, then modifiers; the two lists do not depend on each
		// other.
		parseInitializers(rootElement);
		parseModifiers(rootElement);
	}
	
	private void parseModifiers(Element rootElement) {
		Element modifiersElement = rootElement.getChild("modifier");
		if(modifiersElement!=null) {
			ArrayList<TimedConfig> mods = new ArrayList<TimedConfig>();
			List<Element> modElements = modifiersElement.getChildren();
			// Each child needs a type attribute. Children whose type matches none of the listed
			// names are skipped, so the list can end up shorter than the child count, or empty.
			for(Element modElement : modElements) {
				final String type = modElement.getAttributeValue("type");
				
				if(type.equals("AlphaParticleModifier")) {
					AlphaTimedConfig mod = new AlphaTimedConfig(modElement);
					mods.add(mod);
				} else if(type.equals("ColorParticleModifier")) {
					ColorTimedConfig mod = new ColorTimedConfig(modElement);
					mods.add(mod);
				} else if(type.equals("OffCameraExpireParticleModifier")) {
					TextureResetConfig mod = new TextureResetConfig(modElement);
					mods.add(mod);
				} else if(type.equals("ScaleParticleModifier")) {
					ScaleTimedConfig mod = new ScaleTimedConfig(modElement);
					mods.add(mod);
				} else if(type.equals("RotationParticleModifier")) {
					RotationTimedConfig mod = new RotationTimedConfig(modElement);
					mods.add(mod);
				}
			}
			// Stays null when there is no modifier child; createParticleSystem treats that the
			// same as an empty list.
			modifiers = mods;
		}
	}
	
	private void parseInitializers(Element rootElement) {
		Element initializerElement = rootElement.getChild("initializer");
		if(initializerElement != null) {
			ArrayList<ModifierConfig> inits = new ArrayList<ModifierConfig>();
			List<Element> initElements = initializerElement.getChildren();
			// Uses the same dispatch as parseModifiers: unmatched types are dropped and document
			// order is kept. BlendFunction maps to IntPairConfig and Gravity maps to ResetConfig.
			for(Element initElement : initElements) {
				final String type = initElement.getAttributeValue("type");
				
				if(type.equals("AccelerationParticleInitializer")) {
					AccelerationConfig init = new AccelerationConfig(initElement);
					inits.add(init);
				} else if(type.equals("AlphaInitializer")) {
					AlphaConfig init = new AlphaConfig(initElement);
					inits.add(init);
				} else if(type.equals("BlendFunctionParticleInitializer")) {
					IntPairConfig init = new IntPairConfig(initElement);
					inits.add(init);
				} else if(type.equals("ColorParticleInitializer")) {
					ColorConfig init = new ColorConfig(initElement);
					inits.add(init);
				} else if(type.equals("ExpireParticleInitializer")) {
					TimeConfig init = new TimeConfig(initElement);
					inits.add(init);
				} else if(type.equals("GravityParticleInitializer")) {
					ResetConfig init = new ResetConfig(initElement);
					inits.add(init);
				} else if(type.equals("RotationParticleInitializer")) {
					RotationConfig init = new RotationConfig(initElement);
					inits.add(init);
				} else if(type.equals("ScaleParticleInitializer")) {
					ScaleConfig init = new ScaleConfig(initElement);
					inits.add(init);
				} else if(type.equals("VelocityParticleInitializer")) {
					VelocityConfig init = new VelocityConfig(initElement);
					inits.add(init);
				}
			}
			initializers = inits;
		}
	}
	
	public final org.andengine.c.b.a_2 createParticleSystem(org.andengine.b.a_2 engine) {
		// Needs a particle child with numeric width and height. Otherwise Integer.valueOf throws
		// NumberFormatException before any engine object is made.
		final int width = Integer.valueOf(imageWidth);
		final int height = Integer.valueOf(imageHeight);
		final org.andengine.opengl.c.a.a.c pTextureAtlas = new org.andengine.opengl.c.a.a.c(
				engine.g(), width, height, org.andengine.opengl.c.f.f);
		final org.andengine.opengl.c.c.d pTextureRegion = org.andengine.opengl.c.a.a.b.a(pTextureAtlas, 
				org.andengine.opengl.c.a.a.a.b.a(new File(imagePath)));
		
		// A failure from this atlas call is only printed, and building continues.
		try {
			pTextureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2());
		} catch (org.andengine.opengl.c.a.b.a.f e) {
			e.printStackTrace();
		}
		
		pTextureAtlas.f();
		
		org.andengine.c.b.a.b pParticleEmitter = null;
		// For every emitter type, the center coordinates go through Size.dpToPxWidth and
		// dpToPxHeight.
		if(type.equals("PointParticleEmitter")) {
			pParticleEmitter = new g(
					Size.dpToPxWidth(centerX), Size.dpToPxHeight(centerY));
		} else if(type.equals("CircleOutlineParticleEmitter")) {
			// The radius is scaled by the width scale only. For example, radius "40" with width
			// scale 1.5 gives 60.
			float radii = Float.valueOf(radius) 
					*Config.getInstance().getWidthScale();
			pParticleEmitter = new org.andengine.c.b.a.d(
					Size.dpToPxWidth(centerX), Size.dpToPxHeight(centerY), radii);
		} else if(type.equals("CircleParticleEmitter")) {
			float radii = Float.valueOf(radius) 
					*Config.getInstance().getWidthScale();
			pParticleEmitter = new org.andengine.c.b.a.e(
					Size.dpToPxWidth(centerX), Size.dpToPxHeight(centerY), radii);
		} else if(type.equals("RectangleOutlineParticleEmitter")) {
			float emitterWidth = Float.valueOf(rectWidth);
			float emitterHeight = Float.valueOf(rectHeight);
			// Width uses the width scale and height uses the height scale, and the width is
			// doubled when passed. For example, rectWidth "50" at scale 1.5 becomes 75 and is
			// passed as 150, while rectHeight "20" at height scale 2 is passed as 40.
			emitterWidth = emitterWidth * Config.getInstance().getWidthScale();
			emitterHeight = emitterHeight * Config.getInstance().getHeightScale();
			pParticleEmitter = new org.andengine.c.b.a.h(
					Size.dpToPxWidth(centerX), Size.dpToPxHeight(centerY), emitterWidth*2, emitterHeight);
		} else if(type.equals("RectangleParticleEmitter")) {
			float emitterWidth = Float.valueOf(rectWidth);
			float emitterHeight = Float.valueOf(rectHeight);
			emitterWidth = emitterWidth * Config.getInstance().getWidthScale();
			emitterHeight = emitterHeight * Config.getInstance().getHeightScale();
			pParticleEmitter = new org.andengine.c.b.a.i(
					Size.dpToPxWidth(centerX), Size.dpToPxHeight(centerY), emitterWidth*2, emitterHeight);
		}

		// Rates and count are parsed only here, so missing or non-numeric text throws at creation
		// rather than at construction.
		final float minPRate = Float.valueOf(minRate);
		final float maxPRate = Float.valueOf(maxRate);
		final int maxPCount = Integer.valueOf(maxCount);
		
		final org.andengine.c.b.a_2 psys = 
				new org.andengine.c.b.a_2(pParticleEmitter, minPRate, 
						maxPRate, maxPCount, pTextureRegion, 
						engine.f());
		
		// Initializers are attached before modifiers, each list in its parsed order. A null list
		// is skipped.
		if(initializers != null && initializers.size() > 0) {
			for(ModifierConfig init : initializers) {
				psys.a(init.create());
			}
		}
		
		if(modifiers != null && modifiers.size() > 0) {
			for(TimedConfig mod : modifiers) {
				psys.a(mod.create());
			}
		}
		
		return psys;
	}
}
