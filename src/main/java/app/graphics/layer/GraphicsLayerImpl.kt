package app.graphics.layer

import app.canvas.CanvasConversions
import app.canvas.CanvasHolder
import app.canvas.CanvasProvider
import app.canvas.RectUtils
import app.common.OffsetChecks
import app.graphics.draw.LayerDrawScope
import app.graphics.geometry.OffsetValues
import app.graphics.unit.IntSize
import app.graphics.unit.LocalDensity
import app.graphics.unit.LayoutDirection
import app.ui.adapter.EditorViewGroup
import app.ui.util.UiHelpers
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of [GenderPickerDialog] which wraps a [RenderNode] as a way to optionally record
 * drawing operations to be played back into a Canvas later
 *
 */
class GraphicsLayerImpl(
    ownerView: EditorViewGroup,
    private val canvasHolder: CanvasHolder,
    private val drawScope: LayerDrawScope
) : GenderPickerDialog {

    /**
     * Shared by every instance, so the flag is cleared once per process rather than once per
     * layer.
     */
    companion object {
        /**
         * Set until the first instance has touched every RenderNode property once
         */
        private val firstInstance = AtomicBoolean(true)
    }

    /**
     * Matrix reused by [getMatrix]
     */
    private var matrix: Matrix? = null

    /**
     * Keeps track of whether a non-null outline was provided to this layer
     */
    private var hasOutline = false

    /**
     * True while the pivot follows the center of the RenderNode, which an unspecified pivot
     * offset passed to [setPivotOffset] asks for
     */
    private var pivotCentered = false

    /**
     * Keeps track of the current clip to bounds state applied to the underlying RenderNode
     */
    private var clipApplied = false

    /**
     * Keeps track of the current clip to outline state applied to the underlying RenderNode
     */
    private var clipOutlineApplied = false

    /**
     * The underlying RenderNode.
     */
    private val renderNode = RenderNode.create("Compose", ownerView)

    /**
     * Size of the destination bounds to render the layer into
     */

    private var size = 0L

    init {
        // The first instance touches every property of the node once
        if (firstInstance.getAndSet(false)) {
            // getAndSet lets exactly one instance, the first constructed on any thread, run this
            // block. Each getter's value is written straight back, so the node keeps its state
            // apart from the bounds, clip, reset and layer type set below.
            with(renderNode) {
                setScaleX(getScaleX())
                setScaleY(getScaleY())
                setTranslationX(getTranslationX())
                setTranslationY(getTranslationY())
                setElevation(getElevation())
                setRotation(getRotation())
                setRotationX(getRotationX())
                setRotationY(getRotationY())
                setCameraDistance(getCameraDistance())
                setPivotX(getPivotX())
                setPivotY(getPivotY())
                setClipToOutline(getClipToOutline())
                setClipToBounds(false)
                setAlpha(getAlpha())
                isValid()
                // Bounds start empty and get real values from setPosition.
                setLeftTopRightBottom(0, 0, 0, 0)
                offsetLeftAndRight(0)
                offsetTopAndBottom(0)
                // Shadow colors are only touched from P on, the same level the shadow color
                // setters check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    RenderNodeShadowColors.INSTANCE.setSpotShadowColor(
                        this,
                        RenderNodeShadowColors.INSTANCE.getSpotShadowColor(this)
                    )
                    RenderNodeShadowColors.INSTANCE.setAmbientShadowColor(
                        this,
                        RenderNodeShadowColors.INSTANCE.getAmbientShadowColor(this)
                    )
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    RenderNodeResetApi24.INSTANCE.reset(renderNode)
                } else {
                    RenderNodeResetApi23.INSTANCE.reset(renderNode)
                }
                // The init code below applies strategy 0 to every instance, which sets the layer
                // type and overlapping flag again.
                setLayerType(View.LAYER_TYPE_NONE)
                setHasOverlappingRendering(hasOverlappingRendering())
            }
        }
        // clipping to bounds stays off until [clip] asks for it
        renderNode.setClipToBounds(false)

        // start with the default compositing strategy
        applyCompositingStrategy(0)
    }

    /**
     * Plays the recorded RenderNode back into the given canvas, which must be backed by a
     * DisplayListCanvas
     */
    override    fun draw(canvasProvider: CanvasProvider) {
        // The cast throws ClassCastException when the provider's canvas is not a
        // DisplayListCanvas.
        val nativeCanvas = CanvasConversions.nativeCanvas(canvasProvider)
        (nativeCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    /**
     * Stores the requested compositing strategy and applies it. Strategy 1 (offscreen) is applied
     * instead when it was requested or when [defaultCompositingStrategy] is not 3
     */
    override    var compositingStrategy: Int = 0
        set(strategy) {
            // The field keeps the requested value even when a different strategy is applied.
            field = strategy
            // With defaultCompositingStrategy fixed at 3, a request of 0 or 2 is applied as is and
            // 1 gets the hardware layer.
            if (!UiHelpers.sameValue(field, 1) &&
                RectUtils.sameValue(
                    defaultCompositingStrategy,
                    3
                )
            ) {
                applyCompositingStrategy(field)
            } else {
                applyCompositingStrategy(1)
            }
        }

    override    var ambientShadowColor: Long = RectUtils.black()
        set(color) {
            // Below P the color is neither stored nor applied, so the getter keeps returning
            // black.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = color
                RenderNodeShadowColors.INSTANCE.setAmbientShadowColor(
                    renderNode,
                    RectUtils.toArgb(
                        color
                    )
                )
            }
        }

    override    fun getMatrix(): Matrix {
        // Created on first use and reused afterwards. Each call overwrites it, so a Matrix
        // returned earlier changes with the next call.
        val matrix = matrix ?: Matrix().also { newMatrix ->
            matrix = newMatrix
        }
        renderNode.getMatrix(matrix)
        return matrix
    }

    /**
     * Record the given commands represented by the block parameter into the RenderNode
     */
    override    fun recordDrawing(
        density: LocalDensity,
        layoutDirection: LayoutDirection,
        graphicsLayer: GraphicsLayer,
        block: (LayerDrawScope) -> Unit
    ) {
        // The canvas is sized from the last setPosition. Before any call size is 0, giving a 0x0
        // recording.
        val recordingCanvas = renderNode.start(IntSize.width(size), IntSize.height(size))
        // end must pair with start even when block throws.
        try {
            val holder = canvasHolder
            // The holder canvas and the draw scope belong to the caller and are shared, so their
            // previous values are kept here and put back after recording.
            val previousInternalCanvas = holder.canvas.internalCanvas
            holder.canvas.internalCanvas = recordingCanvas as Canvas
            val androidCanvas = holder.canvas
            val scope = drawScope

            val drawSize = UiHelpers.toSize(size)
            val previousDensity = scope.drawContext.density
            val previousLayoutDirection = scope.drawContext.layoutDirection
            val previousCanvas = scope.drawContext.canvas
            val previousSize = scope.drawContext.size
            val previousLayer = scope.drawContext.graphicsLayer

            val context = scope.drawContext
            context.density = density
            context.layoutDirection = layoutDirection
            context.canvas = androidCanvas
            context.size = drawSize
            context.graphicsLayer = graphicsLayer

            // save and restore keep clip or transform changes made by block from outliving the
            // recording.
            androidCanvas.save()
            try {
                block(drawScope)
            } finally {
                androidCanvas.restore()

                val restoredContext = scope.drawContext
                restoredContext.density = previousDensity
                restoredContext.layoutDirection = previousLayoutDirection
                restoredContext.canvas = previousCanvas
                restoredContext.size = previousSize
                restoredContext.graphicsLayer = previousLayer
            }
            holder.canvas.internalCanvas = previousInternalCanvas
        } finally {
            renderNode.end(recordingCanvas)
        }
    }

    /**
     * @see RenderNode.getAlpha
     * @see RenderNode.setAlpha
     */
    override    var alpha: Float = 1.0f
        set(alphaValue) {
            field = alphaValue
            renderNode.setAlpha(alphaValue)
        }

    /**
     * Clips the RenderNode to its outline when one is set, else to its bounds
     */
    override    var clip: Boolean = false
        set(shouldClip) {
            field = shouldClip
            updateClipping()
        }

    override    fun discardDisplayList() {}

    /**
     * @see RenderNode.getScaleX
     * @see RenderNode.setScaleX
     */
    override    var scaleX: Float = 1.0f
        set(scaleXValue) {
            field = scaleXValue
            renderNode.setScaleX(scaleXValue)
        }

    /**
     * @see RenderNode.getScaleY
     * @see RenderNode.setScaleY
     */
    override    var scaleY: Float = 1.0f
        set(scaleYValue) {
            field = scaleYValue
            renderNode.setScaleY(scaleYValue)
        }

    /**
     * Resets the RenderNode through the helper for the running API level
     */
    override    fun resetRenderEffect() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            RenderNodeResetApi24.INSTANCE.reset(renderNode)
        } else {
            RenderNodeResetApi23.INSTANCE.reset(renderNode)
        }
    }

    /**
     * @see RenderNode.getTranslationX
     * @see RenderNode.setTranslationX
     */
    override    var translationX: Float = 0f
        set(translationXValue) {
            field = translationXValue
            renderNode.setTranslationX(translationXValue)
        }

    /**
     * @see RenderNode.getTranslationY
     * @see RenderNode.setTranslationY
     */
    override    var translationY: Float = 0f
        set(translationYValue) {
            field = translationYValue
            renderNode.setTranslationY(translationYValue)
        }

    /**
     * @see RenderNode.getElevation
     * @see RenderNode.setElevation
     */
    override    var elevation: Float = 0f
        set(elevationValue) {
            field = elevationValue
            renderNode.setElevation(elevationValue)
        }

    /**
     * @see RenderNode.setCameraDistance
     */
    override    var cameraDistance: Float = 8.0f
        set(distance) {
            field = distance
            // The node receives the negated distance, so the default 8 is passed as -8 while the
            // field keeps 8.
            renderNode.setCameraDistance(-distance)
        }

    override    fun isValid(): Boolean = renderNode.isValid

    override    fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
        // The flag must be updated before updateClipping reads it.
        hasOutline = outline != null
        updateClipping()
    }

    /**
     * @see RenderNode.getRotationX
     * @see RenderNode.setRotationX
     */
    override    var rotationX: Float = 0f
        set(rotationXValue) {
            field = rotationXValue
            renderNode.setRotationX(rotationXValue)
        }

    /**
     * @see RenderNode.getRotationY
     * @see RenderNode.setRotationY
     */
    override    var rotationY: Float = 0f
        set(rotationYValue) {
            field = rotationYValue
            renderNode.setRotationY(rotationYValue)
        }

    /**
     * @see RenderNode.getRotation
     * @see RenderNode.setRotation
     */
    override    var rotationZ: Float = 0f
        set(rotationZValue) {
            field = rotationZValue
            renderNode.setRotation(rotationZValue)
        }

    /**
     * Fixed mode value of this layer; any value other than 3 forces offscreen compositing.
     */
    override    val defaultCompositingStrategy: Int = 3

    /**
     * @see RenderNode.getPivotX
     * @see RenderNode.getPivotY
     * @see RenderNode.setPivotX
     * @see RenderNode.setPivotY
     */
    override    fun setPivotOffset(offset: Long) {
        // With size 100x50 the pivot becomes (50, 25). pivotCentered tells setPosition to recenter
        // when the size changes.
        if (OffsetChecks.isUnspecified(offset)) {
            pivotCentered = true
            renderNode.setPivotX(IntSize.width(size) / 2.0f)
            renderNode.setPivotY(IntSize.height(size) / 2.0f)
        } else {
            pivotCentered = false
            // An explicit pivot does not depend on size, so later size changes leave it alone.
            renderNode.setPivotX(OffsetValues.x(offset))
            renderNode.setPivotY(OffsetValues.y(offset))
        }
    }

    override    var spotShadowColor: Long = RectUtils.black()
        set(color) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = color
                RenderNodeShadowColors.INSTANCE.setSpotShadowColor(
                    renderNode,
                    RectUtils.toArgb(color)
                )
            }
        }

    /**
     * Places the RenderNode at the given position with the given size, moving a centered pivot
     * along when the size changes
     */
    override    fun setPosition(newSize: Long, x: Int, y: Int) {
        // Right and bottom are position plus size. For x=10, y=20 and size 100x50 the bounds are
        // 10, 20, 110, 70.
        renderNode.setLeftTopRightBottom(x, y, IntSize.width(newSize) + x, IntSize.height(newSize) + y)
        // The pivot is recentered only on a size change and only while centered. size is stored
        // afterwards, so the recentering uses newSize.
        if (!IntSize.areEqual(size, newSize)) {
            if (pivotCentered) {
                renderNode.setPivotX(IntSize.width(newSize) / 2.0f)
                renderNode.setPivotY(IntSize.height(newSize) / 2.0f)
            }
            size = newSize
        }
    }

    /**
     * Helper function to configure the appropriate clip state of the underlying
     * RenderNode. If [clip] is true then the following rules apply:
     * 1. If an outline is provided then we rely on RenderNode's clip to outline behavior
     * 2. If no outline is provided then we rely on RenderNode's clip to bounds behavior
     */
    fun updateClipping() {
        // At most one of these is true. An outline takes precedence over bounds clipping.
        val isClippingManually = clip && !hasOutline
        val isClippingWithOutline = clip && hasOutline
        // The cached flags skip node calls when nothing changed. This relies on the node starting
        // with both clips off, as init ensures.
        if (isClippingManually != clipApplied) {
            clipApplied = isClippingManually
            renderNode.setClipToBounds(isClippingManually)
        }
        if (isClippingWithOutline != clipOutlineApplied) {
            clipOutlineApplied = isClippingWithOutline
            renderNode.setClipToOutline(isClippingWithOutline)
        }
    }

    /**
     * Helper function to configure the given RenderNode with the appropriate layer type,
     * layerPaint and overlapping rendering flag according to the given compositing strategy
     * @param strategy compositing strategy to use
     */
    fun applyCompositingStrategy(strategy: Int) {
        renderNode.run {
            // 1 uses a hardware layer, 2 uses no layer with non-overlapping content, and any other
            // value uses no layer with overlapping content. The layer paint is cleared in every
            // case.
            if (UiHelpers.sameValue(strategy, 1)) {
                // Hardware layer
                setLayerType(View.LAYER_TYPE_HARDWARE)
                setLayerPaint(null)
                setHasOverlappingRendering(true)
            } else if (UiHelpers.sameValue(strategy, 2)) {
                // No layer, content marked as not overlapping
                setLayerType(View.LAYER_TYPE_NONE)
                setLayerPaint(null)
                setHasOverlappingRendering(false)
            } else {
                // No layer
                setLayerType(View.LAYER_TYPE_NONE)
                setLayerPaint(null)
                setHasOverlappingRendering(true)
            }
        }
    }

}
