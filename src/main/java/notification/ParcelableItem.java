package notification;

import android.os.Parcelable;

/**
 * Parcelable base that exposes an id and a UrlButton category to subclasses.
 */
public abstract class ParcelableItem implements Parcelable {
    public abstract String getId();

    public abstract UrlButton getCategory();
}
