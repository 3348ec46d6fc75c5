/*
 * Changes a view's layout width and height, either adding to the current values or replacing them.
 * A null width or height leaves that side as it is. The params are then assigned back to the view.
 */
package com.base.app.utils

import android.view.View
import android.view.ViewGroup

class LayoutParamUtil {

    companion object{
        /**
         * layoutParams的宽 高在原基础上加
         */
        @JvmStatic
        fun changeLayoutParams(view: View,width:Int? = null,height:Int? = null){
            // Without existing params, MATCH_PARENT by WRAP_CONTENT is used; params of any type
            // other than MarginLayoutParams make the cast throw.
            val params: ViewGroup.MarginLayoutParams  = (view.layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )) as ViewGroup.MarginLayoutParams
            // Adding to a constant also shifts its code: MATCH_PARENT (-1) plus 10 gives a fixed 9
            // pixels.
            width?.let {  params.width += it }
            height?.let {  params.height += it }
            // Assigning the params through the setter makes the view request a new layout;
            // changing the fields alone would not.
            view.layoutParams = params
        }

        /**
         * 设置layoutParams的宽 高
         */
        @JvmStatic
        fun setLayoutParams(view: View,width:Int? = null,height:Int? = null){
            val params: ViewGroup.MarginLayoutParams  = (view.layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )) as ViewGroup.MarginLayoutParams
            width?.let {  params.width = it }
            height?.let {  params.height = it }
            view.layoutParams = params
        }
    }

}
