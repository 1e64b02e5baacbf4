/*
 * Runs one of thirty zero-argument callbacks, chosen by kind, each casting target to the type its
 * branch expects. The branches flush queued node invalidations, mark layout delegates dirty, run a
 * child placement pass that tracks place order, forward to another provider and cast its result,
 * finish an activity, hand out nonzero ids, build input-method objects, or clear a pending value
 * and then invalidate semantics, measurement and draw. Only target and kind are stored, so a kind
 * paired with a target of the wrong runtime type fails only when invoke runs, with a
 * ClassCastException.
 */
package app.internal

import android.app.Activity
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.lambdas.CoroutineUtils
import app.callbacks.DependencyProvider
import app.callbacks.SwitchFunction0
import app.context.Context2
import app.display.ContextState
import app.ids.IdCounter
import app.input.InputMethodHost
import app.input.PhoneCodeSink
import app.lambdas.CompatNode
import app.lambdas.Host
import app.lambdas.Layer
import app.lambdas.Node
import app.lambdas.NodeInvalidation
import app.lambdas.Provider
import app.lambdas.Scheduler
import app.layout.Owner
import app.listeners.ExitFragment
import app.listeners.MoreFragment
import app.listeners.ProfileDoctorFragment
import app.listeners.ReservedFormsLoadAction
import app.modifier.ModifierNode
import app.text.Item
import app.text.Scope
import app.ui.adapter.ContainerComponent
import app.ui.adapter.Slot
import app.ui.notifhistory.HistoryStateLauncher
import app.util.OwnerState
import G.Supplier
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import messages.MessageChatFragment
import messages.OwnerProvider

