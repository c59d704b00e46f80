/*
 * Adapter for mixed BaseItem rows, where each item supplies its own layout key and binds itself.
 * getItemViewType turns each typeKey into a small view type id, and getLayoutId maps that id back,
 * so the key is used as the layout id.
 */
package app.drag

import app.base.adapter.use.holder.BaseItemAdapter
import app.base.adapter.use.holder.ItemViewHolder

class TypedItemAdapter<T : BaseItem>
    : BaseItemAdapter<T, ItemViewHolder<T>>(0) {

    private val itemTypeIds = HashMap<Int, Int>() // typeKey -> typeId
    private val typeKeys = HashMap<Int, Int>() // typeId -> typeKey

    init {
        super.setOnItemClickListener { adapter, holder, view, position ->
            val item = holder.item as BaseItem
            item.onItemClick(holder.context)
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return typeKeys[viewType]!!
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).run {
            val typeKey = this.typeKey()
            // view type ids are handed out in order of first appearance
            var typeId = itemTypeIds[typeKey]
            if (typeId==null) {
                // Ids come from the map size in order of first appearance: a first key 7 gets 0, a
                // new key 9 gets 1, and a later 7 reuses 0.
                typeId = itemTypeIds.size
                itemTypeIds[typeKey] = typeId
                typeKeys[typeId] = typeKey
            }
            typeId
        }
    }

    override fun bindItem(holder: ItemViewHolder<T>, data: T) {
        data.bindAdapter(this)
        data.bindHolder(holder)
    }

    fun indexOfModel(model: T) : Int {
        // Matches by identity, not equals, and returns -1 when the instance is absent.
        getItems().forEachIndexed { index, item ->
            if (model === item) return index
        }
        return -1
    }
}
