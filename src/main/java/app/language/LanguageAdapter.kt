/*
 * Binds LanguageBean rows into a RecyclerView, marks one row as selected and reports row taps by
 * position. The adapter stores only the selected index. Neither a tap nor setSelectedPosition
 * redraws anything, so the caller must update the selection and refresh the list itself. Each bind
 * fully restyles its row, so recycled holders never keep a stale check mark, colour or divider.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.R
import app.util2.CollectionUtils
import com.ellerix.main.dv.bean.LanguageBean

class LanguageAdapter(private val context: Context, private val list: MutableList<LanguageBean>) :
    RecyclerView.Adapter<LanguageAdapter.ItemViewHolder>() {
    /**
     * This is an index into list, not an id. It is not checked against the list size, so an
     * out-of-range value leaves no row marked.
     */
    private var selectedPosition = 0 //默认选第一个

    private var listener: OnItemClickListener? = null
    fun setListener(l: OnItemClickListener?) {
        listener = l
    }

    /**
     * Only stores the index. Rows already on screen keep their old look until the adapter is
     * notified of a change.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val bean = list[position]
        holder.name.text = bean.name
        if (selectedPosition == position) {
            holder.checkIcon.visibility = View.VISIBLE
            holder.name.setTextColor(context.resources.getColor(R.color.color_selected))
        } else {
            holder.checkIcon.visibility = View.GONE
            holder.name.setTextColor(
                context.resources.getColor(R.color.color_normal)
            )
        }
        // The lambda captures the position as of this bind. A row that moves without being rebound
        // would still report its old index.
        holder.itemView.setOnClickListener {
            listener?.onClick(position)
        }
        //最后一条不显示分割线
        if (position == CollectionUtils.lastIndex(list)) {
            holder.helpView.visibility = View.GONE
        } else {
            holder.helpView.visibility = View.VISIBLE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)
        val checkIcon: ImageView = view.findViewById(R.id.iv_check)
        val helpView: View = view.findViewById(R.id.v_help)
    }


    interface OnItemClickListener {
        fun onClick(position: Int)
    }
}
