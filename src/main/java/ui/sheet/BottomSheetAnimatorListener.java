package ui.sheet;

import android.animation.ValueAnimator;

import c2.f_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Copies each animated value to the behavior's field h. The animator must produce Float values or
 * the cast throws.
 */
public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        f_2 materialShapeDrawable = this.behavior.h;
        // Frames are skipped while h is null.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.n(floatValue);
        }
    }
}
