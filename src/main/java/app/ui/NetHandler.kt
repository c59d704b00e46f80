package app.ui

import app.fetch.policy.LoadTask
import app.map.data.HomeToolsHolder

/** Loads the tools lists. */
interface NetHandler {
    fun load(task: LoadTask<Any, HomeToolsHolder>)
}
