/*
 * Creates ad view holders for a list and clears ad entries when its lifecycle owner is destroyed.
 * On construction it registers itself as an observer of the provider owner's lifecycle, which is
 * how onDestroy gets called. Every holder shares one lazily built CyclicArray of four decoded
 * strings. The item count follows the number of daily forecast entries.
 */
package lifecycle

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.main.core.ad.AdBinder
import app.media.AdViewHolder
import app.map.data.WeatherData
import app.exit.lifecycle.CyclicArray
import app.weather.items.AdAdapter
import shared.LifecycleProvider
import app.ui.StringDecoder3

//Activity生命周期组件
class ActivityAdBinder(private val activity: Activity?, provider: LifecycleProvider) : AdBinder(provider), LifecycleObserver {
    /**
     * Built on first use by createViewHolder or onDestroy, then shared, so every AdAdapter
     * receives the same CyclicArray instance.
     */
    private val mAdAllotManager by lazy {
        CyclicArray(*arrayOf(
            StringDecoder3.decode("XH8JX18C"),
            StringDecoder3.decode("XH4JX18B"),
            StringDecoder3.decode("XH4JX18C"),
            StringDecoder3.decode("XH4JX18D")
        ))
    }

    init {
        // If the provider has no owner, no observer is registered, and the lifecycle never
        // triggers onDestroy.
        provider.getOwner()?.lifecycle?.addObserver(this)
    }

    override fun createViewHolder(parent: ViewGroup): AdViewHolder {
        return AdAdapter(parent.context, mAdAllotManager)
    }

    /**
     * A null WeatherData, daily or item list gives a count of zero.
     */
    fun updateItemCount(data: WeatherData?) {
        setItemCount(data?.daily?.item?.count() ?: 0)
    }

    fun getActivity() = activity

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Hands each entry of the shared array to AdUtils.clearEntry along with the activity,
        // which may be null.
        mAdAllotManager.forEachItem { AdUtils.clearEntry(getActivity(), it) }
    }
}
