package A0;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.CheckedSavedState;

/**
 * Stand-in for Material's MaterialButton.SavedState CREATOR (library internals; kind 3 is the one
 * app/button/CheckedSavedState passes): builds the saved state from a parcel.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator<CheckedSavedState> {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (kind) {
            case 3:
            default:
                return new CheckedSavedState(parcel, loader);
        }
    }

    @Override
    public CheckedSavedState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public CheckedSavedState[] newArray(int size) {
        return new CheckedSavedState[size];
    }
}
