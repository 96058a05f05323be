/*
 * Builds a button's background as a RippleDrawable around an InsetDrawable that wraps a two-layer
 * LayerDrawable, with a stroke layer beneath the main material layer and a third shape as the
 * ripple mask. The result is handed to the button through setInternalBackground. setupBackground
 * must run before the getters, setShapeAppearance or updateStroke can reach any layer; until then
 * they return null or change only fields. The getters find layers purely by index, so they depend
 * on the nesting and order built in setupBackground.
 */
package app.button;

import a2.q_2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import h0.u;

import in.ralvevia.achal.satyanusaranbengali.R;

import l4.f_2;
import l4.i_2;
import l4.m_2;

/**
 * Builds and updates the layered background drawable of a {@link MaterialButton}.
 */
public class MaterialButtonHelper {

    public final MaterialButton button;

    public i_2 shapeAppearanceModel;

    /**
     * The insets are read only when setupBackground builds the InsetDrawable, so changing them
     * takes effect on the next rebuild.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    public int cornerRadius;

    public int strokeWidth;

    public int elevation;

    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTint;
    public ColorStateList strokeTint;
    public ColorStateList rippleColor;
    public Drawable rippleMask;
    public LayerDrawable backgroundDrawable;

    /**
     * When true, updatePaddingWithInsets still shifts the padding but does not rebuild the
     * background.
     */
    public boolean isBackgroundSuppressed = false;
    public boolean isDisplayed;
    public boolean isCheckable = false;
    /**
     * Chooses the stroke layer's colour for setupBackground and updateStroke: the theme's
     * colorSurface attribute when true, transparent otherwise.
     */
    public boolean useSurfaceColor = false;

    public MaterialButtonHelper(MaterialButton button, i_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public void setShapeAppearance(i_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // Writes the new model into each layer that exists and invalidates it so it redraws;
        // before setupBackground has run, only the field changes.
        if (getMaterialDrawable() != null) {
            f_2 materialDrawable = getMaterialDrawable();
            materialDrawable.b.a = shapeAppearanceModel;
            materialDrawable.invalidateSelf();
        }
        if (getStrokeLayer() != null) {
            f_2 strokeLayer = getStrokeLayer();
            strokeLayer.b.a = shapeAppearanceModel;
            strokeLayer.invalidateSelf();
        }
        if (getShapeDrawable() != null) {
            getShapeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updatePaddingWithInsets(int top, int bottom) {
        int paddingStart = u.e_2.f(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = u.e_2.e(button);
        int paddingBottom = button.getPaddingBottom();
        // The old insets are kept so the padding moves by the change in inset. For example, top
        // padding 10 with the inset going from 4 to 6 gives 10 + 6 - 4 = 12.
        int previousInsetTop = insetTop;
        int previousInsetBottom = insetBottom;
        // The new insets must be stored before setupBackground, which reads them for the
        // InsetDrawable.
        insetBottom = bottom;
        insetTop = top;
        if (!isBackgroundSuppressed) {
            setupBackground();
        }
        u.e_2.k(button,
                paddingStart, paddingTop + top - previousInsetTop,
                paddingEnd, paddingBottom + bottom - previousInsetBottom);
    }

    public final void setupBackground() {
        // Setup background drawable
        f_2 materialDrawable = new f_2(shapeAppearanceModel);
        materialDrawable.o(button.getContext());
        materialDrawable.setTintList(backgroundTint);
        if (backgroundTintMode != null) {
            materialDrawable.setTintMode(backgroundTintMode);
        }
        materialDrawable.t(strokeWidth, strokeTint);

        // This second shape is tinted transparent so that only its stroke draws, beneath
        // materialDrawable.
        f_2 materialStrokeDrawable = new f_2(shapeAppearanceModel);
        materialStrokeDrawable.setTint(Color.TRANSPARENT);
        int strokeColor = useSurfaceColor ? q_2.l(button, R.attr.colorSurface) : Color.TRANSPARENT;
        materialStrokeDrawable.s(strokeWidth, strokeColor);

        // setup ripple mask that fills the entire button and masks the ripple to the button's shape
        rippleMask = new f_2(shapeAppearanceModel);
        // RippleDrawable uses only the mask's opacity, so an opaque white fill bounds the ripple
        // to the shape.
        rippleMask.setTint(Color.WHITE);

        ColorStateList rippleColorStateList = j4.a_2.a(rippleColor);
        // The layer order here fixes the indexes getLayer relies on: the stroke shape is at 0 and
        // the material shape at 1, inside the inset.
        backgroundDrawable = new RippleDrawable(rippleColorStateList,
                new InsetDrawable(new LayerDrawable(new Drawable[] {materialStrokeDrawable, materialDrawable}),
                        insetLeft, insetTop, insetRight, insetBottom),
                rippleMask);
        button.setInternalBackground(backgroundDrawable);

        // Elevation goes through getMaterialDrawable, which now resolves to materialDrawable
        // inside the new background.
        f_2 currentMaterialDrawable = getMaterialDrawable();
        if (currentMaterialDrawable != null) {
            currentMaterialDrawable.p(elevation);
        }
    }

    public m_2 getShapeDrawable() {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 1) {
            if (backgroundDrawable.getNumberOfLayers() > 2) {
                return (m_2) backgroundDrawable.getDrawable(2);
            }
            return (m_2) backgroundDrawable.getDrawable(1);
        }
        return null;
    }

    public f_2 getMaterialDrawable() {
        return getLayer(false);
    }

    public final f_2 getLayer(boolean strokeLayer) {
        if (backgroundDrawable != null && backgroundDrawable.getNumberOfLayers() > 0) {
            // Layer 0 of the ripple is the InsetDrawable built in setupBackground; other content
            // at that index would make these casts throw.
            LayerDrawable layerDrawable = (LayerDrawable) ((InsetDrawable) backgroundDrawable.getDrawable(0))
                    .getDrawable();
            return (f_2) layerDrawable.getDrawable(strokeLayer ? 0 : 1);
        }
        return null;
    }

    public final f_2 getStrokeLayer() {
        return getLayer(true);
    }

    /**
     * Nothing changes until setupBackground has built the layers. Both layers come from the same
     * inner list, so the stroke layer exists whenever the material layer does.
     */
    public final void updateStroke() {
        final f_2 materialDrawable = getMaterialDrawable();
        final f_2 strokeDrawable = getStrokeLayer();
        if (materialDrawable != null) {
            materialDrawable.t(strokeWidth, strokeTint);
            if (strokeDrawable != null) {
                final int strokeColor = useSurfaceColor ? q_2.l(button, R.attr.colorSurface)
                        : Color.TRANSPARENT;
                strokeDrawable.s(strokeWidth, strokeColor);
            }
        }
    }
}
