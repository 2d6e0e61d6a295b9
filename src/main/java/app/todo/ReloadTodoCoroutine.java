/*
 * Shows a "Task Updated" toast and closes the edit screen, as a coroutine body built through
 * Kotlin's suspend lambda machinery. The body never suspends, so a single invokeSuspend pass does
 * all the work; it shows a Toast and finishes an activity, so it has to be resumed on the main
 * thread.
 */
package app.todo;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.widget.Toast;

import com.example.todolistapp.Activitys.EdtTodoListActivity;

public final class ReloadTodoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EdtTodoListActivity activity;

    public ReloadTodoCoroutine(EdtTodoListActivity edtTodoListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = edtTodoListActivity;
    }

    /**
     * Builds a fresh instance for the same activity bound to the new continuation, so one template
     * can be started many times.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReloadTodoCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates that fresh instance and runs its body at once, returning Unit.
        ReloadTodoCoroutine reloadTodoCoroutine = (ReloadTodoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reloadTodoCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine is resumed with a failure, so the toast and finish run only
        // on success.
        ResultKt.throwOnFailure(obj);
        EdtTodoListActivity edtTodoListActivity = this.activity;
        Toast.makeText(edtTodoListActivity, "Task Updated", 0).show();
        edtTodoListActivity.finish();
        return Unit.INSTANCE;
    }
}
