package data.notes;

import java.util.List;

/**
 * Empty subclass whose generic superclass records List<? extends String>.
 */
public final class NotesListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
