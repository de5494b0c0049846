package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Hears of a child fragment being attached.
 */
public interface FragmentAttachCallback {

    void onFragmentAttached(Fragment fragment);
}
