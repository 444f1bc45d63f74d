/*
 * Parses a standalone XML file whose root element describes a single TextBlock, with external
 * entities resolved to empty input. It returns null when the file cannot be read or parsed.
 */
package app.xml.model.loader;

import app.xml.model.TextBlock;

import java.io.FileInputStream;
import java.io.StringReader;

import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * 单独的文件，不是独立组建
 */
public final class TextBlockLoader {

	public static TextBlock loadTextBlock(String filePath) {
		TextBlock textBlock = null;
		try (FileInputStream in = new FileInputStream(filePath)) {
			// 解析，不加载外部实体
			SAXBuilder builder = new SAXBuilder();
			// Returning empty input keeps DOCTYPE references from loading external files during
			// parsing.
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
				// 创建一个配置
				textBlock = new TextBlock(root);
			}
		} catch (Exception e) {
			// Errors are only printed, so callers must check for null.
			e.printStackTrace();
		}
		return textBlock;
	}

}
