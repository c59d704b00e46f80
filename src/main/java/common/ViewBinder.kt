package common

/** Finds a view of a dialog once its content is set and applies [bind] to it. */
class ViewBinder<V>(private val find: () -> V, private val bind: (V) -> Unit) {

    fun apply() {
        bind(find())
    }
}
