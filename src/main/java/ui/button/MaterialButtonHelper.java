/*
 * Builds and keeps up to date a MaterialButton's background from the style values held in its
 * public fields, which must be set before a rebuild reads them. updateInternalBackground rebuilds
 * the whole drawable: a transparent surface shape under a tinted, stroked background shape, framed
 * by the insets and covered by a ripple. applyShapeAppearance, updateStroke and setRippleColor
 * instead change the layers already built, reaching them through getMaterialShapeDrawable and
 * getRippleMask, so those lookups depend on the exact layer order the rebuild creates.
 */
package ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import ir.minolor.R;

public final class MaterialButtonHelper {
    /**
     * True only on API 21 and 22, where applyShapeAppearance rebuilds the whole background rather
     * than updating the shapes in place.
     */
    public static final boolean IS_API_21_TO_22 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
    /**
     * Chooses the layer layout: with platform ripples a RippleDrawable wraps the layers, otherwise
     * a RippleDrawableCompat is the top layer of a plain LayerDrawable.
     */
    public static final boolean SUPPORTS_RIPPLE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    public boolean isPending;
    public final MaterialButton button;
    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public int elevation;
    public PorterDuff.Mode tintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    /**
     * Root of the last rebuild, null before the first: the RippleDrawable itself when
     * SUPPORTS_RIPPLE, else the three-layer LayerDrawable.
     */
    public LayerDrawable layerDrawable;
    public ShapeAppearanceModel shapeAppearanceModel;
    /**
     * When true, the surface layer is stroked in the theme's colorSurface instead of transparent.
     */
    public boolean useSurfaceColor = false;
    /**
     * When true, applyShapeAppearance and setVerticalInsets skip the full rebuild.
     */
    public boolean skipUpdate = false;
    public boolean isUpdating = false;
    public boolean shouldShowBackground = true;

    public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel model) {
        this.button = button;
        this.shapeAppearanceModel = model;
    }

    /**
     * With platform ripples the root holds two layers, content and mask, so index 1 is the mask;
     * the older root holds three, so index 2 is the RippleDrawableCompat. Null before the first
     * rebuild or when the root has at most one layer.
     */
    public final Shapeable getRippleMask() {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1 ? (Shapeable)(this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1)) : null;
    }

    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        // surface true picks layer 0, the transparent surface shape, and false picks layer 1, the
        // tinted background. With platform ripples these sit inside the InsetDrawable at root
        // layer 0, which is unwrapped first.
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0 ? (MaterialShapeDrawable)((LayerDrawable)(SUPPORTS_RIPPLE ? ((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable() : this.layerDrawable)).getDrawable(surface ? 0 : 1) : null;
    }

    public final void applyShapeAppearance(ShapeAppearanceModel model) {
        this.shapeAppearanceModel = model;
        // When skipUpdate is set, API 21 and 22 also take the in-place path below.
        if (IS_API_21_TO_22 && !this.skipUpdate) {
            int paddingStart = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateInternalBackground();
            // Padding read before the rebuild is written back, since setting a new background can
            // change the view's padding.
            ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Each layer is null-checked because none exists before the first rebuild; the model
            // then waits in the field for it.
            if (this.getMaterialShapeDrawable(false) != null) {
                this.getMaterialShapeDrawable(false).setShapeAppearanceModel(model);
            }

            if (this.getMaterialShapeDrawable(true) != null) {
                this.getMaterialShapeDrawable(true).setShapeAppearanceModel(model);
            }

            if (this.getRippleMask() != null) {
                this.getRippleMask().setShapeAppearanceModel(model);
            }
        }

    }

    /**
     * The previous drawable is replaced, and rippleMask and layerDrawable are reassigned to the
     * new layers.
     */
    public final void updateInternalBackground() {

        // Main background: tinted shape with the stroke
        MaterialShapeDrawable background = new MaterialShapeDrawable(this.shapeAppearanceModel);
        background.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(background, mode);
        }
        float backgroundStrokeWidth = this.strokeWidth;
        ColorStateList backgroundStrokeColor = this.strokeColor;
        background.setStroke(backgroundStrokeWidth, backgroundStrokeColor);

        // Transparent layer under the background, stroked with the surface color if requested
        MaterialShapeDrawable surfaceBackground = new MaterialShapeDrawable(this.shapeAppearanceModel);
        surfaceBackground.setTint(Color.TRANSPARENT);
        float surfaceStrokeWidth = this.strokeWidth;
        // The surface stroke has the background's width, so when useSurfaceColor is false it draws
        // nothing visible.
        int surfaceColor = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        surfaceBackground.setStroke(surfaceStrokeWidth, surfaceStrokeColor);

        Drawable drawable;
        if (SUPPORTS_RIPPLE) {
            this.rippleMask = new MaterialShapeDrawable(this.shapeAppearanceModel);
            // Tinted opaque white so the mask covers the whole shape the ripple may draw in.
            DrawableCompat.setTint(this.rippleMask, Color.WHITE);
            ColorStateList sanitizedRippleColor = RippleUtils.sanitizeRippleDrawableColor(this.rippleColor);
            Drawable[] layers = {surfaceBackground, background};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, this.rippleMask);
            drawable = rippleDrawable;
            // RippleDrawable extends LayerDrawable, so the ripple itself becomes the root that the
            // layer lookups search.
            this.layerDrawable = rippleDrawable;
        } else {
            this.rippleMask = new RippleDrawableCompat(this.shapeAppearanceModel);
            DrawableCompat.setTintList(this.rippleMask, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            Drawable[] layers = {surfaceBackground, background, this.rippleMask};
            LayerDrawable layerDrawable = this.layerDrawable = new LayerDrawable(layers);
            drawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setBackground(drawable);
        // Elevation and drawable state are set after setBackground, so the new shape shows the
        // button's current state, such as pressed, at once.
        MaterialShapeDrawable materialShapeDrawable = this.getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(this.elevation);
            materialShapeDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Restrokes the existing layers without a rebuild; before the first rebuild both lookups
     * return null and nothing changes.
     */
    public final void updateStroke() {
        MaterialShapeDrawable background = this.getMaterialShapeDrawable(false);
        MaterialShapeDrawable surfaceBackground = this.getMaterialShapeDrawable(true);
        if (background != null) {
            float backgroundStrokeWidth = this.strokeWidth;
            ColorStateList backgroundStrokeColor = this.strokeColor;
            background.setStroke(backgroundStrokeWidth, backgroundStrokeColor);
            if (surfaceBackground != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : Color.TRANSPARENT;
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                surfaceBackground.setStroke(surfaceStrokeWidth, surfaceStrokeColor);
            }
        }
    }

    public final void setRippleColor(ColorStateList rippleColor) {
        // Compared by reference, so passing the same list again does nothing; if the background
        // isn't the expected ripple type, the color is only stored for the next rebuild.
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            if (SUPPORTS_RIPPLE && this.button.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) this.button.getBackground()).setColor(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            } else if (!SUPPORTS_RIPPLE && this.button.getBackground() instanceof RippleDrawableCompat) {
                ((RippleDrawableCompat) this.button.getBackground()).setTintList(RippleUtils.sanitizeRippleDrawableColor(rippleColor));
            }
        }
    }

    public final void setVerticalInsets(int insetTop, int insetBottom) {
        int paddingStart = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // Old insets give the padding shift: top inset 4 to 10 with top padding 12 yields 18. The
        // shift happens even when skipUpdate skips the rebuild.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        if (!this.skipUpdate) {
            this.updateInternalBackground();
        }
        // Shift the padding by the inset change so the content keeps its place
        ViewCompat.setPaddingRelative(this.button, paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }
}
