/*
 * Single-method contract that supplies a Size through a Kotlin continuation; implementations may
 * return the value directly.
 */
package ui.size;

import kotlin.coroutines.Continuation;

public interface SizeResolver {
    Object resolve(Continuation<? super Size> continuation);
}
