/*
 * Function object whose invoke returns System.currentTimeMillis() boxed as a Long. The singleton
 * passes System, the method name and its JVM signature to the superclass constructor.
 */
package app.image2;

public final class CurrentTimeMillisFunction extends z7.i implements y7.a_2 {
  public static final CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

  @Override
  public final Object invoke() {
    return System.currentTimeMillis();
  }

  public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }
}
