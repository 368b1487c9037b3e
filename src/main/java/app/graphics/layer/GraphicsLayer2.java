/*
 * Declares what a drawable layer offers: recording draw commands, replaying them into a DrawScope,
 * and reading or writing its transform, alpha, shadow, clip, outline and compositing properties.
 * Only hasDisplayList has a body, and that body reports true. Every other method is abstract, so
 * each implementer decides how these values reach the drawing backend.
 */
package app.graphics.layer;

import android.graphics.Matrix;
import android.graphics.Outline;

import functions.ExitTargetVisitor;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface GraphicsLayer2 {

    /**
     * Every implementer shares this field. It refers to the one instance that RenderDefaults
     * creates when it loads.
     */
    RenderDefaults defaults = RenderDefaults.instance;

    default boolean hasDisplayList() {
        return true;
    }

    int getCompositingStrategy();

    float getCameraDistance();

    float getTranslationX();

    void applyAmbientShadow();

    void discardDisplayList();

    void drawInto(DrawScope drawScope);

    float getScaleX();

    long getSpotShadowColor();

    float getTranslationY();

    long getAmbientShadowColor();

    float getAlpha();

    /**
     * An implementation is expected to run block against a canvas bound to this density, direction
     * and layer. RenderNodeGraphicsLayer.record shows the shown behaviour.
     */
    void record(Density density, LayoutDirection layoutDirection, GraphicsLayer layer, ExitTargetVisitor block);

    float getElevation();

    Matrix getMatrix();

    float getRotationZ();

    float getScaleY();

    float getRotationY();

    void setClipEnabled(boolean enabled);

    float getRotationX();

    int getDefaultCompositingStrategy();

    void resetRotationX();

    void resetRotationY();

    void resetTranslationX();

    void setAlpha(float alpha);

    void setAmbientShadowColor(long color);

    void setCameraDistance(float distance);

    void setCompositingStrategy(int strategy);

    void setElevation(float elevation);

    void setOutline(Outline outline, long size);

    void setPivot(long pivot);

    void setPositionAndSize(int x, int y, long size);

    void setRotationZ(float rotationZ);

    void setScaleX(float scaleX);

    void setScaleY(float scaleY);

    void setSpotShadowColor(long color);

    void setTranslationY(float translationY);

}
