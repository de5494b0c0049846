package unnamed;

import java.util.List;

/**
 * Gets the answer of the guardian SOS dialog.
 */
public interface GuardianCallback {
    /** Yes, with the guardians the user ticked (at least one). */
    void onGuardiansSelected(List<Object> guardians);

    /** No; isAdmin as the dialog was given it. */
    void onGuardiansDeclined(Boolean isAdmin);
}
