/*
 * Passes each attach callback on to the stored fragment's onAttachFragment, along with the
 * fragment that was attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentAttachListener implements FragmentAttachCallback {
    public final Fragment fragment;

    public FragmentAttachListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentAttached(Fragment fragment) {
        this.fragment.onAttachFragment(fragment);
    }
}
