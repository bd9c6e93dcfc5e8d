/*
 * Integer rectangle that can travel in a Parcel; writeToParcel and Creator.createFromParcel must
 * keep the same x, y, w, h order.
 */
package cn.seldenix.open.count.model

import android.os.Parcel
import android.os.Parcelable

data class IRect(
    val x: Int = 0,
    val y: Int = 0,
    val w: Int = 0,
    val h: Int = 0,
) : Parcelable {
    /**
     * True only when all four fields are zero, so a default-constructed IRect counts as empty.
     */
    fun isEmpty(): Boolean {
        return x == 0 && y == 0 && w == 0 && h == 0;
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(x);
        out.writeInt(y);
        out.writeInt(w);
        out.writeInt(h);
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IRect> = Creator()
    }

    class Creator : Parcelable.Creator<IRect> {
        override fun createFromParcel(parcel: Parcel): IRect {
            return IRect(
                parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IRect?> {
            return arrayOfNulls(size)
        }
    }
}
