/*
 * Shows one toast at a time. Each show call cancels the toast held in the shared field before it
 * makes and shows a new one, and hide cancels the current one.
 */
package com.telravel.app.utils.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {
    private var toast: Toast? = null

    fun show(context: Context, msg: String?, time: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, msg, time)
        toast?.show()
    }

    fun show(context: Context, @StringRes resId: Int, time: Int) {
        toast?.cancel()
        toast = Toast.makeText(context, resId, time)
        toast?.show()
    }

    fun hide() {
        toast?.cancel()
    }
}
