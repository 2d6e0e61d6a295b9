/*
 * Handles clicks on the loan calculator screen, and the action code passed to the constructor
 * fixes which behaviour each listener instance runs. Two codes show either the bill keypad or the
 * interest keypad after sizing its keys from the screen width. Three codes open dialogs: a loan
 * type chooser, a two-wheel number picker and an info dialog. Any other code checks the amount,
 * rate and tenure fields, computes the total amount and total interest for the loan type shown in
 * tvLoanType, and writes both results in the format set by the activity's separator setting. All
 * shared state lives on the activity: its binding, mode, selectedColor and separator.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.LoanCalActivity;
import com.simple.easycalc.decimal.calculator.utils.CustomNumberPicker;

import adapter.ClickDispatcher;
import adapter.DispatchingClickListener;
import bridge.DialogConfirmBinding;
import app.calendar.DialogDismissListener;
import json.model.LoanTypeViews;
import picker.DialogLoanDateBinding;

import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.StringsKt;

// Handles the clicks of the loan calculator screen; `action` selects which one.
// Any action code without its own case runs the calculation.
public final class LoanCalClickListener implements View.OnClickListener {

    /**
     * The codes are not listed in value order. Codes 1, 4 and 5 open dialogs, and 2 and 3 switch
     * keypads. Any value with no case, such as 6 or a negative number, goes to the default branch
     * and runs the calculation.
     */
    private static final int ACTION_BACK = 0;
    private static final int ACTION_DIALOG_OPTIONS = 1;  // loan type options dialog
    private static final int ACTION_DIALOG_PICKER = 4;  // number picker dialog
    private static final int ACTION_DIALOG_INFO = 5;
    private static final int ACTION_MODE_LOAN = 2;
    private static final int ACTION_MODE_INTEREST = 3;

    /**
     * Set once in the constructor, so a listener always does the same thing; each button needs its
     * own instance.
     */
    public final int action;
    public final LoanCalActivity activity;

    /**
     * Nothing is checked here. The activity must still be alive when a click arrives, because
     * every branch reads its binding or creates windows from it.
     */
    public LoanCalClickListener(LoanCalActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * The clicked view is never read; the behaviour depends only on action.
     */
    @Override
    public final void onClick(View view) {
        // Dialog branches that find every view end in return. The keypad and info branches, and
        // the calculation, end in break. A dialog branch that lacks a view throws after its
        // labelled block.
        switch (action) {
            case ACTION_BACK:
                // Back handling is left to the activity, so whatever it does on back applies to
                // this button too.
                activity.onBackPressed();
                break;
            case ACTION_DIALOG_OPTIONS: {
                // Both keypads are hidden before the dialog is built, so neither stays on screen
                // behind it.
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomInterestKeyboard.setVisibility(View.GONE);
                View optionsView = activity.getLayoutInflater().inflate(R.layout.dialog_loan_type, null, false);
                int missingId;
                // Each lookup stores its id in missingId before the null test. A break therefore
                // leaves the id of the first absent view, and the code after the block turns that
                // id into a resource name for the exception.
                missingView:
                {
                    missingId = 2131362105;
                    TextView firstOptionText = (TextView) ViewBindings.findChildViewById(optionsView, 2131362105);
                    if (firstOptionText == null) {
                        break missingView;
                    }
                    missingId = 2131362106;
                    TextView secondOptionText = (TextView) ViewBindings.findChildViewById(optionsView, 2131362106);
                    if (secondOptionText == null) {
                        break missingView;
                    }
                    missingId = 2131362107;
                    TextView thirdOptionText = (TextView) ViewBindings.findChildViewById(optionsView, 2131362107);
                    if (thirdOptionText == null) {
                        break missingView;
                    }
                    missingId = 2131362109;
                    ImageView firstOptionIcon = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362109);
                    if (firstOptionIcon == null) {
                        break missingView;
                    }
                    missingId = 2131362110;
                    ImageView secondOptionIcon = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362110);
                    if (secondOptionIcon == null) {
                        break missingView;
                    }
                    missingId = 2131362111;
                    ImageView thirdOptionIcon = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362111);
                    if (thirdOptionIcon == null) {
                        break missingView;
                    }
                    missingId = 2131362112;
                    ImageView firstOptionCheck = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362112);
                    if (firstOptionCheck == null) {
                        break missingView;
                    }
                    missingId = 2131362113;
                    ImageView secondOptionCheck = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362113);
                    if (secondOptionCheck == null) {
                        break missingView;
                    }
                    missingId = 2131362114;
                    ImageView thirdOptionCheck = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362114);
                    if (thirdOptionCheck == null) {
                        break missingView;
                    }
                    missingId = 2131362250;
                    // Only a click listener is attached to this view, so it is kept as a plain
                    // View after the cast.
                    View closeIcon = (ImageView) ViewBindings.findChildViewById(optionsView, 2131362250);
                    if (closeIcon == null) {
                        break missingView;
                    }
                    // The cast needs the inflated root to be a LinearLayout; any other root type
                    // throws ClassCastException here.
                    LinearLayout rootLayout = (LinearLayout) optionsView;
                    missingId = 2131362345;
                    // The card is only checked for presence and is not kept.
                    if ((CardView) ViewBindings.findChildViewById(optionsView, 2131362345) == null) {
                        break missingView;
                    }
                    missingId = 2131362391;
                    View firstOptionRow = (LinearLayout) ViewBindings.findChildViewById(optionsView, 2131362391);
                    if (firstOptionRow == null) {
                        break missingView;
                    }
                    missingId = 2131362392;
                    View secondOptionRow = (LinearLayout) ViewBindings.findChildViewById(optionsView, 2131362392);
                    if (secondOptionRow == null) {
                        break missingView;
                    }
                    missingId = 2131362393;
                    View thirdOptionRow = (LinearLayout) ViewBindings.findChildViewById(optionsView, 2131362393);
                    if (thirdOptionRow == null) {
                        break missingView;
                    }
                    // Grouping the three texts, icons and check marks lets setModeSelection and
                    // each option listener reach every row through one object.
                    LoanTypeViews dialogViews = new LoanTypeViews();
                    dialogViews.firstOptionText = firstOptionText;
                    dialogViews.secondOptionText = secondOptionText;
                    dialogViews.thirdOptionText = thirdOptionText;
                    dialogViews.firstOptionIcon = firstOptionIcon;
                    dialogViews.secondOptionIcon = secondOptionIcon;
                    dialogViews.thirdOptionIcon = thirdOptionIcon;
                    dialogViews.firstOptionCheck = firstOptionCheck;
                    dialogViews.secondOptionCheck = secondOptionCheck;
                    dialogViews.thirdOptionCheck = thirdOptionCheck;
                    // The AlertDialog wraps the inflated root directly, so the layout supplies all
                    // buttons and no builder buttons are added.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(rootLayout);
                    AlertDialog alertDialog = builder.create();
                    Window dialogWindow = alertDialog.getWindow();
                    if (dialogWindow != null) {
                        // A ColorDrawable of 0 is fully transparent, so only the layout's own
                        // background shows.
                        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                        // Flag 2 is the library's dim-behind flag, and 48 is top gravity, so the
                        // dialog sits at the top without darkening the screen.
                        dialogWindow.clearFlags(2);
                        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                        attributes.gravity = 48;
                        dialogWindow.setAttributes(attributes);
                    }
                    alertDialog.setCancelable(true);
                    alertDialog.setCanceledOnTouchOutside(true);
                    // Mode 0 is private mode. A stored selected_color of -1 means no colour was
                    // chosen.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("SharedPref", 0);
                    int savedColor = sharedPreferences.getInt("selected_color", -1);
                    sharedPreferences.getInt("POSITION", -1);
                    int highlightColor;
                    // The stored value goes to ContextCompat.getColor as a colour resource id, so
                    // it must be a resource id and not an ARGB value. Otherwise the fixed resource
                    // below is used.
                    if (savedColor != -1) {
                        highlightColor = ContextCompat.getColor(activity, savedColor);
                    } else {
                        highlightColor = ContextCompat.getColor(activity, 2131100221);
                    }
                    int plainColor = ContextCompat.getColor(activity, 2131100489);
                    // The rows are labelled loan, interest and term in that order, which matches
                    // the indices 0, 1 and 2 given to the row listeners below.
                    firstOptionText.setText(activity.getString(R.string.loan));
                    secondOptionText.setText(activity.getString(R.string.interest));
                    thirdOptionText.setText(activity.getString(R.string.term));
                    // The current tvLoanType label is passed along with both colours, so the
                    // selection is set from what the screen shows before the dialog opens.
                    LoanCalActivity.setModeSelection(activity, dialogViews, highlightColor, plainColor,
                            String.valueOf(activity.binding.tvLoanType.getText()));
                    // Every row listener shares the same dialog, views and colours; only the final
                    // index differs.
                    firstOptionRow.setOnClickListener(new DialogOptionClickListener(activity, alertDialog, dialogViews,
                            highlightColor, plainColor, 0));
                    secondOptionRow.setOnClickListener(new DialogOptionClickListener(activity, alertDialog, dialogViews,
                            highlightColor, plainColor, 1));
                    thirdOptionRow.setOnClickListener(new DialogOptionClickListener(activity, alertDialog, dialogViews,
                            highlightColor, plainColor, 2));
                    closeIcon.setOnClickListener(new DialogCloseListener(alertDialog, 0));
                    alertDialog.show();
                    // Returning here skips the exception code that follows the labelled block.
                    return;
                }
                // Reached only through a break. getResourceName turns the numeric id into its
                // resource name for the message.
                String resourceName = optionsView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case ACTION_MODE_LOAN:
                // The mode string is stored on the activity before the keypad is shown.
                activity.mode = "Loan";
                activity.binding.llBottomBillKeyboard.setVisibility(View.VISIBLE);
                activity.binding.llBottomInterestKeyboard.setVisibility(View.GONE);
                // Example: a width of 1080 px at density 3 gives availableWidth 1010, margin 6 and
                // totalMargins 18. buttonSize is then (1010 - 18) / 4 = 248 px.
                DisplayMetrics metrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenWidth = metrics.widthPixels;
                // The 70 is raw pixels and is not scaled by density, unlike the margins below.
                int containerPadding = 70;
                int availableWidth = screenWidth - containerPadding;
                int columns = 4;
                // The int casts truncate. At density 2.625 the margin becomes 5 (from 5.25) and
                // totalMargins becomes 15 (from 15.75).
                int margin = (int) (2 * metrics.density);
                int totalMargins = (int) (6 * metrics.density);
                int buttonSize = (availableWidth - totalMargins) / columns;
                View[] allButtons = new View[]{
                        activity.binding.ivBillKeyLeft,
                        activity.binding.btnBill7,
                        activity.binding.btnBill8,
                        activity.binding.btnBill9,
                        activity.binding.btnBillSide,
                        activity.binding.btnBill4,
                        activity.binding.btnBill5,
                        activity.binding.btnBill6,
                        activity.binding.ivBillKeyLeft,
                        activity.binding.btnBill1,
                        activity.binding.btnBill2,
                        activity.binding.btnBill3,
                        activity.binding.btnBillBottomLeft,
                        activity.binding.btnBillBottom,
                        activity.binding.ivBillBottom,
                        activity.binding.ivBillBottomRight,
                        activity.binding.btnBillDone
                };
                // Every listed view gets the same width. Height is left as the layout set it.
                // getLayoutParams must not be null, which holds for views already inside the
                // inflated layout.
                for (View view2 : allButtons) {
                    ViewGroup.LayoutParams params = view2.getLayoutParams();
                    params.width = buttonSize;
                    // Margins are applied only when the parent's params support them; otherwise
                    // only the width changes.
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(margin, margin, margin, margin);
                    }
                    // Setting the params again makes the view take the new width. Changing the
                    // object in place alone would not request a new layout.
                    view2.setLayoutParams(params);
                }
                // The animation runs after sizing, so the keypad appears at its new key sizes.
                activity.animateLinearLayout(activity.binding.llBottomBillKeyboard);
                break;
            case ACTION_MODE_INTEREST:
                activity.mode = "Interest";
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomInterestKeyboard.setVisibility(View.VISIBLE);
                DisplayMetrics metrics2 = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(metrics2);
                int screenWidth2 = metrics2.widthPixels;
                int containerPadding2 = 70;
                int availableWidth2 = screenWidth2 - containerPadding2;
                int columns2 = 4;
                int margin2 = (int) (2 * metrics2.density);
                int totalMargins2 = (int) (6 * metrics2.density);
                // The sizing is the same as in the bill branch, so the same 1080 px example gives
                // 248 px keys.
                int buttonSize2 = (availableWidth2 - totalMargins2) / columns2;
                View[] interestButtons = new View[]{
                        activity.binding.ivInterestKeyLeft,
                        activity.binding.btnInterest7,
                        activity.binding.btnInterest8,
                        activity.binding.btnInterest9,
                        activity.binding.btnInterestSide,
                        activity.binding.btnInterest4,
                        activity.binding.btnInterest5,
                        activity.binding.btnInterest6,
                        activity.binding.ivInterestKeyLeft,
                        activity.binding.btnInterest1,
                        activity.binding.btnInterest2,
                        activity.binding.btnInterest3,
                        activity.binding.ivInterestBottom,
                        activity.binding.ivInterestBottomRight,
                        activity.binding.btnInterestDone,
                };
                for (View view2 : interestButtons) {
                    ViewGroup.LayoutParams params = view2.getLayoutParams();
                    params.width = buttonSize2;
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) params).setMargins(margin2, margin2, margin2, margin2);
                    }
                    view2.setLayoutParams(params);
                }
                // post queues the runnable on the UI thread to run after this click handler
                // returns. It receives the computed key width, the margin and code 1.
                activity.binding.btnInterest7.post(new LayoutSizeRunnable(activity, buttonSize2, margin2, 1));
                activity.animateLinearLayout(activity.binding.llBottomInterestKeyboard);
                break;
            case ACTION_DIALOG_PICKER: {
                // This branch hides both keypads, as the loan type branch does.
                activity.binding.llBottomBillKeyboard.setVisibility(View.GONE);
                activity.binding.llBottomInterestKeyboard.setVisibility(View.GONE);
                Dialog dialog = new Dialog(activity);
                View pickerView = activity.getLayoutInflater().inflate(R.layout.dialog_loan_date, null, false);
                int missingId;
                missingView:
                {
                    // The same missing-id pattern applies here. The first three views are only
                    // checked for presence.
                    missingId = 2131362273;
                    if ((LinearLayout) ViewBindings.findChildViewById(pickerView, 2131362273) == null) {
                        break missingView;
                    }
                    missingId = 2131362281;
                    if ((LinearLayout) ViewBindings.findChildViewById(pickerView, 2131362281) == null) {
                        break missingView;
                    }
                    missingId = 2131362262;
                    if ((ImageView) ViewBindings.findChildViewById(pickerView, 2131362262) == null) {
                        break missingView;
                    }
                    missingId = 2131362429;
                    CustomNumberPicker customNumberPicker2 = (CustomNumberPicker) ViewBindings.findChildViewById(pickerView, 2131362429);
                    if (customNumberPicker2 == null) {
                        break missingView;
                    }
                    missingId = 2131362861;
                    CustomNumberPicker customNumberPicker = (CustomNumberPicker) ViewBindings.findChildViewById(pickerView, 2131362861);
                    if (customNumberPicker == null) {
                        break missingView;
                    }
                    LinearLayout rootLayout = (LinearLayout) pickerView;
                    // The binding holds the root and both pickers, and it is handed to the OK
                    // listener below.
                    DialogLoanDateBinding pickerBinding = new DialogLoanDateBinding(rootLayout, customNumberPicker2, customNumberPicker);
                    dialog.setContentView(rootLayout);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // -1 and -2 are match-parent width and wrap-content height, and 17 is
                        // centre gravity.
                        window.setLayout(-1, -2);
                        window.setGravity(17);
                    }
                    Window window2 = dialog.getWindow();
                    // Unlike the null test above, this throws NullPointerException when the dialog
                    // has no window.
                    Objects.requireNonNull(window2);
                    window2.setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // These lookups work only after setContentView. Their results are used without
                    // null checks, so the layout must contain all three ids.
                    LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.ok_layout);
                    LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.cancel_layout);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.picker_icon);
                    // The picker with id 2131362861 offers 0 to 99 (100 values); the other offers
                    // 0 to 11 (12 values).
                    customNumberPicker.setMinValue(0);
                    customNumberPicker.setMaxValue(99);
                    customNumberPicker2.setMinValue(0);
                    customNumberPicker2.setMaxValue(11);
                    Typeface font;
                    if (activity.isRestricted()) {
                        font = null;
                    } else {
                        // The font is loaded by resource id through ResourcesCompat.
                        font = ResourcesCompat.getFont(activity, 2131296262);
                    }
                    // A selectedColor of -1 means no colour was chosen. In that case the icon
                    // keeps its own colour and both pickers use accent_default. Unselected values
                    // are grey #AAAAAA in both cases.
                    if (activity.selectedColor != -1) {
                        imageView.setColorFilter(ContextCompat.getColor(activity, activity.selectedColor), PorterDuff.Mode.SRC_IN);
                        customNumberPicker.setSelectedTextColor(customNumberPicker.getResources().getColor(activity.selectedColor));
                        customNumberPicker.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        Objects.requireNonNull(font);
                        customNumberPicker.setFontTypeface(font);
                        customNumberPicker2.setSelectedTextColor(customNumberPicker2.getResources().getColor(activity.selectedColor));
                        customNumberPicker2.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        customNumberPicker2.setFontTypeface(font);
                        customNumberPicker.setSelectedTextColor(activity.getResources().getColor(activity.selectedColor));
                        customNumberPicker.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        customNumberPicker2.setSelectedTextColor(activity.getResources().getColor(activity.selectedColor));
                        customNumberPicker2.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                    } else {
                        customNumberPicker.setSelectedTextColor(customNumberPicker.getResources().getColor(R.color.accent_default));
                        customNumberPicker.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        Objects.requireNonNull(font);
                        customNumberPicker.setFontTypeface(font);
                        customNumberPicker2.setSelectedTextColor(customNumberPicker2.getResources().getColor(R.color.accent_default));
                        customNumberPicker2.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        customNumberPicker2.setFontTypeface(font);
                        customNumberPicker.setSelectedTextColor(activity.getResources().getColor(R.color.accent_default));
                        customNumberPicker.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                        customNumberPicker2.setSelectedTextColor(activity.getResources().getColor(R.color.accent_default));
                        customNumberPicker2.setUnselectedTextColor(Color.parseColor("#AAAAAA"));
                    }
                    // Cancel gets a dismiss listener with code 18, and OK gets ClickDispatcher
                    // with code 8, the binding, the activity and the dialog.
                    linearLayout2.setOnClickListener(new DialogDismissListener(dialog, 18));
                    linearLayout.setOnClickListener(new ClickDispatcher(pickerBinding, activity, dialog, 8));
                    dialog.show();
                    return;
                }
                String resourceName = pickerView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case ACTION_DIALOG_INFO:
                // Unlike the other dialogs, this one leaves the keypads as they are.
                Dialog dialog2 = new Dialog(activity);
                DialogConfirmBinding bridgeWrapper = DialogConfirmBinding.inflate(activity.getLayoutInflater());
                dialog2.setContentView((LinearLayout) bridgeWrapper.root);
                Window window3 = dialog2.getWindow();
                if (window3 != null) {
                    // The width is 90% of the screen width, truncated. For example, 1080 px gives
                    // 972 px, with height wrapping the content.
                    window3.setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                    window3.setGravity(17);
                    window3.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog2.setCancelable(true);
                dialog2.setCanceledOnTouchOutside(true);
                View actionButton = (TextView) bridgeWrapper.actionButton;
                // The action button is tinted only when a colour was chosen; otherwise it keeps
                // its layout tint.
                if (activity.selectedColor != -1) {
                    ColorStateList valueOf = ColorStateList.valueOf(activity.getResources().getColor(activity.selectedColor));
                    ViewCompat.setBackgroundTintList(actionButton, valueOf);
                }
                // Close gets dismiss code 17, and the action button gets DispatchingClickListener
                // code 23 with the dialog and the activity.
                DialogDismissListener dialogDismissListener = new DialogDismissListener(dialog2, 17);
                ((LinearLayout) bridgeWrapper.closeButton).setOnClickListener(dialogDismissListener);
                actionButton.setOnClickListener(new DispatchingClickListener(23, dialog2, activity));
                dialog2.show();
                break;
            default: {
                // The calculation reads all three fields and checks them before computing
                // anything.
                String amountText = String.valueOf(activity.binding.etLoanAmount.getText());
                String rateText = String.valueOf(activity.binding.etInterestRate.getText());
                String tenureText = String.valueOf(activity.binding.etTenure.getText());
                // Only the amount has comma and apostrophe grouping marks removed; for example,
                // 1,250,000 becomes 1250000. A rate typed with a comma, such as 7,5, fails to
                // parse and shows the invalid-rate toast.
                String replace = StringsKt.replace(StringsKt.replace(amountText, ",", "", false), "'", "", false);
                // Starts at 0 because the loan branch adds to it month by month. If no loan type
                // matches, it stays 0.
                double totalAmount = 0.0;
                // Fields are checked in the order amount, rate, tenure, and only the first empty
                // one gets a toast. An empty field leads to break with no result written.
                if (replace.length() == 0) {
                    LoanCalActivity.showToast(activity, 2131952009);
                } else if (rateText.length() == 0) {
                    LoanCalActivity.showToast(activity, 2131952008);
                } else if (tenureText.length() == 0) {
                    LoanCalActivity.showToast(activity, 2131952010);
                } else {
                    try {
                        // Each parse below only validates. Zero or a negative value gets one toast
                        // and unparsable text gets another, and each failure returns before any
                        // result is written.
                        if (Double.parseDouble(replace) <= 0.0) {
                            LoanCalActivity.showToast(activity, 2131951853);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        LoanCalActivity.showToast(activity, 2131951829);
                        return;
                    }
                    try {
                        if (Double.parseDouble(rateText) <= 0.0) {
                            LoanCalActivity.showToast(activity, 2131951674);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        LoanCalActivity.showToast(activity, 2131951827);
                        return;
                    }
                    try {
                        // Tenure must be a whole number from 1 to 1199. Text such as 12.5 throws
                        // and shows the invalid-tenure toast.
                        int tenure = Integer.parseInt(tenureText);
                        if (tenure <= 0 || tenure > 1199) {
                            LoanCalActivity.showToast(activity, 2131952093);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        LoanCalActivity.showToast(activity, 2131951831);
                        return;
                    }
                    // The fields are parsed again with the same steps used in validation, so these
                    // parses succeed. months is at least 1 from here on.
                    double principal = Double.parseDouble(StringsKt.replace(StringsKt.replace(String.valueOf(activity.binding.etLoanAmount.getText()), ",", "", false), "'", "", false));
                    double annualRate = Double.parseDouble(String.valueOf(activity.binding.etInterestRate.getText()));
                    int months = Integer.parseInt(String.valueOf(activity.binding.etTenure.getText()));
                    // The formula is chosen by comparing the label text with the localized loan,
                    // term and interest strings.
                    String loanType = String.valueOf(activity.binding.tvLoanType.getText());
                    double totalInterest;
                    if (loanType.equals(activity.getString(R.string.loan))) {
                        // interest on the reducing balance, principal repaid in equal parts
                        double monthlyRate = annualRate / 12 / 100;
                        // Example: a principal of 1200, a rate of 12% and 12 months give
                        // monthlyRate 0.01 and principalPart 100. Monthly interest falls from 12
                        // to 1, summing to 78, so totalAmount is 1278 and totalInterest is 78.
                        for (int month = 0; month < months; month++) {
                            // This value is the same on every pass. The loop starts at month 0, so
                            // the first month charges interest on the full principal.
                            double principalPart = principal / months;
                            totalAmount = (principal - month * principalPart) * monthlyRate + principalPart + totalAmount;
                        }
                        totalInterest = totalAmount - principal;
                    } else if (loanType.equals(activity.getString(R.string.term))) {
                        // equal monthly installments
                        double monthlyRate = annualRate / 12 / 100;
                        double one = 1;
                        double monthCount = months;
                        // This is the installment P*r / (1 - (1+r)^-n) multiplied by n. With 1200,
                        // 12% and 12 months the installment is about 106.62, the total about
                        // 1279.42 and the interest about 79.42. The rate check above keeps r above
                        // 0, which avoids 0/0.
                        totalAmount = principal * monthlyRate / (one - Math.pow(monthlyRate + one, -monthCount)) * monthCount;
                        totalInterest = totalAmount - principal;
                    } else if (!loanType.equals(activity.getString(R.string.interest))) {
                        // A label that matches none of the three strings leaves both totals at 0,
                        // and zeros are still written below.
                        totalInterest = 0.0;
                    } else {
                        // flat interest on the full principal
                        totalAmount = annualRate / 12 / 100 * principal * months + principal;
                        // With 1200, 12% and 12 months, the line above gives 0.01 * 1200 * 12 +
                        // 1200 = 1344, so the interest is 144.
                        totalInterest = totalAmount - principal;
                    }
                    // The separator is compared with the sample strings 1,234 and 1'234. Any other
                    // value, including null, uses plain formatting.
                    if (Objects.equals(activity.separator, "1,234")) {
                        // %.2f uses a dot as the decimal mark here, which formatCommas expects in
                        // any language.
                        String formatCommas = activity.formatCommas(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1)));
                        activity.binding.tvTotalAmount.setText(formatCommas);
                        String formatCommas2 = activity.formatCommas(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalInterest)}, 1)));
                        activity.binding.tvTotalInterest.setText(formatCommas2);
                    } else if (Objects.equals(activity.separator, "1'234")) {
                        // Locale.US is used here too, so formatApostrophes always receives a dot
                        // as the decimal mark.
                        String formatApostrophes = activity.formatApostrophes(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1)));
                        activity.binding.tvTotalAmount.setText(formatApostrophes);
                        String formatApostrophes2 = activity.formatApostrophes(String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalInterest)}, 1)));
                        activity.binding.tvTotalInterest.setText(formatApostrophes2);
                    } else {
                        // No Locale is passed, so the device default applies. A German default,
                        // for example, prints 1278,00.
                        activity.binding.tvTotalAmount.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalAmount)}, 1)));
                        activity.binding.tvTotalInterest.setText(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(totalInterest)}, 1)));
                    }
                }
                // Reached only after an empty-field toast or after results are written; the parse
                // failures returned earlier.
                break;
            }
        }
    }
}
