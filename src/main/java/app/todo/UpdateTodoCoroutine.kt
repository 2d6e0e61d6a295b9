package app.todo

import androidx.room.util.performSuspending
import dao.TodoUpdateCallable
import com.example.todolistapp.Activitys.EdtTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateTodo(activity: EdtTodoListActivity) {
  val taskDao = activity.taskDao
  // Null if loadTodo found nothing, in which case the !! below throws.
  val todo = activity.todoModel
  // Mode 1 updates the existing todo in a write transaction
  performSuspending(taskDao.db, false, true, TodoUpdateCallable(taskDao, todo!!, 1))
  withContext(Dispatchers.Main) {
    updateAdapter(activity)
  }
}
