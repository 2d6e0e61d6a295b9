/*
 * Builds and maintains a MaterialButton's background as a RippleDrawable whose content is an
 * InsetDrawable around a two-layer LayerDrawable, a transparent overlay shape under the tinted
 * main shape, and whose mask is a third shape. updateInternalBackground creates the whole stack
 * from the fields and installs it on the button. getBackgroundShape and getBorderShape find the
 * shapes again inside the installed ripple by layer index, so they depend on that exact nesting.
 * setShapeAppearance and updateTint push new settings into the existing shapes without rebuilding,
 * while updatePadding rebuilds unless backgroundSet is true; before the first build rippleDrawable
 * is null and both getters return null.
 */
package app.button;

import S.I;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import java.util.WeakHashMap;

public final class ButtonBackground {
    /**
     * Applied as the stroke width of both the main shape and the overlay shape, in
     * updateInternalBackground and in updateTint alike.
     */
    public int cornerRadius;
    public boolean isCheckable;
    public boolean isLoaded;
    /**
     * The ripple's mask layer, replaced by a new shape on each rebuild.
     */
    public MaterialShapeDrawable maskShape;
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;

    public final MaterialButton button;
    public ShapeAppearanceModel shapeAppearance;

    public int insetBottom;
    public int insetTop;
    public int insetLeft;
    public int insetRight;

    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int rippleRadius;
    public boolean checkedTintEnabled;
    /**
     * The background last installed by updateInternalBackground; both shape getters read their
     * layers from it.
     */
    public RippleDrawable rippleDrawable;
    /**
     * Passed to the main shape as its elevation after each rebuild.
     */
    public int checkedIconTint;

    /**
     * When true, updatePadding only shifts the padding and leaves the current background in place.
     */
    public boolean backgroundSet;
    public boolean pendingUpdate;

