package app.hilt.fragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dev.orange.minemodsone.ui.SplashFragment;

/**
 * Implemented by the object returned from generatedComponent(). It is called once per fragment instance to fill its
 * injected fields.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SplashFragmentInjector {
  void injectSplashFragment(SplashFragment splashFragment_field);
}
