package account.security;

import android.os.Parcelable;

/**
 * The base type for {@link Parcelable}s.
 */
public abstract class ParcelableBase implements Parcelable {}
