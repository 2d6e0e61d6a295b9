/*
 * Subclass that keeps the type List<? extends String> available to Gson at runtime.
 */
package data.notes;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class NotesListTypeToken extends TypeToken<List<? extends String>> {
}
