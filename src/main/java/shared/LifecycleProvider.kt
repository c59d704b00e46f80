package shared

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/** The lifecycle a part runs in, and the activity it belongs to. */
interface LifecycleProvider {
    fun getOwner(): LifecycleOwner?

    fun getActivity(): FragmentActivity?
}
