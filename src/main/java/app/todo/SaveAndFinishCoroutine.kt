package app.todo

import com.example.todolistapp.Activitys.AddTodoListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveAndFinish(
  activity: AddTodoListActivity,
  title: String,
  description: String,
  category: String,
  owner: String
) {
  withContext(Dispatchers.IO) {
    saveTodoList(activity, title, description, category, owner)
  }
  // Skipped if the save throws; otherwise it runs after the write.
  activity.finish()
}
