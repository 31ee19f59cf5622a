/*
 * Parcelable record of one download: its url, an optional file path, a length and a success flag.
 * writeToParcel and createFromParcel must use the same field order, with the boolean sent as 1 or
 * 0. Reading throws if the url comes back null.
 */
package f.d.a.d.download

import android.os.Parcel
import android.os.Parcelable

data class DownloadInfo(
    val url: String,
    val filePath: String?,
    val length: Long,
    val isDownloadSuccess: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DownloadInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadInfo {
            return DownloadInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DownloadInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(filePath)
        parcel.writeLong(length)
        parcel.writeInt(if (isDownloadSuccess) 1 else 0)
    }
}
