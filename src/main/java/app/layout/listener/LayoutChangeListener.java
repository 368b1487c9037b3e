/*
 * One layout-change listener class serves two owners, chosen by kind: kind 0 forwards every change
 * to PreviewView, and any other kind reacts for a CarouselLayoutManager.
 */
package app.layout.listener;

import android.view.View;

import androidx.activity.m_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.garsavex.sdk.camera.view.PreviewView;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    /**
     * Holds the PreviewView or the CarouselLayoutManager; its type must match kind, or the cast in
     * onLayoutChange throws ClassCastException.
     */
    public final Object binding;
    public final int kind;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.binding = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                PreviewView previewView = (PreviewView) this.binding;
                PreviewView.a(previewView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.binding;
                // Only a real change of bounds posts work; view.post runs it later on the view's
                // message queue rather than inside this layout callback.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    view.post(new m_2(carouselLayoutManager, 3));
                    return;
                }
                return;
        }
    }
}
