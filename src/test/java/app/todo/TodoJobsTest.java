/*
 * Robolectric tests of the to-do screens, each run against its own database. setUp clears the
 * AppDatabase instance and opens it again, and tearDown closes and clears it, so no test sees
 * another's rows. Rows are written and read through the DAO's callables on a worker thread, while
 * the screens are driven by clicks. await() idles the main looper until results posted from
 * background work have landed. The tests cover the list and its popup, adding with date, time and
 * alarm, blank-field checks, weekday alarms, editing with rescheduling, and the colour screen.
 */
package app.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.example.todolistapp.Activitys.AddTodoListActivity;
import com.example.todolistapp.Activitys.ColorScreen;
import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.example.todolistapp.Activitys.MainTodoListActivity;
import com.example.todolistapp.Activitys.TodoRemainderActivity;
import com.example.todolistapp.DataBase.AppDatabase;
import com.example.todolistapp.Models.TodoListModel;
import com.example.todolistapp.R;

import dao.BridgeWrapper;
import io.AppPrefs;
import dao.TodoInsertCallable;
import dao.TodoUpdateCallable;

import androidx.room.util.DBUtil;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.junit.After;
import com.simple.easycalc.decimal.calculator.Notes.activity.NotesJobsTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The to-do jobs: the list, adding, editing, and the reminder that fires. */
@RunWith(RobolectricTestRunner.class)
public class TodoJobsTest {
    private Application app;
    private BridgeWrapper dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The to-do screens are reached from the tools screen, which has set up the preferences.
        AppPrefs.init(app);
        // Clearing the static instance first makes getDatabase open the database for this test.
        AppDatabase.INSTANCE = null;
        dao = AppDatabase.getDatabase(app).todoDao();
    }

    @After
    public void tearDown() {
        // Closes the database this test used and clears the instance, so the next setUp starts
        // fresh.
        AppDatabase.getDatabase(app).close();
        AppDatabase.INSTANCE = null;
    }

    /** Idles the main looper until the condition holds (background work runs on Dispatchers.IO). */
    private static void await(Callable<Boolean> condition) throws Exception {
        // Allows at most 200 rounds of an idle plus a 20 ms sleep, about 4 seconds, before
        // failing. The condition is checked after each idle, so main-thread posts from finished
        // background work run first.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs a database call off the main thread, as Room requires. */
    private static <T> T offMain(Callable<T> call) throws Exception {
        // get() blocks the test thread until the worker thread ends. Any exception from the call
        // is rethrown wrapped in an ExecutionException.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        return task.get();
    }

    private long insert(String title, String date, String time, String days) throws Exception {
        // The seventh argument is true exactly when days is non-empty. For example,
        // "Monday,Friday" sets it and "" does not, while the other numbers stay at zero and the
        // flag before it is false.
        TodoListModel todo = new TodoListModel(title, date, time, days, 0, false, !days.isEmpty(), 0L);
        // The callable's result is cast to Long and returned as the new row's id. The tests later
        // use that id as the taskId extra and compare it with the rows that are read back.
        return offMain(() -> (Long) DBUtil.performBlocking(dao.db, false, true, new TodoUpdateCallable(dao, todo, 0)));
    }

    @SuppressWarnings("unchecked")
    private List<TodoListModel> rows() throws Exception {
        return offMain(() -> (List<TodoListModel>) DBUtil.performBlocking(dao.db, true, false, new TodoInsertCallable(0L, 4)));
    }

    @Test
    public void listShowsTodosChecksThemAndEditsOrDeletesThroughThePopup() throws Exception {
        MainTodoListActivity activity = Robolectric.buildActivity(MainTodoListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View empty = (View) activity.getBinding().emptyLayout;
        // Waiting for the empty layout shows that the first query on the empty table has finished
        // before any row is added.
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        long id = insert("Buy milk", "5 Mar 2030", "14:05", "");
        // Both visibility and child count are awaited because the list is filled from a background
        // query after the insert.
        await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        View row = list.getChildAt(0);
        assertEquals("Buy milk", ((TextView) row.findViewById(R.id.todo_row_title)).getText().toString());

        // Checking the item is kept under its id.
        row.findViewById(R.id.todo_check).performClick();
        assertTrue(app.getSharedPreferences("TodoPrefs", Context.MODE_PRIVATE).getBoolean(String.valueOf(id), false));

        // The popup's edit row opens the editor on this to-do.
        row.findViewById(R.id.todo_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu button opens a PopupWindow rather than a dialog, so it is fetched from the
        // application shadow after the looper has run.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_canEdit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(EdtTodoListActivity.class.getName(), edit.getComponent().getClassName());
        // The default of -1 means a missing extra cannot match the inserted id.
        assertEquals(id, edit.getLongExtra("taskId", -1));

        // The add bar stays beside the list and opens the new to-do screen after its ad.
        activity.findViewById(R.id.note_layout).performClick();
        // The new to-do screen starts only once the step queued on the looper has run, so the
        // intent is read after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AddTodoListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Its delete row removes the to-do; the list follows the table, also on refresh.
        long other = insert("Post letter", "6 Mar 2030", "10:00", "");
        await(() -> list.getChildCount() == 2);
        // row still refers to the first to-do's view. Deleting through its popup must therefore
        // leave only "Post letter", which the id check below confirms.
        row.findViewById(R.id.todo_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.ll_canDelete).performClick();
        await(() -> list.getChildCount() == 1);
        assertEquals(other, rows().get(0).id);
        // On this screen the view with id settings_button reloads the list.
        activity.findViewById(R.id.settings_button).performClick();
        // rows() is read again on every try, so the list must match the table's current count.
        await(() -> list.getChildCount() == rows().size());

        // The back row leaves the list.
        activity.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    private AddTodoListActivity openAdd() {
        return Robolectric.buildActivity(AddTodoListActivity.class).setup().get();
    }

    @Test
    public void addSavesTheTodoWithItsDateAndTimeAndSchedulesTheReminder() throws Exception {
        AddTodoListActivity activity = openAdd();
        activity.binding.title.setText("Dentist");
        Calendar when = Calendar.getInstance();
        // Three days ahead keeps the 14:05 reminder in the future whatever time of day the test
        // runs.
        when.add(Calendar.DAY_OF_MONTH, 3);

        activity.binding.dateText.performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dateDialog.findViewById(R.id.datePicker)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        dateDialog.findViewById(R.id.buttonOK).performClick();
        // The date's format is not asserted. Instead, the saved row must hold exactly the text the
        // dialog wrote here.
        String date = activity.binding.dateText.getText().toString();
        assertFalse(date.isEmpty());

        activity.binding.timeText.performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        setPickerTime(timeDialog, 14, 5);
        timeDialog.findViewById(R.id.time_confirm).performClick();
        // 24-hour pickers show their time as set.
        assertEquals("14:05", activity.binding.timeText.getText().toString());

        activity.binding.saveButton.performClick();
        // The rows are read only after the screen finishes, once the save has had time to run in
        // the background.
        await(activity::isFinishing);
        List<TodoListModel> saved = rows();
        assertEquals(1, saved.size());
        assertEquals("Dentist", saved.get(0).title);
        assertEquals(date, saved.get(0).date);
        assertEquals("14:05", saved.get(0).time);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertNotNull(alarm);
        when.set(Calendar.HOUR_OF_DAY, 14);
        when.set(Calendar.MINUTE, 5);
        when.set(Calendar.SECOND, 0);
        // Only whole seconds are compared, because when still carries the current milliseconds.
        // For example, 14:05:00.734 and 14:05:00.000 both divide down to the same second.
        assertEquals(when.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

        // When it fires, the receiver posts the to-do's title.
        alarm.operation.send();
        // Sending the alarm's PendingIntent delivers it to the receiver, and idling lets the
        // notification be posted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Dentist", shadowOf(posted.get(0)).getContentText().toString());
    }

    @Test
    public void timeDialogShowsItsOkButtonAndAReadableTime() throws Exception {
        AddTodoListActivity activity = openAdd();
        activity.binding.title.setText("Dentist");
        activity.binding.timeText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        // The decor view is the root of the dialog window, and the buttons' bounds are checked
        // against it.
        View root = timeDialog.getWindow().getDecorView();
        View ok = timeDialog.findViewById(R.id.time_confirm);
        View cancel = timeDialog.findViewById(R.id.time_cancel);
        // On the default screen (320x470 dp) both buttons have room, side by side inside the dialog.
        NotesJobsTest.assertOnScreen(root, ok);
        NotesJobsTest.assertOnScreen(root, cancel);
        // Cancel's right edge at or left of OK's left edge means cancel sits to the left with no
        // overlap.
        assertTrue(cancel.getRight() <= ok.getLeft());

        // The chosen time's digits stand out from the band drawn behind them.
        ViewGroup picker = (ViewGroup) timeDialog.findViewById(R.id.time_picker);
        // selectorPaint is a private field read by reflection. getDeclaredField searches only the
        // picker's own class, not its superclasses.
        java.lang.reflect.Field selector = picker.getClass().getDeclaredField("selectorPaint");
        selector.setAccessible(true);
        int band = ((android.graphics.Paint) selector.get(picker)).getColor();
        int digits = ((NumberPicker) picker.getChildAt(0)).getTextColor();
        int dialogBackground = android.graphics.Color.WHITE;
        // The band may be translucent, so it is first blended over the white dialog, giving the
        // colour the digits actually sit on.
        int behind = androidx.core.graphics.ColorUtils.compositeColors(band, dialogBackground);
        // The contrast ratio must be at least 3. On failure, the message shows both colours in
        // hex.
        assertTrue(Integer.toHexString(digits) + " on " + Integer.toHexString(behind),
                androidx.core.graphics.ColorUtils.calculateContrast(digits, behind) >= 3);

        setPickerTime(timeDialog, 9, 30);
        ok.performClick();
        // An hour below 10 is padded to two digits, so hour 9 with minute 30 shows as "09:30".
        assertEquals("09:30", activity.binding.timeText.getText().toString());
        activity.binding.saveButton.performClick();
        await(activity::isFinishing);
        assertEquals("09:30", rows().get(0).time);
    }

    private static void setPickerTime(Dialog dialog, int hour, int minute) {
        // The picker's first child is set as the hour column and its second as the minute column.
        ViewGroup picker = (ViewGroup) dialog.findViewById(R.id.time_picker);
        ((NumberPicker) picker.getChildAt(0)).setValue(hour);
        ((NumberPicker) picker.getChildAt(1)).setValue(minute);
    }

    @Test
    public void addRefusesBlankFieldsAlsoAfterAReset() throws Exception {
        AddTodoListActivity activity = openAdd();
        activity.binding.saveButton.performClick();
        // With both fields empty, the title is reported first.
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());

        activity.binding.title.setText("Call Ann");
        activity.binding.saveButton.performClick();
        // Once a title is present, the missing time is reported, so the title check has passed.
        assertEquals("Please Select Time", ShadowToast.getTextOfLatestToast());

        // The reset leaves the fields empty, so the checks refuse them again.
        activity.binding.resetButton.performClick();
        activity.binding.saveButton.performClick();
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        // None of the refused saves closes the screen.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void weekdayReminderIsSetPerDayAndCancelledWhenTurnedOff() {
        AddTodoListActivity activity = openAdd();
        activity.binding.mondayText.performClick();
        activity.binding.fridayText.performClick();
        activity.binding.alarmButton.performClick();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Two selected weekdays give two alarms, one per day, each repeating every seven days.
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.getNextScheduledAlarm().getIntervalMs());

        activity.binding.alarmButton.performClick();
        // A second press turns the reminder off, which cancels both days' alarms and shows
        // reminderOff.
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(View.VISIBLE, activity.binding.reminderOff.getVisibility());
        // The reset also stops the days' alarms.
        activity.binding.alarmButton.performClick();
        // The reminder is switched on again just before the reset, so the reset itself must cancel
        // the two alarms.
        activity.binding.resetButton.performClick();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    private EdtTodoListActivity openEdit(long id) throws Exception {
        Intent intent = new Intent(app, EdtTodoListActivity.class).putExtra("taskId", id);
        EdtTodoListActivity activity = Robolectric.buildActivity(EdtTodoListActivity.class, intent).setup().get();
        await(() -> activity.todoModel != null);
        return activity;
    }

    @Test
    public void editLoadsTheTodoByIdAndSavesTheChange() throws Exception {
        long id = insert("Old title", "5 Mar 2030", "09:00", "");
        EdtTodoListActivity activity = openEdit(id);
        assertEquals("Old title", activity.getBinding().titleInput.getText().toString());
        assertEquals("5 Mar 2030", activity.getBinding().dateInput.getText().toString());

        activity.getBinding().titleInput.setText("New title");
        // The reminder shows off until it is turned on; the save then sets its alarm.
        activity.getBinding().reminderOff.performClick();
        assertEquals(View.VISIBLE, activity.getBinding().reminderOn.getVisibility());
        activity.getBinding().saveButton.performClick();
        // The alarm is checked before waiting, so it must be set on the save click itself, not
        // after the screen finishes.
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        await(activity::isFinishing);
        assertEquals("Task Updated", ShadowToast.getTextOfLatestToast());
        // The title is read back from the table by id, on a worker thread.
        assertEquals("New title", offMain(() -> dao.getTodoById(id)).title);
    }

    @Test
    public void editReminderForTodayAtAnEarlierTimeIsSetForNextWeek() throws Exception {
        long id = insert("Gym", "5 Mar 2030", "07:00", "");
        EdtTodoListActivity activity = openEdit(id);
        Calendar now = Calendar.getInstance();
        String[] names = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        TextView[] views = {activity.getBinding().sundayText, activity.getBinding().mondayText, activity.getBinding().tuesdayText,
                activity.getBinding().wednesdayText, activity.getBinding().thursdayText, activity.getBinding().fridayText,
                activity.getBinding().saturdayText};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes both
        // arrays. For example, Wednesday gives 4 - 1 = 3.
        views[now.get(Calendar.DAY_OF_WEEK) - 1].performClick();
        assertTrue(activity.selectedDays.contains(names[now.get(Calendar.DAY_OF_WEEK) - 1]));
        // With the reminder time moved 30 minutes earlier, the alarm must still fall after now,
        // and not on an already passed time today.
        activity.reminderCalendar.add(Calendar.MINUTE, -30);
        activity.scheduleReminder();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > now.getTimeInMillis());
    }

    @Test
    public void editReminderOffAlsoStopsADayDeselectedSinceItWasSet() throws Exception {
        EdtTodoListActivity activity = openEdit(insert("Gym", "null", "07:00", "Monday,Friday"));
        activity.getBinding().reminderOff.performClick();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Monday and Friday come from the stored row, so turning the reminder on sets one alarm
        // for each.
        assertEquals(2, alarms.getScheduledAlarms().size());
        activity.getBinding().fridayText.performClick();
        activity.getBinding().reminderOn.performClick();
        // Friday is deselected before switching off, yet both alarms go. The off step therefore
        // cancels the days that were set, not only those still selected.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    @Test
    public void editorOpensTheReminderAndColourScreens() throws Exception {
        long id = insert("Gym", "5 Mar 2030", "07:00", "");
        EdtTodoListActivity activity = openEdit(id);
        activity.getBinding().alarmButton.performClick();
        assertEquals(TodoRemainderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.getBinding().colorButton.performClick();
        Intent color = shadowOf(app).getNextStartedActivity();
        assertEquals(ColorScreen.class.getName(), color.getComponent().getClassName());

        ColorScreen screen = Robolectric.buildActivity(ColorScreen.class, color).setup().get();
        ((ViewGroup) screen.findViewById(R.id.color_screen_list)).getChildAt(2).performClick();
        assertEquals(2, app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getInt("POSITION", -1));
        assertTrue(screen.isFinishing());
    }
}
