/*
 * Runs a NoteQuery built from the entity with selector 0 as a suspending, writable Room
 * transaction.
 */
package data.notes

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

public suspend fun ColorViewModel.noteSetAlt(block: NoteEntity) {
  val databaseAccess = repository.databaseAccess
  // The cast is unchecked, so any other database type throws ClassCastException.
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
