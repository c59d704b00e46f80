package app.ui

import app.client.common.widget.timeline.CityRecord
import app.client.common.widget.timeline.LoadError

/** The answer to one location request. */
interface ErrorListener {
    fun onLoadError(error: LoadError)

    fun onLoadDetail(detail: CityRecord)
}
