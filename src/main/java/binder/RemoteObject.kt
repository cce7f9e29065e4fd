package binder

import android.os.IBinder
import android.os.IInterface

/** An object reached through a binder that CommonHelpers reads from a Parcel. */
interface RemoteObject : IInterface

object RemoteObjectStub {
    const val DESCRIPTOR = "binder.RemoteObject"

    /** The RemoteObject behind binder when it lives in this process, else null. */
    @JvmStatic
    fun asInterface(binder: IBinder?): RemoteObject? = binder?.queryLocalInterface(DESCRIPTOR) as? RemoteObject
}
