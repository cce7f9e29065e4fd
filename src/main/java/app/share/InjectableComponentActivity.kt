package app.share

import android.os.Bundle
import androidx.lifecycle.f1
import java.util.Objects

abstract class InjectableComponentActivity : h.m_2(), rg.b_2 {

    /**
     * Volatile, so the unlocked first read in componentManagerInternal sees a fully constructed
     * instance.
     */
    @Volatile
    var componentCache: pg.b_2? = null

    val componentLock = Any()

    var injected = false

    open fun componentManager(): rg.b_2 {
        return componentManagerInternal()
    }

    // Creates the component manager once, guarded by double-checked locking
    fun componentManagerInternal(): pg.b_2 {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads from both creating one.
        if (componentCache == null) {
            synchronized(componentLock) {
                if (componentCache == null) {
                    componentCache = pg.b_2(this)
                }
            }
        }
        // Never null here, because the shown code only ever assigns a new instance.
        return componentCache!!
    }

    final override fun generatedComponent(): Any = componentManagerInternal().generatedComponent()

    var viewModelHolder: pg.j_2? = null

    /**
     * Recomputed on every access. requireNonNull throws if the default factory is null.
     */
    override val defaultViewModelProviderFactory: f1
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            val internalFactory = (a.a_2.l(og.a_2::class.java, this) as og.a_2).getHiltInternalFactoryFactory()
            return og.h_2(internalFactory.a, Objects.requireNonNull(defaultFactory), internalFactory.b)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only when the application implements rg.b_2. Otherwise viewModelHolder stays null.
        if (application is rg.b_2) {
            // Look up the retained view model that holds the creation extras
            val retainedComponent = componentManagerInternal().d
            val owner = retainedComponent.a
            val factory = og.e_2(retainedComponent.b, 1)
            val viewModelStore = owner.viewModelStore
            val extras = owner.defaultViewModelCreationExtras
            val vm =
                n3.e_2(viewModelStore, factory, extras)
            val modelClass = pg.d_2::class
            val className = ce.b_2.G(modelClass)
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // This key follows ViewModelProvider's default key format, so it returns the same
            // instance a plain get(modelClass) would.
            val holder = (vm.v(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as pg.d_2).b
            viewModelHolder = holder
            // Extras are stored only the first time. After recreation the retained holder keeps
            // the earlier value.
            if (holder.a == null) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the holder, which outlives this instance, does not keep its extras.
        viewModelHolder?.a = null
    }

    /**
     * Registered at construction so the listener runs once a context is available, before
     * onCreate. The cast throws for subclasses that are not InjectedActivity.
     */
    init {
        addOnContextAvailableListener(ContextAvailableListener(this as InjectedActivity))
    }
}
