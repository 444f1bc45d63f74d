/*
 * No-op StringCallback behind EMPTY_CALLBACK; results passed to it are discarded.
 */
package app.download2;

final class EmptyStringCallback implements StringCallback {
    @Override
    public void onResult(String result) {

    }
}
