package com.belneza.kompas.official.shorts.data.raw

import android.os.Parcel
import android.os.Parcelable

import unnamed.IndexedParcelCreator
import unnamed.bq6

data class Rolls(
    @field:bq6("rollsId") val rollsId: String,

    @field:bq6("rollsTitle") val rollsTitle: String,
    @field:bq6("rollsDescription") val rollsDescription: String,
    @field:bq6("rollsUrl") val rollsUrl: String,
    @field:bq6("rollsThumb") val rollsThumb: String,
    @field:bq6("rollsChannel") val rollsChannel: String,
    @field:bq6("rollsAvatar") val rollsAvatar: String
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in declaration order, and CREATOR must read them back in that same order.
     * A null parcel throws here.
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
