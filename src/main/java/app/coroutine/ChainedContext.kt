/*
 * Holds coroutine context elements as a linked chain, each node pairing one element with the
 * context to its left. Lookups walk from the outermost node inward, fold visits elements innermost
 * first, and minusKey rebuilds only the nodes it must. Equality compares element counts and then
 * finds every element by key, so order does not matter, and hashCode sums the element hashes to
 * match.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ChainedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext,
) : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Walks inward in a loop rather than by recursion; the first node whose element answers
        // the key wins, and the non-chained tail is asked last.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is ChainedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so with A innermost and B outermost the operation sees A, then B.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChainedContext) return false

        // Both counters end at the element count including the innermost Element tail; a single
        // node with an Element on its left gives 2 on each side.
        var count1 = 2
        var c = other
        while (true) {
            c = c.left as? ChainedContext ?: break
            count1++
        }

        var count2 = 1
        var cc = this as CoroutineContext

        while (true) {
            count2++
            cc = (cc as ChainedContext).left as? ChainedContext ?: break
        }

        if (count2 != count1) return false

        // Every element of this chain, down to the innermost one, must be found in the other context
        var next = this
        while (true) {
            if (other[next.element.key] != next.element) return false
            val n = next.left as? ChainedContext
            if (n == null) {
                val last = next.left as CoroutineContext.Element
                return other[last.key] == last
            }
            next = n
        }
    }

    override fun hashCode(): Int =
        left.hashCode() + element.hashCode()

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // A match here leaves just the left side; otherwise this node is reused when nothing
        // changed inward, or reduced to its lone element when the left became empty.
        element[key]?.let { return left }

        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> ChainedContext(left = newLeft, element = element)
        }
    }

    /**
     * Adding an empty context returns this node; anything else uses the interface's default merge.
     */
    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else super.plus(context)

    /**
     * Because fold runs innermost first, A then B prints as "[A, B]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, el ->
            val e = acc
            if (e.isEmpty()) el.toString() else "$e, $el"
        } + "]"
}
