/*
 * Parses an effect XML file with JDOM and turns its root element into a ParticleSystemConfig. Any
 * failure, from opening the file to parsing it, is printed and returns null, as does a null root
 * element.
 */
package app.effect.xml;

import app.effect.ParticleSystemConfig;

import java.io.FileInputStream;
import java.io.StringReader;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.InputSource;

public final class EffectLoader {
    public static ParticleSystemConfig load(String fileLocation) {
        try (FileInputStream in = new FileInputStream(fileLocation)) {
            SAXBuilder builder = new SAXBuilder();
            // External entities resolve to empty content so an effect file cannot pull in outside resources.
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            Document document = builder.build(in);
            Element rootElement = document.getRootElement();
            if (rootElement != null) {
                // Keeps the text before the first "Effect.xml", so a/b/Effect.xml gives a/b/.
                String effectPath = fileLocation.split("Effect.xml")[0];
                return new ParticleSystemConfig(effectPath, rootElement);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
