package app.media

import android.view.View
import androidx.lifecycle.ViewModelProvider

/** One page of an [app.main.core.ad.AdBinder]. */
abstract class AdViewHolder(val itemView: View) {
    abstract fun onBind(position: Int, viewModels: ViewModelProvider)
}
