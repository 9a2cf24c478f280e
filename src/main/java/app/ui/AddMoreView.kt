/*
 * Row view for one ChildPermission: it shows the name, an availability line with the remaining
 * count coloured, and an add button. The button forwards the permission and pay channel to
 * addMoreCallBack. setData must run first; until then the click handler does nothing because bean
 * is null.
 */
package app.ui

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellerix.main.R
import app.util.StringUtils
import com.ellerix.main.model.PermissionBean.ChildPermission

class AddMoreView(mContext: Context) : ConstraintLayout(mContext) {

    lateinit var tvName: TextView
    lateinit var tvValue: TextView
    lateinit var ivAddMore : ImageView
    var bean:ChildPermission?=null
    var payChannel:String?=null;

    init {
        initView()
    }

    private fun initView(){
        // Inflating with this as the root attaches the layout to this view, so the following
        // lookups search its children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_add_more,this)
        tvName = view.findViewById(R.id.tv_name)
        tvValue = view.findViewById(R.id.tv_value)
        ivAddMore = view.findViewById(R.id.iv_addMore);
        // setData sets bean and payChannel together, so payChannel is non-null whenever bean is.
        // An empty buy_list is treated like a null first entry.
        ivAddMore.setOnClickListener {
            if(bean!=null){
                if(bean!!.buy_list.getOrNull(0)!=null){
                    addMoreCallBack?.onAddMore(bean!!,payChannel!!);
                }
            }
        }
    }

    var addMoreCallBack:AddMoreListener?=null

    fun setData(data:ChildPermission,channel:String){
        payChannel = channel
        bean = data;
        tvName.text = data.permissions_name

        var text = "${context.getString(R.string.available_label)}:${data.available_text}"
        // When the count's text is found, only those characters are coloured. For example, index
        // 10 with surplus_num 12 spans characters 10 to 12. A negative index leaves the line
        // plain.
        var index = StringUtils.indexOf(text,data.surplus_num.toString())
        var spanText = SpannableStringBuilder(text);
        var foregroundColorSpan = ForegroundColorSpan(context.getColor(R.color.color_highlight))
        if(index >=0){
            spanText.setSpan(foregroundColorSpan,index,(index+data.surplus_num.toString().length),Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        tvValue.setText(spanText)
        // Only the exact string "0" hides the button. Any other value, null included, shows it.
        if("0".equals(data.button_type)){
            ivAddMore.visibility = View.GONE
        }else{
            ivAddMore.visibility = View.VISIBLE
        }
    }
    interface AddMoreListener{
        fun onAddMore(data:ChildPermission,channel:String);
    }
}
