package ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

/**
 * Copies each animated value to the interpolation of the behavior's private
 * materialShapeDrawable. The animator must produce Float values or
 * the cast throws.
 */
public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The behavior keeps its shape in a private field, so it is read by reflection.
     */
    private static final Field SHAPE_FIELD;

    static {
        try {
            SHAPE_FIELD = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            SHAPE_FIELD.setAccessible(true);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable materialShapeDrawable;
        try {
            materialShapeDrawable = (MaterialShapeDrawable) SHAPE_FIELD.get(this.behavior);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Frames are skipped while the shape is null.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(floatValue);
        }
    }
}
