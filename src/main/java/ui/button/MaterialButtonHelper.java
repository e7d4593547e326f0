package ui.button;

import a0.b_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import c2.f_2;
import c2.i_2;
import c2.m;

import com.google.android.material.button.MaterialButton;

import i0.b0_2;

import ir.minolor.R;

public final class MaterialButtonHelper {
    /**
     * True only on API 21 and 22, where a shape change rebuilds the whole background instead of
     * updating layers in place.
     */
    public static final boolean IS_API_21_TO_22 = Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT <= 22;
    public static final boolean SUPPORTS_RIPPLE = Build.VERSION.SDK_INT >= 21;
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
    public LayerDrawable layerDrawable;
    public i_2 shapeAppearanceModel;
    public boolean useSurfaceColor = false;
    public boolean skipUpdate = false;
    public boolean isUpdating = false;
    public boolean shouldShowBackground = true;

    public MaterialButtonHelper(MaterialButton button, i_2 model) {
        this.button = button;
        this.shapeAppearanceModel = model;
    }

    /**
     * Returns layer 2 when there are three layers (surface, background, mask) and layer 1
     * otherwise. Returns null with fewer than two layers or before the first build.
     */
    public final m getRippleMask() {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 1 ? (m)(this.layerDrawable.getNumberOfLayers() > 2 ? this.layerDrawable.getDrawable(2) : this.layerDrawable.getDrawable(1)) : null;
    }

    /**
     * True selects layer 0, the surface layer, and false selects layer 1, the tinted background.
     * With ripple support these sit inside the InsetDrawable at ripple layer 0.
     */
    public final f_2 getMaterialShapeDrawable(boolean surface) {
        return this.layerDrawable != null && this.layerDrawable.getNumberOfLayers() > 0 ? (f_2)((LayerDrawable)(SUPPORTS_RIPPLE ? ((InsetDrawable)this.layerDrawable.getDrawable(0)).getDrawable() : this.layerDrawable)).getDrawable(surface ? 0 : 1) : null;
    }

