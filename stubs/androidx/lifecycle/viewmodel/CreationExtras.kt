// Stand-in for AndroidX lifecycle-viewmodel (an AAR): the extra arguments a factory may read when it
// creates a view model; Empty holds none.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    object Empty : CreationExtras()
}
