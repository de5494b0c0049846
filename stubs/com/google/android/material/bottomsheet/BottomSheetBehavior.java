package com.google.android.material.bottomsheet;

/**
 * Stand-in for the material bottom-sheet behavior: only setState(int), which sets the sheet's state.
 */
public class BottomSheetBehavior {

    /** The sheet's state, as the last setState(int) set it. */
    public int state;

    /**
     * Sets the sheet's state.
     * @param state the new state
     */
    public void setState(int state) {
        this.state = state;
    }
}
