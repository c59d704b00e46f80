package app.main.core.ad

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import app.media.AdViewHolder
import shared.LifecycleProvider

/** Pages made by [createViewHolder], each bound to its position; view models come from the activity. */
abstract class AdBinder(private val provider: LifecycleProvider) : PagerAdapter() {
    private var itemCount = 0

    val viewModelProvider: ViewModelProvider by lazy { ViewModelProvider(provider.getActivity()!!) }

    abstract fun createViewHolder(parent: ViewGroup): AdViewHolder

    /** Sets how many pages there are; the pages are made again. */
    fun setItemCount(count: Int) {
        itemCount = count
        notifyDataSetChanged()
    }

    override fun getCount() = itemCount

    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = createViewHolder(container)
        container.addView(holder.itemView)
        holder.onBind(position, viewModelProvider)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as AdViewHolder).itemView)
    }

    override fun isViewFromObject(view: View, item: Any) = (item as AdViewHolder).itemView == view
}
