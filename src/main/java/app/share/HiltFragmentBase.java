package app.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.AppViewModelFactory;

/**
 * Base of every fragment. `by viewModels()` / `by activityViewModels()` take the default factory,
 * which builds each view model with its repository (the generated dependency graph that once did
 * this is gone, so the component plumbing that read it went with it).
 */
public abstract class HiltFragmentBase extends Fragment {

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return AppViewModelFactory.INSTANCE;
  }
}
