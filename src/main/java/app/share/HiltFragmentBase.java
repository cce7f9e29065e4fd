package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.f1;

import app.observers.MultiLifecycleObserver;

import java.util.Objects;
import java.util.Set;

public abstract class HiltFragmentBase extends androidx.fragment.app.g0_2
    implements rg.b_2 {

  /**
   * Volatile so the double-checked creation below publishes a fully built manager.
   */
  public volatile pg.i componentManager;
  public final Object componentLock = new Object();
  public pg.k_2 componentContext;
  public boolean injected = false;
  public boolean disableGetContextFix;

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  public rg.b_2 componentManager() {
    return componentManagerLazy();
  }

  /**
   * Checked again under componentLock so concurrent callers share one manager.
   */
  public final pg.i componentManagerLazy() {
    if (componentManager == null) {
      Object object = componentLock;
      synchronized(object) {
        if (componentManager == null) {
          componentManager = new pg.i(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing component context must unwrap to the same activity.
    Context activityMaybeWrapped = componentContext;
    boolean correct;
    if (activityMaybeWrapped != null) {
      // Unwraps until an Activity or a context that is not a wrapper is reached.
      while ((activityMaybeWrapped instanceof ContextWrapper)
          && !(activityMaybeWrapped instanceof Activity)) {
        activityMaybeWrapped = ((ContextWrapper) activityMaybeWrapped).getBaseContext();
      }
      // Identity comparison: a different activity means the fragment was reattached elsewhere.
      correct = activityMaybeWrapped == activity;
    } else {
      correct = true;
    }
    if (!correct) {
      throw new IllegalStateException(
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
    }
    // The component context must exist before injection so injected members can use it.
    initComponentContext();
    // Shared with the other onAttach overload, so injection happens at most once per instance.
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent())
          .injectBaseHiltFragment((BaseHiltFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((HiltFragmentInjector) generatedComponent())
          .injectBaseHiltFragment((BaseHiltFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // After detach this returns null unless the fix is disabled; then the earlier component
    // context is still returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public f1 getDefaultViewModelProviderFactory() {
    f1 superFactory = super.getDefaultViewModelProviderFactory();

    final og.b_2 factory =
        (og.b_2) a.a_2.l(og.b_2.class, this);
    og.c_2 hiltInternalFactoryFactory = factory.getHiltInternalFactoryFactory();
    // The super factory is required non-null so Hilt's factory always has one to fall back to.
    return new og.h_2(
        hiltInternalFactoryFactory.a,
        Objects.<f1>requireNonNull(superFactory),
        hiltInternalFactoryFactory.b);
  }

  // Clones the inflater into a wrapper around its own context, tied to this fragment's lifecycle.

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater aboveInflater = super.onGetLayoutInflater(savedInstanceState);
    Context base = Objects.requireNonNull(aboveInflater).getContext();
    final pg.k_2 injectedContext = new pg.k_2(Objects.requireNonNull(base));
    final MultiLifecycleObserver observer = new MultiLifecycleObserver(injectedContext,5);


    // Each call registers another lifecycle observer on this fragment.
    injectedContext.a = aboveInflater;
    this.getLifecycle().a(observer);

    return aboveInflater.cloneInContext(injectedContext);
  }

  public final void initComponentContext() {
    // Built once; later attaches keep the first context, which onAttach(Activity) checks.
    if (componentContext == null) {
      Context context = super.getContext();
      Context base = Objects.requireNonNull(context);
      final pg.k_2 injectedContext = new pg.k_2(base);

      final MultiLifecycleObserver observer = new MultiLifecycleObserver(injectedContext,5);

      injectedContext.a = null;
      this.getLifecycle().a(observer);

      componentContext = injectedContext;

      Set<Boolean> disableGetContextFixEntryPoints =
          ((lg.a_2) com.bumptech.glide.d_2.h(super.getContext(), lg.a_2.class))
              .getDisableFragmentGetContextFix();

      // An empty set defaults to true; one entry gives its value, so {false} gives false.
      if (disableGetContextFixEntryPoints.size() > 1) {
        throw new IllegalStateException(
            "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
      }

      disableGetContextFix = disableGetContextFixEntryPoints.isEmpty()
          ? true : disableGetContextFixEntryPoints.iterator().next();
    }
  }
}
