// Stand-in for AndroidX Fragment (an AAR): fragments that a FragmentActivity's manager adds into
// a container view (attach, create, create view, view created) and removes (destroy view,
// detach); a DialogFragment shows its view in an android.app.Dialog and removes itself on dismiss.
package androidx.fragment.app

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner

open class Fragment : LifecycleOwner {
    var arguments: Bundle? = null
    var context: Context? = null
        private set
    var view: View? = null
        internal set
    var tag: String? = null
        internal set
    var parentFragment: Fragment? = null
        internal set
    internal var manager: FragmentManager? = null
    val isAdded: Boolean get() = manager != null
    /**
     * The view's lifecycle owner is the fragment itself in this stub, unlike AndroidX, where it is
     * a separate owner that lives only from onCreateView to onDestroyView.
     */
    val viewLifecycleOwner: LifecycleOwner get() = this
    val parentFragmentManager: FragmentManager get() = manager ?: error("$this is not added")
    val childFragmentManager: FragmentManager by lazy { FragmentManager(requireActivity(), this) }

    open fun onAttach(context: Context) {
        this.context = context
    }

    open fun onCreate(savedInstanceState: Bundle?) {}

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null

    open fun onViewCreated(view: View, savedInstanceState: Bundle?) {}

    open fun onDestroyView() {}

    open fun onDetach() {
        context = null
    }

    fun requireContext(): Context = context ?: error("$this is not attached")
    /**
     * An unattached fragment fails here on the cast of a null context, unlike AndroidX, which
     * throws IllegalStateException.
     */
    fun requireActivity(): FragmentActivity = context as FragmentActivity
    fun requireArguments(): Bundle = arguments ?: error("$this has no arguments")
    fun requireView(): View = view ?: error("$this has no view")
    fun requireParentFragment(): Fragment = parentFragment ?: error("$this has no parent")
}

open class DialogFragment : Fragment() {
    var dialog: Dialog? = null
        private set

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext())

    fun show(manager: FragmentManager, tag: String?) {
        // The fragment is added and run through its callbacks at once, unlike AndroidX, where show
        // commits a transaction that runs later.
        manager.add(0, this, tag)
        dialog = onCreateDialog(null).also { dialog ->
            view?.let { dialog.setContentView(it) }
            dialog.setOnCancelListener { dismiss() }
            dialog.show()
        }
    }

    open fun dismiss() {
        dialog?.dismiss()
        dialog = null
        manager?.remove(this)
    }
}

open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager by lazy { FragmentManager(this, null) }
}

/** The fragments of an activity, or of a [parent] fragment, in the order they were added. */
class FragmentManager(private val activity: FragmentActivity, private val parent: Fragment?) {
    val fragments = ArrayList<Fragment>()

    /** Adds [fragment] and its view into the container [containerId] (none for 0). */
    fun add(containerId: Int, fragment: Fragment, tag: String?) {
        fragment.manager = this
        fragment.tag = tag
        fragment.parentFragment = parent
        fragments.add(fragment)
        fragment.onAttach(activity)
        fragment.onCreate(null)
        val container = if (containerId == 0) null else (parent?.view?.findViewById(containerId) ?: activity.findViewById<ViewGroup>(containerId))
        val view = fragment.onCreateView(LayoutInflater.from(activity), container, null)
        fragment.view = view
        if (view != null) {
            container?.addView(view)
            fragment.onViewCreated(view, null)
        }
    }

    /** Puts [fragment] in place of the fragments in [containerId]. */
    fun replace(containerId: Int, fragment: Fragment, tag: String?) {
        fragments.filter { (it.view?.parent as? View)?.id == containerId }.forEach { remove(it) }
        add(containerId, fragment, tag)
    }

    fun remove(fragment: Fragment) {
        if (!fragments.remove(fragment)) return
        fragment.childFragmentManager.fragments.toList().forEach { fragment.childFragmentManager.remove(it) }
        fragment.view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        fragment.onDestroyView()
        fragment.view = null
        fragment.onDetach()
        fragment.manager = null
    }

    fun findFragmentByTag(tag: String?): Fragment? = fragments.lastOrNull { it.tag == tag }
}
