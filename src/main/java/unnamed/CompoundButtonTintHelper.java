package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

public final class CompoundButtonTintHelper {

    public final TextView view;
    public ColorStateList buttonTintList;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTintList;
    public boolean hasButtonTintMode;

    public boolean applyFlag;

    public CompoundButtonTintHelper(TextView view) {

        this.buttonTintList = null;
        this.buttonTintMode = null;
        this.hasButtonTintList = false;
        this.hasButtonTintMode = false;
        this.view = view;
    }

    public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {

        CompoundButton compoundButton = (CompoundButton) this.view;
        ItemData styledAttrs = ItemData.obtainStyled(compoundButton.getContext(), attrs, ViewStyleables.styleable, defStyleAttr);
        TypedArray array = (TypedArray) styledAttrs.typedArray;
        StyleUtils.applyDefaults(compoundButton, compoundButton.getContext(), ViewStyleables.styleable, attrs, (TypedArray) styledAttrs.typedArray, defStyleAttr, 0);

        try {
            boolean buttonDrawableSet = false;
            if (array.hasValue(1)) {

                int resourceId = array.getResourceId(1, 0);
                if (resourceId != 0) {

                    try {
                        compoundButton.setButtonDrawable(PreferenceItem.loadDrawable(
                                compoundButton.getContext(), resourceId
                        ));

                        buttonDrawableSet = true;

                    } catch (Resources.NotFoundException ignored) {
                        // fall back to the attribute at index 0
                    }
                }
            }

            if (!buttonDrawableSet && array.hasValue(0)) {

                int resourceId = array.getResourceId(0, 0);
                if (resourceId != 0) {

                    compoundButton.setButtonDrawable(PreferenceItem.loadDrawable(
                            compoundButton.getContext(), resourceId
                    ));
                }
            }

            if (array.hasValue(2)) {

                compoundButton.setButtonTintList(styledAttrs.getColorStateList(2));
            }

            if (array.hasValue(3)) {

                compoundButton.setButtonTintMode(TintModes.fromInt(array.getInt(3, -1), null));
            }

        } finally {
            styledAttrs.recycle();
        }
    }

    public final void applyCheckMarkTint() {

        CheckableView checkableView = (CheckableView) this.view;
        Drawable buttonDrawable = checkableView.getCheckMarkDrawable();
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {

            buttonDrawable = buttonDrawable.mutate();
            if (this.hasButtonTintList) {
                buttonDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                buttonDrawable.setTintMode(this.buttonTintMode);
            }

            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(checkableView.getDrawableState());
            }

            checkableView.setCheckMarkDrawable(buttonDrawable);
        }
    }

    public final void applyButtonTint() {

        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null && (this.hasButtonTintList || this.hasButtonTintMode)) {

            buttonDrawable = buttonDrawable.mutate();
            if (this.hasButtonTintList) {
                buttonDrawable.setTintList(this.buttonTintList);
            }

            if (this.hasButtonTintMode) {
                buttonDrawable.setTintMode(this.buttonTintMode);
            }

            if (buttonDrawable.isStateful()) {
                buttonDrawable.setState(compoundButton.getDrawableState());
            }

            compoundButton.setButtonDrawable(buttonDrawable);
        }
    }
}
