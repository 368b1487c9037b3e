/*
 * Empty abstract base that marks subclasses as Parcelable; concrete subclasses must implement its
 * methods.
 */
package app.invest.breakdown2;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
