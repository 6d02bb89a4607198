/*
 * Holds one device feature that Gson reads from the "id", "feature" and "status" keys and that can
 * be written to and rebuilt from an Android Parcel.
 */
package com.belneza.kompas.official.devicemanagement.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class Feature(
    @SerializedName("id")
    val id: String,
    @SerializedName("feature")
    val feature: String,
    @SerializedName("status")
    val status: Int
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order, two strings then an int, must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(feature)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<Feature> {
        /**
         * A null string slot in the parcel makes the !! throw instead of yielding a Feature.
         */
        override fun createFromParcel(parcel: Parcel): Feature {
            return (Feature(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            ))
        }

        override fun newArray(size: Int): Array<Feature?> {
            return arrayOfNulls(size)
        }
    }
}
