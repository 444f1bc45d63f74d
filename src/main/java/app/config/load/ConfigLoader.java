/*
 * Reads an XML configuration file into an XmlDocument and fills it with six widgets, each built
 * from the same root element and stored under a fixed key. Decoration and UnlockerLayer also
 * receive the document itself, so the document is created before any widget. Loading is static;
 * getInstance only hands out a lazily created instance.
 */
package app.config.load;

import app.background.BackgroundConfig;
import app.decoration.Decoration;
import app.effect.EffectModifier;
import app.effect.touch.TouchEffect;
import app.unlock.UnlockerLayer;
import app.widget.ClockWidget;
import app.widget.Document;
import app.widget.XmlDocument;

import java.io.FileInputStream;
import java.io.StringReader;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class ConfigLoader {
	private static ConfigLoader instance;

	private ConfigLoader() {
		super();
	}

	/**
	 * 载入configxml，包含各个组件
	 * 
	 * @param filePath
	 *            配置文件绝对路径
	 */
	public static Document loadConfig(String filePath) {
		XmlDocument doc = null;
		try (FileInputStream in = new FileInputStream(filePath)) {
			// 解析，不加载外部实体
			SAXBuilder builder = new SAXBuilder();
			// External entities resolve to empty input, so DOCTYPE references to other files or
			// URLs are never fetched during parsing.
			builder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId,
						String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Element root = builder
					.build(in).getRootElement();
			if (root != null) {

				// 创建一个配置文档
				doc = new XmlDocument(root);

				// 图片文字
				Decoration decoration = new Decoration(root, doc);
				doc.putWidget("decoration", decoration);

				// 背景
				BackgroundConfig bgConfig = new BackgroundConfig(root);
				doc.putWidget("background", bgConfig);

				// 解锁模块
				UnlockerLayer unlockerLayer = new UnlockerLayer(root, doc);
				// UnlockerLayer reads doc.getWidth() and getHeight() for each unlock item, so the
				// document must already exist at this step.
				doc.putWidget("unlocker", unlockerLayer);

				// 时钟
				ClockWidget clockWidget = new ClockWidget(root);
				doc.putWidget("clock", clockWidget);

				// 特效
				EffectModifier effectModifier = new EffectModifier(root);
				doc.putWidget("effect", effectModifier);

				// 触摸特效
				TouchEffect touchEffect = new TouchEffect(root);
				doc.putWidget("toucheffect", touchEffect);

			}
		} catch (Exception e) {
			// Failures are only printed. One before doc is created yields null; one after it
			// returns the document holding just the widgets registered so far.
			e.printStackTrace();
		}

		return doc;
	}

	public static ConfigLoader getInstance() {
		if (instance == null) {
			instance = new ConfigLoader();
		}

		return instance;
	}
}
