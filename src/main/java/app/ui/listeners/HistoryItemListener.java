/*
 * Drives deleting one history entry in two clicks. A listener with any nonzero action dismisses
 * its dialog and opens a confirmation dialog. The confirm button of that dialog gets a new
 * listener with action 0 for the same position. Action 0 deletes the entry's row from the history
 * table by id. On success it removes the entry from the activity's historyList, notifies
 * historyAdapter and swaps the list for the empty view once nothing is left. Both paths read and
 * change state held by the activity, so historyList, dbHelper, historyAdapter and binding must be
 * set before a click.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.binding.HistoryCalBinding;
import app.calendar.DialogDismissListener;
import bridge.DialogConfirmBinding;
import model.HistoryItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

public final class HistoryItemListener
implements View.OnClickListener {
    /**
     * 0 runs the delete; any other value opens the confirmation dialog.
     */
    public final int action;
    public final Dialog dialog;
    public final HistoryCalActivity activity;
    /**
     * Index into activity.historyList, read when the delete runs, so the list must not shift
     * between showing the dialog and confirming.
     */
    public final int position;

    public HistoryItemListener(Dialog dialog, HistoryCalActivity activity, int position, int action) {
        this.action = action;
        this.dialog = dialog;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int position = this.position;
        HistoryCalActivity activity = this.activity;
        Dialog dialog = this.dialog;
        switch (action) {
            case 0: {
                // Delete the confirmed history entry from the database and the list
                int defaultIndex = HistoryCalActivity.DEFAULT_INDEX;
                // The confirmation dialog closes before the database work, so it is gone whichever
                // way the delete ends.
                dialog.dismiss();
                String[] whereArgs = new String[1];
                ArrayList historyList = activity.historyList;
                Intrinsics.checkNotNull(historyList);
                HistoryItem item = (HistoryItem) historyList.get(position);
                SQLiteOpenHelper dbHelper = activity.dbHelper;
                Intrinsics.checkNotNull(dbHelper);
                int id = item.id;
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                whereArgs[0] = String.valueOf(id);
                // delete returns the count of removed rows; with zero, for example when no row has
                // that id, the list and adapter are left alone and a failure message shows.
                if (writableDatabase.delete("history", "id=?", whereArgs) > 0) {
                    ArrayList updatedList = activity.historyList;
                    Intrinsics.checkNotNull(updatedList);
                    // The entry is removed from the list at the same index the adapter is told
                    // about, one item, so list and adapter stay in step.
                    updatedList.remove(position);
                    RecyclerView.Adapter historyAdapter = activity.historyAdapter;
                    Intrinsics.checkNotNull(historyAdapter);
                    historyAdapter.notifyItemRangeRemoved(position, 1);
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, activity.getString(R.string.history_deleted), 0).show();
                    dialog.dismiss();
                    ArrayList remainingList = activity.historyList;
                    Intrinsics.checkNotNull(remainingList);
                    // Once the last entry is gone, the recycler is hidden (8, GONE) and the empty
                    // view is shown (0, VISIBLE).
                    if (remainingList.isEmpty()) {
                        HistoryCalBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((RecyclerView) binding.historyRecycler).setVisibility(8);
                        HistoryCalBinding currentBinding = activity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) currentBinding.emptyView).setVisibility(0);
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(activity, activity.getString(R.string.history_delete_failed), 0).show();
                }
                return;
            }
            default: {
                // Ask the user to confirm the deletion
                dialog.dismiss();
                int defaultIndex = HistoryCalActivity.DEFAULT_INDEX;
                Dialog deleteDialog = new Dialog(activity);
                DialogConfirmBinding dialogBinding = DialogConfirmBinding.inflate(activity.getLayoutInflater());
                deleteDialog.setContentView((LinearLayout) dialogBinding.root);
                Window window = deleteDialog.getWindow();
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; 17 is
                    // Gravity.CENTER.
                    window.setLayout(-1, -2);
                    window.setGravity(17);
                }
                Window dialogWindow = deleteDialog.getWindow();
                Intrinsics.checkNotNull(dialogWindow);
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                deleteDialog.setCancelable(true);
                deleteDialog.setCanceledOnTouchOutside(true);
                View confirmButton = (TextView) dialogBinding.confirmButton;
                View cancelButton = (LinearLayout) dialogBinding.cancelButton;
                SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPref", 0);
                int selectedColor = sharedPreferences.getInt("selected_color", -1);
                sharedPreferences.getInt("POSITION", -1);
                // selected_color holds a color resource id; -1 means none was saved, and the
                // confirm button keeps its default tint.
                if (selectedColor != -1) {
                    ColorStateList colorStateList = ColorStateList.valueOf(activity.getResources().getColor(selectedColor));
                    ViewCompat.setBackgroundTintList(confirmButton, colorStateList);
                }
                cancelButton.setOnClickListener(new DialogDismissListener(deleteDialog, 14));
                // Confirm reuses this class with action 0 and the new dialog, so the delete branch
                // dismisses the confirmation dialog, not the one closed above.
                confirmButton.setOnClickListener(new HistoryItemListener(deleteDialog, activity, position, 0));
                deleteDialog.show();
                return;
            }
        }
    }
}
