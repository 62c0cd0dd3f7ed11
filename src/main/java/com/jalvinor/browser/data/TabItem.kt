/*
 * Tab snapshot that can be passed through a Parcel. Its five fields are written in one fixed order
 * and read back by CREATOR in the same order.
 */
package com.jalvinor.browser.data

import android.os.Parcel
import android.os.Parcelable

data class TabItem(
    val id: String,
    val title: String,
    val iconRes: Int,
    val iconUrl: String,
    val active: Boolean
) : Parcelable {
    /**
     * Field order here must match the read order in createFromParcel, or values land in the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeInt(iconRes)
        dest.writeString(iconUrl)
        // The Boolean travels as an Int, and any nonzero value reads back as true.
        dest.writeInt(if (active) 1 else 0)
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<TabItem> {
        override fun createFromParcel(parcel: Parcel) = TabItem(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readString()!!, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<TabItem>(size)
    }
}
