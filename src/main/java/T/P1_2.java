package T;

import androidx.compose.material3.SliderState;

/**
 * material3's SliderState under its R8 name, as the track drawing reads it: h = tick fractions, b() = the value as a
 * fraction of the range, k = track height and l = thumb width (in px, read through t()).
 */
public final class P1_2 {

    /** A float the slider measures, read when the track is drawn. */
    public interface Measure {
        float t();
    }

    public final SliderState state;

    public P1_2(SliderState state) {
        this.state = state;
    }

    public float[] getH() {
        return state.getTickFractions$material3_release();
    }

    public float b() {
        return state.getCoercedValueAsFraction$material3_release();
    }

    public Measure getK() {
        return state::getTrackHeight$material3_release;
    }

    public Measure getL() {
        return state::getThumbWidth$material3_release;
    }
}
