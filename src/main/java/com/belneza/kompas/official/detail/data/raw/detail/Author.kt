/*
 * Holds an author record that Gson parses from JSON and that can be passed through Android
 * Parcels. writeToParcel and CREATOR.createFromParcel must stay in step: both handle the seven
 * fields in constructor order, and the nullable id is written as a presence flag followed by its
 * value.
 */
package com.belneza.kompas.official.detail.data.raw.detail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Author(

	@field:SerializedName("email")
	val email: String?,

	@field:SerializedName("id")
	val id: Int?,

	@field:SerializedName("jobtitle")
	val jobtitle: String?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("profile")
	val profile: String?,

	@field:SerializedName("teaser")
	val teaser: String?,

	@field:SerializedName("thumb")
	val thumb: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(email)
		// Nullable id: presence flag first, then the value
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(jobtitle)
		parcel.writeString(name)
		parcel.writeString(profile)
		parcel.writeString(teaser)
		parcel.writeString(thumb)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Author> {
		override fun createFromParcel(parcel: Parcel): Author {
			// Reads fields in the same order writeToParcel wrote them. A flag of 0 gives a null
			// id; otherwise the next int is the id, so 1 then 42 gives id 42.
			return Author(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<Author?> {
			return arrayOfNulls(size)
		}
	}
}
