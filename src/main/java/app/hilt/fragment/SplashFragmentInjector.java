package app.hilt.fragment;

import dev.orange.minemodsone.ui.SplashFragment;

/**
 * Implemented by the object returned from d(). It is called once per fragment instance to fill its
 * injected fields.
 */
public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment splashFragment_field);
}
