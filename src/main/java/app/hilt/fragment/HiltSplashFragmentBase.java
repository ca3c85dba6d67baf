package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.mod.base.BaseFragment;

import dev.orange.minemodsone.ui.SplashFragment;

/**
 * Base for SplashFragment. It creates the wrapped context on the first attach and injects once.
 */
public abstract class HiltSplashFragmentBase extends BaseFragment implements k.a.b.b {
    public ContextWrapper componentContext;
    public volatile k.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    @Override
    public void J(Activity activity) {
        boolean attachedToSameActivity = true;
        C = true;
        Context context = componentContext;
        if (context != null) {
            // unwrap to the activity the component context was created for
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Compared only after unwrapping. A fragment reattached to a different activity fails
            // the check below.
            if (context != activity) {
                attachedToSameActivity = false;
            }
        }
        j.c.b.d.a.c(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }
    @Override
    public void K(Context context) {
        super.K(context);
        injectIfNeeded();
    }
    @Override
    public LayoutInflater U(Bundle savedInstanceState) {
        LayoutInflater result = t();
        return LayoutInflater.from(new k.a.a.c.c.f_2(result, this));
    }
    @Override
    public final Object d() {
        // Double-checked creation. The volatile field makes a second thread see the finished
        // instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new k.a.a.c.c.e(this);
                }
            }
        }
        return componentManager.d();
    }
    @Override
    public Context n() {
        return componentContext;
    }
    /**
     * Runs from both attach callbacks. Only a call with no context yet does work, and injected
     * prevents a second injection.
     */
    public final void injectIfNeeded() {
        if (componentContext == null) {
            componentContext = new k.a.a.c.c.f_2(super.n(), this);
            if (!injected) {
                // The cast assumes SplashFragment is the only subclass; any other subclass throws
                // ClassCastException here.
                injected = true;
                ((SplashFragmentInjector) d()).injectSplashFragment(
                        (SplashFragment) this);
            }
        }
    }
}
