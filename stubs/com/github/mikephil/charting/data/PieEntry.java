// Stand-in for MPAndroidChart's pie entry (com.github.PhilJay:MPAndroidChart, not served here): one slice value.
// Parcelable as the library's entries are (the stats list's Header row carries them in its parcel).
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PieEntry implements Parcelable {

    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(value);
    }

    public static final Parcelable.Creator<PieEntry> CREATOR = new Parcelable.Creator<PieEntry>() {
        @Override
        public PieEntry createFromParcel(Parcel source) {
            return new PieEntry(source.readFloat());
        }

        @Override
        public PieEntry[] newArray(int size) {
            return new PieEntry[size];
        }
    };
}
