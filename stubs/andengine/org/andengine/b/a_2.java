package org.andengine.b;

/** Stand-in for the 2D engine (stubs/, see README): keeps state for the project's code, draws nothing. */
public class a_2 {
    private final org.andengine.b.a.a_2 camera;
    private final org.andengine.opengl.d.e vertexBufferManager = new org.andengine.opengl.d.e();
    private final org.andengine.opengl.c.TextureManager textureManager = new org.andengine.opengl.c.TextureManager();
    private org.andengine.c.c.e scene;

    public a_2(org.andengine.b.a.a_2 camera) {
        this.camera = camera;
    }

    /** Camera. */
    public org.andengine.b.a.a_2 e() {
        return camera;
    }

    /** Vertex-buffer manager. */
    public org.andengine.opengl.d.e f() {
        return vertexBufferManager;
    }

    /** Texture manager. */
    public org.andengine.opengl.c.TextureManager g() {
        return textureManager;
    }

    public void setScene(org.andengine.c.c.e scene) {
        this.scene = scene;
    }

    public org.andengine.c.c.e getScene() {
        return scene;
    }

    /** Passes time to the scene, as the render thread does once a frame. */
    public void onUpdate(float seconds) {
        if (scene != null) {
            scene.onUpdate(seconds);
        }
    }
}
