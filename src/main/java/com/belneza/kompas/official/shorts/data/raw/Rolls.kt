/*
 * Holds one short-video item as seven strings that Gson fills from JSON through the field-level
 * SerializedName names. The class is Parcelable so the item can be passed between Android
 * components. writeToParcel writes the fields in declaration order, and CREATOR is an
 * IndexedParcelCreator with index 14.
 */
package com.belneza.kompas.official.shorts.data.raw

import android.os.Parcel
import android.os.Parcelable

import unnamed.IndexedParcelCreator
import com.google.gson.annotations.SerializedName

data class Rolls(
    @field:SerializedName("rollsId") val rollsId: String,

    @field:SerializedName("rollsTitle") val rollsTitle: String,
    @field:SerializedName("rollsDescription") val rollsDescription: String,
    @field:SerializedName("rollsUrl") val rollsUrl: String,
    @field:SerializedName("rollsThumb") val rollsThumb: String,
    @field:SerializedName("rollsChannel") val rollsChannel: String,
    @field:SerializedName("rollsAvatar") val rollsAvatar: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Throws if parcel is null; the write order, starting with rollsId and ending with
     * rollsAvatar, has to match the order in which the creator reads the fields back.
     */
    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeString(this.rollsId)
        parcel.writeString(this.rollsTitle)
        parcel.writeString(this.rollsDescription)
        parcel.writeString(this.rollsUrl)
        parcel.writeString(this.rollsThumb)
        parcel.writeString(this.rollsChannel)
        parcel.writeString(this.rollsAvatar)
    }
    companion object {
        @JvmField val CREATOR: android.os.Parcelable.Creator<Rolls> = IndexedParcelCreator(14)
    }
}