    public ButtonBackground(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.checkedTintEnabled = false;
        this.backgroundSet = false;
        this.pendingUpdate = false;
        this.isLoaded = false;
        this.isCheckable = true;
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final Shapeable getBorderShape() {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        // Needs at least two layers. A ripple built by updateInternalBackground has two, the inset
        // content and the mask, so this returns layer 1, which is maskShape; layer 2 is taken only
        // when a third layer exists.
        if (rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1) {
            RippleDrawable layers = this.rippleDrawable;
            return (Shapeable) (layers.getNumberOfLayers() > 2 ? layers.getDrawable(2) : layers.getDrawable(1));
        }
        return null;
    }

    public final MaterialShapeDrawable getBackgroundShape(boolean overlay) {
        RippleDrawable rippleDrawable = this.rippleDrawable;
        if (rippleDrawable == null || rippleDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // Layer 0 must be the InsetDrawable from updateInternalBackground. Inside its
        // LayerDrawable, index 0 is the overlay shape and index 1 the tinted main shape, so
        // overlay true picks 0 and false picks 1; any other nesting throws ClassCastException.
        return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable())
                .getDrawable(!overlay ? 1 : 0);
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        // Stored so that the next rebuild uses it; the shapes already installed are updated in
        // place, and each one is skipped while no background exists.
        this.shapeAppearance = shapeAppearanceModel;
        if (getBackgroundShape(false) != null) {
            getBackgroundShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBackgroundShape(true) != null) {
            getBackgroundShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getBorderShape() != null) {
            getBorderShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Shifts the top padding by the change in insetTop and the bottom padding by the change in
     * insetRight, keeping start and end padding as they are.
     */
    public final void updatePadding(int newInsetTop, int newInsetRight) {
        WeakHashMap weakHashMap = I.a;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // The old insets must be read before the fields are overwritten, because the padding
        // change is computed from them.
        int oldInsetTop = this.insetTop;
        int oldInsetRight = this.insetRight;
        this.insetRight = newInsetRight;
        this.insetTop = newInsetTop;
        // The rebuild reads the inset fields, so it has to run after they are set.
        if (!this.backgroundSet) {
            updateInternalBackground();
        }
        // Example: paddingTop 10, old insetTop 4 and newInsetTop 6 give a top padding of 12; the
        // bottom moves in the same way by newInsetRight minus the old insetRight.
        materialButton.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd,
                (paddingBottom + newInsetRight) - oldInsetRight);
    }

    /**
     * Creates three new shapes from shapeAppearance, wires them into the ripple stack and sets
     * that stack as the button background, replacing any earlier one.
     */
    public final void updateInternalBackground() {
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
        materialShapeDrawable.setTintList(this.tintList);
        PorterDuff.Mode mode = this.tintMode;
        // A null tintMode keeps the shape's default tint mode.
        if (mode != null) {
            materialShapeDrawable.setTintMode(mode);
        }
        float radius = this.cornerRadius;
        ColorStateList colorStateList = this.rippleColor;
        materialShapeDrawable.setStrokeWidth(radius);
        materialShapeDrawable.invalidateSelf();
        MaterialShapeDrawable materialShapeDrawableState = materialShapeDrawable;
        // The stroke color is rippleColor. It is set only when it is a different object from the
        // current stroke color, since the check compares references.
        if (materialShapeDrawableState.getStrokeColor() != colorStateList) {
            materialShapeDrawableState.setStrokeColor(colorStateList);
        }
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        // The overlay gets a fill tint of 0. Its stroke uses the theme attribute color when
        // checkedTintEnabled is true, and 0 otherwise.
        materialShapeDrawable2.setTint(0);
        float overlayRadius = this.cornerRadius;
        int resolveColor = this.checkedTintEnabled ? MaterialColors.getColor(materialButton, 2130968876) : 0;
        materialShapeDrawable2.setStrokeWidth(overlayRadius);
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(resolveColor);
        MaterialShapeDrawable materialShapeDrawableState2 = materialShapeDrawable2;
        if (materialShapeDrawableState2.getStrokeColor() != valueOf) {
            materialShapeDrawableState2.setStrokeColor(valueOf);
        }
        MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearance);
        this.maskShape = materialShapeDrawable3;
        materialShapeDrawable3.setTint(-1);
        // The ripple's color comes from strokeColor after RippleUtils sanitizes it.
        ColorStateList sanitizeRippleDrawableColor = RippleUtils.sanitizeRippleDrawableColor(this.strokeColor);
        // The overlay goes first. LayerDrawable draws index 0 first, so the main shape paints over
        // the overlay, and getBackgroundShape relies on this order.
        Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        int insetLeftValue = this.insetLeft;
        int insetTopValue = this.insetTop;
        int insetBottomValue = this.insetBottom;
        int insetRightValue = this.insetRight;
        InsetDrawable insetDrawable = new InsetDrawable((Drawable) layerDrawable, insetLeftValue, insetTopValue,
                insetBottomValue, insetRightValue);
        MaterialShapeDrawable materialShapeDrawable4 = this.maskShape;
        RippleDrawable rippleDrawable = new RippleDrawable(sanitizeRippleDrawableColor, insetDrawable, materialShapeDrawable4);
        this.rippleDrawable = rippleDrawable;
        materialButton.setBackgroundDrawable(rippleDrawable);
        // Copying the button's current drawable state lets state-dependent tint colors match at
        // once instead of waiting for the next state change.
        MaterialShapeDrawable backgroundShape = getBackgroundShape(false);
        if (backgroundShape != null) {
            backgroundShape.setElevation(this.checkedIconTint);
            backgroundShape.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Reapplies the stroke width and stroke colors to the installed shapes without rebuilding.
     * With no background nothing happens, and the overlay is touched only when the main shape
     * exists. The overlay color is recomputed on every call, so a change to checkedTintEnabled
     * takes effect here.
     */
    public final void updateTint() {
        int overlayColor = 0;
        MaterialShapeDrawable backgroundShape = getBackgroundShape(false);
        MaterialShapeDrawable backgroundShape2 = getBackgroundShape(true);
        if (backgroundShape != null) {
            float radius = this.cornerRadius;
            ColorStateList colorStateList = this.rippleColor;
            backgroundShape.setStrokeWidth(radius);
            backgroundShape.invalidateSelf();
            MaterialShapeDrawable materialShapeDrawableState = backgroundShape;
            if (materialShapeDrawableState.getStrokeColor() != colorStateList) {
                materialShapeDrawableState.setStrokeColor(colorStateList);
            }
            if (backgroundShape2 != null) {
                float overlayRadius = this.cornerRadius;
                if (this.checkedTintEnabled) {
                    overlayColor = MaterialColors.getColor(this.button, 2130968876);
                }
                backgroundShape2.setStrokeWidth(overlayRadius);
                backgroundShape2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(overlayColor);
                MaterialShapeDrawable materialShapeDrawableState2 = backgroundShape2;
                if (materialShapeDrawableState2.getStrokeColor() != valueOf) {
                    materialShapeDrawableState2.setStrokeColor(valueOf);
                }
            }
        }
    }
}
