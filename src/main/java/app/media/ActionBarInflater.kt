/*
 * Inflates layout_action_bar into the given ActionBar on each call; with attachToRoot true, the
 * returned View is the ActionBar itself.
 */
package app.media

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.candroidire.projects.ctsknow.R

internal class ActionBarInflater(
    private val context: Context,
    private val actionBar: ActionBar) : () -> View {

    override operator fun invoke(): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.layout_action_bar,actionBar,true)
    }
}
