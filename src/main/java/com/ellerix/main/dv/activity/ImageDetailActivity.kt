/*
 * Inflates the image detail layout through view binding; initView is empty, so the screen adds no
 * behaviour of its own.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.databinding.ActivityImageDetailBinding

class ImageDetailActivity : BasicActivity<ActivityImageDetailBinding>() {

    override fun getViewBinding(): ActivityImageDetailBinding {
        return ActivityImageDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
    }

}
