package app.todo

import androidx.room.util.performSuspending
import dao.TodoUpdateCallable
import com.example.todolistapp.Models.TodoListModel
import com.example.todolistapp.Activitys.AddTodoListActivity

suspend fun saveTodoList(
  activity: AddTodoListActivity,
  title: String,
  description: String,
  category: String,
  owner: String
): Long {
  val taskDao = activity.database.todoDao()
  // Fields after owner start as 0, false, false and 0L.
  val newUser = TodoListModel(title, description, category, owner, 0, false, false, 0L)
  // Mode 0 inserts the new todo in a write transaction
  return performSuspending(taskDao.db, false, true, TodoUpdateCallable(taskDao, newUser, 0)) as Long
}
