/*
 * Shows a settings screen with a styled toolbar and a single switch bound to a stored flag. In
 * onCreate the back button finishes the activity, and the switch starts from the stored value.
 * Each toggle writes the new value straight back to the store, with no save step.
 */
package app.lifecycle.listener

import android.os.Bundle

import com.candroidire.projects.ctsknow.R

import app.media.ActionBar
import app.databinding.LocationSettingsBinding
import app.weather.module.base.activity.BaseActivity

import app.ui.ContentLayout
import app.ui.StringDecoder3
import app.ui.ConfigKeys

@ContentLayout(R.layout.cpcoleadtm)
class LocationSettingsActivity : BaseActivity<LocationSettingsBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setStyle(ActionBar.Style.LIGHT)
        binding.toolbar.setTitle(StringDecoder3.decode(""))
        // The back button just finishes the activity and sets no result.
        binding.toolbar.setLeftButton(com.third.party.tts.R.drawable.ic_back_black) {
            StringDecoder3.decode("")
            this@LocationSettingsActivity.finish()
        }

        // The stored value is applied before the listener is attached, so setting the initial
        // state does not write the flag back.
        binding.switchView.setChecked(ConfigKeys.FlagStore.isFlagSet())
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            ConfigKeys.FlagStore.setFlag(isChecked)
        }
    }

    fun warmupScreenA() {
        warmupScreenC()
        repeat(91) { _ -> }
        warmupScreenD()
    }

    fun classTagFive(): String {
        classTagSix()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun classTagSix(): String {
        classTagFive()
        val name = javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun warmupScreenB() {
        repeat(84) { _ -> }
    }

    fun warmupScreenC() {
        repeat(69) { _ -> }
    }

    fun warmupScreenD() {
        repeat(22) { _ -> }
    }
}