    public final void applyShapeAppearance(i_2 model) {
        this.shapeAppearanceModel = model;
        // Padding is read before the rebuild and restored after, so replacing the background
        // leaves the button's padding unchanged.
        if (IS_API_21_TO_22 && !this.skipUpdate) {
            int paddingStart = b0_2.l(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = b0_2.k(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            this.updateInternalBackground();
            b0_2.F(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Otherwise the model is pushed into the existing layers, each skipped while not yet
            // built.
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
     * Rebuilds every layer from the current fields, so changes to insets, tint, stroke or shape
     * take effect only after this runs.
     */
    public final void updateInternalBackground() {
        MaterialButton target = this.button;
        Object ignored = f_2.y;

        // Main background: tinted shape with the stroke
        f_2 background = new f_2(this.shapeAppearanceModel);
        background.j(this.button.getContext());
        c0.a_2.j(background, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            c0.a_2.k(background, mode);
        }
        float backgroundStrokeWidth = this.strokeWidth;
        ColorStateList backgroundStrokeColor = this.strokeColor;
        background.c_3.k = backgroundStrokeWidth;
        background.invalidateSelf();
        f_2.b_2 backgroundState = background.c_3;
        // This is a reference comparison, so onStateChange runs only when a different
        // ColorStateList object is assigned.
        if (backgroundState.d != backgroundStrokeColor) {
            backgroundState.d = backgroundStrokeColor;
            background.onStateChange(background.getState());
        }

        // Transparent layer under the background, stroked with the surface color if requested
        f_2 surfaceBackground = new f_2(this.shapeAppearanceModel);
        // Color 0 is fully transparent, so only this layer's stroke can show.
        surfaceBackground.setTint(0);
        float surfaceStrokeWidth = this.strokeWidth;
        // Uses colorSurface when useSurfaceColor is set, and otherwise 0, which leaves the stroke
        // transparent.
        int surfaceColor = this.useSurfaceColor ? b_2.v(this.button, R.attr.colorSurface) : 0;
        surfaceBackground.c_3.k = surfaceStrokeWidth;
        surfaceBackground.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        f_2.b_2 surfaceState = surfaceBackground.c_3;
        if (surfaceState.d != surfaceStrokeColor) {
            surfaceState.d = surfaceStrokeColor;
            surfaceBackground.onStateChange(surfaceBackground.getState());
        }

        Drawable drawable;
        // Layer order here is what getMaterialShapeDrawable and getRippleMask index into. With
        // ripple it is ripple(inset(layers[surface, background]), mask), and otherwise
        // inset(layers[surface, background, mask]).
        if (SUPPORTS_RIPPLE) {
            this.rippleMask = new f_2(this.shapeAppearanceModel);
            c0.a_2.i(this.rippleMask, -1);
            ColorStateList sanitizedRippleColor = a2.b_2.a(this.rippleColor);
            Drawable[] layers = {surfaceBackground, background};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
            RippleDrawable rippleDrawable = new RippleDrawable(sanitizedRippleColor, insetDrawable, this.rippleMask);
            drawable = rippleDrawable;
            // Valid because RippleDrawable extends LayerDrawable, and its layer 0 is the inset
            // content.
            this.layerDrawable = rippleDrawable;
        } else {
            f_2 maskShape = new f_2(this.shapeAppearanceModel);
            a2.a_2.a_3 rippleState = new a2.a_2.a_3(maskShape);
            this.rippleMask = new a2.a_2(rippleState);
            c0.a_2.j(this.rippleMask, a2.b_2.a(this.rippleColor));
            Drawable[] layers = {surfaceBackground, background, this.rippleMask};
            // Keeps the inner three-layer drawable, not the InsetDrawable set on the button.
            LayerDrawable layerDrawable = this.layerDrawable = new LayerDrawable(layers);
            drawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        target.setInternalBackground(drawable);
        // The new background layer gets the elevation and the button's current drawable state only
        // after being attached.
        f_2 materialShapeDrawable = this.getMaterialShapeDrawable(false);
        if (materialShapeDrawable != null) {
            materialShapeDrawable.l(this.elevation);
            materialShapeDrawable.setState(this.button.getDrawableState());
        }
    }

    /**
     * Applies strokeWidth and strokeColor to the existing layers without rebuilding. Does nothing
     * before the first build, and the surface layer is touched only when the background layer
     * exists.
     */
    public final void updateStroke() {
        f_2 background = this.getMaterialShapeDrawable(false);
        f_2 surfaceBackground = this.getMaterialShapeDrawable(true);
        if (background != null) {
            float backgroundStrokeWidth = this.strokeWidth;
            ColorStateList backgroundStrokeColor = this.strokeColor;
            background.c_3.k = backgroundStrokeWidth;
            background.invalidateSelf();
            f_2.b_2 backgroundState = background.c_3;
            if (backgroundState.d != backgroundStrokeColor) {
                backgroundState.d = backgroundStrokeColor;
                background.onStateChange(background.getState());
            }
            if (surfaceBackground != null) {
                float surfaceStrokeWidth = this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? b_2.v(this.button, R.attr.colorSurface) : 0;
                surfaceBackground.c_3.k = surfaceStrokeWidth;
                surfaceBackground.invalidateSelf();
                ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
                f_2.b_2 surfaceState = surfaceBackground.c_3;
                if (surfaceState.d != surfaceStrokeColor) {
                    surfaceState.d = surfaceStrokeColor;
                    surfaceBackground.onStateChange(surfaceBackground.getState());
                }
            }
        }
    }

    public final void setRippleColor(ColorStateList rippleColor) {
        // This is a reference comparison, so passing the same object again changes nothing.
        if (this.rippleColor != rippleColor) {
            this.rippleColor = rippleColor;
            boolean supportsRipple = SUPPORTS_RIPPLE;
            // Updates the live background only when it has the type this API level builds.
            // Otherwise the color applies at the next rebuild.
            if (supportsRipple && this.button.getBackground() instanceof RippleDrawable) {
                ((RippleDrawable) this.button.getBackground()).setColor(a2.b_2.a(rippleColor));
            } else if (!supportsRipple && this.button.getBackground() instanceof a2.a_2) {
                ((a2.a_2) this.button.getBackground()).setTintList(a2.b_2.a(rippleColor));
            }
        }
    }

    public final void setVerticalInsets(int insetTop, int insetBottom) {
        // Padding is read before the insets change so the shift below uses the old values.
        int paddingStart = b0_2.l(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = b0_2.k(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;
        // With skipUpdate set the new insets are stored but not drawn until the next rebuild,
        // while the padding still shifts.
        if (!this.skipUpdate) {
            this.updateInternalBackground();
        }
        // Shift the padding by the inset change so the content keeps its place
        b0_2.F(this.button, paddingStart, paddingTop + insetTop - oldInsetTop, paddingEnd, paddingBottom + insetBottom - oldInsetBottom);
    }
}
