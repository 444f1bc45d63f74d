/*
 * Turns a modifier XML file into a tree of ModifierBase objects. loadModifier parses the file and
 * builds the root from the type of the root element's Modifier child. For the three container
 * types it then calls buildChildModifiers, which walks child elements recursively. Each node gets
 * its type string as tag, a parent link and an order equal to its depth, and each container
 * receives its children as a list in document order. Scale and rotation nodes also take the
 * caller's reference width and height.
 */
package app.sprite.loader;

import a.a.a.a.b.modifier.AlphaModifier;
import a.a.a.a.b.modifier.ColorModifier;
import a.a.a.a.b.modifier.DelayModifier;
import a.a.a.a.b.modifier.ModifierBase;
import a.a.a.a.b.modifier.MoveByModifier;
import a.a.a.a.b.modifier.MoveFromToModifier;
import a.a.a.a.b.modifier.MoveToModifier;
import a.a.a.a.b.modifier.ParallelModifier;
import a.a.a.a.b.modifier.PathModifier;
import a.a.a.a.b.modifier.RotationModifier;
import a.a.a.a.b.modifier.ScaleModifier;
import a.a.a.a.b.modifier.SequenceModifier;
import a.a.a.a.b.modifier.SkewModifier;
import a.a.a.a.b.modifier.WrapperModifier;

