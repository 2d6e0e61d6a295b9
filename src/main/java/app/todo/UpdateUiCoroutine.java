package app.todo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import databinding.EditTodoBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import com.example.todolistapp.Models.TodoListModel;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collection;
import java.util.Set;

public final class UpdateUiCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EdtTodoListActivity activity;

    public UpdateUiCoroutine(EdtTodoListActivity edtTodoListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = edtTodoListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateUiCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateUiCoroutine updateUiCoroutine = (UpdateUiCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateUiCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        EdtTodoListActivity edtTodoListActivity = this.activity;
        EditTodoBinding binding = edtTodoListActivity.getBinding();
        TodoListModel todoModel = edtTodoListActivity.todoModel;
        if (todoModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoModel");
            throw null;
        }
        ((TextInputEditText) binding.titleInput).setText(todoModel.title);
        EditTodoBinding binding2 = edtTodoListActivity.getBinding();
        TodoListModel todoModel2 = edtTodoListActivity.todoModel;
        if (todoModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoModel");
            throw null;
        }
        ((TextInputEditText) binding2.descriptionInput).setText(todoModel2.date);
        TodoListModel todoModel3 = edtTodoListActivity.todoModel;
        if (todoModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoModel");
            throw null;
        }
        String str = todoModel3.days;
        // A null or empty days string marks a date-based task; for those the date field stays
        // editable.
        if (str == null || str.length() == 0) {
            EditTodoBinding binding3 = edtTodoListActivity.getBinding();
            TodoListModel todoModel4 = edtTodoListActivity.todoModel;
            if (todoModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todoModel");
                throw null;
            }
            ((TextInputEditText) binding3.dateInput).setText(todoModel4.date);
            edtTodoListActivity.resetDayViews();
        } else {
            Set set = edtTodoListActivity.selectedDays;
            TodoListModel todoModel4 = edtTodoListActivity.todoModel;
            if (todoModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("todoModel");
                throw null;
            }
            // Splits on commas with no limit, so "Mon,Wed" adds Mon and Wed; the set is not
            // cleared first, so days already in it are kept.
            set.addAll((Collection) StringsKt.split(todoModel4.days, new String[]{","}, false, 0));
            ((TextInputEditText) edtTodoListActivity.getBinding().dateInput).setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
