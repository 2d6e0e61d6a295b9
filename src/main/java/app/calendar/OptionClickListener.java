/*
 * One instance serves one button, and the mode fixed at construction picks its action. Each action
 * works on the fragment's binding views, layout inflater, permission arrays or image launcher, so
 * the fragment's view must exist when a click arrives.
 */
package app.calendar;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import adapter.ClickDispatcher;

import dialog.InputDialogBinding;

/**
 * The note editor's option buttons, by mode. 0: shows or hides the month calendar. 1: asks for a
 * checklist item (ClickDispatcher 1 adds it). 2: shows or hides the colour row. 3: opens the image
 * screen, asking for the photo permission first when it is not granted. selectedColor is the
 * theme colour resource (-1: none), used on the dialog's button.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int selectedColor;
    public final int mode;
    public final CalendarFragment fragment;

    public OptionClickListener(int selectedColor, int mode, CalendarFragment fragment) {
        this.selectedColor = selectedColor;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CalendarFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                toggle(fragment.binding.linearLayout1);
                return;
            case 1:
                // A new dialog and binding are built on each click, so nothing is reused from an
                // earlier dialog.
                InputDialogBinding dialogBinding = InputDialogBinding.inflate(fragment.getLayoutInflater());
                Dialog dialog = new Dialog(fragment.requireActivity());
                dialog.setContentView(dialogBinding.root);
                Window window = dialog.getWindow();
                if (window != null) {
                    // The width is 90% of the screen width in pixels, truncated: on a
                    // 1080-pixel-wide screen the dialog is 972 pixels wide, and its height wraps
                    // the content.
                    window.setLayout((int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.9d), ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                    // Replaces the dialog window's default background with a transparent one.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                // A value of -1 skips the tint and leaves the button's own background tint.
                if (this.selectedColor != -1) {
                    ViewCompat.setBackgroundTintList(dialogBinding.addButton, ColorStateList.valueOf(ContextCompat.getColor(fragment.requireContext(), this.selectedColor)));
                }
                dialogBinding.addButton.setOnClickListener(new ClickDispatcher(fragment, dialogBinding, dialog, 1));
                dialog.show();
                return;
            case 2:
                toggle(fragment.binding.recyclerView2);
                return;
            default:
                // On API 33 and above the first entry of mediaPermissions is checked, on older
                // levels the first entry of storagePermissions; only that one permission is
                // checked.
                String permission = Build.VERSION.SDK_INT >= 33 ? fragment.mediaPermissions[0] : fragment.storagePermissions[0];
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    fragment.openImageActivity();
                } else {
                    // Without the grant, the permission is requested through pickImageLauncher,
                    // and the image screen is not opened on this click.
                    fragment.pickImageLauncher.launch(permission);
                }
        }
    }

    /**
     * VISIBLE becomes GONE, while GONE and INVISIBLE both become VISIBLE.
     */
    private static void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
