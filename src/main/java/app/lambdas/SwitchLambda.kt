/*
 * SwitchLambda bundles many small callbacks into one class: the integer index picks which body
 * runs, and target and argument are the two values that body works on. invoke dispatches on the
 * index and casts target and argument to whatever that case expects, so each index must be built
 * with values of matching types or invoke throws a ClassCastException. Cases that only cause
 * effects return Unit. Others return a value: a ViewModel factory, a Bounds, a Point, a Boolean or
 * a looked-up entry. The cases share no state beyond the three constructor values, so instances
 * can be called any number of times in any order.
 */
package app.lambdas

import account.AccountEditFragment
import account.AccountFragment
import browse.BrowseFragment
import browse.BrowseItemFragment
import com.solletor.appbase.Events
import data.RemoteSource
import detail.DetailFragment
import detail.DetailInfoFragment
import detail.DetailListFragment
import drawer.DrawerModel
import drawer.DrawerPosition
import drawer.SwipeDragScope
import drawer.SwipeState
import extensions.Conversions
import extra.ExtraFragment
import geometry.Bounds
import geometry.Point
import input.EditValue
import input.KeyboardAction
import input.KeyboardSettings
import layout.PlacementScope
import modifier.ChainNode
import platform.AccessibilityBridge
import platform.AttachStateListener
import platform.HostContainerView
import platform.HostView
import platform.LifecycleWatcher
import platform.ScrollObservation
import platform.SemanticsEntry
import selection.FieldSelectionController
import selection.SelectionController
import selection.SelectionPositions
import semantics.SemanticsConfig
import session.LocalStore
import session.SessionRepository
import sets.HashSlotSet
import shared.Functions
import shared.Rects
import start.StartFragment
import state.ChangeTracker
import state.FloatHolder
import state.MutableValue
import text.TextSpan
import textfield.FieldState
import textfield.HandleKind
import unit.IntOffsets
import unit.PixelSize
import vectors.GrowableVector

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.KeyEvent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The index fixes the behaviour for the life of the instance; every index outside 0 to 28 falls to
 * the last branch, which treats target as an AccountEditFragment.
 */
