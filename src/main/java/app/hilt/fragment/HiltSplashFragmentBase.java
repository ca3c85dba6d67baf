/*
 * Base for the splash fragment that lazily builds its Hilt fragment component and injects the
 * fragment once, when it is first attached. Injection creates componentContext, a wrapper of the
 * host context tied to this fragment. getContext and the layout inflater both hand out that
 * wrapper, so views and callers see the component's context. The injector cast assumes the
 * instance is a SplashFragment.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mod.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dev.orange.minemodsone.ui.SplashFragment;

public abstract class HiltSplashFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public void onAttach(Activity activity) {
        boolean attachedToSameActivity = true;
        super.onAttach(activity);
        Context context = componentContext;
        if (context != null) {
            // unwrap to the activity the component context was created for
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context != activity) {
                attachedToSameActivity = false;
            }
        }
        // Throws IllegalStateException when a fragment that kept its component context is attached
        // to another activity.
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach callbacks call this; only the first call that finds componentContext null
        // does any work.
        injectIfNeeded();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get a context that carries this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock ensures only one manager is created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public Context getContext() {
        // Null before the first attach, since injectIfNeeded is what sets it.
        return componentContext;
    }
    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The injected flag limits injection to once per instance even if componentContext
            // were null again.
            if (!injected) {
                injected = true;
                ((SplashFragmentInjector) generatedComponent()).injectSplashFragment(
                        (SplashFragment) this);
            }
        }
    }
}
