/*
 * Supplies a RecyclerView with one text cell per CalendarDay and remembers which cell was picked.
 * onCreateViewHolder inflates item_day into a DayViewHolder that links back to this adapter.
 * onBindViewHolder reads selectedPosition through that link to choose one of four looks, then
 * attaches a kind-0 OptionClickListener. That listener updates selectedPosition and selectedDay,
 * asks for the affected rows to be rebound, and hands the date as text to the ColorSelectListener.
 * The picked look and the today look share one circle drawable and an optional tint read from the
 * SharedPref preferences.
 */
package adapter;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.simple.easycalc.decimal.calculator.R;
import kotlin.jvm.internal.Intrinsics;
import model.CalendarDay;
import androidx.fragment.app.FragmentActivity;
import app.calendar.ColorSelectListener;
import data.notes.ItemDayBinding;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public final class DayAdapter extends RecyclerView.Adapter {
    /**
     * Typed Object but cast to List on every read, so whatever is assigned must be a List of
     * CalendarDay; it starts as an empty list, which gives a count of zero.
     */
    public Object days;
    public final FragmentActivity fragmentManager;
    public final ColorSelectListener listener;
    /**
     * Adapter index of the picked cell, or -1 while nothing is picked; the click handler in
     * OptionClickListener writes it.
     */
    public int selectedPosition;
    /**
     * The click handler also refreshes this row when it is not -1 and differs from the new
     * selection.
     */
    public int previousPosition;
    public CalendarDay selectedDay;

    public DayAdapter(FragmentActivity fragmentManager, ColorSelectListener listener) {
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.days = CollectionsKt.emptyList();
        this.selectedPosition = -1;
        this.previousPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return ((List) days).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DayViewHolder holder = (DayViewHolder) viewHolder;
        CalendarDay day = (CalendarDay) ((List) days).get(i);
        // The activity serves as the Context for preferences and resources.
        Context context = fragmentManager;
        Intrinsics.checkNotNullParameter(day, "day");
        Intrinsics.checkNotNullParameter(context, "context");
        ItemDayBinding binding = holder.binding;
        ((TextView) binding.content).setText(String.valueOf(day.dayOfMonth));
        DayAdapter adapter = holder.adapter;
        // Branch order sets priority: the picked cell wins, today is highlighted only while
        // nothing is picked, and the disabled look applies only to cells that are neither, so a
        // picked disabled day still shows as picked.
        if (i == adapter.selectedPosition) {
            TextView textView = (TextView) binding.content;
            // -1 as a color int is opaque white.
            textView.setTextColor(-1);
            textView.setBackgroundResource(R.drawable.day_circle_selected); // Background resource ID
            SharedPreferences sharedPreferences = context.getSharedPreferences("SharedPref", 0);
            // The stored value is passed to getColor as a color resource id; the default -1 means
            // no choice was saved, and the drawable then keeps its own color.
            int color = sharedPreferences.getInt("selected_color", -1);
            sharedPreferences.getInt("POSITION", -1);
            if (color != -1) {
                ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(color));
                ViewCompat.setBackgroundTintList(textView, colorStateList);
            }
        } else if (day.isToday && adapter.selectedPosition == -1) {
            TextView textView2 = (TextView) binding.content;
            textView2.setTextColor(-1);
            textView2.setBackgroundResource(R.drawable.day_circle_selected);
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("SharedPref", 0);
            int color2 = sharedPreferences2.getInt("selected_color", -1);
            sharedPreferences2.getInt("POSITION", -1);
            if (color2 != -1) {
                ColorStateList colorStateList2 = ColorStateList.valueOf(context.getResources().getColor(color2));
                ViewCompat.setBackgroundTintList(textView2, colorStateList2);
            }
        } else if (day.isDisabled) {
            TextView textView3 = (TextView) binding.content;
            textView3.setTextColor(context.getResources().getColor(R.color.day_text_disabled)); // Disabled text color
            // Clearing the background matters because a recycled cell may still carry the
            // selection circle from an earlier bind.
            textView3.setBackground(null);
        } else {
            TextView textView4 = (TextView) binding.content;
            textView4.setTextColor(context.getResources().getColor(R.color.day_text_default)); // Default text color
            textView4.setBackground(null);
        }
        // The listener captures i and day at bind time, so it is rebuilt on every bind to keep the
        // position current.
        OptionClickListener listener = new OptionClickListener(adapter, i, 0, day);
        ((FrameLayout) binding.root).setOnClickListener(listener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View sleepView = inflater.inflate(R.layout.item_day, viewGroup, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(sleepView, 2131362764);
        // A missing child view stops creation with an exception that names the missing resource.
        if (textView == null) {
            String name = sleepView.getResources().getResourceName(2131362764);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        ItemDayBinding binding = new ItemDayBinding((FrameLayout) sleepView, textView);
        return new DayViewHolder(this, binding);
    }
}
