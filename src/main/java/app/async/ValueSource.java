/*
 * Declares one no-argument method, provide, which returns an Object.
 */
package app.async;

public interface ValueSource {
    Object provide();
}
