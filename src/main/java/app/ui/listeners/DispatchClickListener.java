/*
 * Routes taps from several unrelated screens through one click listener, picking the branch by the
 * mode given at construction and casting the four Object fields to the types that branch expects.
 * Mode 0 shares a discount summary as plain text. Mode 1 toggles the selected row of a language
 * list and tells the adapter's listener. Mode 2 and every other mode read a date picker, save the
 * date in shared preferences, show it formatted on a to-do screen and close the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.example.todolistapp.Activitys.AddTodoListActivity;
import com.example.todolistapp.Activitys.EdtTodoListActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.DiscountCalActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import language.picker.ItemHolder;
import language.picker.LanguageAdapter;
import app.binding.ActivityAddTodoBinding;
import databinding.EditTodoBinding;
import callbacks.LanguageClickListener;
import kotlin.collections.CollectionsKt;
import helpers.TextHelper;
import io.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import model.LanguageItem;
import c1.g_2;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Modes 0, 1 and 2 have their own cases; any other value takes the edit to-do date branch.
     */
    public final int mode;
    /**
     * Each branch casts these four fields in order, so passing them in another order or with a
     * mismatched mode fails with ClassCastException at the first cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchClickListener(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        int position;
        switch (this.mode) {
            case 0: {
                int noValue = DiscountCalActivity.NO_VALUE;
                // The three strings are the saved amount, the tax and the final price, each
                // grouped with commas by the activity before it follows its label.
                DiscountCalActivity discountCalActivity = (DiscountCalActivity) this.first;
                String strFormatCommas = discountCalActivity.formatCommas((String) this.second);
                String strFormatCommas2 = discountCalActivity.formatCommas((String) this.third);
                String strFormatCommas3 = discountCalActivity.formatCommas((String) this.fourth);
                StringBuilder builder = TextHelper.builderOf("Total Amount Save:", strFormatCommas, " \nTax:", strFormatCommas2, "\nFinal Price:");
                builder.append(strFormatCommas3);
                String str = String.format(builder.toString(), Arrays.copyOf(new Object[0], 0));
                // A plain-text SEND intent inside a chooser with no title lets the user pick any
                // app that accepts shared text.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", str);
                intent.setType("text/plain");
                discountCalActivity.startActivity(Intent.createChooser(intent, null));
                break;
            }
            case 1: {
                LanguageAdapter languageAdapter = (LanguageAdapter) this.first;
                ItemHolder itemHolder = (ItemHolder) this.second;
                GradientDrawable gradientDrawable = (GradientDrawable) this.third;
                LanguageItem languageItem = (LanguageItem) this.fourth;
                // Finds the tapped item's index in sourceItems by comparing language codes. The
                // first match wins if codes repeat, and position stays -1 when no code matches.
                Iterator it = languageAdapter.sourceItems.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        if (((LanguageItem) it.next()).code.equals(languageItem.code)) {
                            position = index;
                            break;
                        }
                        index++;
                    } else {
                        position = -1;
                        break;
                    }
                }
                // With row 2 already selected, tapping row 2 sets selectedPosition to -1 and
                // restores the default background resource, while tapping row 4 moves the
                // selection to 4 and applies the passed drawable.
                int selected = languageAdapter.selectedPosition;
                g_2 rowHolder = itemHolder.binding;
                // tapping the selected row again clears the selection
                if (selected == position) {
                    languageAdapter.selectedPosition = -1;
                    ((LinearLayout) rowHolder.c).setBackgroundResource(R.drawable.lang_row_bg);
                } else {
                    languageAdapter.selectedPosition = position;
                    ((LinearLayout) rowHolder.c).setBackground(gradientDrawable);
                }
                String str2 = (String) CollectionsKt.getOrNull(languageAdapter.values, position);
                LanguageClickListener languageClickListener = languageAdapter.listener;
                // The listener, when set, receives the tapped index in both the select and the
                // clear case.
                if (languageClickListener != null) {
                    languageClickListener.onSelected(position);
                }
                // Redraws every row so each reflects the new selectedPosition.
                languageAdapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                int initialValue = AddTodoListActivity.INITIAL_VALUE;
                DatePicker datePicker = (DatePicker) this.first;
                // DatePicker months run from 0 to 11, and that zero-based month is both stored and
                // passed to Calendar.set, which uses the same numbering.
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int dayOfMonth = datePicker.getDayOfMonth();
                // Each value is put and then committed on its own, giving three synchronous
                // writes; checkNotNull throws a NullPointerException if AppPrefs.editor was never
                // set.
                SharedPreferences.Editor editor = AppPrefs.editor;
                Intrinsics.checkNotNull(editor);
                editor.putInt("selectedYear", year);
                SharedPreferences.Editor editor2 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor2);
                editor2.commit();
                SharedPreferences.Editor editor3 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor3);
                editor3.putInt("selectedMonth", month);
                SharedPreferences.Editor editor4 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor4);
                editor4.commit();
                SharedPreferences.Editor editor5 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor5);
                editor5.putInt("selectedDay", dayOfMonth);
                SharedPreferences.Editor editor6 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor6);
                editor6.commit();
                // The shared Calendar is changed in place, so its owner sees the picked date after
                // this call.
                Calendar calendar = (Calendar) this.second;
                calendar.set(year, month, dayOfMonth);
                // The pattern gives the day without padding, the abbreviated month name in the
                // device locale and a four-digit year.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
                ActivityAddTodoBinding activityBinding = ((AddTodoListActivity) this.third).binding;
                // A binding that was never assigned raises an uninitialized-property exception
                // before the dialog is dismissed.
                if (activityBinding != null) {
                    activityBinding.dateText.setText(simpleDateFormat.format(calendar.getTime()));
                    ((Dialog) this.fourth).dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                // Mirrors the add branch but stores under the keys ending in 1, so a date picked
                // here does not overwrite the date saved by the add branch.
                int initialValue = EdtTodoListActivity.INITIAL_VALUE;
                DatePicker datePicker2 = (DatePicker) this.first;
                int year2 = datePicker2.getYear();
                int month2 = datePicker2.getMonth();
                int dayOfMonth2 = datePicker2.getDayOfMonth();
                SharedPreferences.Editor editor7 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor7);
                editor7.putInt("selectedYear1", year2);
                SharedPreferences.Editor editor8 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor8);
                editor8.commit();
                SharedPreferences.Editor editor9 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor9);
                editor9.putInt("selectedMonth1", month2);
                SharedPreferences.Editor editor10 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor10);
                editor10.commit();
                SharedPreferences.Editor editor11 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor11);
                editor11.putInt("selectedDay1", dayOfMonth2);
                SharedPreferences.Editor editor12 = AppPrefs.editor;
                Intrinsics.checkNotNull(editor12);
                editor12.commit();
                Calendar calendar2 = (Calendar) this.second;
                calendar2.set(year2, month2, dayOfMonth2);
                String strFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(calendar2.getTime());
                EditTodoBinding binding = ((EdtTodoListActivity) this.third).getBinding();
                ((TextInputEditText) binding.dateInput).setText(strFormat);
                ((Dialog) this.fourth).dismiss();
                break;
            }
        }
    }
}
