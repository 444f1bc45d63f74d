/*
 * Holds one private dismissed flag, false from construction.
 */
package co.jaldera.livewallpaper.ld347087.floatview;

public final class ViewFlags {
    private boolean dismissed = false;
    ViewFlags() {
        super();
    }
}
