/*
 * Receives a document and a path through notify; DEFAULT ignores both.
 */
package app.core;

import app.widget.Document;

public interface Callback {
    Callback DEFAULT = new DefaultCallback();

    void notify(Document document, String path);
}
