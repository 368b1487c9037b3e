/*
 * Implements the layer contract on an android.graphics.RenderNode. Most setters keep the value in
 * a field so the getters can answer without querying the node, then pass the value to the node
 * through RenderNodeHelper. record opens a recording canvas on the node, points the shared
 * CanvasHolder canvas and the DrawParams context at it, runs the caller's block, and ends the
 * recording. drawInto then replays the node onto the scope's native canvas. Clipping is derived
 * state: setClipEnabled and setOutline each change one input and call applyClipping, which picks
 * bounds or outline clipping and updates the node only when that choice changes.
 */
package app.graphics.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;

import app.common.LoansUiHelpers;
import compat.RenderNodeApi31Helper;
import drawing.AppComponent;
import functions.ExitTargetVisitor;
import graphics.AndroidCanvas;
import graphics.BrushDefaults;
import graphics.BrushUtils;
import graphics.CanvasHolder;
import graphics.CanvasUtils;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import scope.DrawParams;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class RenderNodeGraphicsLayer implements GraphicsLayer2 {

    public final RenderNode renderNode;
    public final DrawParams drawParams = new DrawParams();
    public final CanvasHolder canvasHolder = new CanvasHolder();
    /**
     * Packed size after conversion by LoansUiHelpers.toRawFloatBits in setPositionAndSize. It
     * starts at 0 and is passed to the draw context on each record.
     */
    public long size = 0L;
    public float rotationZ;
    /**
     * The last bounds and outline clip flags sent to the node. applyClipping compares against them
     * so it can skip calls that would change nothing.
     */
    public boolean clipToBoundsApplied;
    public boolean clipToOutlineApplied;
    /**
     * The caller's clip request. applyClipping combines it with hasOutline to pick the clip mode.
     */
    public boolean clipEnabled;

    public final int defaultCompositingStrategy;
    public int compositingStrategy;
    /**
     * Created on the first getMatrix call and reused on every later call.
     */
    public Matrix matrix; //nullable
    public float elevation;
    public float translationY;
    public float cameraDistance;
    public float alpha;
    public float scaleX;
    public float scaleY;
    public long ambientShadowColor;
    public long spotShadowColor;
    /**
     * True after setOutline receives a non-null outline, false after it receives null.
     */
    public boolean hasOutline;

    /**
     * The node starts unclipped, with compositing set as for strategy 0 (no offscreen layer,
     * overlapping rendering on) to match the compositingStrategy field. Alpha and both scales
     * start at 1 and camera distance at 8. Shadow colors start at BrushDefaults.defaultColor.
     */
    public RenderNodeGraphicsLayer() {
        RenderNode renderNode = RenderNodeHelper.createRenderNode();
        this.renderNode = renderNode;
        RenderNodeHelper.clearClipToBounds(renderNode);
        applyCompositingStrategy(renderNode, 0);
        this.alpha = 1.0f;
        this.defaultCompositingStrategy = 3;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long defaultColor = BrushDefaults.defaultColor;
        this.spotShadowColor = defaultColor;
        this.ambientShadowColor = defaultColor;
        this.cameraDistance = 8.0f;
        this.compositingStrategy = 0;
    }

    @Override
    public final float getCameraDistance() {
        return this.cameraDistance;
    }

    /**
     * Translation X and rotations X and Y are not stored. These getters return 0, and the matching
     * reset methods only set the node back to 0.
     */
    @Override
    public final float getTranslationX() {
        return 0.0f;
    }

    @Override
    public final float getRotationY() {
        return 0.0f;
    }

    @Override
    public final float getRotationX() {
        return 0.0f;
    }

    @Override
    public final boolean hasDisplayList() {
        return this.renderNode.hasDisplayList();
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override
    public final float getRotationZ() {
        return this.rotationZ;
    }

    @Override
    public final float getElevation() {
        return this.elevation;
    }

    @Override
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override
    public final int getCompositingStrategy() {
        return this.compositingStrategy;
    }

    @Override
    public final int getDefaultCompositingStrategy() {
        return this.defaultCompositingStrategy;
    }

    /**
     * Returns the same Matrix object on every call, refilled from the node each time. A caller
     * holding on to it will see it overwritten by the next call.
     */
    public final Matrix getMatrix() {
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        this.renderNode.getMatrix(matrix);
        return matrix;
    }

    /**
     * Below API 31 nothing is applied.
     */
    public final void applyAmbientShadow() {
        if (Build.VERSION.SDK_INT >= 31) {
            RenderNodeApi31Helper.applyAmbientShadow(this.renderNode);
        }
    }

    /**
     * Bounds clipping and outline clipping never both end up on. With clipping enabled, an outline
     * selects outline clipping and no outline selects bounds clipping. With clipping disabled,
     * both are off. For example, clipEnabled true and hasOutline false give clipToBounds true and
     * clipToOutline false.
     */
    public final void applyClipping() {
        boolean clipToOutline = true;
        boolean clipToBounds = this.clipEnabled && !this.hasOutline;
        if (!this.clipEnabled || !this.hasOutline) {
            clipToOutline = false;
        }
        if (clipToBounds != this.clipToBoundsApplied) {
            this.clipToBoundsApplied = clipToBounds;
            RenderNodeHelper.setClipToBounds(this.renderNode, clipToBounds);
        }
        if (clipToOutline != this.clipToOutlineApplied) {
            this.clipToOutlineApplied = clipToOutline;
            RenderNodeHelper.setClipToOutline(this.renderNode, clipToOutline);
        }
    }

    public final void discardDisplayList() {
        this.renderNode.discardDisplayList();
    }

    public final void drawInto(DrawScope drawScope) {
        CanvasUtils.getNativeCanvas(drawScope).drawRenderNode(this.renderNode);
    }

    @Override
    public final void record(Density density, LayoutDirection layoutDirection, GraphicsLayer layer, ExitTargetVisitor block) {
        DrawParams drawParams = this.drawParams;
        RenderNode renderNode = this.renderNode;
        // beginRecording must be matched by endRecording. The finally block makes sure that
        // happens.
        RecordingCanvas beginRecording = renderNode.beginRecording();
        try {
            CanvasHolder canvasHolder = this.canvasHolder;
            AndroidCanvas androidCanvas = canvasHolder.androidCanvas;
            // The holder's current canvas is saved here so it can be put back after block returns.
            Canvas canvas = androidCanvas.canvas;
            androidCanvas.canvas = beginRecording;
            // The draw context is rebound on every recording. Density, direction, layer, size and
            // canvas therefore always reflect this call, not an earlier one.
            AppComponent appComponent = drawParams.drawContext;
            appComponent.setDensity(density);
            appComponent.setLayoutDirection(layoutDirection);
            appComponent.graphicsLayer = layer;
            appComponent.setSize(this.size);
            appComponent.setCanvas(androidCanvas);
            block.invoke(drawParams);
            canvasHolder.androidCanvas.canvas = canvas;
        } finally {
            renderNode.endRecording();
        }
    }

    /**
     * Strategy 1 turns on an offscreen compositing layer with overlapping rendering. Strategy 2
     * uses no layer and declares no overlapping rendering. Any other value, including 0 and 3,
     * uses no layer but keeps overlapping rendering on.
     */
    public static void applyCompositingStrategy(RenderNode renderNode, int strategy) {
        if (strategy == 1) {
            RenderNodeHelper.enableCompositingLayer(renderNode);
            RenderNodeHelper.enableOverlappingRendering(renderNode);
        } else if (strategy == 2) {
            RenderNodeHelper.disableCompositingLayer(renderNode);
            RenderNodeHelper.disableOverlappingRendering(renderNode);
        } else {
            RenderNodeHelper.disableCompositingLayer(renderNode);
            RenderNodeHelper.enableOverlappingRendering(renderNode);
        }
    }

    public final void resetRotationX() {
        RenderNodeHelper.resetRotationX(this.renderNode);
    }

    public final void resetRotationY() {
        RenderNodeHelper.resetRotationY(this.renderNode);
    }

    public final void resetTranslationX() {
        RenderNodeHelper.resetTranslationX(this.renderNode);
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
        RenderNodeHelper.setAlpha(this.renderNode, alpha);
    }

    /**
     * Colors are kept in their long form for the getter but are sent to the node as ARGB ints
     * through BrushUtils.toArgb.
     */
    public final void setAmbientShadowColor(long color) {
        this.ambientShadowColor = color;
        RenderNodeHelper.setAmbientShadowColor(this.renderNode, BrushUtils.toArgb(color));
    }

    public final void setCameraDistance(float distance) {
        this.cameraDistance = distance;
        RenderNodeHelper.setCameraDistance(this.renderNode, distance);
    }

    public final void setClipEnabled(boolean enabled) {
        this.clipEnabled = enabled;
        applyClipping();
    }

    /**
     * The field always stores the requested value, but the node can receive a different one.
     * Whenever defaultCompositingStrategy is not 3, the node is forced to strategy 1. This
     * constructor sets the default to 3, so only a request for 1 forces the layer. For example,
     * setCompositingStrategy(2) stores 2 and applies 2.
     */
    public final void setCompositingStrategy(int strategy) {
        this.compositingStrategy = strategy;
        if (strategy == 1 || this.defaultCompositingStrategy != 3) {
            applyCompositingStrategy(this.renderNode, 1);
        } else {
            applyCompositingStrategy(this.renderNode, strategy);
        }
    }

    public final void setElevation(float elevation) {
        this.elevation = elevation;
        RenderNodeHelper.setElevation(this.renderNode, elevation);
    }

    /**
     * A null outline clears hasOutline, so applyClipping falls back to bounds clipping while
     * clipping is enabled.
     */
    public final void setOutline(Outline outline, long size) {
        RenderNodeHelper.setOutline(this.renderNode, outline);
        this.hasOutline = outline != null;
        applyClipping();
    }

    public final void setPivot(long pivot) {
        // An unspecified pivot (both halves NaN) falls back to the node's default pivot
        if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
            RenderNodeHelper.resetPivot(this.renderNode);
            return;
        }
        // The high 32 bits hold pivot X and the low 32 bits hold pivot Y, each as raw float bits.
        // The mask in the check above clears each half's sign bit, so the match does not depend on
        // either half's sign.
        RenderNodeHelper.setPivotX(this.renderNode, Float.intBitsToFloat((int) (pivot >> 32)));
        RenderNodeHelper.setPivotY(this.renderNode, Float.intBitsToFloat((int) (pivot & 0xFFFFFFFF)));
    }

    /**
     * size packs the width as an int in the high 32 bits and the height in the low 32 bits. For
     * example, width 100 and height 50 at (10, 20) give node edges left 10, top 20, right 110 and
     * bottom 70.
     */
    public final void setPositionAndSize(int x, int y, long size) {
        int width = (int) (size >> 32);
        int height = (int) (size & 0xFFFFFFFF);
        RenderNodeHelper.setPosition(this.renderNode, x, y, x + width, y + height);
        this.size = LoansUiHelpers.toRawFloatBits(size);
    }

    public final void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
        RenderNodeHelper.setRotationZ(this.renderNode, rotationZ);
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
        RenderNodeHelper.setScaleX(this.renderNode, scaleX);
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
        RenderNodeHelper.setScaleY(this.renderNode, scaleY);
    }

    public final void setSpotShadowColor(long color) {
        this.spotShadowColor = color;
        RenderNodeHelper.setSpotShadowColor(this.renderNode, BrushUtils.toArgb(color));
    }

    public final void setTranslationY(float translationY) {
        this.translationY = translationY;
        RenderNodeHelper.setTranslationY(this.renderNode, translationY);
    }
}
