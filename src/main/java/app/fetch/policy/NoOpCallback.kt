/*
 * A shared callback that accepts any single value and does nothing with it.
 */
package app.fetch.policy

internal object NoOpCallback : (Any?) -> Unit {
    override fun invoke(it: Any?) {
    }
}
