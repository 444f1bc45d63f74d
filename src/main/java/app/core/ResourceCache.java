/*
 * Lazily created singleton. Its package-visible items list holds the current background sprites,
 * which LoadThread writes and LoadCallback reads.
 */
package app.core;

import java.util.ArrayList;

public final class ResourceCache {
    private static ResourceCache instance;
    ArrayList items;

    private ResourceCache() {
    }

    public static ResourceCache getInstance() {
        if (instance == null) {
            instance = new ResourceCache();
        }
        return instance;
    }
}
