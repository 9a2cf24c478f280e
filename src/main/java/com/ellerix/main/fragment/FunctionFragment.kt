/*
 * Base for function screens; subclasses implement dealImage, and canDealImage defaults to true.
 */
package com.ellerix.main.fragment

import androidx.viewbinding.ViewBinding

abstract class FunctionFragment<VB : ViewBinding> : CPBaseFragment<VB>() {

    abstract fun dealImage()

    open fun canDealImage() = true
}
