package app.todo

import I3.u0_2
import dao.TodoUpdateCallable
import model.ListItemHolder
import com.example.todolistapp.Activitys.AddTodoListActivity

suspend fun saveTodoList(
  activity: AddTodoListActivity,
  title: String,
  description: String,
  category: String,
  owner: String
): Long {
  val taskDao = activity.database.todoDao()
  val newUser = ListItemHolder(title, description, category, owner, 0, false, false, 0L)
  // Mode 0 inserts the new todo in a write transaction
  return u0_2.u(taskDao.db, TodoUpdateCallable(taskDao, newUser, 0), false, true)
}
