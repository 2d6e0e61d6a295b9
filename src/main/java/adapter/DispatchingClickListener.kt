/*
 * Routes clicks from many screens through one listener: the integer opcode picks a branch of the
 * `when` expression, and `target` and `argument` are cast to whatever types that branch expects.
 * Branches do one of several things: pass a selection to a list callback, open, update or delete
 * notes through a view model, or build an options popup whose rows get new listeners of this same
 * class (opcodes 8 and 9). Others toggle a world-time item or reset calculator forms after
 * dismissing a dialog. Unit-count screens use a pair of opcodes: one records the count as option
 * rows are tapped, the next applies it and saves it to SharedPreferences when the dialog is
 * confirmed. No branch checks types, so passing objects that do not match the opcode throws
 * ClassCastException when the view is clicked.
 */
package adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.action.LayoutItemOpthionMenuBinding
import app.network.HistoryItemHolder
import G4.ItemWrapper
import G4.ValueItem
import app.list.ListItemHolder
import app.popup.PopupMenuController
import app.popup.PopupPositionTask
import app.popup.PrefsStore
import dialogbinding.UnitCountBinding
import app.worldtime.adapter.WorldTimeAdapter
import app.database.TimeZoneItem
import app.calendar.CalendarFragment
import app.calendar.MainActivity
import callback.OnItemSelectedListener
import data.notes.NoteEntity
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputEditText
import com.simple.easycalc.decimal.calculator.R
import com.simple.easycalc.decimal.calculator.Notes.activity.AddNoteActivity
import com.simple.easycalc.decimal.calculator.activity.AgeCalculatorActivity
import com.simple.easycalc.decimal.calculator.activity.AreaCrtActivity
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity
import com.simple.easycalc.decimal.calculator.activity.DurationCalActivity
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity
import com.simple.easycalc.decimal.calculator.activity.ScientificCalActivity
import com.simple.easycalc.decimal.calculator.activity.SettingActivity
import com.simple.easycalc.decimal.calculator.activity.TipCalActivity
import com.simple.easycalc.decimal.calculator.activity.UnitTimeCrtActivity

/**
 * Click listener shared by many screens: [opcode] selects the action,
 * [target] and [argument] are the objects that action works on.
 */
