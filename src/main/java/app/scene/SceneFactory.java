package app.scene;

import app.effect.ParticleSystemConfig;
import app.effect.xml.EffectLoader;

/**
 * A factory to create various AndEngine scenes.
 *
 */
public final class SceneFactory {

    /**
     * Creates a scene from a scene definition file.
     *
     * @param engine Engine used to build the scene.
     * @param sceneDefinitionFile Scene definition file path.
     * @return The built scene.
     */
    public static org.andengine.c.b.a_2 create(org.andengine.b.a_2 engine, String sceneDefinitionFile) {

        // The loader parses the definition file into a particle system config; building the
        // system needs it, so loading must come first.
        EffectLoader loader = new EffectLoader();
        ParticleSystemConfig config = loader.load(sceneDefinitionFile);

        org.andengine.c.b.a_2 particleSystem = config.createParticleSystem(engine);

        return particleSystem;
    }
}
