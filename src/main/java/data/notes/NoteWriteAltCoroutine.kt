/*
 * Runs a NoteQuery with selector 1 for the entity inside a suspending, writable Room transaction,
 * called on NotesSaveViewModel; only this path passes 1.
 */
package data.notes

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public suspend fun NotesSaveViewModel.noteWriteAlt(block: NoteEntity) {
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
          1
      )
  )
}
