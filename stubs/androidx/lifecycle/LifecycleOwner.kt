// Stand-in for AndroidX lifecycle's LifecycleOwner (lifecycle-common is not a dependency here): a
// marker for what callbacks are bound to.
package androidx.lifecycle

interface LifecycleOwner
