/*
 * Rebuilds a NoteEntity from a parcel, reading the values in exactly the order writeToParcel wrote
 * them.
 */
package data.notes;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NotesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        int noteId = parcel.readInt();

        String date = parcel.readString();
        // String.valueOf turns a null string into the text "null", so the three required fields
        // are never null here.
        String title = String.valueOf(parcel.readString());
        String description = String.valueOf(parcel.readString());
        String colorcode = String.valueOf(parcel.readString());
        String imgpath = parcel.readString();
        List items = parcel.createStringArrayList();
        // A missing list falls back to the empty list.
        if (items == null) {
            items = CollectionsKt.emptyList();
        }
        return new NoteEntity(noteId, date, title, description, colorcode, imgpath, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new NoteEntity[size];
    }
}
