/*
 * Carries the list of suggestions to show and turns item taps into a stream: a view calls
 * onClicked, and every current subscriber of clicks receives the model. Only suggestions is
 * parceled, through Java serialization. Each instance, restored ones included, gets a new
 * processor, so subscribers must subscribe again after restoring.
 */
package com.pritatec.core.ui.input.suggestion

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import app.databinding.fields.NonNullObservableField

@Keep
data class GalvoVikState(val suggestions: NonNullObservableField<List<GalvoVikModel>>) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as NonNullObservableField<List<GalvoVikModel>>,
    )

    /**
     * A PublishProcessor keeps no history, so a tap made while nobody is subscribed to clicks is
     * never delivered.
     */
    private val clicksPublishProcessor = PublishProcessor.create<GalvoVikModel>()
    val clicks: Flowable<GalvoVikModel> = clicksPublishProcessor

    fun onClicked(model: GalvoVikModel) {
        clicksPublishProcessor.onNext(model)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(suggestions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GalvoVikState> {
        override fun createFromParcel(parcel: Parcel): GalvoVikState = GalvoVikState(parcel)

        override fun newArray(size: Int): Array<GalvoVikState?> = arrayOfNulls(size)
    }
}
