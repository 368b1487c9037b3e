/*
 * Callback given the previous and new width and height as boxed Floats.
 */
package app.ui.geometry;

public interface OnBoundsChangedListener {

    void onBoundsChanged(Float prevWidth, Float prevHeight, Float width, Float height);
}
