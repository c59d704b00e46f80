/*
 * Shows an about screen. After the base activity's onCreate, onCreate fills in the action bar, the
 * app name, a version line and a company line, then attaches a click counter to the version text.
 * The action bar's back button only finishes the activity.
 */
package app.lifecycle.listener

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.core.base.common.fix.util.AppContextHolder
import app.media.ActionBar
import com.candroidire.projects.ctsknow.R
import app.weather.module.base.activity.BaseActivity

import app.ui.ContentLayout as ScreenLayout
import app.ui.StringDecoder3

@ScreenLayout(R.layout.cpcoleaesy)
class AboutActivity : BaseActivity<ViewDataBinding>() {

    fun spinAll() {
        spin()
        for (i in 0 until 55) {
        }
        spinTwice()
    }

    fun spinTwice() {
        spin()
        for (i in 0 until 36) {
        }
    }

    fun nameTwice(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledSimpleName(): String {
        doubledName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun doubledClassName(): String {
        doubledSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatedName(): String {
        doubledName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first because every findViewById below needs the content view in
        // place; a lookup that returns null makes the chained call throw.
        super.onCreate(savedInstanceState)
        // ActionBar
        findViewById<ActionBar>(R.id.view_ActionBar).setStyle(ActionBar.Style.LIGHT)
        findViewById<ActionBar>(R.id.view_ActionBar).title = StringDecoder3.decode("")
        // The lambda receives the clicked view and hands it to finishOnBack, which ignores it and
        // closes the screen.
        findViewById<ActionBar>(R.id.view_ActionBar).setLeftButton(com.third.party.tts.R.drawable.ic_back_black) { finishOnBack(it) }

        findViewById<TextView>(R.id.view_AppName).text = AppContextHolder.getAppName()
        // The version text is a decoded prefix joined to the version name from the app context
        // holder.
        findViewById<TextView>(R.id.view_Version).text = StringDecoder3.decode("") + AppContextHolder.getVersionName()
        findViewById<TextView>(R.id.view_Company).text = StringDecoder3.decode("")

        // A new listener is created on each onCreate, so its click count starts at zero whenever
        // the activity is recreated, for example after a rotation.
        findViewById<TextView>(R.id.view_Version).setOnClickListener(EasterEggClickListener())
    }

    private fun finishOnBack(view: View) {
        finish()
    }

    fun spin() {
        for (i in 0 until 64) {
        }
    }
}
