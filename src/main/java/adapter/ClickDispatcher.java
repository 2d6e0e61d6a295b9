package adapter;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.core.view.ViewCompat;
import app.calendar.CalendarFragment;
import com.example.todolistapp.Activitys.AddTodoListActivity;
import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DataCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;
import com.simple.easycalc.decimal.calculator.activity.LengthCrtActivity;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.activity.MassCrtActivity;
import com.simple.easycalc.decimal.calculator.utils.CustomNumberPicker;
import app.binding.ActivityAddTodoBinding;
import databinding.EditTodoBinding;
import app.binding.IconGridBinding;
import dialog.InputDialogBinding;
import io.AppPrefs;
import a2.BridgeWrapper;
import com.example.todolistapp.Models.TodoListModel;
import picker.DialogLoanDateBinding;
import store.ItemModel;
import app.popup.PrefsStore;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * One instance serves one view. It holds no mutable state of its own, so every effect lands on the
 * objects it was given.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick: values 0 to 11 have their own case, and any other value falls
     * to the default branch.
     */
    public final int actionId;
    /**
     * Untyped slots whose real types depend on actionId. For action 3, host is a
     * CurrencyCrtActivity, first the BottomSheetDialog and second the IconGridBinding.
     */
    public final Object host;
    public final Object first;
    public final Object second;

    // Constructor used by most actions that need (host, second, first)
    public ClickDispatcher(Object host, Object second, Object first, int actionId) {
        // Parameters arrive as (host, second, first), so callers must pass the second slot before
        // the first. Swapping them fails only when the click arrives.
        this.actionId = actionId;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    // Constructor for action 11
    public ClickDispatcher(EdtTodoListActivity activity, String id, TextView textView) {
        // Fixes the action to 11: host is the edit activity, first the chip's id string and second
        // the chip view.
        this.actionId = 11;
        this.host = activity;
        this.first = id;
        this.second = textView;
    }

    @Override
    public void onClick(View view) {
        // Each case ends with return, so no branch falls through into the next.
        switch (actionId) {
            case 0: {
                // Checkbox → save state + strike through title
                BridgeWrapper h = (BridgeWrapper) this.host;
                final boolean checked = ((CheckBox) h.checkBox).isChecked();
                ItemListAdapter adapter = (ItemListAdapter) this.second;
                // The checkbox state is saved under this row's key in the adapter's
                // SharedPreferences. apply() writes asynchronously.
                String key = (String) this.first;

                ((SharedPreferences) adapter.storage).edit().putBoolean(key, checked).apply();

                TextView title = (TextView) h.title;
                // Only the strike-through bit is set or cleared. The OR and AND-NOT keep every
                // other paint flag as it was.
                if (checked) {
                    title.setPaintFlags(title.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    title.setPaintFlags(title.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
                return;
            }

            case 1: {
                // Save new item → dialog dismiss
                InputDialogBinding dialogBinding = (InputDialogBinding) this.second;
                String text = ((EditText) dialogBinding.input).getText().toString();

                CalendarFragment f = (CalendarFragment) this.host;
                // The raw text is stored on the fragment before the length check, so even an empty
                // entry overwrites the previous value.
                f.textcheckList = text;
                // Non-empty text is appended and reported at the new last index. For example, a
                // list of 3 becomes 4 and position 3 is reported, so only that row is bound.
                if (f.textcheckList.length() > 0) {
                    ItemListAdapter adapter = f.textAdapter;
                    String newItem = f.textcheckList;
                    ((ArrayList) adapter.items).add(newItem);
                    // notify that one item was inserted at the end
                    adapter.notifyItemRangeInserted(((ArrayList) adapter.items).size() - 1, 1);
                } else {
                    // Empty input only shows a toast. The dialog is still dismissed below, so the
                    // user must reopen it to try again.
                    Toast.makeText(
                            f.requireActivity(),
                            R.string.enter_reminder_text,
                            Toast.LENGTH_SHORT
                    ).show();
                }

                Dialog dialog = (Dialog) this.first;
                dialog.dismiss();
                return;
            }

            case 2: {
                // Toggle checked + update prefs
                TodoListModel h = (TodoListModel) this.host;
                // The model flag flips first, so both the bound view and the stored preference get
                // the new value.
                h.isChecked = !h.isChecked;

                PrefsStore store = (PrefsStore) this.second;
                store.bindChecked((ItemModel) this.first, h.isChecked);
                // The key is the decimal id, so id 7 is saved as "7". apply() writes
                // asynchronously.
                store.editor.putBoolean(String.valueOf(h.id), h.isChecked).apply();
                return;
            }

            case 3: {
                // Currency converter: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                CurrencyCrtActivity activity = (CurrencyCrtActivity) this.host;

                // beforeEvaluate runs before the expression is read. The display multiplication
                // sign is then turned into * for the evaluator.
                activity.beforeEvaluate();
                activity.currentInput = ((IconGridBinding) this.second).expression.getText().toString();
                activity.currentInput = StringsKt.replace(activity.currentInput, "×", "*", false);

                // An empty expression skips the bracket check and goes straight to evaluate.
                if (activity.currentInput.length() != 0) {
                    // Only counts are compared, not order. "(2×3" gives 1 open and 0 close and is
                    // rejected, while ")(" has one of each and passes.
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.currentInput.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    // On a mismatch, the error text goes into the sheet's result field. The method
                    // then returns with the sheet still open and currentInput holding the
                    // unevaluated expression.
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                // evaluate is given the sheet binding, and its result field is read afterwards as
                // the value to carry over.
                activity.evaluate((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                // The result text becomes the screen's input value and also the new currentInput,
                // so further typing continues from the evaluated number.
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                activity.currentInput = ((IconGridBinding) this.second).result.getText().toString();
                // The sheet closes only on this success path.
                dialog.dismiss();
                return;
            }

            case 4: {
                // Data converter: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                // Same flow as action 3, for the data converter screen.
                DataCrtActivity activity = (DataCrtActivity) this.host;

                activity.beforeEvaluate();
                activity.currentInput = ((IconGridBinding) this.second).expression.getText().toString();
                activity.currentInput = StringsKt.replace(activity.currentInput, "×", "*", false);

                if (activity.currentInput.length() != 0) {
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.currentInput.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                activity.evaluate((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                activity.currentInput = ((IconGridBinding) this.second).result.getText().toString();
                dialog.dismiss();
                return;
            }

            case 5: {
                // Discount calculator: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                DiscountCalActivity activity = (DiscountCalActivity) this.host;

                // Same bracket check as action 3, but the working string is taxText and the
                // evaluator is updateResult.
                activity.vibrateIfEnabled();
                activity.taxText = ((IconGridBinding) this.second).expression.getText().toString();
                activity.taxText = StringsKt.replace(activity.taxText, "×", "*", false);

                if (activity.taxText.length() != 0) {
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.taxText.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                activity.updateResult((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                // The result goes to setPriceText rather than back into taxText, so taxText keeps
                // the expression with * in place of ×.
                activity.setPriceText(((IconGridBinding) this.second).result.getText().toString());
                dialog.dismiss();
                return;
            }

            case 6: {
                // Length converter: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                // Same flow as action 3, for the length converter screen.
                LengthCrtActivity activity = (LengthCrtActivity) this.host;

                activity.beforeEvaluate();
                activity.currentInput = ((IconGridBinding) this.second).expression.getText().toString();
                activity.currentInput = StringsKt.replace(activity.currentInput, "×", "*", false);

                if (activity.currentInput.length() != 0) {
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.currentInput.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                activity.evaluate((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                activity.currentInput = ((IconGridBinding) this.second).result.getText().toString();
                dialog.dismiss();
                return;
            }

            case 7: {
                // Loan calculator: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                // Same flow as action 3, with loanInput as the working string and updateResult as
                // the evaluator.
                LoanCalActivity activity = (LoanCalActivity) this.host;

                activity.vibrateIfNeeded();
                activity.loanInput = ((IconGridBinding) this.second).expression.getText().toString();
                activity.loanInput = StringsKt.replace(activity.loanInput, "×", "*", false);

                if (activity.loanInput.length() != 0) {
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.loanInput.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                activity.updateResult((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                activity.loanInput = ((IconGridBinding) this.second).result.getText().toString();
                dialog.dismiss();
                return;
            }

            case 8: {
                // Loan months
                DialogLoanDateBinding pickerBinding = (DialogLoanDateBinding) this.host;

                // Total months are the year picker times 12 plus the month picker. For example, 2
                // years and 5 months show as 29.
                int year = ((CustomNumberPicker) pickerBinding.yearPicker).getValue() * 12;
                int month = ((CustomNumberPicker) pickerBinding.monthPicker).getValue();

                LoanCalActivity activity = (LoanCalActivity) this.second;
                Dialog loanDialog = (Dialog) this.first;

                // The total goes into the months field as text, and the picker dialog closes.
                activity.binding.months.setText(String.valueOf(year + month));
                loanDialog.dismiss();
                return;
            }

            case 9: {
                // Mass converter: take the calculator dialog's result
                BottomSheetDialog dialog = (BottomSheetDialog) this.first;
                // Same flow as action 3, for the mass converter screen.
                MassCrtActivity activity = (MassCrtActivity) this.host;

                activity.beforeEvaluate();
                activity.currentInput = ((IconGridBinding) this.second).expression.getText().toString();
                activity.currentInput = StringsKt.replace(activity.currentInput, "×", "*", false);

                if (activity.currentInput.length() != 0) {
                    int open = 0;
                    int close = 0;
                    for (char ch : activity.currentInput.toCharArray()) {
                        if (ch == '(') open++;
                        if (ch == ')') close++;
                    }
                    if (open != close) {
                        ((IconGridBinding) this.second).result
                                .setText(activity.getString(R.string.syntax_error));
                        return;
                    }
                }

                activity.evaluate((IconGridBinding) this.second);

                activity.binding.inputValue.setText("");
                activity.binding.inputValue.setText(((IconGridBinding) this.second).result.getText().toString());

                activity.currentInput = ((IconGridBinding) this.second).result.getText().toString();
                dialog.dismiss();
                return;
            }

            case 10: {
                // Picker time (AddTodo)
                SingleDateAndTimePicker picker = (SingleDateAndTimePicker) this.host;
                Dialog dialog = (Dialog) this.first;
                AddTodoListActivity activity = (AddTodoListActivity) this.second;

                // The picker's Date carries a full date, but only its time of day is displayed and
                // saved.
                Date date = picker.getDate();
                ActivityAddTodoBinding addBinding = activity.binding;

                // 24-hour "HH:mm", as the picker is set: 14:05 displays as "14:05".
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String timeStr = sdf.format(date);

                addBinding.timeText.setText(timeStr);

                // A Calendar splits the same Date into separate hour and minute fields.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                // The 24-hour hour is stored, as the display shows it.
                AppPrefs.editor.putInt("selectedHour", calendar.get(Calendar.HOUR_OF_DAY));
                // commit writes synchronously, so each value is stored before the dialog closes.
                AppPrefs.editor.commit();

                AppPrefs.editor.putInt("selectedMinute", calendar.get(Calendar.MINUTE));
                AppPrefs.editor.commit();

                dialog.dismiss();
                return;
            }

            case 11: {
                // Toggle the chip's selection
                EdtTodoListActivity activity = (EdtTodoListActivity) this.host;
                String id = (String) this.first;

                android.content.SharedPreferences prefs =
                        activity.getSharedPreferences("SharedPref", Context.MODE_PRIVATE);
                // The stored value is used as a color resource id for ContextCompat.getColor. -1
                // means no color has been chosen.
                int selectedColor = prefs.getInt("selected_color", -1);
                prefs.getInt("POSITION", -1);

                TextView chip = (TextView) this.second;

                // selectedIds decides the direction, so tapping the same chip twice returns it to
                // the unselected look.
                if (activity.selectedIds.contains(id)) {
                    // turn OFF
                    activity.selectedIds.remove(id);
                    chip.setBackgroundResource(R.drawable.tool_colorth);
                    chip.setTextColor(ContextCompat.getColor(activity, R.color.defaultcolor));
                    // Clearing the tint list removes the chosen color from the unselected
                    // background.
                    ViewCompat.setBackgroundTintList(chip, null);
                } else {
                    // turn ON
                    activity.selectedIds.add(id);
                    chip.setBackgroundResource(R.drawable.tool_coloraft);
                    chip.setTextColor(ContextCompat.getColor(activity, R.color.white));

                    // Without a stored color, the chip keeps its selected background untinted.
                    if (selectedColor != -1) {
                        ColorStateList tint =
                                ColorStateList.valueOf(ContextCompat.getColor(activity, selectedColor));
                        ViewCompat.setBackgroundTintList(chip, tint);
                    }
                }

                // clear the text field; it is enabled only while nothing is selected
                Editable edt = ((TextInputEditText) activity.getBinding().textInput).getText();
                // The text field is cleared on every toggle, on and off alike.
                edt.clear();

                TextInputEditText localTextBox = (TextInputEditText) activity.getBinding().textInput;
                // For example, selecting the first chip disables the field, and deselecting the
                // last one enables it again.
                boolean noSelection = activity.selectedIds.isEmpty();
                localTextBox.setEnabled(noSelection);
                return;
            }

            // Reached by any actionId other than 0 to 11, such as 12.
            default: {
                // Picker time (EditTodo)
                SingleDateAndTimePicker picker = (SingleDateAndTimePicker) this.host;
                Dialog dialog = (Dialog) this.first;
                EdtTodoListActivity activity = (EdtTodoListActivity) this.second;

                Date date = picker.getDate();
                EditTodoBinding editBinding = activity.getBinding();

                // Same 24-hour format; unlike the add screen, no hour or minute is saved to
                // preferences.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                String timeStr = sdf.format(date);

                ((TextInputEditText) editBinding.timeInput).setText(timeStr);
                // The formatted time goes into the edit screen's time field, and the dialog
                // closes.
                dialog.dismiss();
                return;
            }
        }
    }
}
