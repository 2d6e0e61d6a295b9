/*
 * Backs a screen for editing a to-do and its reminder: onCreate binds the layout, restores the
 * reminder on/off state and chosen color from shared preferences, wires the buttons and pickers,
 * and loads an existing to-do on the IO dispatcher when a "taskId" extra is present. The date and
 * time pickers write into the shared reminderCalendar, and the day chips toggle names in
 * selectedDays. scheduleReminder later reads both to set either one exact alarm or one weekly
 * repeating alarm per day through AlarmManager. cancelDayReminders rebuilds the same broadcast
 * PendingIntents by request code, so the two methods must agree on those codes. Saving and
 * reminder toggling are handed to EdtTodoActionListener, which receives the activity itself.
 */
package com.example.todolistapp.Activitys

import app.list.ListItemHolder
import app.ads.AdHelper
import com.simple.easycalc.decimal.calculator.activity.BaseActivity
import app.todo.EdtTodoActionListener
import app.todo.loadTodo
import dao.BridgeWrapper
import databinding.EditTodoBinding
import io.AppPrefs

import com.example.todolistapp.Models.TodoListModel

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.example.todolistapp.DataBase.AppDatabase
import com.example.todolistapp.R
import com.example.todolistapp.Utils.NotificationReceiver
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar

class EdtTodoListActivity : BaseActivity() {
    /**
     * Holds the picked date and time; it starts as the moment onCreate ran, so any field the user
     * never picks keeps that moment's value.
     */
    @JvmField var reminderCalendar: Calendar? = null
    private lateinit var alarmManager: AlarmManager
    lateinit var binding: EditTodoBinding
    private var adapter: ListItemHolder? = null
    lateinit var taskDao: BridgeWrapper
    /**
     * Day names spelled exactly as in the day list built in onCreate, since dayNameToCalendarDay
     * matches those strings; being a set, a second tap on a chip removes the name rather than
     * adding it twice.
     */
    @JvmField val selectedDays = mutableSetOf<String>()
    @JvmField val selectedIds = mutableSetOf<String>()
    @JvmField var todoModel: TodoListModel? = null

