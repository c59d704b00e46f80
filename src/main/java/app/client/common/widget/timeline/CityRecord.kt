package app.client.common.widget.timeline

/** One location fix with its address, as the location provider reports it. */
data class CityRecord(
    val latitude: Double,
    val longitude: Double,
    val coordType: String?,
    val country: String?,
    val province: String?,
    val city: String?,
    val district: String?,
    val poiName: String?,
    val street: String?,
    val address: String?,
    val source: String?,
    val cityCode: String?,
    val adCode: String?,
)
