package app.core.base.common.fix.util

import android.content.Context
import android.content.res.Resources
import androidx.core.content.pm.PackageInfoCompat
import java.text.MessageFormat

/** The application's context, for code that has none at hand; the Application sets it at start. */
object AppContextHolder {
    private lateinit var context: Context

    @JvmStatic
    fun init(app: Context) {
        context = app
    }

    @JvmStatic
    fun get(): Context = context

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun getInstance(): Context = context

    @JvmStatic
    val resources: Resources
        get() = context.resources

    @JvmStatic
    fun getPackageName(): String = context.packageName

    @JvmStatic
    fun getAppName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    @JvmStatic
    fun appName(): String = getAppName()

    @JvmStatic
    fun getVersionName(): String? = packageInfo().versionName

    @JvmStatic
    fun getVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo())

    /** [text] with the app's name put in its first place. */
    @JvmStatic
    fun format(text: String): String = MessageFormat.format(text, getAppName())

    private fun packageInfo() = context.packageManager.getPackageInfo(context.packageName, 0)
}
