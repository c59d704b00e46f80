/*
 * AlertDetailActivity shows the detail of one weather alert. onCreate reads the alert item and a
 * City from the intent extras, and shows a toast and finishes when the City is missing. Otherwise
 * it fills the action bar, title, message, source line and logo from the item, then loads a banner
 * ad, which onDestroy releases. screenName, screenTag and screenLabel each return the class's
 * simple name written twice.
 */
package app.weather.core.ui.alert.detail

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.candroidire.projects.ctsknow.R

import app.map.data.WeatherData
import app.media.ActionBar
import app.media.ResourceUtils
import app.ui.ErrorLogger
import app.ui.StringDecoder3
import app.ui.TimeParser
import app.ui.TimeUtils
import app.ui.ContentLayout
import support.BannerAdListener
import app.ui.Toaster
import app.ui.loading.Analytics
import lifecycle.AdUtils
import app.client.common.widget.timeline.City
import app.weather.module.base.activity.BaseActivity

import java.text.MessageFormat
import java.text.SimpleDateFormat

@ContentLayout(R.layout.activity_alert_detail)
class AlertDetailActivity: BaseActivity<ViewDataBinding>() {
    /**
     * Both fields stay null until readExtras runs in onCreate; gpsInfo decides whether the screen
     * stays open, and alertItem decides whether the views are filled.
     */
    var gpsInfo: City? = null
    var alertItem: WeatherData.BeanAlert.BeanItem? = null

    private fun readExtras() {
        // extras is null when the intent carries none, which leaves both fields null and sends
        // onCreate down the finish path.
        intent.extras?.let {
            // Because the cast is to a nullable type, a missing key yields null instead of
            // throwing.
            alertItem = it.getSerializable(StringDecoder3.decode("")) as WeatherData.BeanAlert.BeanItem?
            gpsInfo = it.getParcelable(StringDecoder3.decode(""))
        }
    }

    fun loadAd() {
        // The lambda receives an ad view and an index from prepareAdContainer and requests an ad
        // for them, with a BannerAdListener wrapping that view.
        AdUtils.prepareAdContainer(findViewById<FrameLayout>(R.id.layout_AD)) { adView, adIndex ->
            AdUtils.requestAd(activity, StringDecoder3.decode(""), adIndex, 0.0f, BannerAdListener(adView))
        }
    }

    fun screenName(): String {
        screenTag()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun screenTag(): String {
        screenLabel()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun screenLabel(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readExtras()
        ErrorLogger.debug(
            MessageFormat.format(
                StringDecoder3.decode(""),
                gpsInfo
            )
        )
        // A missing City ends the screen here, before the analytics event, the view setup and the
        // ad request can run.
        if (gpsInfo == null) {
            Toaster.show(StringDecoder3.decode(""))
            finish()
            return
        }

        Analytics.logEvent(610026)

        findViewById<ActionBar>(R.id.view_ActionBar).apply {
            applyStyle(ActionBar.Style.LIGHT)
            setLeftButton(com.third.party.tts.R.drawable.ic_back_black) { closeOnBack(it) }
            
        }

        // When alertItem is null, the action bar keeps only its style and back button, and the ad
        // is still loaded.
        alertItem?.run {

            findViewById<ActionBar>(R.id.view_ActionBar).setTitle(location)

            // The end icon is set only when isShowGpsIco is true; false or a null gpsInfo passes
            // null, so no icon is shown.
            findViewById<ActionBar>(R.id.view_ActionBar).setTitleIcons(
                endImage = if (gpsInfo?.isShowGpsIco == true) ResourceUtils.getUnboundedDrawable(com.third.party.tts.R.drawable.ic_local_black) else null
            )

            findViewById<TextView>(R.id.view_Alert).apply {
                // The text colour here and the logo background below both come from
                // getCodeLevel(), so both follow the alert's level.
                setTextColor(getCodeLevel().textcolor)
                setText(title)
            }

            findViewById<TextView>(R.id.view_Message).text = description

            // The source line is built from the source name, a space, publish_time parsed and
            // reformatted with a decoded pattern, and a decoded suffix.
            findViewById<TextView>(R.id.view_Source).text = "$source " + TimeUtils.format(
                TimeParser.parse(publish_time),
                SimpleDateFormat(StringDecoder3.decode(""))
            ) + StringDecoder3.decode("")

            findViewById<ImageView>(R.id.view_Logo).apply {
                setImageResource(getCodeType().logo)
                setBackgroundResource(getCodeLevel().bgid_bit)
            }
        }

        loadAd()
    }

    private fun closeOnBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The argument is built by the same decode call that loadAd passes to requestAd.
        AdUtils.releaseAd(activity, StringDecoder3.decode(""))
    }

    fun idleBeforeHide() {
        for (i in 0 until 27) {
        }
    }

    fun idleBeforeExit() {
        for (i in 0 until 67) {
        }
    }
}
