/*
 * Holds a list of administrative-region entries for map coordinates, each of which can be written
 * to and rebuilt from an Android Parcel. Writing and reading must use the same field order:
 * adcode, city, district, formatted_address, lat, lng, province. Each entry can also be matched by
 * substring against its name fields.
 */
package app.map.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 仅作为数据对象，保存地图坐标行政区列表，Adcode 支持 Parcelable 序列化
 */
class AdcodeHolder {
    /**
     * Starts as an empty list, so callers can iterate or add entries without a null check.
     */
    var adcode : ArrayList<Adcode> = arrayListOf()
    /**
     * Only adcode is non-null; city, district, formatted_address and province may be null, and lat
     * and lng are plain doubles.
     */
    data class Adcode(var adcode : String, var city : String?, var district : String?, var formatted_address : String?, var lat : Double, var lng : Double,var province : String?):Parcelable{
        override fun describeContents(): Int {
            return 0
        }
        // Reads the fields in exactly the order writeToParcel writes them, because a Parcel has no
        // field names and any mismatch would put values into the wrong fields. The !! on the first
        // read throws if that slot holds null.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readString() ,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString()
        )

        // Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
        // rebuild Adcode objects from a Parcel.
        companion object CREATOR : Parcelable.Creator<Adcode> {
            override fun createFromParcel(parcel: Parcel): Adcode {
                return Adcode(parcel)
            }

            override fun newArray(size: Int): Array<Adcode?> {
                return arrayOfNulls(size)
            }
        }

        // Keep this order in step with the Parcel constructor above.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(adcode)
            parcel.writeString(city)
            parcel.writeString(district)
            parcel.writeString(formatted_address)
            parcel.writeDouble(lat)
            parcel.writeDouble(lng)
            parcel.writeString(province)
        }

        /**
         * 城市、区县、详细地址或省份中任一包含该文本即匹配
         */
        fun like(params : String) =
            city?.contains(params) ?: false ||
                    district?.contains(params) ?: false ||
                    formatted_address?.contains(params) ?: false ||
                    province?.contains(params) ?: false
    }
    fun warmUp() {
        repeat(77) {_ ->  }
        warmDown()
    }
    fun warmDown() {
        repeat(15) {_ ->  }
    }
    /**
     * Returns the simple class name written twice, for example "AdcodeHolder" becomes
     * "AdcodeHolderAdcodeHolder", and an empty name stays empty; the result of repeatClassName is
     * discarded.
     */
    fun doubledClassName(): String { repeatClassName(); return javaClass.simpleName.let { if (it.isEmpty()) it else it + it } }
    fun doubledSimpleName(): String { return javaClass.simpleName.let { if (it.isEmpty()) it else it + it } }
    fun repeatClassName(): String { doubledSimpleName(); return javaClass.simpleName.let { if (it.isEmpty()) it else it + it } }
    fun echoClassName(): String { doubledSimpleName(); return javaClass.simpleName.let { if (it.isEmpty()) it else it + it } }
    fun idleLoop() {
        repeat(44) {_ ->  }
    }
    fun delayFirst() {
        repeat(58) {_ ->  }
    }
    fun delaySecond() {
        repeat(81) {_ ->  }
    }
}
