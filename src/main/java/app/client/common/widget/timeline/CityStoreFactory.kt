/*
 * Holds one shared CityRepository, created on first use of this object.
 */
package app.client.common.widget.timeline

object CityStoreFactory {
    val instance: CityRepository? = CityRepository()
}
