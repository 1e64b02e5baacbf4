package refs;

/**
 * A float shared between a touch listener's events (app.consultation2.SwipeTouchListener keeps the
 * thumb's x and the finger's raw x from the down event in two of these).
 */
public final class FloatBox {
    public float value;
}
