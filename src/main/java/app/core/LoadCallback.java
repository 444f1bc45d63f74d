/*
 * Each call to a() advances ScheduleState's shared index and passes the cached item at index
 * modulo count to the thread's scene.a. For example, with three items, index 4 selects item 1.
 */
package app.core;

import java.util.ArrayList;

final class LoadCallback implements org.andengine.b.b.c.a_2 {
    final LoadThread thread;
    final ArrayList items;
    final int count;

    LoadCallback(LoadThread loadThread, ArrayList items, int count) {
        this.thread = loadThread;
        this.items = items;
        this.count = count;
    }

    @Override
    public final void a() {
        this.thread.state.index++;
        this.thread.scene.a((org.andengine.c.c.a.d) this.items.get(this.thread.state.index % this.count));
    }
}
