package com.telravel.base.base.common

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Any>? = null

    constructor(superState: Parcelable) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Child states are written only when set, after the super state.
        childrenStates?.let { out.writeSparseArray(it) }
    }
}
