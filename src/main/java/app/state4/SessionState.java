/*
 * Holds a Compose MutableState created by W.c_2.j from an ImageError built with imageErrorRes.
 */
package app.state4;

public final class SessionState implements SessionStateHolder {

    public final androidx.compose.runtime.MutableState state;

    public SessionState(int imageErrorRes, I0.o_2 imageError) {
        state = W.c_2.j(new ImageError(imageErrorRes));
    }
}
