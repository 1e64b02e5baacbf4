/*
 * Holds the shared clock function: the CurrentTimeMillisFunction singleton, set once when the
 * class loads.
 */
package app.image2;

public abstract class Clocks {
  public static final CurrentTimeMillisFunction clock;

  static {
    clock = CurrentTimeMillisFunction.INSTANCE;
  }

}
