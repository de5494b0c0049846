/*
 * Checks that FragmentAttachListener forwards onFragmentAttached to the parent fragment's
 * onAttachFragment, passing the same child instance.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;

import org.junit.Test;

public class FragmentAttachListenerTest {

    @Test
    public void handsAttachedChildToItsFragment() {
        // A one-element array lets the anonymous subclass record the child it receives.
        Fragment[] attached = new Fragment[1];
        Fragment child = new Fragment();
        new FragmentAttachListener(new Fragment() {
            @Override
            public void onAttachFragment(Fragment childFragment) {
                attached[0] = childFragment;
            }
        }).onFragmentAttached(child);
        assertSame(child, attached[0]);
    }
}