class DispatchingClickListener(
    val opcode: Int,
    val target: Any,
    val argument: Any
) : View.OnClickListener {
    /**
     * Suppresses the lint warning about the full `notifyDataSetChanged` refresh in opcode 10.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        // Opcodes 0 to 28 have their own branches. Any other value, including a negative one,
        // falls into `else`, which treats `target` as a UnitTimeCrtActivity.
        when (opcode) {
            // The adapter's callback must implement OnItemSelectedListener, and `argument` is
            // passed as a ValueItem.
            0 -> ((target as MainListAdapter).callback as OnItemSelectedListener).onItemSelected(argument as ValueItem)
            // The inner `item` is forwarded, not the wrapper itself, and the listener is taken
            // from the adapter's `storage` rather than a `callback` field.
            1 -> ((target as ItemListAdapter).storage as OnItemSelectedListener).onItemSelected((argument as ItemWrapper).item)
            // Same callback as opcode 0, but the String argument selects the String-typed overload
            // of `onItemSelected` at compile time.
            2 -> ((target as MainListAdapter).callback as OnItemSelectedListener).onItemSelected(argument as String)
            3 -> {
                val fragment = target as MainActivity
                val note = argument as NoteEntity
                // The static `openMode` is set to 1 before the editor starts, so the launched
                // screen can read it as soon as it opens.
                MainActivity.openMode = 1
                val intent = Intent(fragment.requireContext(), AddNoteActivity::class.java)
                // The whole NoteEntity travels as the "noteToUpdate" extra, so it has to be a type
                // that `putExtra` accepts.
                intent.putExtra("noteToUpdate", note)
                fragment.startActivity(intent)
            }
            4 -> {
                val fragment = target as CalendarFragment
                val viewModel = fragment.notesViewModel
                // `selectedNote` is read here on the click thread, so the coroutine below captures
                // the note itself. If no note is selected, `!!` throws NullPointerException before
                // anything is deleted.
                val note = fragment.selectedNote!!
                // The delete runs on the IO dispatcher, and `launch` returns at once, so the
                // dialog is dismissed and the activity finished without waiting for the delete to
                // complete.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.deleteNote(note) }
                (argument as Dialog).dismiss()
                // Closes the hosting activity, not just the fragment.
                fragment.requireActivity().finish()
            }
            5 -> {
                val viewModel = (target as MainActivity).notesViewModel
                val note = argument as NoteEntity
                // Persists the note on the IO dispatcher; nothing here waits for the update or
                // reads its result.
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateNote(note) }
            }
            6 -> {
                (target as Dialog).dismiss()
                val act = argument as FragmentActivity
                // Opens the system app-details screen for this package. `Uri.fromParts` builds a
                // URI such as "package:<packageName>", with no fragment.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                    data = Uri.fromParts("package", act.packageName, null as String?)
                }
                act.startActivity(intent)
            }
            7 -> {
                // PrefsStore supplies the activity that serves as the inflation context and is
                // passed on to the positioning task.
                val prefsStore = target as PrefsStore
                val ctx = prefsStore.activity
                val itemHolder = argument as ListItemHolder

                // Two controllers built around the same list item with modes 0 and 1; they are
                // handed to the listeners for the edit row and the delete row.
                val canEditHolder = PopupMenuController(prefsStore, itemHolder, 0)
                val canDeleteHolder = PopupMenuController(prefsStore, itemHolder, 1)

                // The layout is inflated with no parent, so its root has no parent layout params;
                // the popup's wrap-content size decides its size instead.
                val contentView = LayoutInflater.from(ctx)
                    .inflate(R.layout.layout_item_opthion_menu, null, false)

                // Every required child view must exist, otherwise the missing id is reported
                var missingId = R.id.ll_canDelete
                // `missingId` is set to each id just before that id is looked up. If a lookup
                // fails, the exception below names the first absent view; for example, if
                // `ll_canEdit` is absent, `missingId` still holds `R.id.ll_canEdit` when the
                // exception is thrown.
                val canDeleteLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.ll_canDelete) as LinearLayout?
                if (canDeleteLayout != null) {
                    missingId = R.id.ll_canEdit
                    val canEditLayout = ViewBindings.findChildViewById<LinearLayout>(contentView, R.id.ll_canEdit) as LinearLayout?
                    if (canEditLayout != null) {
                        // These two text ids are checked only for presence; their views are not
                        // kept in the binding.
                        missingId = 2131362783
                        if (ViewBindings.findChildViewById<TextView>(contentView, 2131362783) as TextView? != null) {
                            missingId = 2131362784
                            if (ViewBindings.findChildViewById<TextView>(contentView, 2131362784) as TextView? != null) {
                                // The root view is cast to LinearLayout, so a layout whose root is
                                // some other type fails here with ClassCastException.
                                val optionsViewBinding = LayoutItemOpthionMenuBinding(
                                    contentView as LinearLayout,
                                    canDeleteLayout,
                                    canEditLayout
                                )
                                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and
                                // height. The final `true` makes the popup focusable.
                                val popupWindow = PopupWindow(contentView, -2, -2, true)

                                // Both rows get the same PopupWindow, so either row closes the
                                // popup after running its controller.
                                canEditLayout.setOnClickListener(
                                    DispatchingClickListener(8, canEditHolder, popupWindow)
                                )
                                canDeleteLayout.setOnClickListener(
                                    DispatchingClickListener(9, canDeleteHolder, popupWindow)
                                )

                                // Showing and placing the popup is handed to PopupPositionTask.
                                // Because it is posted to the view's message queue, it runs after
                                // this click handler returns.
                                view.post(PopupPositionTask(view, ctx, optionsViewBinding, prefsStore, popupWindow))
                                // Returning here skips the exception; the code below is reached
                                // only when a required view was not found.
                                return
                            }
                        }
                    }
                }
                // `getResourceName` gives the full "package:type/entry" name of the id that was
                // not found.
                val resourceName = contentView.resources.getResourceName(missingId)
                // Throwing from `onClick` makes the tap itself crash instead of quietly showing no
                // menu.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Opcodes 8 and 9 have the same body; what differs between them is only the controller
            // passed in (mode 0 for edit, mode 1 for delete).
            8 -> {
                (target as PopupMenuController).close()
                (argument as PopupWindow).dismiss()
            }
            9 -> {
                (target as PopupMenuController).close()
                (argument as PopupWindow).dismiss()
            }
            10 -> {
                // Flips the item's selection flag in place and hands the item to
                // `downloadContext.update`. If `downloadContext` is null, `!!` throws.
                val item = target as TimeZoneItem
                item.isSelected = !item.isSelected
                val adapter = argument as WorldTimeAdapter
                adapter.downloadContext!!.update(item)
                // Redraws every row, so the toggled row shows its new state.
                adapter.notifyDataSetChanged()
            }
            11 -> {
                val dialog = target as Dialog
                val activity = argument as AgeCalculatorActivity
                // The dialog is closed first; then the day and month inputs are cleared and the
                // three result labels are reset to their default strings.
                dialog.dismiss()
                val ageCalcBinding = activity.binding
                (ageCalcBinding.dayInput as TextInputEditText).setText("")
                (ageCalcBinding.monthInput as TextInputEditText).setText("")
                (ageCalcBinding.yearsResult as TextView).setText(
                    activity.resources.getString(R.string.default_year)
                )
                ageCalcBinding.monthsResult.setText(
                    activity.resources.getString(R.string.default_month)
                )
                ageCalcBinding.daysResult.setText(
                    activity.resources.getString(R.string.default_day)
                )
            }
            12 -> {
                // The tapped view's id is compared with the ids of the three option layouts. For
                // example, tapping `twoUnitLayout` sets `unitCount` to 2, while a tap on any other
                // view keeps the current count.
                val selectedId = view.id
                val bindingBase = argument as UnitCountBinding
                val activity = target as AreaCrtActivity

                val newIndex = when (selectedId) {
                    (bindingBase.oneUnitLayout as LinearLayout).id -> 1
                    (bindingBase.twoUnitLayout as LinearLayout).id -> 2
                    (bindingBase.threeUnitLayout as LinearLayout).id -> 3
                    else -> activity.unitCount
                }
                // Only the in-memory count changes here. Opcode 13 applies it to the screen and
                // saves it when the dialog is confirmed.
                activity.unitCount = newIndex

                activity.updateUnitBackgrounds(activity, bindingBase)
            }
            13 -> {
                val dialog = argument as Dialog
                val activity = target as AreaCrtActivity

                // Shows the rows for the chosen count before saving it, then stores it under
                // "selected_unit_area_count". The core-ktx `edit` block applies the change
                // asynchronously by default.
                activity.updateUnitVisibility(activity.unitCount)

                val currentSelectedCount = activity.unitCount
                val uomSharedPreferencesVar =
                    activity.getSharedPreferences("UnitAreaConverterPrefs", Context.MODE_PRIVATE)
                uomSharedPreferencesVar.edit{
                    putInt("selected_unit_area_count", currentSelectedCount)
                }
                dialog.dismiss()
            }
            14 -> {
                val selectedId = view.id
                val bindingBase = argument as UnitCountBinding
                val activity = target as CurrencyCrtActivity
                // Same selection logic as opcode 12, but the chosen value goes into
                // `currencyMode`, and a static method restyles the tabs.
                val newIndex = when (selectedId) {
                    (bindingBase.oneUnitLayout as LinearLayout).id -> 1
                    (bindingBase.twoUnitLayout as LinearLayout).id -> 2
                    (bindingBase.threeUnitLayout as LinearLayout).id -> 3
                    else -> activity.currencyMode
                }
                activity.currencyMode = newIndex
                CurrencyCrtActivity.updateTabBackgrounds(activity, bindingBase)
            }
            15 -> {
                val dialog = argument as Dialog
                val activity = target as CurrencyCrtActivity
                // Unlike the other unit screens, the preference file name and key come from fields
                // on the activity rather than literals.
                activity.updateModeVisibility(activity.currencyMode)
                val currentSelectedCount = activity.currencyMode
                val uomSharedPreferencesVar =
                    activity.getSharedPreferences(activity.prefsName, Context.MODE_PRIVATE)
                uomSharedPreferencesVar.edit{
                    putInt(activity.selectedCountKey, currentSelectedCount)
                }
                dialog.dismiss()
            }
            16 -> {
                val selectedId = view.id
                val bindingBase = argument as UnitCountBinding
                val activity = target as DataCrtActivity

                // Data converter version of the count selection; opcode 17 applies and saves the
                // result.
                val newIndex = when (selectedId) {
                    (bindingBase.oneUnitLayout as LinearLayout).id -> 1
                    (bindingBase.twoUnitLayout as LinearLayout).id -> 2
                    (bindingBase.threeUnitLayout as LinearLayout).id -> 3
                    else -> activity.unitCount
                }
                activity.unitCount = newIndex

                activity.updateUnitCountSelection(bindingBase)
            }
            17 -> {
                val dialog = argument as Dialog
                val activity = target as DataCrtActivity

                // Applies the count to the rows and then stores it in "UnitDataConverterPrefs"
                // under "selected_unit_data_count".
                activity.updateRowVisibility(activity.unitCount)

                val currentSelectedCount = activity.unitCount
                val uomSharedPreferencesVar =
                    activity.getSharedPreferences("UnitDataConverterPrefs", Context.MODE_PRIVATE)
                uomSharedPreferencesVar.edit{
                    putInt("selected_unit_data_count", currentSelectedCount)
                }
                dialog.dismiss()
            }
            18 -> {
                val dialog = target as Dialog
                val activity = argument as DiscountCalActivity

                dialog.dismiss()
                // The stored text fields are cleared as well as the inputs, so later calculations
                // do not reuse old values; the three results are reset to "0.00".
                activity.taxText = ""
                activity.priceText = ""
                activity.discountText = ""
                val discountBinding = activity.binding
                discountBinding.taxInput.setText("")
                discountBinding.priceInput.setText("")
                discountBinding.discountInput.setText("")
                discountBinding.taxResult.setText("0.00")
                discountBinding.discountResult.setText("0.00")
                discountBinding.totalResult.setText("0.00")
            }
            19 -> {
                val dialog = target as Dialog
                val activity = argument as DurationCalActivity

                dialog.dismiss()
                // Clears both date inputs and resets the year, month and day labels to their
                // default strings.
                val dialogsBinding = activity.binding
                (dialogsBinding.startDateInput as TextInputEditText).setText("")
                (dialogsBinding.endDateInput as TextInputEditText).setText("")
                (dialogsBinding.yearsText as TextView).setText(
                    activity.resources.getString(R.string.default_year)
                )
                (dialogsBinding.monthsText as TextView).setText(
                    activity.resources.getString(R.string.default_month)
                )
                (dialogsBinding.daysText as TextView).setText(
                    activity.resources.getString(R.string.default_day)
                )
            }
            20 -> {
                val act = target as HistoryCalActivity
                val clipboard = act.getSystemService(
                    Context.CLIPBOARD_SERVICE
                ) as ClipboardManager
                val holder = argument as HistoryItemHolder
                // Copies the text currently shown in the holder's TextView, with "Result:" as the
                // clip label, and confirms with a short toast.
                val result = (holder.target as TextView).text.toString()
                clipboard.setPrimaryClip(
                    ClipData.newPlainText("Result:", result)
                )
                Toast.makeText(act, "Result copied!", Toast.LENGTH_SHORT).show()
            }
            21 -> {
                val selectedId = view.id
                val bindingBase = argument as UnitCountBinding
                val activity = target as LengthCrtActivity

                // Length converter version; `newCount` stays at the current value when the tap
                // matches none of the three layouts.
                val newCount = when (selectedId) {
                    (bindingBase.oneUnitLayout as LinearLayout).id -> 1
                    (bindingBase.twoUnitLayout as LinearLayout).id -> 2
                    (bindingBase.threeUnitLayout as LinearLayout).id -> 3
                    else -> activity.unitCount
                }
                activity.unitCount = newCount

                LengthCrtActivity.updateUnitButtons(activity, bindingBase)
            }
            22 -> {
                val dialog = argument as Dialog
                val activity = target as LengthCrtActivity

                // Shows the rows for the chosen count and then saves it in "UnitConverterPrefs"
                // under "selected_unit_count".
                activity.showUnitRows(activity.unitCount)

                val currentSelectedCount = activity.unitCount
                val uomSharedPreferencesVar =
                    activity.getSharedPreferences("UnitConverterPrefs", Context.MODE_PRIVATE)
                uomSharedPreferencesVar.edit{
                    putInt("selected_unit_count", currentSelectedCount)
                }
                dialog.dismiss()
            }
            23 -> {
                val dialog = target as Dialog
                val activity = argument as LoanCalActivity

                dialog.dismiss()
                // Clears the loan and interest strings and the three input fields, then resets
                // both labels to the default label string. The term field is cleared in the view
                // only.
                activity.loanInput = ""
                activity.interestInput = ""
                val loanBinding = activity.binding
                loanBinding.loanField.setText("")
                loanBinding.interestField.setText("")
                loanBinding.termField.setText("")
                loanBinding.loanLabel.setText(
                    activity.resources.getString(R.string.default_label)
                )
                loanBinding.interestLabel.setText(
                    activity.resources.getString(R.string.default_label)
                )
            }
            24 -> {
                val selectedId = view.id
                // Unlike opcodes 12 to 21, this branch matches raw ids instead of reading them
                // from the binding, so the ids must be those of the option rows. `argument` is
                // used only for restyling.
                val activity = target as MassCrtActivity
                // Ids of the one-, two- and three-unit options
                activity.unitCount = when (selectedId) {
                    2131362388 -> 1
                    2131362386 -> 2
                    2131362377 -> 3
                    else -> activity.unitCount
                }
                MassCrtActivity.updateUnitSelectors(activity, argument as UnitCountBinding)
            }
            25 -> {
                val dialog = argument as Dialog
                val activity = target as MassCrtActivity

                // Applies the mass unit count and then stores it in "UnitMassConverterPrefs" under
                // "selected_unit_mass_count".
                activity.setUnitVisibility(activity.unitCount)

                val currentSelectedCount = activity.unitCount
                val uomSharedPreferencesVar =
                    activity.getSharedPreferences("UnitMassConverterPrefs", Context.MODE_PRIVATE)
                uomSharedPreferencesVar.edit{
                    putInt("selected_unit_mass_count", currentSelectedCount)
                }
                dialog.dismiss()
            }
            26 -> {
                val dialog = target as Dialog
                val activity = argument as ScientificCalActivity

                dialog.dismiss()
                // `finishAffinity` finishes this activity together with the activities below it in
                // the task that share its affinity.
                activity.finishAffinity()
            }
            27 -> {
                val dialog = target as Dialog
                val activity = argument as SettingActivity

                dialog.dismiss()
                // Builds the store listing URL from this app's package name; ACTION_VIEW lets the
                // system choose which app handles it.
                val url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName()
                val i = Intent(Intent.ACTION_VIEW, url.toUri())
                activity.startActivity(i)
            }
            28 -> {
                val dialog = target as Dialog
                val activity = argument as TipCalActivity

                dialog.dismiss()
                val tipCalBinding = activity.binding
                // `clear()` empties each Editable in place; the safe call skips a field whose text
                // is null.
                tipCalBinding.billInput.text?.clear()
                tipCalBinding.taxInput.text?.clear()
                tipCalBinding.peopleInput.text?.clear()
                tipCalBinding.tipInput.text?.clear()
                tipCalBinding.billResult.setText("0.00")
                tipCalBinding.taxResult.setText("0.00")
                tipCalBinding.tipResult.setText("0.00")
                tipCalBinding.totalResult.setText("0.00")
            }
            else -> {
                // Default branch for the time converter. It uses the same raw ids as opcode 24 and
                // leaves the count unchanged when no id matches.
                val selectedId = view.id
                val activity = target as UnitTimeCrtActivity
                // Ids of the one-, two- and three-unit options
                activity.unitCount = when (selectedId) {
                    2131362388 -> 1
                    2131362386 -> 2
                    2131362377 -> 3
                    else -> activity.unitCount
                }
                // Restyles the option rows to show the new `unitCount`.
                UnitTimeCrtActivity.highlightOperators(
                    activity,
                    argument as UnitCountBinding
                )
            }
        }
    }
}
