package app.todo

import I3.u0_2
import dao.TodoInsertCallable
import com.example.todolistapp.Activitys.EdtTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTodo(activity: EdtTodoListActivity, todoId: Long) {
  val taskDao = activity.todoDao
  // Read-only query outside of a transaction
  val todo = u0_2.u(taskDao.db, TodoInsertCallable(todoId, 0), true, false)
  activity.todoModel = todo
  withContext(Dispatchers.Main) {
    updateUi(activity)
  }
}
