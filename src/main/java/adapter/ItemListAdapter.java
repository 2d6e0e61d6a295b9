/*
 * Drives a RecyclerView in one of three modes fixed by the constructor: image rows loaded with
 * Glide, checklist rows whose checked state lives in SharedPreferences keyed by item text, or
 * currency rows showing flag, name and code. The final type field picks the branch in
 * getItemCount, onCreateViewHolder and onBindViewHolder, so a holder made in one mode is only cast
 * back in that same mode. The storage field changes meaning per mode, and taps are handed to
 * separate listener classes along with this adapter and the row's item.
 */
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import clicks.LanguageClickListener;

import G4.ItemWrapper;

import O4.CurrencyViewHolder;

import com.simple.easycalc.decimal.calculator.R;
import models.CurrencyItem;

import com.bumptech.glide.util.Preconditions;

import a.ViewFinder;
import a2.BridgeWrapper;

import c1.RowHolder;

import u1.StringConcat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.simple.easycalc.decimal.calculator.activity.CurrencyCrtActivity;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter {
    // 0: images, 1: checklist items, 2: currencies
    public final int type;
    public final List items;
    /**
     * Mode-dependent: the SharedPreferences file in checklist mode (cast back on every bind), the
     * LanguageClickListener in image mode, and null in currency mode.
     */
    public Object storage;

    /**
     * Currency mode; the activity argument is not kept and storage stays null.
     */
    public ItemListAdapter(CurrencyCrtActivity currencyCrtActivity, List list) {
        this.type = 2;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        // Every mode returns the plain list size: one row per element, with no header row.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return ((ArrayList) this.items).size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder toolsOptionC, int i) {
        switch (this.type) {
            case 0: {
                FolderViewHolder holder = (FolderViewHolder) toolsOptionC;
                ItemWrapper item = (ItemWrapper) this.items.get(i);
                View itemView = holder.itemView;
                Context context = itemView.getContext();
                // Glide's check throws NullPointerException with this message when the row view
                // has no context, before any load is started.
                Preconditions.checkNotNull(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // The row's own context is used, so Glide ties the load to that context's
                // lifecycle.
                RequestManager requestManager = Glide.get(context).getRequestManagerRetriever().get(context);
                String imagePath = item.imagePath;
                requestManager.asDrawable().load(imagePath).into((ImageView) holder.binding.firstView);
                // Dispatch code 1 together with this adapter and the tapped item.
                itemView.setOnClickListener(new DispatchingClickListener(1, this, item));
                return;
            }
            case 1: {
                ItemHolder holder = (ItemHolder) toolsOptionC;
                String item = (String) ((ArrayList) this.items).get(i);
                BridgeWrapper binding = holder.bridge;
                ((TextView) binding.secondView).setText(item);
                CheckBox checklistItemCheckbox = (CheckBox) binding.firstView;
                // A checked-change listener left on a recycled checkbox is cleared first, so the
                // setChecked call below cannot fire it; taps are handled by the click listener set
                // afterwards.
                checklistItemCheckbox.setOnCheckedChangeListener(null);
                // State is keyed by the item's text, so two identical entries share one flag; a
                // key never stored reads as unchecked.
                boolean checked = ((SharedPreferences) this.storage).getBoolean(item, false);
                checklistItemCheckbox.setChecked(checked);
                TextView checklistItemText = (TextView) binding.secondView;
                // Bit 16 of the paint flags is set when checked and cleared with mask -17 (every
                // bit except 16) otherwise, so a recycled row never keeps the previous item's
                // flag.
                if (checked) {
                    checklistItemText.setPaintFlags(checklistItemText.getPaintFlags() | 16);
                } else {
                    checklistItemText.setPaintFlags(checklistItemText.getPaintFlags() & (-17));
                }
                // Dispatch code 0 with the row binding, this adapter and the item text that serves
                // as the preference key.
                checklistItemCheckbox.setOnClickListener(new ClickDispatcher(binding, this, item, 0));
                return;
            }
            default: {
                CurrencyViewHolder holder = (CurrencyViewHolder) toolsOptionC;
                CurrencyItem item = (CurrencyItem) this.items.get(i);
                RowHolder rowHolder = holder.binding;
                int flagResId = item.flagResId;
                ((ImageView) rowHolder.flagImage).setImageResource(flagResId);
                String name = item.name;
                ((TextView) rowHolder.nameText).setText(name);
                StringBuilder sb = new StringBuilder("(");
                // The label comes from a builder already holding "(" plus the code with a ")"
                // suffix.
                String codeLabel = StringConcat.valueWithSuffix(item.code, ")", sb);
                ((TextView) rowHolder.codeText).setText(codeLabel);
                // The listener receives this adapter, the holder and the position the row was
                // bound at.
                OptionClickListener listener = new OptionClickListener(this, holder, i);
                holder.itemView.setOnClickListener(listener);
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0: {
                BridgeWrapper bridgeWrapper = BridgeWrapper.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                return new FolderViewHolder(bridgeWrapper);
            }
            case 1: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checklist, viewGroup, false);
                // missingId always holds the ID of the lookup in progress, so the exception below
                // names the first child the layout lacks.
                int missingId = 2131362024;
                CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(inflate, 2131362024);
                if (checkBox != null) {
                    missingId = 2131362244;
                    TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131362244);
                    if (textView != null) {
                        BridgeWrapper bridgeWrapper = new BridgeWrapper((LinearLayout) inflate, checkBox, textView, 16);
                        return new ItemHolder(bridgeWrapper);
                    }
                }
                // Reached when either view is absent, so a broken layout fails at creation rather
                // than during binding.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_currency, viewGroup, false);
                // Same pattern: three children checked in order, each updating missingId before
                // its lookup.
                int missingId = 2131362279;
                ImageView flagImage = (ImageView) ViewFinder.findChildViewById(inflate, 2131362279);
                if (flagImage != null) {
                    missingId = 2131362781;
                    TextView firstText = (TextView) ViewFinder.findChildViewById(inflate, 2131362781);
                    if (firstText != null) {
                        missingId = 2131362782;
                        TextView secondText = (TextView) ViewFinder.findChildViewById(inflate, 2131362782);
                        if (secondText != null) {
                            RowHolder rowHolder = new RowHolder((LinearLayout) inflate, flagImage, firstText, secondText);
                            return new CurrencyViewHolder(rowHolder);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Checklist mode; the "ChecklistPreferences" file is opened once here so every bind reads the
     * same preferences object.
     */
    public ItemListAdapter(ArrayList arrayList, FragmentActivity activity) {
        this.type = 1;
        this.items = arrayList;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("ChecklistPreferences", 0);
        this.storage = sharedPreferences;
    }

    /**
     * Image mode; the listener is kept in storage and the activity is not kept.
     */
    public ItemListAdapter(List list, Activity activity, LanguageClickListener languageClickListener) {
        this.type = 0;
        this.items = list;
        this.storage = languageClickListener;
    }
}
