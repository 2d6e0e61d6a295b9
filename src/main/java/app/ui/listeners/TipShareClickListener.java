/*
 * Shares a tip calculation summary as plain text through the system share sheet. The four amounts
 * are fixed when the listener is built, so a share shows the values from that moment even if the
 * screen changes later.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.simple.easycalc.decimal.calculator.activity.TipCalActivity;

import java.util.Arrays;

public final class TipShareClickListener implements View.OnClickListener {
    public final double total;
    public final double totalPerPerson;
    public final double tip;
    public final double tipPerPerson;
    public final TipCalActivity activity;

    public TipShareClickListener(double total, double totalPerPerson, double tip, double tipPerPerson, TipCalActivity activity) {
        this.total = total;
        this.totalPerPerson = totalPerPerson;
        this.tip = tip;
        this.tipPerPerson = tipPerPerson;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultFlag = TipCalActivity.INITIAL_VALUE;
        Object[] args = new Object[0];
        // The amounts are joined using `Double.toString`, so 115 shows as "115.0" and very large
        // values show in E notation. `format` has no arguments, and this text never contains a '%'
        // sign, so the result is just the joined string.
        String formatted = String.format("Total:" + total + "\nTotal Per Person:" + totalPerPerson + "\nTip:" + tip + " \nTip Per Person:" + tipPerPerson, Arrays.copyOf(args, args.length));

        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.putExtra("android.intent.extra.TEXT", formatted);
        shareIntent.setType("text/plain");

        // A null title gives the chooser's default heading, and the chooser lets the user pick a
        // target app each time.
        Intent chooserIntent = Intent.createChooser(shareIntent, null);
        activity.startActivity(chooserIntent);
    }
}
