// kotlin-stdlib internals (the platform implementations) under the names the bank-list file uses.
package platform

import java.lang.reflect.Method

object ReflectSdkVersion {
    /** The Android SDK level when known. */
    val sdkVersion: Int? = android.os.Build.VERSION.SDK_INT
}

object ReflectThrowable {
    /** Throwable.addSuppressed looked up by reflection. */
    val addSuppressed: Method? = Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" }
}
