/*
 * Runs a four-page onboarding walkthrough in a ViewPager2 that only the next button can advance.
 * Each page entry pairs two images with a flag, and the page-change callback moves the flag of 1
 * from the previous page to the selected one while the position field tracks the current page. The
 * next button reads position, sets the texts for the coming page and scrolls to it; the third
 * press also shows a tappable policy line, and the press on the last page opens MainActivity.
 */
package com.ellerix.main.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ellerix.main.R
import com.ellerix.main.adapter.PhotoAdapter
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivityGuideBinding
import com.ellerix.main.dv.activity.BasicActivity
import com.ellerix.main.dv.activity.WebActivity
import app.util5.ColoredClickableSpan as LoginClickableSpan

class GuideActivity : BasicActivity<ActivityGuideBinding>() {

    /**
     * Index of the shown page, updated by onPageSelected and read by the next button; starts at 0,
     * matching the first entry's flag of 1.
     */
    @JvmField
    var position: Int = 0

    override fun getViewBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        // Each entry holds two drawable ids and a flag; the entry for the shown page holds 1.
        val images4 = arrayListOf(
            arrayOf(R.drawable.gui1_old, R.drawable.gui1_new, 1),
            arrayOf(R.drawable.gui2_old, R.drawable.gui2_new, 0),
            arrayOf(R.drawable.gui3_old, R.drawable.gui3_new, 0),
            arrayOf(R.drawable.gui4_old, R.drawable.gui4_new, 0)
        )

        val adapter = PhotoAdapter(images4)
        mBinding.viewPager.adapter = adapter
        // With swiping off, pages change only through setCurrentItem in the next button handler.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Clears the previous page's flag before saving the new position, then flags the
                // new page; only the new page is redrawn.
                images4[this@GuideActivity.position][2] = 0
                this@GuideActivity.position = position
                images4[position][2] = 1
                adapter.notifyItemChanged(position)
                // Returning to page 0 restores its texts, since the button handler only sets texts
                // for pages 1 to 3.
                if (position == 0) {
                    mBinding.tvTitle.text = getString(R.string.image_coloring)
                    mBinding.tvDesc.text = getString(R.string.colourize_note)
                    mBinding.tvNext.text = getString(R.string.next_step)
                }

            }
        })
        mBinding.tvNext.setOnClickListener {
            // Texts are set before scrolling, so on page 1 a press shows the anime texts and moves
            // to page 2, after which onPageSelected sets position to 2.
            when (position) {
                0 -> {
                    mBinding.tvTitle.text = getString(R.string.picture_enlarge)
                    mBinding.tvDesc.text = getString(R.string.image_quality_enhance_note)
                    mBinding.tvNext.text = getString(R.string.next_step)
                    mBinding.viewPager.setCurrentItem(1, true)
                }

                1 -> {
                    mBinding.tvTitle.text = getString(R.string.anime_avatars)
                    mBinding.tvDesc.text = getString(R.string.selfie_anime_note)
                    mBinding.tvNext.text = getString(R.string.next_step)
                    mBinding.viewPager.setCurrentItem(2, true)
                }

                2 -> {
                    mBinding.tvTitle.text = getString(R.string.photo_clarity)
                    mBinding.tvDesc.text = getString(R.string.photo_clarity_note)
                    mBinding.tvNext.text = getString(R.string.start)
                    mBinding.tvPolicyTip.visibility = View.VISIBLE
                    mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
                    mBinding.tvPolicyTip.text = buildCheckDescriptionText()
                    mBinding.viewPager.setCurrentItem(3, true)
                }

                else -> {
                    // Any position past 2 leaves the guide for MainActivity and finishes it so
                    // back does not return here.
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }

            }

        }
    }


    /**
     * Inserts the policy title into the start text and makes its first match open the privacy page
     * in WebActivity.
     */
    private fun buildCheckDescriptionText(): SpannableString {
        val policy = getString(R.string.policy)
        val startStr = getString(R.string.by_clicking_start)
        val startFormat = startStr.format(policy)

        val spannableString = SpannableString(startFormat)
        // The title is used as a regular expression pattern; when it is not found the range is
        // null and setSpan falls back to fixed offsets.
        val range = Regex(policy).find(startFormat)?.range
        val privacyClick: ClickableSpan = object : LoginClickableSpan(this) {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@GuideActivity, WebActivity::class.java).putExtra(
                        "url",
                        Constant.privacy + Constant.webParams
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorPrimary)
            }
        }
        // range.last is inclusive, span end is exclusive
        spannableString.setSpan(
            privacyClick,
            range?.first ?: 17, range?.last?.plus(1) ?: 30,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }
}
