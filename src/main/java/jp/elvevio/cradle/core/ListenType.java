package jp.elvevio.cradle.core;

/**
 * Int constants for addListener. Any value other than ONCE keeps the listener registered.
 */
public final class ListenType {

    private static int CONTINUOUS = 2;
    // Listeners registered with this type are removed after their first event
    public static final int ONCE = 1;

    protected ListenType() {
    }
}
