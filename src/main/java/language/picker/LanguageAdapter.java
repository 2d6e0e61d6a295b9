/*
 * Shows language rows with a flag and a name, and gives a rounded, stroked background to the row
 * whose index in sourceItems equals selectedPosition. The adapter counts and binds visibleItems,
 * which starts as a copy of sourceItems. Each bind rereads the stored number and the saved accent
 * colour from shared preferences, so changes there show on the next rebind. Each click goes to a
 * DispatchClickListener that gets the row's holder, drawable and item.
 */
package language.picker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c1.g_2;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.LangActivity;

import app.ui.listeners.DispatchClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callbacks.LanguageClickListener;

import model.LanguageItem;

import io.AppPrefs;

import kotlin.collections.ArraysKt;

public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LangActivity activity;
    /**
     * This is the full list. Highlighting looks names up here, so its order sets the indices that
     * selectedPosition refers to.
     */
    public final ArrayList sourceItems;
    /**
     * Last NUMBER read from AppPrefs. When highlightSelected is set, it is compared with
     * LanguageItem.number.
     */
    public int storedNumber;
    public final ArrayList visibleItems;
    public final List unusedItems = ArraysKt.asList(new String[]{"en", "fr", "it", "de", "es", "ru", "tr", "ja", "in", "ko", "zh", "pt", "pl", "nl", "hi"});
    /**
     * Colour resource id from the selected_color key in SharedPref. A value of -1 means no colour
     * has been saved.
     */
    public int selectedColor;
    /**
     * An index into sourceItems, not the adapter position, naming the row to highlight.
     */
    public int selectedPosition;
    public boolean highlightSelected = false;
    public LanguageClickListener listener;
    public List items;
    /** The language codes, in the order of sourceItems. */
    public List values;

    /**
     * visibleItems is a separate list, so adding to it or removing from it leaves sourceItems
     * unchanged.
     */
    public LanguageAdapter(LangActivity langActivity, ArrayList arrayList) {
        this.activity = langActivity;
        this.sourceItems = arrayList;
        this.visibleItems = new ArrayList(arrayList);
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemHolder itemHolder = (ItemHolder) viewHolder;
        ArrayList arrayList = this.visibleItems;
        LanguageItem languageItem = (LanguageItem) arrayList.get(position);
        g_2 rowHolder = itemHolder.binding;
        ((ImageView) rowHolder.b).setImageResource(languageItem.flagResId);
        Object nameView = rowHolder.d;
        ((TextView) nameView).setText(languageItem.name);
        // Each bind makes a new drawable, so every row owns its own background and the click
        // listener receives that row's drawable.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(0);
        LangActivity langActivity = this.activity;
        gradientDrawable.setCornerRadius(langActivity.getResources().getDimension(2131165253));
        // The fill is white, since -1 is ARGB 0xFFFFFFFF. The black stroke set next is replaced
        // further down by the accent stroke.
        gradientDrawable.setColor(-1);
        gradientDrawable.setStroke((int) langActivity.getResources().getDimension(2131165298), Color.parseColor("#000000"));
        // If the read throws, storedNumber keeps its previous value, which starts at 0.
        try {
            // the shared preferences may not be initialised yet
            this.storedNumber = AppPrefs.sharedPreferences.getInt("NUMBER", 0);
        } catch (Exception ignored) {
        }
        SharedPreferences sharedPreferences = langActivity.getSharedPreferences("SharedPref", 0);
        int savedColor = sharedPreferences.getInt("selected_color", -1);
        sharedPreferences.getInt("POSITION", -1);
        this.selectedColor = Integer.valueOf(savedColor).intValue();
        int color = this.selectedColor;
        String name = languageItem.name;
        Object rowView = rowHolder.c;
        // With no saved colour (-1), the stroke falls back to R.color.accent_default at the same
        // width.
        if (color != -1) {
            gradientDrawable.setStroke((int) langActivity.getResources().getDimension(2131165298), langActivity.getResources().getColor(color));
        } else {
            gradientDrawable.setStroke((int) langActivity.getResources().getDimension(2131165298), langActivity.getResources().getColor(R.color.accent_default));
        }
        // matchIndex stays -1 when no sourceItems entry has this name. The row is then highlighted
        // only if selectedPosition is also -1.
        int matchIndex = -1;
        if (this.highlightSelected) {
            // The background set here is replaced by the position check below, so the final
            // background follows selectedPosition.
            if (this.storedNumber == ((LanguageItem) arrayList.get(position)).number) {
                ((LinearLayout) rowView).setBackground(gradientDrawable);
            } else {
                ((LinearLayout) rowView).setBackgroundResource(R.drawable.lang_row_bg);
            }
            int selected = this.selectedPosition;
            // Finds the first sourceItems entry with this row's name. For names English, French
            // and Hindi, the French row gets matchIndex 1 and is highlighted when selectedPosition
            // is 1. Duplicate names all map to the first index.
            Iterator it = this.sourceItems.iterator();
            int index = 0;
            while (true) {
                if (it.hasNext()) {
                    if (((LanguageItem) it.next()).name.equals(name)) {
                        matchIndex = index;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (selected == matchIndex) {
                ((LinearLayout) rowView).setBackground(gradientDrawable);
            } else {
                ((LinearLayout) rowView).setBackgroundResource(R.drawable.lang_row_bg);
            }
        } else {
            // This is the same name lookup as above, without the stored-number check.
            int selected = this.selectedPosition;
            Iterator it2 = this.sourceItems.iterator();
            int index = 0;
            while (true) {
                if (it2.hasNext()) {
                    if (((LanguageItem) it2.next()).name.equals(name)) {
                        matchIndex = index;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (selected == matchIndex) {
                ((LinearLayout) rowView).setBackground(gradientDrawable);
            } else {
                ((LinearLayout) rowView).setBackgroundResource(R.drawable.lang_row_bg);
            }
        }
        // A new listener is made on every bind, holding this row's holder, drawable and item.
        itemHolder.itemView.setOnClickListener(new DispatchClickListener(this, itemHolder, gradientDrawable, languageItem, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_language, viewGroup, false);
        // missingId tracks the lookup in progress, so the exception names the view that was
        // absent.
        int missingId = R.id.imageFlag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageFlag);
        if (imageView != null) {
            missingId = R.id.language;
            LinearLayout linearLayout = (LinearLayout) inflate;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.language);
            if (textView != null) {
                // The root is passed as both a and c. Bind reads b for the flag, d for the name
                // and c for the background.
                return new ItemHolder(new g_2(linearLayout, imageView, linearLayout, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
