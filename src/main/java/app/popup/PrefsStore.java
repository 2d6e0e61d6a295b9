package app.popup;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ClickDispatcher;
import adapter.DispatchingClickListener;

import app.list.ListItemHolder;

import com.example.todolistapp.Activitys.MainTodoListActivity;
import com.example.todolistapp.Models.TodoListModel;

import java.util.ArrayList;

import store.ItemModel;

/**
 * The to-do list's adapter: one item_todo row per to-do (title, date, time), a check box whose
 * state is kept in the "TodoPrefs" preferences under the to-do's id, and a menu button that opens
 * the edit/delete popup.
 */
public final class PrefsStore extends RecyclerView.Adapter<ListItemHolder> {
    public final ArrayList items;
    public final Context activity;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsStore(ArrayList items, MainTodoListActivity activity) {
        this.items = items;
        this.activity = activity;
        this.preferences = activity.getSharedPreferences("TodoPrefs", Context.MODE_PRIVATE);
        this.editor = this.preferences.edit();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListItemHolder(ItemModel.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ListItemHolder holder, int position) {
        TodoListModel todo = (TodoListModel) this.items.get(position);
        ItemModel binding = holder.binding;
        binding.titleText.setText(todo.title);
        binding.dateText.setText(todo.date);
        binding.timeText.setText(todo.time);
        // The stored value wins, and the model's own flag is only the fallback when no key exists.
        // For example, with key "5" stored as true, to-do 5 binds checked even if its model said
        // false. The model is updated too, so listeners see the shown state.
        todo.isChecked = this.preferences.getBoolean(String.valueOf(todo.id), todo.isChecked);
        binding.checkBox.setChecked(todo.isChecked);
        // Runs on every bind, setting or clearing the flag, because a recycled row still carries
        // the strike-through of the to-do it showed before.
        bindChecked(binding, todo.isChecked);
        binding.checkBox.setOnClickListener(new ClickDispatcher(todo, this, binding, 2));
        binding.menuButton.setOnClickListener(new DispatchingClickListener(7, this, holder));
    }

    /** A checked to-do shows its title struck through. */
    public void bindChecked(ItemModel binding, boolean checked) {
        int flags = binding.titleText.getPaintFlags();
        // Only the strike bit changes and other paint flags are kept. For example, checked sets
        // the bit with OR, and unchecked masks it out with AND NOT.
        binding.titleText.setPaintFlags(checked ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
