/*
 * Wraps a BaseTiming so that it repeats without end. The time in microseconds plus a fixed offset
 * is folded into a single period, and the delegate is then asked for its state or output at that
 * folded time. computeDelay does the folding and plays odd periods backwards unless mode is
 * Restart. computeRemaining chooses the control point passed as the delegate's last argument.
 */
package timing;

public final class PeriodicTiming implements Timing {
    public final BaseTiming delegate;
    public final RepeatMode mode;
    public final long periodMicros;
    public final long offsetMicros;

    public PeriodicTiming(BaseTiming delegate, RepeatMode mode, long offsetSeconds) {
        this.delegate = delegate;
        this.mode = mode;
        // one period spans the delegate's duration plus its delay
        this.periodMicros = (delegate.getDuration() + delegate.getDelay()) * 1000000L;
        // For example, offsetSeconds 2 gives 2,000,000 micros, which is added to every time before
        // folding.
        this.offsetMicros = offsetSeconds * 1000000L;
    }

    @Override
    public boolean isRepeating() {
        return true;
    }

    @Override
    public long maxDuration(ControlPoint start, ControlPoint end, ControlPoint m) {
        // Repeats without end, so no finite total duration is reported.
        return Long.MAX_VALUE;
    }

    @Override
    public ControlPoint computeState(long actualMicros, ControlPoint start, ControlPoint end, ControlPoint m) {
        long delay = computeDelay(actualMicros);
        ControlPoint input = computeRemaining(actualMicros, start, m, end);
        return delegate.computeState(delay, start, end, input);
    }

    public long computeDelay(long actualMicros) {
        // Times at or before minus the offset clamp to 0, the start of the first period.
        if ((actualMicros + offsetMicros) <= 0) {
            return 0;
        }

        long actual = actualMicros + offsetMicros;
        // If duration plus delay is zero, periodMicros is 0 and this division throws
        // ArithmeticException. For example, with a period of 2,000,000 and an actual time of
        // 3,500,000, periodCount is 1, which is odd. Without Restart the result is 4,000,000 -
        // 3,500,000 = 500,000, while Restart gives 1,500,000.
        long periodCount = actual / periodMicros;
        if (mode == RepeatMode.Restart || periodCount % 2 == 0) {
            // restart mode or an even period: plain modulo
            return actual - (periodCount * periodMicros);
        } else {
            // odd period when not restarting: count back from the period's end
            long nextPeriod = periodCount + 1;
            return (nextPeriod * periodMicros) - actual;
        }
    }

    public ControlPoint computeRemaining(long actualMicros, ControlPoint start, ControlPoint end, ControlPoint m) {
        // Only after the first full period, shifted by the offset, is the delegate's state at
        // periodMicros - offsetMicros used; before that, the control point passed in is returned
        // unchanged.
        if ((actualMicros + offsetMicros) > periodMicros) {
            long end0 = periodMicros - offsetMicros;
            return delegate.computeState(end0, start, m, end);
        } else {
            return end;
        }
    }

    @Override
    public ControlPoint computeOutput(long actualMicros, ControlPoint start, ControlPoint end, ControlPoint m) {
        long delay = computeDelay(actualMicros);
        ControlPoint input = computeRemaining(actualMicros, start, m, end);
        return delegate.computeOutput(delay, start, end, input);
    }
}
