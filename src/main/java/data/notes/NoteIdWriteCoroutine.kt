/*
 * Runs NoteIdQuery for the given note id on the repository's Room database as a suspending,
 * writable transaction.
 */
package data.notes

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public suspend fun NotesSaveViewModel.noteIdWrite(noteId: Int) {
  val databaseAccess = repository.databaseAccess
  val database = databaseAccess.database as RoomDatabase
  performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = NoteIdQuery(noteId)
  )
}
