package app.exam.result

import android.app.Activity
import app.core.main.model.exam.ExamListResponse
import app.core.main.model.exam.ExamResult
import app.fetch.policy.ApiClient
import app.ui.ErrorLogger
import app.ui.ResultListener

/**
 * Opens a test's result screen, with the result from the app's server. The screen is started from the
 * application, as the calling screen may be closing ("next").
 */
object ExamResultLauncher {
    @JvmStatic
    fun start(activity: Activity, item: ExamListResponse.ListDTO?, cid: Int) {
        if (item == null) return
        val app = activity.applicationContext
        ApiClient.get("exam/result", mapOf("aid" to item.aid.toString()), ExamResult::class.java,
            ResultListener<ExamResult>({}, { ErrorLogger.error(it) }, { result ->
                ExamResultActivity.start(app, result, false, cid)
            }, {}))
    }
}
