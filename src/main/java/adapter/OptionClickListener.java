/*
 * Routes clicks from several lists through one View.OnClickListener, whose kind picks the action
 * and fixes what target and extra must be. Kind 0 moves the day selection in a DayAdapter and
 * reports the date as dd/MM/yyyy text. Kind 1 moves the swatch selection in an IconAdapter. Kind 2
 * deletes a saved city time zone from the database and from the WorldTimeAddedListActivity list.
 * Any other kind closes an OptionDialog and applies a currency choice to one of four slots in
 * CurrencyCrtActivity. The position is captured when the listener is built, so the adapters create
 * a new listener on each bind.
 */
package adapter;

import kotlin.jvm.internal.Intrinsics;
import model.CalendarDay;
import model.ColorItem;
import app.download.DownloadContext;
import database.DatabaseHelper;
import app.database.TimeZoneItem;
import dialog.OptionDialog;
import models.CurrencyItem;
import app.binding.CurrencyCrtBinding;
import app.ui.listeners.CurrencySelectListener;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;
import text.TextHelper;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * 0 means day, 1 swatch and 2 city delete; every other value, including the 3 set by the
     * ItemListAdapter constructor, runs the currency branch.
     */
    public final int kind;
    /**
     * Cast in onClick according to kind, so a target that does not match its kind fails with
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * Row index captured at creation; it is not updated if the list changes before the click.
     */
    public final int position;
    /**
     * Per kind this is the CalendarDay, the ColorItem, the Dialog to dismiss, or the OptionDialog
     * to close.
     */
    public final Object extra;

    /**
     * Fixes kind 3, so a click closes the dialog and then applies the chosen row through the
     * adapter's storage.
     */
    public OptionClickListener(ItemListAdapter itemListAdapter, OptionDialog optionDialog, int position) {
        this.kind = 3;
        this.target = itemListAdapter;
        this.extra = optionDialog;
        this.position = position;
    }

    /**
     * General form used by the adapters: i10 is the kind and obj2 the extra.
     */
    public OptionClickListener(Object obj, int i, int i10, Object obj2) {
        this.kind = i10;
        this.target = obj;
        this.position = i;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DayAdapter dayAdapter = (DayAdapter) this.target;
                // The old index is kept in i before being overwritten, so both the old and the new
                // cell can be redrawn.
                int i = dayAdapter.selectedPosition;
                int newPosition = dayAdapter.selectedPosition = this.position;
                CalendarDay calendarDay = (CalendarDay) this.extra;
                dayAdapter.selectedDay = calendarDay;
                // Skipping -1 avoids notifying a row that does not exist when this is the first
                // pick.
                if (i != -1) {
                    dayAdapter.notifyItemRangeChanged(i, 1);
                }
                // Rebinding the new cell lets onBindViewHolder see it as selected; clicking the
                // cell that is already picked simply rebinds it twice.
                dayAdapter.notifyItemRangeChanged(newPosition, 1);
                int i2 = dayAdapter.previousPosition;
                // Compared with the new selection to avoid a third refresh of the same row.
                if (i2 != -1 && i2 != dayAdapter.selectedPosition) {
                    dayAdapter.notifyItemRangeChanged(i2, 1);
                }
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. MONTH is
                // zero-based, so month 2 and dayOfMonth 7 print as 07/03 ahead of the year. The
                // time of day comes from the current clock but is not in the pattern.
                Calendar calendar = Calendar.getInstance();
                calendar.set(1, calendarDay.year);
                calendar.set(2, calendarDay.month);
                calendar.set(5, calendarDay.dayOfMonth);
                String format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.getTime());
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                // The listener receives the formatted text, not the CalendarDay.
                dayAdapter.listener.onItemSelected(format);
                return;
            case 1:
                IconAdapter iconAdapter = (IconAdapter) this.target;
                // Unlike kind 0, the old position is not tracked; notifyDataSetChanged below
                // rebinds every swatch instead.
                iconAdapter.selectedPosition = this.position;
                ColorItem colorItem = (ColorItem) this.extra;
                iconAdapter.listener.onItemSelected(colorItem);
                // Runs after the listener call, so the ring moves only once the listener returns.
                iconAdapter.notifyDataSetChanged();
                return;
            case 2:
                WorldTimeAddedListActivity worldTimeAddedListActivity = (WorldTimeAddedListActivity) this.target;
                // These checks throw UninitializedPropertyAccessException when the activity has
                // not yet set its DAO or its list.
                DownloadContext downloadContext = worldTimeAddedListActivity.cityTimeZoneDao;
                if (downloadContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("iCityTimeZoneDAO");
                    throw null;
                }
                ArrayList arrayList = worldTimeAddedListActivity.worldTimeList;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("worldTimeArrayList");
                    throw null;
                }
                // The row index picks the TimeZoneItem whose cityName keys the delete.
                Object obj = arrayList.get(this.position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                TimeZoneItem timeZoneItem = (TimeZoneItem) obj;
                // A new helper and writable database are opened for this one delete and closed
                // right after it.
                SQLiteDatabase writableDatabase = new DatabaseHelper(downloadContext.context).getWritableDatabase();
                // Removes every row whose CITY_NAME equals the item's name and returns how many
                // rows went.
                int delete = writableDatabase.delete("SELECTED_CITY_TIMEZONE_TABLE", "CITY_NAME =? ", new String[]{timeZoneItem.cityName});
                writableDatabase.close();
                // When no row was deleted, the list stays unchanged and only the name is reported;
                // the dialog in extra is dismissed on both outcomes.
                if (delete <= 0) {
                    ArrayList arrayList2 = worldTimeAddedListActivity.worldTimeList;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("worldTimeArrayList");
                        throw null;
                    }
                    // Toast duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(worldTimeAddedListActivity, "Could not delete item with name: " + ((TimeZoneItem) arrayList2.get(this.position)).cityName, 0).show();
                } else {
                    Toast.makeText(worldTimeAddedListActivity, "Item Deleted Successfully", 0).show();
                    ArrayList arrayList3 = worldTimeAddedListActivity.worldTimeList;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("worldTimeArrayList");
                        throw null;
                    }
                    // remove(Object) drops the first element equal to the one at position;
                    // refreshList, the adapter notify and updateEmptyView then run in that order
                    // on the shortened list.
                    arrayList3.remove(arrayList3.get(this.position));
                    worldTimeAddedListActivity.refreshList();
                    BaseAdapter baseAdapter = worldTimeAddedListActivity.adapter;
                    Intrinsics.checkNotNull(baseAdapter);
                    baseAdapter.notifyDataSetChanged();
                    worldTimeAddedListActivity.updateEmptyView();
                }
                ((Dialog) this.extra).dismiss();
                return;
            default:
                ((OptionDialog) this.extra).close();
                // The OptionDialog is already closed before the choice is applied.
                ItemListAdapter itemListAdapter = (ItemListAdapter) this.target;
                // getClass() makes a null target fail here with NullPointerException before
                // storage is read.
                itemListAdapter.getClass();
                CurrencySelectListener currencySelectListener = (CurrencySelectListener) itemListAdapter.storage;
                // When storage is null, no currency is applied and only the adapter is refreshed.
                if (currencySelectListener != null) {
                    int i3 = this.position;
                    // type picks the slot: 0 first, 1 second, 2 third, any other value fourth.
                    // Each branch stores the item's code on the activity, fills that slot's code,
                    // flag, name and amount hint, recalculates, may save the index, and then
                    // dismisses the listener's dialog.
                    switch (currencySelectListener.type) {
                        case 0:
                            CurrencyCrtActivity currencyCrtActivity = currencySelectListener.activity;
                            // The row position is used directly as an index into the activity's
                            // currencyList, so the rows shown must share that list's order.
                            CurrencyItem currencyItem = (CurrencyItem) currencyCrtActivity.currencyList.get(i3);
                            String str = currencyItem.code;
                            currencyCrtActivity.firstCurrencyCode = str;
                            CurrencyCrtBinding currencyCrtBinding = currencyCrtActivity.binding;
                            if (currencyCrtBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding.firstCodeText.setText(str);
                            CurrencyCrtBinding currencyCrtBinding2 = currencyCrtActivity.binding;
                            if (currencyCrtBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding2.firstFlagImage.setImageResource(currencyItem.flagRes);
                            CurrencyCrtBinding currencyCrtBinding3 = currencyCrtActivity.binding;
                            if (currencyCrtBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding3.firstNameText.setText(TextHelper.appendSuffix(currencyItem.name, ")", new StringBuilder("(")));
                            CurrencyCrtBinding currencyCrtBinding4 = currencyCrtActivity.binding;
                            if (currencyCrtBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding4.firstAmountInput.setHint(currencyItem.name);
                            // Runs after firstCurrencyCode and the slot's views have been updated.
                            CurrencyCrtActivity.updateConversionOutputs(currencyCrtActivity);
                            // Each of from1, from2 and from3 is written only when its flag is
                            // false. For index 4 with freshInput false, flagOne true and flagTwo
                            // false, from1 and from3 become 4 and from2 keeps its old value.
                            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(currencyCrtActivity).edit();
                            if (!currencyCrtActivity.freshInput) {
                                edit.putInt("from1", i3);
                            }
                            if (!currencyCrtActivity.flagOne) {
                                edit.putInt("from2", i3);
                            }
                            if (!currencyCrtActivity.flagTwo) {
                                edit.putInt("from3", i3);
                            }
                            // apply() commits in memory at once and writes to disk in the
                            // background.
                            edit.apply();
                            currencySelectListener.dialog.dismiss();
                            break;
                        case 1:
                            CurrencyCrtActivity currencyCrtActivity2 = currencySelectListener.activity;
                            CurrencyItem currencyItem2 = (CurrencyItem) currencyCrtActivity2.currencyList.get(i3);
                            CurrencyCrtBinding currencyCrtBinding5 = currencyCrtActivity2.binding;
                            if (currencyCrtBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding5.secondAmountInput.setHint(currencyItem2.name);
                            String str2 = currencyItem2.code;
                            currencyCrtActivity2.secondCurrencyCode = str2;
                            CurrencyCrtBinding currencyCrtBinding6 = currencyCrtActivity2.binding;
                            if (currencyCrtBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding6.secondCodeText.setText(str2);
                            CurrencyCrtBinding currencyCrtBinding7 = currencyCrtActivity2.binding;
                            if (currencyCrtBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding7.secondFlagImage.setImageResource(currencyItem2.flagRes);
                            CurrencyCrtBinding currencyCrtBinding8 = currencyCrtActivity2.binding;
                            if (currencyCrtBinding8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding8.secondNameText.setText(TextHelper.appendSuffix(currencyItem2.name, ")", new StringBuilder("(")));
                            // Runs after secondCurrencyCode and the slot's views have been
                            // updated.
                            CurrencyCrtActivity.updateConversionOutputs(currencyCrtActivity2);
                            // The second slot saves to1 only when freshInput is false.
                            if (!currencyCrtActivity2.freshInput) {
                                SharedPreferences.Editor edit2 = PreferenceManager.getDefaultSharedPreferences(currencyCrtActivity2).edit();
                                edit2.putInt("to1", i3);
                                edit2.apply();
                            }
                            currencySelectListener.dialog.dismiss();
                            break;
                        case 2:
                            CurrencyCrtActivity currencyCrtActivity3 = currencySelectListener.activity;
                            CurrencyItem currencyItem3 = (CurrencyItem) currencyCrtActivity3.currencyList.get(i3);
                            CurrencyCrtBinding currencyCrtBinding9 = currencyCrtActivity3.binding;
                            if (currencyCrtBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding9.thirdAmountInput.setHint(currencyItem3.name);
                            String str3 = currencyItem3.code;
                            currencyCrtActivity3.thirdCurrencyCode = str3;
                            CurrencyCrtBinding currencyCrtBinding10 = currencyCrtActivity3.binding;
                            if (currencyCrtBinding10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding10.thirdCodeText.setText(str3);
                            CurrencyCrtBinding currencyCrtBinding11 = currencyCrtActivity3.binding;
                            if (currencyCrtBinding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding11.thirdFlagImage.setImageResource(currencyItem3.flagRes);
                            CurrencyCrtBinding currencyCrtBinding12 = currencyCrtActivity3.binding;
                            if (currencyCrtBinding12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding12.thirdNameText.setText(TextHelper.appendSuffix(currencyItem3.name, ")", new StringBuilder("(")));
                            CurrencyCrtActivity.updateConversionOutputs(currencyCrtActivity3);
                            // The third slot saves to2 only when flagOne is false.
                            if (!currencyCrtActivity3.flagOne) {
                                SharedPreferences.Editor edit3 = PreferenceManager.getDefaultSharedPreferences(currencyCrtActivity3).edit();
                                edit3.putInt("to2", i3);
                                edit3.apply();
                            }
                            currencySelectListener.dialog.dismiss();
                            break;
                        default:
                            CurrencyCrtActivity currencyCrtActivity4 = currencySelectListener.activity;
                            CurrencyItem currencyItem4 = (CurrencyItem) currencyCrtActivity4.currencyList.get(i3);
                            CurrencyCrtBinding currencyCrtBinding13 = currencyCrtActivity4.binding;
                            if (currencyCrtBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding13.fourthAmountInput.setHint(currencyItem4.name);
                            String str4 = currencyItem4.code;
                            currencyCrtActivity4.fourthCurrencyCode = str4;
                            CurrencyCrtBinding currencyCrtBinding14 = currencyCrtActivity4.binding;
                            if (currencyCrtBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding14.fourthCodeText.setText(str4);
                            CurrencyCrtBinding currencyCrtBinding15 = currencyCrtActivity4.binding;
                            if (currencyCrtBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding15.fourthFlagImage.setImageResource(currencyItem4.flagRes);
                            CurrencyCrtBinding currencyCrtBinding16 = currencyCrtActivity4.binding;
                            if (currencyCrtBinding16 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            currencyCrtBinding16.fourthNameText.setText(TextHelper.appendSuffix(currencyItem4.name, ")", new StringBuilder("(")));
                            CurrencyCrtActivity.updateConversionOutputs(currencyCrtActivity4);
                            // The fourth slot saves to3 only when flagTwo is false.
                            if (!currencyCrtActivity4.flagTwo) {
                                SharedPreferences.Editor edit4 = PreferenceManager.getDefaultSharedPreferences(currencyCrtActivity4).edit();
                                edit4.putInt("to3", i3);
                                edit4.apply();
                            }
                            currencySelectListener.dialog.dismiss();
                            break;
                    }
                }
                // Runs even when storage is null, after any currency has been applied.
                itemListAdapter.notifyDataSetChanged();
                return;
        }
    }
}
