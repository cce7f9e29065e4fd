/*
 * A single LifecycleEventObserver whose reaction to each event is chosen by kind, with target cast
 * to the type that kind expects, so a caller must pair each kind with a matching target or the
 * cast throws ClassCastException. Kind 0 accepts only ON_CREATE and recreates the classes listed
 * in restored saved state. Kind 3 keeps a DialogFragmentNavigator's back stack and in-progress
 * transitions in step with the dialog whose tag equals an entry id, across create, resume, stop
 * and destroy. Kind 5 clears a PremiumStatus only on ON_DESTROY, while any unlisted kind
 * deactivates a ToggleController on every event.
 */
package app.observers

import activity.ComponentActivity
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.v0_2
import androidx.lifecycle.x0_2
import backstack.BackStackEntry
import java.util.HashMap
import java.util.HashSet
import navigation.DialogFragmentNavigator
import premium.PremiumStatus
import toggle.ToggleController

class MultiLifecycleObserver(val target: Any, val kind: Int) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {

            // 0: savedstate restore recreation
            0 -> {
                val owner = target as HiltActivity
                if (event != Lifecycle.Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }

                source.lifecycle.c(this)
                // consumeRestoredStateForKey hands out the saved bundle once and returns null
                // afterwards or when nothing was saved, in which case the whole branch is skipped.
                val bundle = owner.savedStateRegistry.consumeRestoredStateForKey("androidx.savedstate.Restarter")
                if (bundle != null) {
                    val classes = bundle.getStringArrayList("classes_to_restore")
                        ?: throw IllegalStateException(
                            "Bundle with restored state for the component \"androidx.savedstate.Restarter\" "
                                    + "must contain list of strings by the key \"classes_to_restore\""
                        )
                    for (className in classes) {
                        val viewModelClass = try {
                            // Passing false loads the class without running its static
                            // initializers; asSubclass raises ClassCastException for a class
                            // outside CampaignManager's hierarchy, which the catch below does not
                            // wrap.
                            Class.forName(className, false, this@MultiLifecycleObserver::class.java.classLoader)
                                .asSubclass(CampaignManager::class.java)
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException("Class $className wasn't found", e)
                        }

                        // getDeclaredConstructor() with no arguments finds the no-argument
                        // constructor whatever its visibility, and setting isAccessible below lets
                        // a private one be called.
                        val constructor = try {
                            viewModelClass.getDeclaredConstructor()
                        } catch (e: NoSuchMethodException) {
                            throw IllegalStateException(
                                "Class ${viewModelClass.simpleName} must have default constructor in order to be " +
                                        "automatically recreated", e
                            )
                        }
                        constructor.isAccessible = true
                        try {
                            @Suppress("UNUSED_VARIABLE")
                            val viewModel = constructor.newInstance() as CampaignManager
                        } catch (e: Exception) {
                            throw RuntimeException("Failed to instantiate $className", e)
                        }

                        // This check sits inside the per-class loop, after instantiation, so an
                        // owner that is not a ViewModelStoreOwner fails only when at least one
                        // class name is listed.
                        if (owner !is ViewModelStoreOwner) {
                            throw IllegalStateException(
                                "Internal error: OnRecreation should be registered only on " +
                                        "components that implement ViewModelStoreOwner"
                            )
                        }
                        val viewModelStore = owner.viewModelStore
                        val savedStateRegistry = owner.savedStateRegistry

                        // The keys are copied into a new HashSet first, so the loop walks a fixed
                        // snapshot; the !! below assumes every snapshot key maps to a non-null
                        // value.
                        val keys = HashSet(viewModelStore.a.keys)
                        for (key in keys) {
                            val vm = viewModelStore.a[key]!!
                            v0_2.a(vm, savedStateRegistry, owner.lifecycle)
                        }
                        // Being inside the class loop, this test runs once per listed class name;
                        // with two names and a non-empty store, scheduleRecreation is called
                        // twice.
                        if (HashSet(viewModelStore.a.keys).isNotEmpty()) {
                            savedStateRegistry.scheduleRecreation()
                        }
                    }
                }
                return
            }

