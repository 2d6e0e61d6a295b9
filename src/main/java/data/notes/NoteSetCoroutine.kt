/*
 * Follows the same transaction path as noteSetAlt from ColorViewModel, but passes selector 2 to
 * NoteQuery, so a different write runs.
 */
package data.notes

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public suspend fun ColorViewModel.noteSet(block: NoteEntity) {
  val databaseAccess = repository.databaseAccess
  val database = databaseAccess.database as RoomDatabase
  // The last NoteQuery argument selects the write it performs.
  performSuspending(
      db = database,
      isReadOnly = false,
      inTransaction = true,
      block = NoteQuery(
          databaseAccess,
          block,
          2
      )
  )
}
