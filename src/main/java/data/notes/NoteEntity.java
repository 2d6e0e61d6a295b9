/*
 * Holds one note row, the same seven values that the Room adapters bind and getAllNotes reads
 * back, and carries it between components as a Parcelable. writeToParcel writes the fields in the
 * order NotesCreator reads them, so the two have to change together. Equality and hash cover all
 * seven fields, so two notes with the same id but different text are unequal.
 */
package data.notes;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class NoteEntity implements Parcelable {
    public static final NotesCreator CREATOR = new NotesCreator();
    /**
     * An id of 0 is inserted as NULL through the nullif in NoteInsertAdapter's query.
     */
    public int noteId;
    public String date;
    public final String title;
    public final String description;
    public final String colorcode;
    public String imgpath;
    public final List items;

    /**
     * title, description, colorcode and items must be non-null and throw otherwise; date and
     * imgpath may be null.
     */
    public NoteEntity(int noteId, String date, String title, String description, String colorcode, String imgpath, List items) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(colorcode, "colorcode");
        Intrinsics.checkNotNullParameter(items, "items");
        this.noteId = noteId;
        this.date = date;
        this.title = title;
        this.description = description;
        this.colorcode = colorcode;
        this.imgpath = imgpath;
        this.items = items;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoteEntity)) {
            return false;
        }
        NoteEntity other = (NoteEntity) obj;
        if (this.noteId != other.noteId) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so notes without a date or imgpath can
        // still match.
        if (!Intrinsics.areEqual(this.date, other.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorcode, other.colorcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgpath, other.imgpath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a multiplier of 31, a null date or imgpath counts as 0, and
        // items is added last; this covers the same fields equals compares, so equal notes hash
        // alike.
        int hashCode = Integer.hashCode(this.noteId) * 31;
        String date = this.date;
        int partial = t0.a_2.d(t0.a_2.d(t0.a_2.d((hashCode + (date == null ? 0 : date.hashCode())) * 31, 31, this.title), 31, this.description), 31, this.colorcode);
        String imgpath = this.imgpath;
        return this.items.hashCode() + ((partial
                + (imgpath != null ? imgpath.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        int noteId = this.noteId;
        String date = this.date;
        String imgpath = this.imgpath;
        // Prints under the name Notes, not under the class name.
        return "Notes(noteId=" + noteId + ", date=" + date + ", title=" + this.title + ", description=" + this.description
                + ", colorcode=" + this.colorcode + ", imgpath=" + imgpath + ", items=" + this.items + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.noteId);
        parcel.writeString(this.date);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.colorcode);
        parcel.writeString(this.imgpath);
        // items goes out as a string list, so its elements must be strings; NotesCreator rebuilds
        // it with createStringArrayList.
        parcel.writeStringList(this.items);
    }
}
