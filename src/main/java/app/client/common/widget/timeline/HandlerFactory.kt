/*
 * Provides one shared NetHandler whose load passes each task straight to a private ApiSource for
 * the tools endpoint, which sends no request parameters.
 */
package app.client.common.widget.timeline

import app.fetch.policy.ApiSource
import app.fetch.policy.LoadTask
import app.map.data.HomeToolsHolder
import app.ui.NetHandler

object HandlerFactory {
    /** The tools lists, from the servers' tools source. */
    val instance: NetHandler? = object : NetHandler {
        private val tools = ApiSource<Any, HomeToolsHolder>("tools", HomeToolsHolder::class.java, { emptyMap() }, { "tools" })

        override fun load(task: LoadTask<Any, HomeToolsHolder>) = tools.load(task)
    }
}
