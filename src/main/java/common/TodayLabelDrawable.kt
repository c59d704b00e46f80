package common

import cpc.zosvodcpc.lkma.ui.callback.TintDrawable

/** The blue pill behind the "today" label of the day list. */
class TodayLabelDrawable : TintDrawable(0xFF2F80ED.toInt())