class SwitchLambda(val index: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * Builds case 26 with the RemoteSource as target and the listener holder as argument, so the
     * listener stored in the Ref at call time is the one removed, not the one present at
     * construction.
     */
    constructor(listenerRef: Ref.ObjectRef<ValueEventListener?>, source: RemoteSource) : this(26, source, listenerRef)

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> {
                // The head's aggregate kinds are checked first so that the whole parent walk is
                // skipped when no node in the chain carries the semantics bit.
                val chain = (target as LayoutElement).nodeChain
                // 8 is the kind bit of semantics nodes
                if (((chain.head as ChainNode).aggregateKinds and 8) != 0) {
                    // Walks from the tail up through parent links, and for each node with the bit
                    // runs a depth-first pass over it and its delegates.
                    var node: ChainNode? = chain.tail
                    while (node != null) {
                        if ((node.kinds and 8) != 0) {
                            var current: ChainNode? = node
                            var stack: GrowableVector<ChainNode>? = null
                            while (current != null) {
                                if (current is SemanticsProvider) {
                                    // The clear check runs before the merge check so that, when
                                    // both hold, the merging flag lands on the fresh config that
                                    // replaced the earlier one.
                                    val clears = current.clearsDescendants()
                                    @Suppress("UNCHECKED_CAST")
                                    val configRef = argument as Ref.ObjectRef<SemanticsConfig>
                                    // A clearing provider discards everything gathered so far by
                                    // swapping a new SemanticsConfig into the shared Ref; later
                                    // providers then write into that new config.
                                    if (clears) {
                                        val config = SemanticsConfig()
                                        configRef.element = config
                                        config.isClearing = true
                                    }
                                    if (current.mergesDescendants()) {
                                        configRef.element.isMerging = true
                                    }
                                    current.applyTo(configRef.element)
                                } else if ((current.kinds and 8) != 0 && current is DelegatingElementNode) {
                                    // Counts delegates that carry the semantics bit: the first
                                    // becomes current, and from the second on both the pending
                                    // current and each later match are pushed onto the stack.
                                    var child = current.firstDelegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kinds and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created lazily with room for 16, so
                                                    // the common single-delegate path allocates nothing.
                                                    stack = GrowableVector(arrayOfNulls<ChainNode>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.child
                                    }
                                    // With exactly one matching delegate the loop continues
                                    // straight into it without touching the stack; for example, a
                                    // delegate chain A then B, where only B has the bit, descends
                                    // directly into B.
                                    if (count == 1) continue
                                }
                                // Reached after a provider is applied, after a non-delegating
                                // node, or after pushing several delegates; the inner loop ends
                                // once the pop yields null.
                                current = NodeStacks.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                Unit
            }
            1 -> {
                val delegate = target as PlacementDelegate
                // Places relative to the wrapping layer's child scope when one exists and
                // otherwise falls back to the owner HostView's scope, so a top-level wrapper still
                // has somewhere to be placed.
                val scope = delegate.outerWrapper().wrappedBy?.childPlacementScope
                    ?: (OwnerLookup.requireOwner(delegate.layoutElement) as HostView).placementScope
                val measureDelegate = argument as MeasureDelegate
                val layerBlock = measureDelegate.layerBlock
                // Both branches place at the last measured position plus the wrapper's own offset
                // with the last z-index; they differ only in passing the layer block, which is
                // null in the first branch.
                if (layerBlock == null) {
                    val wrapper = delegate.outerWrapper()
                    val position = measureDelegate.lastPosition
                    val zIndex = measureDelegate.lastZIndex
                    PlacementScope.preparePlacement(scope, wrapper)
                    wrapper.placeAt(IntOffsets.plus(position, wrapper.positionOffset), zIndex, null)
                } else {
                    val wrapper = delegate.outerWrapper()
                    val position = measureDelegate.lastPosition
                    val zIndex = measureDelegate.lastZIndex
                    PlacementScope.preparePlacement(scope, wrapper)
                    wrapper.placeAt(IntOffsets.plus(position, wrapper.positionOffset), zIndex, layerBlock)
                }
                Unit
            }
            2 -> {
                // When no listener is registered the change is dropped silently rather than
                // queued.
                val listener = (target as ObserverHost).observer.listener()
                if (listener != null) {
                    val wrapper = argument as NodeWrapper
                    listener.invoke(WrapperChange(wrapper))
                }
                Unit
            }
            3 -> {
                // Reading the Lazy value forces its initialization; the owner's default factory
                // wins when it offers one, and otherwise the fragment's own default factory is
                // used.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as StartFragment).defaultViewModelProviderFactory
            }
            4 -> HostView.handleKeyEvent(target as HostView, argument as KeyEvent)
            5 -> {
                val observation = target as ScrollObservation
                val horizontal = observation.horizontalRange
                val vertical = observation.verticalRange
                val lastHorizontal = observation.lastHorizontalValue
                val lastVertical = observation.lastVerticalValue
                // A delta is zero unless both the current range and the last stored value exist;
                // for example, a last vertical value of 10 and a current value of 25 give a deltaY
                // of 15.
                val deltaX = if (horizontal != null && lastHorizontal != null)
                    horizontal.value.invoke() - lastHorizontal else 0.0f
                val deltaY = if (vertical != null && lastVertical != null)
                    vertical.value.invoke() - lastVertical else 0.0f
                // Accessibility updates are sent only when something actually scrolled, which
                // avoids invalidating the view on calls that change nothing.
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val nodeId = observation.semanticsNodeId
                    val bridge = argument as AccessibilityBridge
                    val virtualId = bridge.toVirtualViewId(nodeId)
                    val focused = bridge.currentSemanticsNodes().get(bridge.focusedVirtualViewId) as SemanticsEntry?
                    if (focused != null) {
                        // Refreshes the screen bounds of the focused node so its highlight follows
                        // the scroll; an IllegalStateException here is ignored so the invalidation
                        // and the subtree notice below still run.
                        try {
                            val nodeInfo = bridge.focusedNodeInfo
                            if (nodeInfo != null) {
                                val rect: Rect = bridge.boundsInScreen(focused)
                                nodeInfo.info.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    bridge.view.invalidate()
                    val entry = bridge.currentSemanticsNodes().get(virtualId) as SemanticsEntry?
                    if (entry != null) {
                        val semanticsElement = entry.semanticsElement
                        if (semanticsElement != null) {
                            val layoutElement = semanticsElement.layoutElement
                            if (layoutElement != null) {
                                if (horizontal != null) {
                                    // Ranges are stored under the virtual id only when the entry
                                    // still has both a semantics element and a layout element, and
                                    // only for the axes that exist.
                                    bridge.pendingHorizontalRanges.set(virtualId, horizontal)
                                }
                                if (vertical != null) {
                                    bridge.pendingVerticalRanges.set(virtualId, vertical)
                                }
                                bridge.notifySubtreeChanged(layoutElement)
                            }
                        }
                    }
                }
                // The last values are stored on every call, changed or not, so the next delta is
                // measured from the latest reading.
                if (horizontal != null) {
                    observation.lastHorizontalValue = horizontal.value.invoke()
                }
                if (vertical != null) {
                    observation.lastVerticalValue = vertical.value.invoke()
                }
                Unit
            }
            6 -> {
                (target as HostContainerView).removeOnAttachStateChangeListener(argument as AttachStateListener)
                Unit
            }
            7 -> {
                val watcher = argument as LifecycleWatcher
                (target as androidx.lifecycle.v_2).c(watcher)
                Unit
            }
            8 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as BrowseFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as BrowseItemFragment).defaultViewModelProviderFactory
            }
            10 -> {
                // A non-null target is returned as is; otherwise bounds are built from the origin
                // and the measured size, but only while the wrapper's tail node is attached, and
                // the case yields null if it is detached.
                val bounds = target as Bounds?
                if (bounds == null) {
                    val wrapper = (argument as MeasuredWrapper).takeIf { it.tailNode().isAttached }
                    wrapper?.let { Rects.fromOffsetAndSize(0L, Conversions.toSize(it.measuredSize)) }
                } else {
                    bounds
                }
            }
            11 -> {
                val context = (target as DetailFragment).requireContext()
                val text = argument as String
                // The text is processed with the fragment's context before it is sent to
                // listeners; a missing Events.liveData throws TypeCastException after that
                // processing has already happened.
                Functions.processText(context, text)
                val liveData = Events.liveData
                    ?: throw TypeCastException("null cannot be cast to non-null type com.solletor.appbase.EventLiveData<kotlin.String>")
                liveData.send(text)
                Unit
            }
            12 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as DetailFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as DetailInfoFragment).defaultViewModelProviderFactory
            }
            14 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as DetailListFragment).defaultViewModelProviderFactory
            }
            15 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as ExtraFragment).defaultViewModelProviderFactory
            }
            16 -> {
                val newValue = target as EditValue
                @Suppress("UNCHECKED_CAST")
                val state = argument as MutableValue<Any?>
                // The state is written only when the selection or the composition differs, so an
                // identical value causes no state change for observers; the selection is compared
                // with TextSpan.same and the composition with ==.
                val selection = (state.value as EditValue).selectionRange
                if (TextSpan.same(newValue.selectionRange, selection)) {
                    val composition = (state.value as EditValue).compositionRange
                    if (newValue.compositionRange == composition) {
                        return Unit
                    }
                }
                state.value = newValue
                Unit
            }
            17 -> {
                val fieldState = target as FieldState
                val actionCode = (argument as KeyboardSettings).actionCode
                // Forwards the configured keyboard action code to the field's handler and always
                // reports the action as handled by returning true.
                fieldState.onAction.invoke(KeyboardAction(actionCode))
                true
            }
            18 -> {
                val size = ((argument as MutableValue<*>).value as PixelSize).packedValue
                val controller = target as SelectionController
                // The position is unspecified when there is no selection or no handle is being
                // dragged; a cursor handle throws, since this controller serves only start and end
                // handles.
                val selection = controller.currentSelection()
                // 9205357640488583168L is the packed unspecified position
                val position = if (selection != null) {
                    when (controller.draggingHandle()) {
                        null -> 9205357640488583168L
                        HandleKind.START -> SelectionPositions.handlePosition(controller, size, selection.start)
                        HandleKind.END -> SelectionPositions.handlePosition(controller, size, selection.end)
                        HandleKind.CURSOR -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                } else {
                    9205357640488583168L
                }
                Point(position)
            }
            19 -> {
                val size = ((argument as MutableValue<*>).value as PixelSize).packedValue
                val controller = target as FieldSelectionController
                val dragPosition = controller.dragPosition()
                // The labelled run lets any failed condition fall through to the unspecified
                // position at the end, and lets the success path return early with a real point.
                val position = run computed@{
                    if (dragPosition != null) {
                        val fieldState = controller.fieldState
                        val content = if (fieldState != null) fieldState.renderer.content else null
                        if (content != null && content.text.length != 0) {
                            val offset = when (controller.handleState.value as HandleKind?) {
                                null -> return@computed 9205357640488583168L
                                // selectionRange packs the start in the high 32 bits and the end
                                // in the low 32 bits; for example, (3 shl 32) or 7 gives 3 for
                                // cursor and start handles and 7 for end handles.
                                HandleKind.CURSOR, HandleKind.START -> (controller.currentValue().selectionRange shr 32).toInt()
                                HandleKind.END -> (controller.currentValue().selectionRange and 0xffffffffL).toInt()
                            }
                            val layoutFieldState = controller.fieldState
                            if (layoutFieldState != null) {
                                val layoutProxy = layoutFieldState.layoutProxy()
                                if (layoutProxy != null) {
                                    val textFieldState = controller.fieldState
                                    if (textFieldState != null) {
                                        val text = textFieldState.renderer.content
                                        if (text != null) {
                                            // The offset is mapped into transformed text before it
                                            // is used to look up a line, because the layout
                                            // measures the transformed text.
                                            val transformedOffset = controller.offsetMap.toTransformed(offset)
                                            val clampedOffset = android.support.v4.media.session.a_2.i(transformedOffset, 0,
                                                text.text.length)
                                            val x = Point.xOf(layoutProxy.toTextPosition(dragPosition.packed))
                                            val layout = layoutProxy.layout
                                            val line = layout.lineAt(clampedOffset)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // The drag x, in text coordinates, is passed to a_2.h
                                            // together with the smaller and larger of the line's
                                            // left and right edges, so the order of the two edges
                                            // does not matter.
                                            val clampedX = android.support.v4.media.session.a_2.h(x,
                                                min(left, right), max(left, right))
                                            // A zero size skips the distance test; otherwise a
                                            // half-width threshold is taken from the high 32 bits
                                            // of size, so a high half of 40 allows 20 pixels, and
                                            // a distance of 25 yields the unspecified position.
                                            if (PixelSize.equalsPacked(size, 0L) || !(abs(x - clampedX) > (size shr 32).toInt() / 2)) {
                                                val paragraphs = layout.paragraphs
                                                val top = paragraphs.lineTop(line)
                                                // Returns the vertical middle of the line; for
                                                // example, a top of 100 and a bottom of 140 give a y
                                                // of 120.
                                                return@computed Functions.offsetOf(clampedX, (paragraphs.lineBottom(line) - top) / 2 + top)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    9205357640488583168L
                }
                Point(position)
            }
            20 -> {
                val swipeState = target as SwipeState
                val dragScope = swipeState.dragScope as SwipeDragScope
                val position = swipeState.anchors().positionOf(argument)
                // NaN means the value has no anchor; in that case the offset, velocity and drag
                // target are left alone, but the current value is still updated below.
                if (!position.isNaN()) {
                    val owner = dragScope.state
                    (owner.offsetState as FloatHolder).setFloat(position)
                    (owner.velocityState as FloatHolder).setFloat(0.0f)
                    // The drag target is cleared only after the offset and velocity have been set,
                    // so the snap to the anchor is complete before the target is dropped.
                    swipeState.updateDragTarget(null)
                }
                swipeState.updateCurrentValue(argument)
                Unit
            }
            21 -> {
                val drawerModel = target as DrawerModel
                @Suppress("UNCHECKED_CAST")
                val confirmChange = drawerModel.swipeState.confirmChange as (Any?) -> Any?
                if (confirmChange.invoke(DrawerPosition.Closed) as Boolean) {
                    (argument as CoroutineScope).launch { drawerModel.close() }
                }
                true
            }
            22 -> {
                val set = target as HashSlotSet
                val elements = set.elements
                val metadata = set.metadata
                // Metadata holds one long per group of eight slots; a size below 2 leaves
                // lastIndex negative and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // the group holds at least one full slot
                        if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The bit trick gives a slot count of 8 while i is below lastIndex and
                            // 7 when i equals lastIndex, and the 7 then ends the loop after that
                            // group.
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                // Only slots whose low byte is below 128 are reported; shifting
                                // right by 8 after each check moves the next slot's byte into the
                                // low position.
                                if ((slot and 0xffL) < 128L) {
                                    // Each group covers eight consecutive element positions, so
                                    // group 2, slot 3 reads element 19.
                                    val element = elements[(i shl 3) + j]
                                    (argument as ChangeTracker).record(element)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            23 -> {
                val context = target as Context
                val uri = argument as Uri
                // Any exception raised by the lookup becomes null, so callers only ever see a name
                // or null.
                runCatching { Conversions.queryName(context, uri) }.getOrNull() as String?
            }
            24 -> {
                val store = target as LocalStore
                val key = argument as String
                // A missing key and a failed read both give null, so callers cannot tell the two
                // apart.
                runCatching { store.entries().get(key) }.getOrNull()
            }
            25 -> {
                val repository = target as SessionRepository
                val key = argument as String
                // Behaves like the previous case but reads from the repository's values, with any
                // failure mapped to null.
                runCatching { repository.values().get(key) }.getOrNull()
            }
            26 -> {
                // A listener that was never stored leaves the Ref holding null, and then nothing
                // is removed.
                val listener = (argument as Ref.ObjectRef<*>).element as ValueEventListener?
                if (listener != null) {
                    ((target as RemoteSource).reference.value as DatabaseReference).removeEventListener(listener)
                }
                Unit
            }
            27 -> {
                if ((target as SessionRepository).shouldClose()) {
                    (argument as AccountFragment).activity?.onBackPressed()
                }
                Unit
            }
            28 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AccountFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Covers index 29 and any other value not listed above, always treating target as
                // an AccountEditFragment.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: (target as AccountEditFragment).defaultViewModelProviderFactory
            }
        }
    }
}
