package com.lanrania.module_custom.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "count_result")
data class CountResultEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    val modelId: Int,
    val count: Int,
    var remarks: String,
    val picBase64: String,
    val createTime: Long = System.currentTimeMillis(),
) : Parcelable {
    /**
     * The reads must stay in the same order and of the same types as the writes below; the `!!`
     * throws if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 0 lets Room assign a new key on insert.
        parcel.writeInt(id)
        parcel.writeInt(modelId)
        parcel.writeInt(count)
        parcel.writeString(remarks)
        parcel.writeString(picBase64)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static field named CREATOR, so this companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<CountResultEntity> {
        override fun createFromParcel(parcel: Parcel): CountResultEntity {
            return CountResultEntity(parcel)
        }

        override fun newArray(size: Int): Array<CountResultEntity?> {
            return arrayOfNulls(size)
        }
    }
}
