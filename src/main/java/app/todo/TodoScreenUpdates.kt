package app.todo

import com.example.todolistapp.Activitys.EdtTodoListActivity
import com.example.todolistapp.Activitys.MainTodoListActivity

/** Shows the loaded to-do in the edit screen: the body of UpdateUiCoroutine, run in place. */
fun updateUi(activity: EdtTodoListActivity) {
    // Calling invokeSuspend directly with no continuation runs the body at once on the caller's
    // thread.
    UpdateUiCoroutine(activity, null).invokeSuspend(Unit)
}

/** Confirms the saved edit and closes the edit screen: the body of ReloadTodoCoroutine. */
fun updateAdapter(activity: EdtTodoListActivity) {
    ReloadTodoCoroutine(activity, null).invokeSuspend(Unit)
}

/** Redraws the to-do list after a change; the table's live query brings the new rows. */
fun refreshMainList(activity: MainTodoListActivity) {
    // Does nothing while the adapter is null.
    activity.adapter?.notifyDataSetChanged()
}
