package com.telravel.base.base.common

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class SavedState : View.BaseSavedState {
    var childrenStates: SparseArray<Any>? = null

    constructor(superState: Parcelable) : super(superState)

    private constructor(source: Parcel) : super(source) {
        childrenStates = source.readSparseArray(SavedState::class.java.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Child states follow the super state; a null array is written as a mark, so reading stays
        // in step.
        out.writeSparseArray(childrenStates)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel) = SavedState(source)

            override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
        }
    }
}
