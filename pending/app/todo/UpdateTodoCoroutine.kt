package app.todo

import I3.u0_2
import dao.TodoUpdateCallable
import com.example.todolistapp.Activitys.EdtTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateTodo(activity: EdtTodoListActivity) {
  val taskDao = activity.todoDao
  val todo = activity.todoModel
  // Mode 1 updates the existing todo in a write transaction
  u0_2.u(taskDao.db, TodoUpdateCallable(taskDao, todo, 1), false, true)
  withContext(Dispatchers.Main) {
    updateAdapter(activity)
  }
}