    /**
     * Mirrors the "is_show_reminder_notification" preference read in onCreate.
     */
    @JvmField var isEnabled = true
    /**
     * Raw value of the "selected_color" preference, Color.WHITE when none is stored; compared with
     * WHITE to decide whether any tint is applied.
     */
    private var selectedColor = 0
    @JvmField var position = 0
    @JvmField var themeColor = 0
    /**
     * The activity closes only inside the callback given to showInterstitial, so finish runs when
     * that callback is invoked.
     */
    override fun onBackPressed() {
        AdHelper.showInterstitial(this){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditTodoBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        AdHelper.loadBannerAd(this, binding.adContainer)
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle().apply {
            putString("EdtTodoListActivity", "EdtTodoList Activity")
        }
        firebaseAnalytics.logEvent("Event_EdtTodoListActivity", bundle)
        // Load the saved state of the reminder and colors
        val sharedPref =
            PreferenceManager.getDefaultSharedPreferences(this)
        // Read from the default preferences file, not "SharedPref", and false when the key was
        // never written.
        val savedState = sharedPref.getBoolean("is_show_reminder_notification", false)
        updateReminderState(savedState)  // Separate method to update the UI based on saved state
        isEnabled = savedState
        binding.reminderOn.setOnClickListener(EdtTodoActionListener(this, 2))
        binding.reminderOff.setOnClickListener(EdtTodoActionListener(this, 2))


        val sharedPref1 = getSharedPreferences("SharedPref", Context.MODE_PRIVATE)


        // Handed the "SharedPref" file, the same file loadSelectedColor and updateReminderState
        // read colors from.
        AppPrefs.init(sharedPref1)


        // Initialize the calendar
        reminderCalendar = Calendar.getInstance()
        alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        taskDao = AppDatabase.getDatabase(this).todoDao()

        val todoPrefs = getSharedPreferences("TodoPrefs", Context.MODE_PRIVATE)
        val editor = todoPrefs.edit()
        // Set click listener for saving
        binding.saveButton.setOnClickListener {
            EdtTodoActionListener(this, 3).onClick(it)
        }
        binding.backButton.setOnClickListener(View.OnClickListener { v: View? ->
            AdHelper.showInterstitial(this@EdtTodoListActivity) {
                finish()
            }
        })
        // -1 is the default when the extra is absent, so loading runs only when the caller passed
        // a taskId.
        val todoId = intent.getLongExtra("taskId", -1)
        if (todoId != -1L) {

            // The load runs off the main thread on Dispatchers.IO.
            CoroutineScope(Dispatchers.IO).launch {
                loadTodo(this@EdtTodoListActivity, todoId)
            }
        }
        // Set click listener for the alarm button
        binding.alarmButton.setOnClickListener {
            // Start TodoRemainder activity
            val intent = Intent(this, TodoRemainderActivity::class.java)
            startActivity(intent)
        }
        binding.colorButton.setOnClickListener {
            // Start the color picker screen
            val intent = Intent(this, ColorScreen::class.java)
            startActivity(intent)
        }
        // Set up date and time pickers
        binding.dateInput.setOnClickListener {
            // reminderCalendar was created earlier in onCreate, so the !! holds by the time a tap
            // can arrive; the dialog opens on the calendar's current date.
            val calendar = reminderCalendar!!
            DatePickerDialog(
                this,
                { _, year, month, dayOfMonth ->
                    calendar.set(year, month, dayOfMonth)
                    // Calendar months are zero-based, so picking day 5 of month index 2 shows
                    // "5/3/" followed by the year.
                    binding.dateInput.setText("$dayOfMonth/${month + 1}/$year")
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
        binding.timeInput.setOnClickListener {
            val calendar = reminderCalendar!!
            // The last argument false asks for a 12-hour dialog, while the text below stays
            // 24-hour: 9:05 PM gives hour 21, shown as "21:05".
            TimePickerDialog(
                this,
                { _, hourOfDay, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    binding.timeInput.setText("%02d:%02d".format(hourOfDay, minute))
                },
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                false
            ).show()
        }

        // Set up day selection
        val dayTextViews = listOf(
            Pair(binding.mondayText, "Monday"),
            Pair(binding.tuesdayText, "Tuesday"),
            Pair(binding.wednesdayText, "Wednesday"),
            Pair(binding.thursdayText, "Thursday"),
            Pair(binding.fridayText, "Friday"),
            Pair(binding.saturdayText, "Saturday"),
            Pair(binding.sundayText, "Sunday")
        )

        // Each chip toggles its day name; removing restores the default background, text color and
        // no tint, adding tints the chip with the saved color.
        for ((dayView, day) in dayTextViews) {
            dayView.setOnClickListener {
                if (selectedDays.contains(day)) {
                    selectedDays.remove(day)
                    dayView.setBackgroundResource(R.drawable.checkbox_progress_background)
                    dayView.setTextColor(ContextCompat.getColor(this, R.color.text_color))
                    ViewCompat.setBackgroundTintList(
                        dayView,
                        null
                    ) // Remove tint
                } else {
                    selectedDays.add(day)
                    dayView.background.setTint(if (selectedColor != Color.WHITE) resources.getColor(selectedColor) else selectedColor)
                }
            }
        }
        // Applies the saved color once the views are bound; onResume repeats this.
        loadSelectedColor()
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Maps a day name to its Calendar constant (SUNDAY is 1 through SATURDAY 7); any other
         * string, including an empty one, gives -1.
         */
        fun dayNameToCalendarDay(dayName: String): Int {
            return when (dayName) {
                "Monday" -> Calendar.MONDAY
                "Tuesday" -> Calendar.TUESDAY
                "Wednesday" -> Calendar.WEDNESDAY
                "Thursday" -> Calendar.THURSDAY
                "Friday" -> Calendar.FRIDAY
                "Saturday" -> Calendar.SATURDAY
                "Sunday" -> Calendar.SUNDAY
                else -> -1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the color preference so a value changed while this activity was paused is
        // applied on return.
        loadSelectedColor()

    }

    /**
     * When the saved value is WHITE the color button's tint is left as it was; otherwise the value
     * is passed to resources.getColor and applied as the button's tint.
     */
    private fun loadSelectedColor() {
        val sharedPreferences = getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
        val savedColor =
            sharedPreferences.getInt("selected_color", Color.WHITE) // Default to white

        val savedPosition = sharedPreferences.getInt("POSITION", -1) // Default to -1 to indicate no position saved

        // Apply saved color if available
        selectedColor = savedColor
        if (selectedColor != Color.WHITE) {
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(selectedColor))
            ViewCompat.setBackgroundTintList(binding.colorButton, colorStateList)
        }
    }

    /**
     * Shows its toast whether or not any alarm was actually registered.
     */
    fun cancelDayReminders() {
        val intent = Intent(this, NotificationReceiver::class.java)

        // The to-do's stored days are cancelled too, so a day deselected since scheduling stops as well.
        for (day in selectedDays + todoModel?.days.orEmpty().split(",")) {
            // An empty days string splits into one empty name, which maps to -1 here.
            val requestCode =
                dayNameToCalendarDay(day)  // Convert day name to corresponding Calendar constant

            // Matches an alarm from scheduleReminder because the intent targets the same receiver
            // and the request code is the same day constant; intent extras take no part in that
            // match.
            val pendingIntent = PendingIntent.getBroadcast(
                this,
                requestCode, // Unique request code per day
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            alarmManager.cancel(pendingIntent) // Cancel the alarm for each day
        }

        Toast.makeText(this, "Day-wise reminders cancelled", Toast.LENGTH_SHORT).show()
    }


    /**
     * Clears only the chip appearance; selectedDays is not changed here.
     */
    fun resetDayViews() {
        // Reset background and text color of day views (for example: Monday, Tuesday, etc.)
        val dayViews = listOf(
            binding.mondayText,
            binding.tuesdayText,
            binding.wednesdayText,
            binding.thursdayText,
            binding.fridayText,
            binding.saturdayText,
            binding.sundayText
        )

        for (dayView in dayViews) {
            dayView.setBackgroundResource(R.drawable.checkbox_progress_background)
            dayView.setTextColor(ContextCompat.getColor(this, R.color.text_color))
            ViewCompat.setBackgroundTintList(dayView, null)
        }
    }


    /**
     * Either a date or at least one day must be chosen; the time is not checked, so with no time
     * picked the alarm uses the hour and minute from when the activity opened.
     */
    fun scheduleReminder() {
        if ((binding.dateInput.text.isNullOrEmpty() && selectedDays.isEmpty())) {
            Toast.makeText(
                this,
                "Please select a date or day(s) for the alarm",
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        try {
            val intent = Intent(this, NotificationReceiver::class.java)
            // FLAG_UPDATE_CURRENT below puts this title into any existing PendingIntent with the
            // same request code.
            intent.putExtra("taskTitle", "${binding.titleInput.text}")

            // Chosen days take precedence: when any are selected, the picked date is ignored.
            if (selectedDays.isNotEmpty()) {
                // Handle day-wise reminders
                for (day in selectedDays) {
                    val dayCalendarConstant = dayNameToCalendarDay(day)

                    // Calculate the next occurrence of that specific day
                    val currentDate = Calendar.getInstance()
                    val reminderDate = Calendar.getInstance()
                    // Setting DAY_OF_WEEK moves within the calendar's current week, so the result
                    // can fall earlier than today; seconds and milliseconds stay those of the
                    // current moment.
                    reminderDate[Calendar.DAY_OF_WEEK] = dayCalendarConstant

                    // Set the alarm time
                    reminderDate[Calendar.HOUR_OF_DAY] = reminderCalendar!![Calendar.HOUR_OF_DAY]
                    reminderDate[Calendar.MINUTE] = reminderCalendar!![Calendar.MINUTE]

                    // Ensure we schedule for the next occurrence of the day if the day has passed
                    if (reminderDate.before(currentDate)) {
                        // For example, on a Wednesday with Monday chosen, the date lands on the
                        // Monday already passed and moves one week ahead.
                        reminderDate.add(Calendar.WEEK_OF_YEAR, 1)  // Schedule for the next week
                    }

                    // Request codes 1 to 7 give each weekday its own PendingIntent, apart from
                    // code 0 used for the single-date alarm.
                    val reminderTimeMillis = reminderDate.timeInMillis

                    // Schedule a weekly repeating alarm for the specific day
                    val pendingIntent = PendingIntent.getBroadcast(
                        this,
                        dayCalendarConstant,  // Use the calendar day constant as a unique request code
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // INTERVAL_DAY * 7 is 604,800,000 ms, so each day's alarm repeats at that
                    // weekday and time.
                    alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        reminderTimeMillis,
                        AlarmManager.INTERVAL_DAY * 7, // 7 days (weekly)
                        pendingIntent
                    )
                }

                Toast.makeText(
                    this,
                    "Day-wise reminders set for $selectedDays at ${binding.timeInput.text}",
                    Toast.LENGTH_SHORT
                ).show()

            } else {
                // Handle specific date reminders
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                // Fires once at the picked date and time held in reminderCalendar.
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    reminderCalendar!!.timeInMillis,
                    pendingIntent
                )

                Toast.makeText(
                    this,
                    "Reminder set for ${binding.dateInput.text} at ${binding.timeInput.text}",
                    Toast.LENGTH_SHORT
                ).show()
            }

        } catch (e: Exception) {
            // Any exception from building or registering the alarms ends here, and the user sees
            // only the toast.
            e.printStackTrace()
            Toast.makeText(
                this,
                "Failed to set reminder. Please check the date and time format.",
                Toast.LENGTH_SHORT
            ).show()
        }
    }



    /**
     * Switches which reminder icon is visible and tints the alarm button: the saved color or
     * background_color when on, accent_color when off.
     */
    fun updateReminderState(isSelected: Boolean) {
        if (isSelected) {
            binding.reminderOff.visibility = View.INVISIBLE
            binding.reminderOn.visibility = View.VISIBLE

            // Load saved color and position
            val sharedPreferences = getSharedPreferences("SharedPref", MODE_PRIVATE)
            val savedColor = sharedPreferences.getInt(
                "selected_color",
                Color.WHITE
            ) // Default to white if not set
            val savedPosition = sharedPreferences.getInt("POSITION", -1) // Default to -1 for no position

            // A stored WHITE means no color was chosen, so the on state falls back to the
            // background color.
            if (savedColor != Color.WHITE) {
                // Apply saved color
                val colorStateList = ColorStateList.valueOf(
                    resources.getColor(
                        savedColor
                    )
                ) // Fetch the color resource
                ViewCompat.setBackgroundTintList(binding.alarmButton, colorStateList)
            } else {
                // Apply default color (background color)
                val colorStateList = ColorStateList.valueOf(
                    resources.getColor(
                        R.color.background_color
                    )
                )
                ViewCompat.setBackgroundTintList(binding.alarmButton, colorStateList)
            }
        } else {
            binding.reminderOn.visibility = View.INVISIBLE
            binding.reminderOff.visibility = View.VISIBLE
            val colorStateList =
                ColorStateList.valueOf(resources.getColor(R.color.accent_color))
            ViewCompat.setBackgroundTintList(binding.alarmButton, colorStateList)
        }
    }

}
