/*
 * Runs a NoteQuery with selector 0 in a suspending, writable Room transaction: the same write
 * noteSetAlt makes, but reached from NotesSaveViewModel.
 */
package data.notes

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public suspend fun NotesSaveViewModel.noteWrite(block: NoteEntity) {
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
          0
      )
  )
}
