/*
 * Holds one shared DataStore, created on first use of this object.
 */
package app.client.common.widget.timeline

object DataStoreFactory {
    val instance: DataStore? = DataStore()
}
