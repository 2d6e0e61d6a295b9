/*
 * Calls deleteById(1L) on the DAO, then redraws the main list on the main thread.
 */
package app.todo

import com.example.todolistapp.Activitys.MainTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshMain(activity: MainTodoListActivity) {
  activity.database.value.todoDao().deleteById(1L)
  withContext(Dispatchers.Main) {
    refreshMainList(activity)
  }
}
