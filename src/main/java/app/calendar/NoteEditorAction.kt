/*
 * Handles clicks for the calendar note editor, with one listener instance per button and the
 * branch fixed by the actionType given at construction. Each branch reads and changes state held
 * on the owning CalendarFragment: its calendar for month paging, its binding and selected note for
 * saving or clearing an image, and the companion-level currentImageUrl. Saving builds a
 * NoteEntity, hands it to the view model on an IO coroutine, and then leaves the screen without
 * waiting for the write.
 */
package app.calendar

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import binding.ChooseColorBinding
import data.notes.NoteEntity
import data.notes.noteIdWrite
import data.notes.noteWrite
import data.notes.noteWriteAlt
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The actionType value picks the branch in onClick: 0 next month, 1 previous month, 2 color
 * dialog, 3 back, 4 save, and any other value clears the note image.
 */
class NoteEditorAction(
    private val fragment: CalendarFragment,
    private val actionType: Int,
) : View.OnClickListener {
    @Suppress("CyclomaticComplexMethod")
    override fun onClick(v: View) {
        @Suppress("LongLine")
        when (actionType) {
            0 -> {
                // Calendar.add carries into the year, so December plus one month gives January of
                // the next year; updateCalendar then redraws from the changed calendar.
                fragment.calendar.add(Calendar.MONTH, 1)
                fragment.updateCalendar()
            }
            1 -> {
                val currentYear: Int = fragment.calendar.get(Calendar.YEAR)
                val currentMonth: Int = fragment.calendar.get(Calendar.MONTH)

                // Backward paging stops at January 2025. For example, year 2025 with month
                // FEBRUARY passes and moves back to January, while 2025 with JANUARY fails and the
                // click does nothing. Calendar.MONTH is zero-based, which is why the check
                // compares against the constant.
                if ((currentYear > 2025) || (currentYear == 2025 && currentMonth > Calendar.JANUARY)) {
                    fragment.calendar.add(Calendar.MONTH, -1)
                    fragment.updateCalendar()
                }
            }
            2 -> {
                val dialogView =
                    ChooseColorBinding
                        .inflate(fragment.getLayoutInflater())

                val dialog = Dialog(fragment.requireActivity())
                dialog.setContentView(dialogView.root)

                val window = dialog.window
                if (window != null) {
                    val displayMetrics = fragment.resources.displayMetrics
                    // The dialog is 90% of the screen width in pixels, so 1080 px gives 972, and
                    // its height wraps the content.
                    val width = (displayMetrics.widthPixels * 0.9).toInt()
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    window.setGravity(Gravity.CENTER)
                }

                dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)

                // Apply saved color state
                val selectedcolor =
                    fragment
                        .requireActivity()
                        .getSharedPreferences("SharedPref", Context.MODE_PRIVATE)
                // A value of -1 means no color was saved. Any other stored int is passed to
                // getColor as a color resource id, not as a color value.
                val colorstext =
                    selectedcolor.getInt(
                        "selected_color",
                        -1,
                    )
                selectedcolor.getInt("POSITION", -1)

                if (colorstext != -1) {
                    val color = fragment.resources.getColor(colorstext)
                    val colorStateList = ColorStateList.valueOf(color)
                    ViewCompat.setBackgroundTintList(dialogView.colorText, colorStateList)
                }

                val cancelTextLayout = dialogView.cancelLayout

                cancelTextLayout.setOnClickListener { dialog.dismiss() }

                val colorsText = dialogView.colorText
                // Tapping the swatch passes this same dialog instance to fragment.dialogColor.
                colorsText.setOnClickListener {
                    fragment.dialogColor(dialog)
                }
                dialog.show()
            }
            3 -> {
                fragment.requireActivity().onBackPressed()
            }
            4 -> {
                val binding = fragment.binding
                val contentString: String = binding.editText2.getText().toString()
                val headString: String = binding.editText1.getText().toString()

                // A note is rejected only when both fields are blank, and whitespace-only text
                // counts as blank, so one non-blank field is enough to save.
                if (contentString.isBlank() && headString.isBlank()) {
                    Toast
                        .makeText(fragment.getActivity(), "Title and Note is Empty", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    @Suppress("LocalVariableName", "LongLine")
                    var colorCode: String = fragment.defaultColor

                    // In mode 1 an empty or default color and a missing image fall back to the selected note's.
                    if (MainActivity.openMode == 1) {
                        if (colorCode.isNullOrEmpty() || colorCode == "#DBDCE1") {
                            if (fragment.selectedNote != null) {
                                colorCode = fragment.selectedNote!!.colorcode ?: "#DBDCE1"
                            } else {
                                colorCode = "#DBDCE1"
                            }
                        }

                        // This writes the shared companion field, so the fallback image stays set
                        // for later saves until it is reassigned.
                        if (CalendarFragment.currentImageUrl.isNullOrEmpty()) {
                            CalendarFragment.currentImageUrl =
                                fragment.selectedNote?.imgpath
                        }
                    }

                    // The id is 0 for a new note. For an update it is replaced with the selected
                    // note's id before the write.
                    val note =
                        NoteEntity(
                            0,
                            fragment.noteTitle,
                            contentString,
                            headString,
                            colorCode,
                            CalendarFragment.currentImageUrl,
                            fragment.textItems,
                        )

                    if (fragment.selectedNote == null) {
                        // launch returns at once, so the toast and navigation below run while the
                        // write may still be pending.
                        fragment.notesViewModel.viewModelScope.launch(Dispatchers.IO) { fragment.notesViewModel.noteWrite(note) }
                        Toast.makeText(fragment.getActivity(), "Note Saved!!", Toast.LENGTH_SHORT).show()
                    } else {
                        note.noteId = fragment.selectedNote!!.noteId
                        fragment.notesViewModel.viewModelScope.launch(Dispatchers.IO) { fragment.notesViewModel.noteWriteAlt(note) }

                        Toast.makeText(fragment.getActivity(), "Note Updated!!", Toast.LENGTH_SHORT).show()
                    }
                    // Back navigation is requested before the keyboard is hidden, so the focused
                    // view is read afterwards and may be null, in which case nothing is hidden.
                    fragment.requireActivity().onBackPressed()

                    val activity1 = fragment.getActivity()
                    if (activity1 != null) {
                        val service = activity1.getSystemService(Context.INPUT_METHOD_SERVICE)
                        val inputMethodManager = service as InputMethodManager
                        val currentFocusedView = activity1.currentFocus

                        if (currentFocusedView != null) {
                            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
            }
            else -> {
                // Only an existing note gets noteIdWrite on its id. In both cases the preview
                // image is cleared and its frame hidden.
                if (fragment.selectedNote != null) {
                    val k = fragment.selectedNote!!.noteId
                    // This launch uses viewModelScope's default main dispatcher, unlike the IO
                    // dispatcher used when saving.
                    fragment.notesViewModel.viewModelScope.launch { fragment.notesViewModel.noteIdWrite(k) }

                    // Clearing both the note's imgpath and the shared currentImageUrl stops a
                    // later save in mode 1 from bringing the old image back through the fallback
                    // above.
                    fragment.selectedNote!!.imgpath = null
                    CalendarFragment.currentImageUrl = null

                    val binding = fragment.binding
                    binding.imageView4.setImageDrawable(null)
                    binding.frameLayout1.visibility = View.GONE
                    Toast.makeText(fragment.context, "Image removed successfully!", Toast.LENGTH_SHORT).show()
                } else {
                    val binding = fragment.binding
                    binding.imageView4.setImageDrawable(null)
                    binding.frameLayout1.visibility = View.GONE
                }
            }
        }
    }
}