import java.io.FileInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class ModifierLoader {
	
	/**
	 * Builds one modifier for each child element of element, stores them on parent and returns
	 * that same parent. Depth example: the root has order 0, its children 1, and their children 2.
	 */
	private ModifierBase buildChildModifiers(Element element, 
			ModifierBase parent, String refWidth, String refHeight) {
		final List<Element> children = element.getChildren();
		final List<ModifierBase> modifiers = new ArrayList<ModifierBase>();
		
		for(Element child : children) {
			// Every child needs a type attribute, because equals is called on it directly.
			final String type = child.getAttributeValue("type");
			// An unlisted type leaves modifier null, and that null is still added, so the list
			// always has one entry per child element.
			ModifierBase modifier = null;
			
			// Container types recurse into their own children before being added, so the list
			// holds fully built subtrees. The recursive call returns the same object, so its
			// result is not needed.
			if(type.equals("ParallelEntityModifier")) {
				modifier = new ParallelModifier();
				modifier.setTag("ParallelEntityModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
				
				buildChildModifiers(child, modifier, refWidth, refHeight);
			} else if(type.equals("LoopEntityModifier")) {
				modifier = new WrapperModifier();
				modifier.setTag("LoopEntityModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
				
				buildChildModifiers(child, modifier, refWidth, refHeight);
			} else if(type.equals("SequenceEntityModifier")) {
				modifier = new SequenceModifier();
				modifier.setTag("SequenceEntityModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
				
				buildChildModifiers(child, modifier, refWidth, refHeight);
			} else if(type.equals("AlphaModifier")) {
				modifier = new AlphaModifier(child);
				modifier.setTag("AlphaModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
			} else if(type.equals("MoveModifier")) {
				modifier = new MoveFromToModifier(child);
				modifier.setTag("MoveModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
			} else if(type.equals("ScaleModifier")) {
				modifier = new ScaleModifier(child, refWidth, refHeight);
				modifier.setTag("ScaleModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
			} else if(type.equals("RotationModifier")) {
				modifier = new RotationModifier(child, refWidth, refHeight);
				modifier.setTag("RotationModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
			} else if(type.equals("PathModifier")) {
				modifier = new PathModifier(child);
				modifier.setTag("PathModifier");
				modifier.setParent(parent);
				modifier.setOrder(parent.getOrder()+1);
			} else if(type.equals("DelayModifier")) {
				modifier = new DelayModifier(child);
				modifier.setTag("DelayModifier");
				modifier.setOrder(parent.getOrder()+1);
				modifier.setParent(parent);
			} else if(type.equals("ColorModifier")) {
				modifier = new ColorModifier(child);
				modifier.setTag("ColorModifier");
				modifier.setParent(parent);
				modifier.setOrder(parent.getOrder()+1);
			} else if(type.equals("SkewModifier")) {
				modifier = new SkewModifier(child);
				modifier.setTag("SkewModifier");
				modifier.setParent(parent);
				modifier.setOrder(parent.getOrder()+1);
			} else if(type.equals("MoveByModifier")) {
				modifier = new MoveByModifier(child);
				modifier.setTag("MoveByModifier");
				modifier.setParent(parent);
				modifier.setOrder(parent.getOrder()+1);
			} else if(type.equals("MoveToModifier")) {
				modifier = new MoveToModifier(child);
				modifier.setTag("MoveToModifier");
				modifier.setParent(parent);
				modifier.setOrder(parent.getOrder()+1);
			}
			modifiers.add(modifier);
		}
		
		// Children are set once, after the loop, in document order.
		parent.setChildren(modifiers);
		return parent;
	}
	
	public final ModifierBase loadModifier(String modPath, 
			String refWidth, String refHeight) {
		// Any failure below is caught, printed and turned into a null result. This covers a
		// missing file, bad XML or a missing Modifier child.
		final SAXBuilder builder = new SAXBuilder();
		// external entities resolve to nothing
		builder.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		// The try-with-resources block closes the stream whether building succeeds or throws.
		try (FileInputStream fis = new FileInputStream(modPath)) {
			final Document doc = builder.build(fis);
			final Element rootEl = doc.getRootElement();
			
			if(rootEl != null) {
				// Only the first Modifier child of the root element is read. When there is none,
				// getChild returns null, the next line throws, and the catch handles it.
				final Element modifier = rootEl.getChild("Modifier");
				final String type = modifier.getAttributeValue("type");
				
				// Stays null for an unlisted type and is returned that way.
				ModifierBase root = null;
				if(type.equals("ParallelEntityModifier")) {
					root = new ParallelModifier();
					root.setTag("ParallelEntityModifier");
					// Root nodes get order 0 and no parent, so child orders start at 1.
					root.setOrder(0);
					root.setParent(null);
					
					buildChildModifiers(modifier, root, refWidth, refHeight);
				} else if(type.equals("LoopEntityModifier")) {
					root = new WrapperModifier();
					root.setTag("LoopEntityModifier");
					root.setOrder(0);
					root.setParent(null);
					
					buildChildModifiers(modifier, root, refWidth, refHeight);
				} else if(type.equals("SequenceEntityModifier")) {
					root = new SequenceModifier();
					root.setTag("SequenceEntityModifier");
					root.setOrder(0);
					root.setParent(null);
					
					buildChildModifiers(modifier, root, refWidth, refHeight);
				} else if(type.equals("AlphaModifier")) {
					root = new AlphaModifier(modifier);
					root.setTag("AlphaModifier");
					root.setParent(null);
					root.setOrder(0);
				} else if(type.equals("MoveModifier")) {
					root = new MoveFromToModifier(modifier);
					root.setTag("MoveModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("ScaleModifier")) {
					root = new ScaleModifier(modifier, refWidth, refHeight);
					root.setTag("ScaleModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("RotationModifier")) {
					root = new RotationModifier(modifier, refWidth, refHeight);
					root.setTag("RotationModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("PathModifier")) {
					root = new PathModifier(modifier);
					root.setTag("PathModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("DelayModifier")) {
					root = new DelayModifier(modifier);
					root.setTag("DelayModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("ColorModifier")) {
					root = new ColorModifier(modifier);
					root.setTag("ColorModifier");
					root.setParent(null);
					root.setOrder(0);	
				} else if(type.equals("SkewModifier")) {
					root = new SkewModifier(modifier);
					root.setTag("SkewModifier");
					root.setParent(null);
					root.reset();	
				} else if(type.equals("MoveByModifier")) {
					root = new MoveByModifier(modifier);
					root.setTag("MoveByModifier");
					root.setParent(null);
					root.reset();	
				} else if(type.equals("MoveToModifier")) {
					root = new MoveToModifier(modifier);
					root.setTag("MoveToModifier");
					root.setParent(null);
					root.reset();	
				}
				
				return root;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
