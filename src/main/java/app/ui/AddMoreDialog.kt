/*
 * Bottom-anchored dialog that shows one ChildPermission's purchase options in a three-column grid
 * and hands the chosen option back through BuyListener. setData fills buyList, which is the same
 * list instance the lazily created BuyInfoAdapter reads, and resets the selection to the first
 * option. Grid taps only update selectedIndex. The buy button then reads buy_list at that index,
 * passes it to the listener with the channel, and dismisses the dialog.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.BuyInfoAdapter
import app.log.Logger
import com.ellerix.main.R
import app.util5.DimenUtil
import com.ellerix.main.databinding.DialogAddMoreBinding
import com.ellerix.main.model.PermissionBean

class AddMoreDialog(context: Context) : Dialog(
    context,
    R.style.dialog_theme
) {
    private val binding = DialogAddMoreBinding.inflate(layoutInflater)
    private val buyList: MutableList<PermissionBean.BuyInfo> = ArrayList()
    private var selectedIndex = 0;

    /**
     * Lazy, so setData can run before onCreate. buyList is later cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the current data.
     */
    private val adapter by lazy {
        BuyInfoAdapter(context, buyList)
    }
    private var channel:String?=null;


    /**
     * 购买跳转回调
     */
    interface BuyListener {
        fun onBuy(url: String?, permissionId: String?, detailId: String?,pay_channel:String?,skuId:String?)
    }

    private var listener: BuyListener? = null

    fun setListener(l: BuyListener?) {
        listener = l
    }

    //当前条目数据
    private var permission: PermissionBean.ChildPermission? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
    }

    private fun setupViews() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val dialogWindow: Window? = window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow?.attributes
        // 340 dp is converted to pixels for the window height, and the width spans the screen.
        lp?.height = DimenUtil.dpToPx(dialogWindow?.getContext(), 340f)
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        binding.recycleView.layoutManager = GridLayoutManager(context,3)

        binding.recycleView.adapter = adapter
        adapter.listener = (object : BuyInfoAdapter.OnItemClickListener{
            override fun onClick(position: Int) {
                selectedIndex = position
                Logger.d("点击了$position")
            }
        })
        //subscribe
        binding.tvBuy.setOnClickListener {
            // permission is read with !!, so setData must have run before this button is tapped.
            // If the user never tapped the grid, selectedIndex 0 picks the first buy option.
            listener?.onBuy(permission!!.buy_list.get(selectedIndex)?.buy_url, permission?.permissions_id, permission?.id,channel,permission!!.buy_list.get(selectedIndex)?.sku_id)
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }


    }

    //条目数据
    fun setData(data: PermissionBean.ChildPermission,channel:String) {
        this.channel = channel
        this.permission = data

        buyList.clear()
        buyList.addAll(data.buy_list)
        // Both indices go back to 0 together, so the highlighted cell and the option that gets
        // bought stay the same.
        adapter.selectedPosition = 0
        selectedIndex = 0
        adapter.notifyDataSetChanged()


    }



}
