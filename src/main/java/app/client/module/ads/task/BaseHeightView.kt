package app.client.module.ads.task

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

/** A horizontal scroll view that knows which scroll listener is moving it (between onBeginScrolling and onEndScrolling). */
open class BaseHeightView(context: Context, attrs: AttributeSet?, defStyle: Int) :
	HorizontalScrollView(context, attrs, defStyle) {

	private var scrollingBy: ((View, Int, Int, Int, Int) -> Unit)? = null

	/** Measures the view again for its content. */
	open fun resetHeight() {
		requestLayout()
	}

	fun onBeginScrolling(listener: (View, Int, Int, Int, Int) -> Unit) {
		scrollingBy = listener
	}

	fun onEndScrolling(listener: (View, Int, Int, Int, Int) -> Unit) {
		if (scrollingBy === listener) scrollingBy = null
	}

	class HeightManager
}