// Several lambdas share this class; `kind` selects which body invoke() runs on `target`.
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result type depends on the branch: Unit for side-effect branches, the provided object
     * for provider branches, a Long for 23 and true for 28 and else. Any kind above 28 reaches
     * else and needs a Scope target.
     */
    override fun invoke(): Any? = when (kind) {
            0 -> {
                val manager = this.target as MessageClickListener
                // scheduled is reset before any node is processed, so anything that reads it
                // during the loops below sees false.
                manager.scheduled = false
                // Collecting into a set means a node reached from several queued entries gets
                // onInvalidated only once, in the final loop.
                val invalidated = HashSet<CompatNode>()
                val layoutNodes = manager.layoutNodes
                val layoutNodeCount = layoutNodes.size
                val layoutNodeStates = manager.layoutNodeStates
                // layoutNodes and layoutNodeStates are parallel: the state at an index belongs to
                // the node at that index. The count check is needed because do-while runs its body
                // once before testing.
                if (layoutNodeCount > 0) {
                    val content = layoutNodes.content
                    var index = 0
                    do {
                        val layoutNode = content[index] as Node
                        val state = layoutNodeStates.content[index] as InvalidationState
                        // Only the head of each node's modifier chain is invalidated. Detached
                        // heads are skipped, but their entries are still cleared below.
                        val head = layoutNode.chain.head as ModifierNode
                        if (head.isAttached) {
                            MessageClickListener.invalidate(head, state, invalidated)
                        }
                    } while (++index < layoutNodeCount)
                }
                // Both queues are emptied after the pass, so each queued entry is handled in one
                // flush only.
                layoutNodes.clear()
                layoutNodeStates.clear()
                val compatNodes = manager.compatNodes
                val compatNodeCount = compatNodes.size
                val compatNodeStates = manager.compatNodeStates
                if (compatNodeCount > 0) {
                    val content = compatNodes.content
                    var index = 0
                    do {
                        val node: ModifierNode = content[index] as CompatNode
                        val state = compatNodeStates.content[index] as InvalidationState
                        if (node.isAttached) {
                            MessageClickListener.invalidate(node, state, invalidated)
                        }
                    } while (++index < compatNodeCount)
                }
                compatNodes.clear()
                compatNodeStates.clear()
                // onInvalidated runs only after both queues are drained, in HashSet iteration
                // order, which is unspecified.
                for (node in invalidated) {
                    node.onInvalidated()
                }
                Unit
            }
            1 -> {
                val scheduler = (this.target as Node).delegate
                // The lookahead pass may be null, so only the measure pass is marked
                // unconditionally.
                scheduler.measurePass.childDelegatesDirty = true
                val lookaheadPass = scheduler.lookaheadPass
                if (lookaheadPass != null) {
                    lookaheadPass.childDelegatesDirty = true
                }
                Unit
            }
            2 -> {
                val layer = this.target as Layer
                val scheduler = layer.scheduler
                scheduler.coordinatesAccessCount = 0
                val children = scheduler.layoutNode.children()
                val childCount = children.size
                if (childCount > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        // Each child's current placeOrder is saved before the reset so that it can
                        // be compared after placeChildren. A child whose measuredByParent is 2 is
                        // moved to 3.
                        val pass = (content[index] as Node).delegate.measurePass
                        pass.previousPlaceOrder = pass.placeOrder
                        // Int.MAX_VALUE marks a child that has not been placed
                        pass.placeOrder = Int.MAX_VALUE
                        pass.isPlacedByParent = false
                        if (pass.measuredByParent == 2) {
                            pass.measuredByParent = 3
                        }
                    } while (++index < childCount)
                }
                val layerScheduler = layer.scheduler
                val usageChildren = layerScheduler.layoutNode.children()
                val usageCount = usageChildren.size
                if (usageCount > 0) {
                    val content = usageChildren.content
                    var index = 0
                    do {
                        (content[index] as Node).delegate.measurePass.lineUsage.usedDuringLayout = false
                    } while (++index < usageCount)
                }
                // After this call, a child whose placeOrder is still Int.MAX_VALUE is treated as
                // unplaced by the check below.
                layer.innerCoordinator().measureResult().placeChildren()
                val layoutNode = layerScheduler.layoutNode
                val placedChildren = layoutNode.children()
                val placedCount = placedChildren.size
                if (placedCount > 0) {
                    val content = placedChildren.content
                    var index = 0
                    do {
                        val child = content[index] as Node
                        // If a child placed with order 1 last pass gets order 0 now, the orders
                        // differ and the parent's order change and layer invalidation run. These
                        // can run once for every mismatching child. A child left at Int.MAX_VALUE
                        // also has its subtree marked not placed.
                        if (child.delegate.measurePass.previousPlaceOrder != child.placeOrder()) {
                            layoutNode.onChildOrderChanged()
                            layoutNode.invalidateLayer()
                            if (child.placeOrder() == Int.MAX_VALUE) {
                                child.delegate.measurePass.markSubtreeAsNotPlaced()
                            }
                        }
                    } while (++index < placedCount)
                }
                // usedDuringLayout was set to false before placement, so this copy records only
                // usage seen during this pass, for the next pass to compare.
                val finalChildren = layoutNode.children()
                val finalCount = finalChildren.size
                if (finalCount > 0) {
                    val content = finalChildren.content
                    var index = 0
                    do {
                        val lineUsage = (content[index] as Node).delegate.measurePass.lineUsage
                        lineUsage.previouslyUsedDuringLayout = lineUsage.usedDuringLayout
                    } while (++index < finalCount)
                }
                Unit
            }
            3 -> {
                val scheduler = this.target as Scheduler
                // Measures the outer coordinator with the constraints already stored on the
                // scheduler.
                scheduler.outerCoordinator().measure(scheduler.measureConstraints)
                Unit
            }
            4 -> {
                (this.target as Host).parentHost?.invalidateLayer()
                Unit
            }
            // Kinds 5 to 7, 12, 13, 17 and 20 to 22 forward to another provider and cast the
            // result. Kinds 12, 17 and 20 wrap another SwitchLambda, so dispatch chains to that
            // lambda's own kind.
            5 -> (this.target as SwitchFunction0).invoke() as ViewModelStoreOwner
            6 -> (this.target as DependencyProvider).invoke() as ViewModelStoreOwner
            7 -> (this.target as DependencyProvider).invoke() as ViewModelStoreOwner
            8 -> {
                // The scope is cancelled with no cause.
                CoroutineUtils.cancel((this.target as ContainerComponent).scope, null)
                Unit
            }
            9 -> {
                (this.target as Slot).value = null
                Unit
            }
            10 -> {
                ((this.target as Ref.ObjectRef<*>).element as Function0<*>).invoke()
                Unit
            }
            // Kinds 11, 16 and 19 return the target itself, only checked as the named fragment
            // type.
            11 -> this.target as MessageChatFragment
            12 -> (this.target as SwitchLambda).invoke() as ViewModelStoreOwner
            13 -> (this.target as OwnerProvider).invoke() as ViewModelStoreOwner
            // Each call builds a new ContextState with an empty list.
            14 -> ContextState(this.target as Context2, emptyList())
            15 -> (this.target as Provider).invoke()
            16 -> this.target as MoreFragment
            17 -> (this.target as SwitchLambda).invoke() as ViewModelStoreOwner
            18 -> {
                val fragment: Fragment = this.target as ExitFragment
                val activity: Activity? = fragment.activity
                // finish is called only while an activity is attached and not already finishing.
                if (activity != null && !activity.isFinishing) {
                    fragment.activity?.finish()
                }
                Unit
            }
            19 -> this.target as ProfileDoctorFragment
            20 -> (this.target as SwitchLambda).invoke() as ViewModelStoreOwner
            21 -> (this.target as ReservedFormsLoadAction).invoke() as ViewModelStoreOwner
            22 -> (this.target as HistoryStateLauncher).invoke() as ViewModelStoreOwner
            23 -> {
                val counter = (this.target as IdCounter).nextId
                // zero is never handed out as an id
                var id = counter.getAndIncrement()
                while (id == 0L) {
                    id = counter.getAndIncrement()
                }
                id
            }
            24 -> (this.target as Supplier).get()
            25 -> OwnerState(this.target as Owner, 0.0f)
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The manager is looked
            // up again on every call.
            26 -> ((this.target as InputMethodHost).view as View).context.getSystemService("input_method") as InputMethodManager
            // Passing false creates the connection as a non-full editor, and a new one is built on
            // every call.
            27 -> BaseInputConnection((this.target as PhoneCodeSink).view, false)
            28 -> {
                val item = this.target as Item
                // pending is cleared before the invalidations so that they run against the cleared
                // state. This branch always returns true.
                item.pending = null
                NodeInvalidation.invalidateSemantics(item)
                NodeInvalidation.invalidateMeasurement(item)
                NodeInvalidation.invalidateDraw(item)
                true
            }
            else -> {
                val scope = this.target as Scope
                // Does the same as branch 28 for a Scope target: clears pending, invalidates
                // semantics, measurement and draw, and returns true.
                scope.pending = null
                NodeInvalidation.invalidateSemantics(scope)
                NodeInvalidation.invalidateMeasurement(scope)
                NodeInvalidation.invalidateDraw(scope)
                true
            }
        }
}
