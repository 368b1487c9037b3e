/*
 * Hosts the composed content of a dialog in one child view and fits that child to the dialog
 * window. The content lambda lives in a MutableState that starts from
 * DialogDefaults.DefaultDialogContent, and composeContent invokes it. measureChild bounds the
 * child by the padded spec and may switch a wrap-content window to match-parent. layoutChild
 * centres the child, and applyInsets reports the gaps around the child when passInsets is false.
 */
package app.ui.window;

import F1.T_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import focus.FocusCallback;

import insets.Handler2;
import insets.ViewTint;

import platform.ComposeHostView;

import runtime.ComposerUtils;

import java.util.WeakHashMap;

import kotlin.jvm.functions.Function2;

public final class DialogLayout extends ComposeHostView implements Handler2 {
    public final Window window;
    public final MutableState content;
    /**
     * All four flags start false. fixedSize and passInsets each turn off the window resize in
     * measureChild, and passInsets also makes applyInsets return the insets unchanged.
     */
    public boolean shouldCreateComposition;
    public boolean fixedSize;
    public boolean reservedFlag;
    public boolean passInsets;

    public DialogLayout(Context context, Window window) {
        super(context, null);
        this.window = window;
        this.content = ComposerUtils.stateOf(DialogDefaults.DefaultDialogContent);
        WeakHashMap weakHashMap = T_2.a;
        ViewTint.setInsetsHandler(this, this);
        T_2.o(this, new FocusCallback(this, 1));
    }

    @Override
    public final void composeContent(int flags, Composer composer) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startReplaceGroup(1735448596);
        ((Function2) this.content.getValue()).invoke(composerImpl, 0);
        composerImpl.endReplaceGroup();
    }

    @Override
    public final void layoutChild(int left, int top, int right, boolean changed, int bottom) {
        View childAt = getChildAt(0);
        if (childAt == null) {
            return;
        }
        // The child is centred inside the padded area.
        int usedWidth = getPaddingRight() + getPaddingLeft() + childAt.getMeasuredWidth();
        int usedHeight = getPaddingBottom() + getPaddingTop() + childAt.getMeasuredHeight();
        // Example: with 400 px across, padding of 10 on each side and a 300 px child, usedWidth is
        // 320 and childLeft is 10 + 80 / 2 = 50.
        int childLeft = getPaddingLeft() + ((right - left) - usedWidth) / 2;
        int childTop = getPaddingTop() + ((bottom - top) - usedHeight) / 2;
        childAt.layout(childLeft, childTop, childAt.getMeasuredWidth() + childLeft, childAt.getMeasuredHeight() + childTop);
    }

    @Override
    public final void measureChild(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight;
        View childAt = getChildAt(0);
        if (childAt == null) {
            super.measureChild(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int availableHeight = heightSize;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and -2 is WRAP_CONTENT. In that case, and only
        // when both flags are off, the child is offered one pixel more than the spec allows.
        if (heightMode == Integer.MIN_VALUE && !this.fixedSize && !this.passInsets) {
            Window window = this.window;
            if (window.getAttributes().height == -2) {
                // With a height of 800 and no padding, the child may measure 801. That makes
                // contentHeight exceed heightSize, so the window is switched to match-parent
                // further down.
                availableHeight++;
            }
        }
        int horizontalPadding = getPaddingRight() + getPaddingLeft();
        int verticalPadding = getPaddingBottom() + getPaddingTop();
        int maxWidth = Math.max(0, widthSize - horizontalPadding);
        int maxHeight = Math.max(0, availableHeight - verticalPadding);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Mode 0 is UNSPECIFIED and passes the spec through unchanged. Any other mode becomes
        // AT_MOST of the size minus padding.
        childAt.measure(widthMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxWidth, Integer.MIN_VALUE) : widthMeasureSpec, heightMode != 0 ? View.MeasureSpec.makeMeasureSpec(maxHeight, Integer.MIN_VALUE) : heightMeasureSpec);
        // 1073741824 is EXACTLY, which keeps the spec size. AT_MOST takes the smaller of the spec
        // size and the child size plus padding, and UNSPECIFIED takes the child size plus padding.
        // Height follows the same rule.
        if (widthMode != Integer.MIN_VALUE) {
            widthSize = widthMode != 1073741824 ? childAt.getMeasuredWidth() + horizontalPadding : widthSize;
        } else {
            widthSize = Math.min(widthSize, childAt.getMeasuredWidth() + horizontalPadding);
        }
        if (heightMode == Integer.MIN_VALUE) {
            // Clamping to heightSize keeps the extra pixel out of this view's own measured size.
            measuredHeight = Math.min(heightSize, childAt.getMeasuredHeight() + verticalPadding);
        } else {
            measuredHeight = heightMode != 1073741824 ? childAt.getMeasuredHeight() + verticalPadding : heightSize;
        }
        setMeasuredDimension(widthSize, measuredHeight);
        int contentHeight = childAt.getMeasuredHeight() + verticalPadding;
        Window dialogWindow = this.window;
        // A wrap-content window that is too small for its content is switched to match-parent.
        if (this.fixedSize || this.passInsets || contentHeight <= heightSize || dialogWindow.getAttributes().height != -2) {
            return;
        }
        // -1 is MATCH_PARENT for both width and height.
        dialogWindow.setLayout(-1, -1);
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    @Override
    public final WindowInsetsCompat applyInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        // The four gaps between the child and this view's edges are clamped at 0 and passed to m.
        // If all four are 0, the insets are returned unchanged.
        if (!this.passInsets) {
            View view = getChildAt(0);
            int left = Math.max(0, view.getLeft());
            int top = Math.max(0, view.getTop());
            int right = Math.max(0, getWidth() - view.getRight());
            int bottom = Math.max(0, getHeight() - view.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                return windowInsetsCompat.m(left, top, right, bottom);
            }
        }
        return windowInsetsCompat;
    }
}
