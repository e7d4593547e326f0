package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ui.accessibility.k_2;

/**
 * Passes the fixed state to the behavior's C and always reports the action as handled.
 */
public final class SheetStateClickListener implements k_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateClickListener(BottomSheetBehavior bottomSheetBehavior, int i) {
        this.behavior = bottomSheetBehavior;
        this.state = i;
    }

    @Override
    public final boolean a(View view) {
        this.behavior.C(this.state);
        return true;
    }
}
