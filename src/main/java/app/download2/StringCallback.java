/*
 * Receives a loaded string; EMPTY_CALLBACK discards results when no callback is given.
 */
package app.download2;

public interface StringCallback {
    public static StringCallback EMPTY_CALLBACK = new EmptyStringCallback();
    public void onResult(String result);
}
