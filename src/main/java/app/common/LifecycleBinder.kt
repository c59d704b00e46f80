/*
 * Gives shared code the given lifecycle owner and the fragment's current activity, which is null
 * while the fragment is detached.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import shared.LifecycleProvider

/** A fragment's view lifecycle and its activity. */
class LifecycleBinder(private val owner: LifecycleOwner, private val fragment: Fragment) : LifecycleProvider {
    override fun getOwner(): LifecycleOwner? = owner

    override fun getActivity() = fragment.activity
}
