/*
 * Shared rotation index for LoadCallback, starting at 0, plus the loader thread.
 */
package app.core;

public final class ScheduleState {
    public static ScheduleState instance;
    public LoadThread thread = null;
    int index = 0;
}
