package com.google.android.material.bottomsheet;

/**
 * Stand-in for the material bottom-sheet behavior: only C(int), which sets the sheet's state.
 */
public class BottomSheetBehavior {

    /** The sheet's state, as the last C(int) set it. */
    public int state;

    /**
     * Sets the sheet's state.
     * @param state the new state
     */
    public void C(int state) {
        this.state = state;
    }
}
