/*
 * Saved view state that adds one checked flag to the parent's saved state. The flag is written as
 * an int, 1 for true and 0 for false, after the superclass data, and the parcel constructor reads
 * it back in the same order.
 */
package app.button;

import A0.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedSavedState extends androidx.customview.view.AbsSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new SavedStateCreator(3);
    public boolean checked;

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            getClass().getClassLoader();
        }
        this.checked = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
