/*
 * App bar behavior that refuses user drags on the AppBarLayout itself; both constructors,
 * including the one used when the behavior is declared in layout XML, install the drag callback.
 */
package ru.melvivan.esport.android.ui.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

class FreezeBehavior : AppBarLayout.Behavior {
    constructor() : super() {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        setDragCallback(object : DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return false
            }
        })
    }
}
