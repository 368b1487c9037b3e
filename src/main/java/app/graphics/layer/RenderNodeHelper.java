/*
 * Static one-line wrappers around RenderNode calls, through which RenderNodeGraphicsLayer changes
 * its node. Several wrappers fix a value instead of taking one: the reset methods set rotation X,
 * rotation Y and translation X to 0, clearClipToBounds turns bounds clipping off, and the
 * compositing helpers pass true or false with no paint. The class is abstract and declares only
 * static methods, so it is called without an instance.
 */
package app.graphics.layer;

import android.graphics.Outline;
import android.graphics.RenderNode;

public abstract class RenderNodeHelper {

    public static void setRotationZ(RenderNode renderNode, float rotation) {
        renderNode.setRotationZ(rotation);
    }

    public static void resetTranslationX(RenderNode renderNode) {
        renderNode.setTranslationX(0.0f);
    }

    public static void setTranslationY(RenderNode renderNode, float translationY) {
        renderNode.setTranslationY(translationY);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    /**
     * Every layer node gets the debug name "graphicsLayer".
     */
    public static RenderNode createRenderNode() {
        return new RenderNode("graphicsLayer");
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int ambientShadowColor) {
        renderNode.setAmbientShadowColor(ambientShadowColor);
    }

    /**
     * Places the node at 0,0 with the given width and height. setPosition, by contrast, takes all
     * four edges.
     */
    public static void setSizeAtOrigin(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    public static void setPosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void setOutline(RenderNode renderNode, Outline outline) {
        renderNode.setOutline(outline);
    }

    public static void setClipToOutline(RenderNode renderNode, boolean clipToOutline) {
        renderNode.setClipToOutline(clipToOutline);
    }

    /**
     * Works like createRenderNode but gives the node a different debug name.
     */
    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    /**
     * null as the paint means the offscreen layer is drawn without a custom Paint.
     */
    public static void enableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(true, null);
    }

    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int spotShadowColor) {
        renderNode.setSpotShadowColor(spotShadowColor);
    }

    public static void setClipToBounds(RenderNode renderNode, boolean clipToBounds) {
        renderNode.setClipToBounds(clipToBounds);
    }

    public static void enableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(true);
    }

    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void disableCompositingLayer(RenderNode renderNode) {
        renderNode.setUseCompositingLayer(false, null);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void disableOverlappingRendering(RenderNode renderNode) {
        renderNode.setHasOverlappingRendering(false);
    }

    public static void setPivotX(RenderNode renderNode, float pivotX) {
        renderNode.setPivotX(pivotX);
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void setPivotY(RenderNode renderNode, float pivotY) {
        renderNode.setPivotY(pivotY);
    }

    /**
     * Returns the node to its own default pivot. setPivot uses this when the pivot is unspecified.
     */
    public static void resetPivot(RenderNode renderNode) {
        renderNode.resetPivot();
    }

    public static void setCameraDistance(RenderNode renderNode, float cameraDistance) {
        renderNode.setCameraDistance(cameraDistance);
    }

    public static void clearClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }

}
