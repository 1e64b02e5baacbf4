/*
 * Contract for reading and replacing a single String value.
 */
package app.consultations.diff;

public interface ValueHolder {
    String getValue();

    void setValue(String str);
}
