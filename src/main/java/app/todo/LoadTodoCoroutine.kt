package app.todo

import androidx.room.util.performSuspending
import com.example.todolistapp.Models.TodoListModel
import dao.TodoInsertCallable
import com.example.todolistapp.Activitys.EdtTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadTodo(activity: EdtTodoListActivity, todoId: Long) {
  val taskDao = activity.taskDao
  // Read-only query outside of a transaction
  val todo = performSuspending(taskDao.db, true, false, TodoInsertCallable(todoId, 0)) as TodoListModel?
  activity.todoModel = todo
  withContext(Dispatchers.Main) {
    updateUi(activity)
  }
}
