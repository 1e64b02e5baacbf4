/*
 * Abstract base that implements SizeResolver without supplying resolve, so each concrete subclass
 * must provide it.
 */
package ui.size;

public abstract class BaseSizeResolver implements SizeResolver {
}