            // 1: generated adapters; any adapter present makes this throw
            1 -> {
                HashMap<Any, Any>()
                val adapters = target as Array<androidx.lifecycle.i>
                if (adapters.isNotEmpty()) {
                    @Suppress("UNUSED_VARIABLE")
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
                if (adapters.isNotEmpty()) {
                    @Suppress("UNUSED_VARIABLE")
                    val adapter = adapters[0]
                    throw NullPointerException()
                }
                return
            }

            // 2: runs once on ON_CREATE, then stops observing
            2 -> {
                check(event == Lifecycle.Event.ON_CREATE) { "Next event must be ON_CREATE, it was $event" }
                source.lifecycle.c(this)
                val that = target as x0_2
                that.b()
                return
            }

            // 3: keep the dialog back stack in sync with the dialog's lifecycle
            3 -> {
                val navDialog = target as DialogFragmentNavigator
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // Dismiss the dialog if the back stack has no entry for its tag
                        val fragment = source as DialogFragment
                        // Entries are matched by comparing each entry's id with the fragment's
                        // tag; with ids A and B, a dialog tagged C is dismissed while one tagged B
                        // stays open.
                        val backstack = (navDialog.state).backStack.flow.value as Iterable<BackStackEntry>
                        val exists = backstack.any { it.id == fragment.getTag() }
                        if (!exists) {
                            fragment.dismiss()
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        // Complete the last in-progress entry for this dialog's tag
                        val fragment = source as DialogFragment
                        val entries = (navDialog.state).transitionsInProgress.flow.value as Iterable<BackStackEntry>
                        var target: BackStackEntry? = null
                        // The loop does not stop at a match, so if several in-progress entries
                        // share the tag, the last one in iteration order is completed.
                        for (e in entries) if (e.id == fragment.getTag()) target = e
                        if (target != null) {
                            navDialog.state.markTransitionComplete(target)
                        }
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val fragment = source as DialogFragment
                        // Only a dialog that is no longer showing at ON_STOP counts as dismissed;
                        // one still showing leaves the back stack alone.
                        if (!fragment.requireDialog().isShowing) {
                            val list = (navDialog.state).backStack.flow.value as List<BackStackEntry>
                            // Find last index of entry whose tag == fragment tag
                            var index = -1
                            // Searching from the end picks the topmost entry for the tag: with ids
                            // A, B, C and tag B, index is 1 and entry is B, the last entry C
                            // differs so the message is logged, and popWithTransition(1, B, false)
                            // runs. With no match index stays -1, getOrNull gives null and nothing
                            // is popped.
                            for (i in list.indices.reversed()) {
                                if (list[i].id == fragment.getTag()) { index = i; break }
                            }
                            val entry = list.getOrNull(index)

                            // lastOrNull() gives null on an empty back stack, which matches the
                            // null entry, so nothing is logged.
                            if (list.lastOrNull() != entry) {
                                Log.i(
                                    "DialogFragmentNavigator",
                                    "Dialog $fragment was dismissed while it was not the top of the back stack, " +
                                            "popping all dialogs above this dismissed dialog"
                                )
                            }
                            if (entry != null) {
                                navDialog.popWithTransition(index, entry, false)
                            }
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // Complete the pending entry for this dialog and stop observing
                        val fragment = source as DialogFragment
                        // As at ON_RESUME, the last matching in-progress entry is completed, here
                        // before c(this) is called on the dialog's own lifecycle.
                        val entries = (navDialog.state).transitionsInProgress.flow.value as Iterable<BackStackEntry>
                        var target: BackStackEntry? = null
                        for (e in entries) if (e.id == fragment.getTag()) target = e
                        if (target != null) {
                            navDialog.state.markTransitionComplete(target)
                        }
                        fragment.lifecycle.c(this)
                    }

                    else -> {}
                }
                return
            }

            // 4: ensure the activity's ViewModelStore, then stop observing
            4 -> {
                // The event value is ignored: whichever event arrives, ensureViewModelStore runs
                // and then c(this) is called on the activity's lifecycle.
                val componentActivity = target as ComponentActivity
                componentActivity.ensureViewModelStore()
                componentActivity.lifecycle.c(this)
                return
            }

            // 5: dispose on DESTROY
            5 -> {
                // All events other than ON_DESTROY return without touching the status.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val status = target as PremiumStatus
                    status.value = null
                    status.callback = null
                }
                return
            }

            // any other kind
            else -> {
                // Every kind outside 0 to 5 lands here and sets the controller inactive, whichever
                // event arrived.
                val helper = target as ToggleController
                helper.setActive(false)
                return
            }
        }
    }
}
