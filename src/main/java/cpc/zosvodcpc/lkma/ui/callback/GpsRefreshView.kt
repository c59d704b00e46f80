package cpc.zosvodcpc.lkma.ui.callback

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner the city search shows while it locates or searches. */
class GpsRefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
