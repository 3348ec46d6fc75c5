/*
 * Extension helpers for views: a click listener that ignores repeated taps, a rounded solid
 * background, and a rotation animation for images.
 */
package com.base.app.utils

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

/**
 * 所有View共用的上次点击时间
 */
var lastClickTime: Long = 0

/**
 * 防重复点击，间隔interval毫秒内的点击被忽略
 */
fun View.setOnclickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    this.setOnClickListener {
        val currentTime = System.currentTimeMillis()
        // lastClickTime is shared by every view using this helper, so a tap on one view blocks
        // taps on any other; e.g. taps at 1000 and 1300 ms with a 500 ms interval drop the second.
        if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
            return@setOnClickListener
        }
        lastClickTime = currentTime
        onClick(it)
    }
}

/**
 * 设置圆角矩形背景
 */
fun View.setRoundRectBg(color: Int = Color.WHITE, cornerRadius: Float = 10f) {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.cornerRadius = cornerRadius
    background = drawable
}

/**
 * 图片旋转到0度或180度
 */
fun startImageRotate(imageView: ImageView, restore: Boolean) {
    val target = if (restore) 0f else 180f
    // Starting from the current rotation means a reversal midway continues from the partial angle
    // instead of jumping.
    val animator = ObjectAnimator.ofFloat(imageView, "rotation", imageView.rotation, target)
    // Duration is in milliseconds.
    animator.duration = 300
    animator.start()
}
