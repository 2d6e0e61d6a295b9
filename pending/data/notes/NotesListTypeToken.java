package data.notes;

import java.util.List;

/**
 * Empty subclass whose generic superclass records List<? extends String>.
 */
public final class NotesListTypeToken extends z4.a_2<List<? extends String>> {
}
