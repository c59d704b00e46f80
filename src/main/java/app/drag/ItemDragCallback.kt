/*
 * Drives drag-to-reorder for a RecyclerView through ItemTouchHelper. Long-press dragging is off,
 * so a drag starts only when startDrag is called for a holder. Setting isDragEnabled attaches the
 * lazily created helper and notifies the listener. Each move step is reported to moveListener
 * unless its target is locked. Swiping is off because no swipe flags are given.
 */
package app.drag

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BooleanCallback

/**
 * 拖动排列回调
 */
class ItemDragCallback(
    val recyclerView: RecyclerView,
    val moveListener: (from: Int, to: Int) -> Unit
) : ItemTouchHelper.Callback() {

    // 开始/结束 拖动
    @set:JvmName("updateDragEnabled")
    private var dragEnabled : Boolean = false
        set(enable) {
            field = enable
            // Reading itemTouchHelper here creates it on first use, and attaching is done for both
            // true and false.
            itemTouchHelper.attachToRecyclerView(recyclerView)
            dragStateListener?.call(enable)
        }

    /**
     * 锁定的item位置，不能拖动到这个位置
     */
    private var lockedPositions : IntArray? = null

    var isDragEnabled: Boolean
        get() = dragEnabled
        set(enable) {
            dragEnabled = enable
        }

    private var dragStateListener : BooleanCallback<Boolean>? = null

    private val itemTouchHelper by lazy { ItemTouchHelper(this) }

    fun setLockedIndexes(indexs: IntArray) {
        lockedPositions = indexs
    }

    fun setOnDragStateListener(l: BooleanCallback<Boolean>) {
        dragStateListener = l
    }

    fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
    }
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Specify the directions of movement
        val dragFlags =
            when (recyclerView.layoutManager) {
                is GridLayoutManager -> {
                    // Grid items may move in all four directions. The grid case must be checked
                    // first because GridLayoutManager extends LinearLayoutManager. A linear list
                    // moves only vertically, and any other layout manager gets no drag directions.
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }
                is LinearLayoutManager -> {
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN
                }
                else -> 0
            }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        // Returning false leaves the item where it is, so a locked index such as 0 can never be a
        // drop target; the source position is not checked.
        if (lockedPositions?.contains(toPosition) == true) {
            return false
        }
        moveListener(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
    }
}
