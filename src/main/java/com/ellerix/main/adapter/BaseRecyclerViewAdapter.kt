/*
 * Base adapter that keeps its rows in a mutable list and leaves only view creation (onCreateVH)
 * and binding (onBindDataForItem) to subclasses. onBindViewHolder is final: it calls the subclass
 * binding, then attaches click and long-click handlers that pass the view, item and position to
 * the listeners set from outside. The list-changing methods edit mData in place, and mLiveData is
 * built lazily around that same list.
 */
package com.ellerix.main.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

/**
 * Describe:RecyclerView的基类Adapter，通过泛型规范类型，<T>为数据实体类，<VH>为自定义的ViewHolder类
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(val mContext: Context) :
    RecyclerView.Adapter<VH>() {
    //存放数据的集合
    protected var mData: MutableList<T> = ArrayList()

    private var onItemClickListener: ((View, T, Int) -> Unit)? = null
    private var onItemLongClickListener: ((View, T, Int) -> Boolean)? = null
    /**
     * Created on first use with mData as its value; the secondary constructor touches it right
     * after replacing mData, so it then holds the passed list.
     */
    protected val mLiveData by lazy {
        MutableLiveData<List<T>>(mData)
    }


    constructor(context: Context, list: List<T>) : this(context) {
        mData = list as MutableList<T>
        mLiveData.value = mData
    }

    fun getOnItemClickListener(): ((View, T, Int) -> Unit)? {
        return onItemClickListener
    }

    fun setOnItemClickListener(onItemClickListener: ((View, T, Int) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun getOnItemLongClickListener(): ((View, T, Int) -> Boolean)? {
        return onItemLongClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: ((View, T, Int) -> Boolean)?) {
        this.onItemLongClickListener = onItemLongClickListener
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateVH(parent, viewType)
    }

    @Deprecated("使用onBindDataForItem()代替")
    final override fun onBindViewHolder(holder: VH, position: Int) {
        onBindDataForItem(holder, position, mData)
        setItemListeners(holder, position)
    }

    protected open fun setItemListeners(holder: VH, position: Int) {
        holder.itemView.setOnClickListener {
            // Reads the item and its current adapter position when the tap happens.
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to a row, for example while it is
            // being removed, so the tap is ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(it, mData[currentPosition], currentPosition)
            }
        }
        holder.itemView.setOnLongClickListener {
            // Without a listener the long press still returns true, so it counts as consumed.
            return@setOnLongClickListener onItemLongClickListener?.invoke(
                it,
                mData[position],
                position
            ) ?: true
        }
    }

    override fun getItemCount(): Int = mData.size

    open fun getItemBean(position: Int): T {
        return mData[position]
    }

    //替换list集合列表
    open fun setListData(listData: List<T>) {
        // Copying first keeps this correct when listData is mData itself, as returned by
        // getListData(); otherwise clearing would empty the source before addAll.
        val newData = ArrayList(listData)
        this.mData.clear()
        this.mData.addAll(newData)
        notifyDataSetChanged()
    }

    open fun addListData(position: Int, listData: List<T>?) {
        if (listData != null) {
            this.mData.addAll(position, listData)
        }
    }

    open fun addData(data: T) {
        // An item equal to one already in the list is skipped, so duplicates are never added and
        // no change is notified.
        if (!this.mData.contains(data)) {
            this.mData.add(data)
            notifyDataSetChanged()
        }
    }

    open fun addData(position: Int, data: T) {
        if (!this.mData.contains(data)) {
            this.mData.add(position, data)
            notifyItemInserted(position)
        }
    }

    open fun removeData(position: Int) {
        if (position < mData.size && position >= 0) {
            this.mData.removeAt(position)
            notifyItemRemoved(position)
            // Rebinds the rows from position onward so that their bound positions shift down after
            // the removal.
            notifyItemRangeChanged(position, getItemCount())
        }
    }

    open fun getListData(): MutableList<T> {
        return mData
    }

    open fun getLiveData(): MutableLiveData<List<T>> {
        return mLiveData
    }

    //清空列表
    open fun clearData() {
        this.mData.clear()
    }

    /**
     * 创建视图，使用示例代码如下：
     *      return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_find_useful, parent, false))
     */
    abstract fun onCreateVH(parent: ViewGroup, viewType: Int): VH

    /**
     * 数据与视图绑定
     *  @param viewHolder 即ViewHolder
     *  @param position 位置索引
     *  @param mData 参数分别是通过position来获取实体类
     */
    abstract fun onBindDataForItem(viewHolder: VH, position: Int, mData: List<T>)

}
