/*
 * Stateless profile update exposed as a shared INSTANCE; it keeps Object's identity equality.
 */
package app.update.changes;

 public final class NoChangeUpdate implements ProfileUpdate {
    public static final NoChangeUpdate INSTANCE = new NoChangeUpdate();
}
