/*
 * No-op Callback used as Callback.DEFAULT; notify ignores its arguments.
 */
package app.core;

import app.widget.Document;

final class DefaultCallback implements Callback {
    @Override
    public final void notify(Document document, String path) {
    }
}
