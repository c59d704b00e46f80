package app.exam.result

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.main.model.exam.ExamListResponse
import app.fetch.policy.ApiClient
import app.ui.ResultListener
import ui.PageResult

/**
 * The further tests of a category, from the app's server a page (10 tests) at a time; a page that
 * fails comes as an empty page.
 */
class ExamResultViewModel : ViewModel() {
    private val listData = MutableLiveData<PageResult<ExamListResponse.ListDTO>>()
    private val items = ArrayList<ExamListResponse.ListDTO>()
    private var loadedPage = 0

    fun getListData(): LiveData<PageResult<ExamListResponse.ListDTO>> = listData

    /** Loads the page after the last one loaded. */
    fun loadList(activity: Activity, cid: Int) {
        val page = loadedPage + 1
        ApiClient.get("exam/list", mapOf("cid" to cid.toString(), "page" to page.toString()), ExamListResponse::class.java,
            ResultListener<ExamListResponse>({}, {
                listData.value = PageResult(page, emptyList())
            }, { response ->
                loadedPage = page
                if (page == 1) items.clear()
                items.addAll(response.list)
                listData.value = PageResult(page, response.list)
            }, {}))
    }

    /** The test after the one with this id, for "next"; the first test when it is the last or not listed. */
    fun getItemByAid(aid: String): ExamListResponse.ListDTO? {
        val index = items.indexOfFirst { it.aid.toString() == aid }
        return items.getOrNull(index + 1) ?: items.firstOrNull()
    }
}
