/*
 * Backs a RecyclerView in one of four modes fixed by the constructor: album entries with covers, a
 * flat list of image paths, notes under one header row, or calculation history. The type field
 * selects the branch in every adapter callback, and items holds a List, an ArrayList or an
 * AsyncListDiffer to match. In notes mode submitList feeds the differ, whose updates are shifted
 * by one so the header keeps position 0. Header and history rows take a color resource ID saved
 * under "selected_color", and taps go to listener classes given this adapter, its callback or the
 * holder.
 */
package adapter;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import clicks.LanguageClickListener;

import app.tasks.ActionClickListener;

import app.calendar.MainActivity;

import G4.ValueItem;

import androidx.core.content.ContextCompat;

import androidx.core.graphics.ColorUtils;

import L3.CalSettingBinding;

import com.simple.easycalc.decimal.calculator.R;
import kotlin.text.StringsKt;

import app.ui.listeners.DialogClickListener;

import P4.SpinnerViewHolder;

import data.notes.NoteEntity;
import data.notes.ItemNotesHeaderBinding;

import androidx.core.view.ViewCompat;

import model.HistoryItem;


import com.bumptech.glide.util.Preconditions;

import adapters.NoteItemCallback;

import a.ViewFinder;
import a2.BridgeWrapper;

import g4.DialogBinding;

import u1.StringConcat;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.simple.easycalc.decimal.calculator.Notes.activity.ImageActivity;
import com.simple.easycalc.decimal.calculator.activity.HistoryCalActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainListAdapter extends RecyclerView.Adapter {
    // 0: folders, 1: image paths, 2: notes with header, 3: history
    public int type;
    /**
     * A List or ArrayList in modes 0, 1 and 3 and the AsyncListDiffer in mode 2; each branch casts
     * it to the type its own mode stores.
     */
    public final Object items;
    public final Activity activity;
    /**
     * The LanguageClickListener in modes 0 and 1, the MainActivity in mode 2, and unset in history
     * mode; note-row clicks receive it.
     */
    public Object callback;

    /**
     * Image-path mode; the activity must be an ImageActivity, because view creation and binding
     * cast it back.
     */
    public MainListAdapter(ArrayList arrayList, ImageActivity imageActivity, LanguageClickListener languageClickListener) {
        this.type = 1;
        this.items = arrayList;
        this.activity = imageActivity;
        this.callback = languageClickListener;
    }

    @Override
    public final int getItemCount() {
        // Each branch casts items to the type its constructor stored.
        switch (this.type) {
            case 0:
                return ((List) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                // Notes mode counts one extra row for the header: three notes give four rows,
                // header at 0 and notes at 1 to 3.
                return ((AsyncListDiffer) this.items).getCurrentList().size() + 1;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only notes mode has two view types, 0 for the header at position 0 and 1 for every note;
        // other modes fall back to the single default type.
        switch (this.type) {
            case 2:
                return i == 0 ? 0 : 1;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder toolsOptionC, int i) {
        // The activity serves as Context for album Glide loads and for the history rows'
        // preferences.
        Context context = this.activity;
        switch (this.type) {
            case 0: {
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) toolsOptionC;
                ValueItem aboutItem = (ValueItem) ((List) this.items).get(i);
                DialogBinding dialogBinding = listItemViewHolder.binding;
                ((TextView) dialogBinding.titleText).setText(aboutItem.name);
                StringBuilder sb = new StringBuilder();
                // Count label built from imageCount with an " images" suffix through StringConcat.
                String imagesLabel = StringConcat.countWithSuffix(" images", aboutItem.imageCount, sb);
                ((TextView) dialogBinding.countText).setText(imagesLabel);
                // Loads go through the application context, so Glide ties them to the
                // application's lifecycle rather than this activity's, after the same null check
                // used elsewhere.
                Context applicationContext = context.getApplicationContext();
                Preconditions.checkNotNull(applicationContext, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.get(applicationContext).getRequestManagerRetriever().get(applicationContext);
                String coverPath = aboutItem.coverPath;
                requestManager.asDrawable().load(coverPath).into((ImageView) dialogBinding.imageView);
                // Dispatch code 0 with this adapter and the album entry.
                DispatchingClickListener clickListener = new DispatchingClickListener(0, this, aboutItem);
                listItemViewHolder.itemView.setOnClickListener(clickListener);
                return;
            }
            case 1: {
                ImagePathViewHolder holder = (ImagePathViewHolder) toolsOptionC;
                String imagePath = (String) ((ArrayList) this.items).get(i);
                MainListAdapter mainAdapter = holder.adapter;
                // The activity is read through the holder's adapter and must be an ImageActivity,
                // as the image-path constructor requires.
                ImageActivity imageActivity = (ImageActivity) mainAdapter.activity;
                Preconditions.checkNotNull(imageActivity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                RequestManager requestManager = Glide.get(imageActivity).getRequestManagerRetriever().get(imageActivity);
                RequestBuilder requestBuilder = requestManager.asDrawable().load(imagePath);
                BridgeWrapper binding = holder.binding;
                requestBuilder.into((ImageView) binding.firstView);
                // Dispatch code 2 with the adapter and path; the whole row root takes taps, not
                // just the image.
                DispatchingClickListener clickListener = new DispatchingClickListener(2, mainAdapter, imagePath);
                ((LinearLayout) binding.root).setOnClickListener(clickListener);
                return;
            }
            case 2:
                // Header row, the single view-type-0 position: it is recolored from saved settings
                // and its root sends taps to an ActionClickListener with code 2 and the adapter.
                if (toolsOptionC instanceof HeaderViewHolder) {
                    HeaderViewHolder headerHolder = (HeaderViewHolder) toolsOptionC;
                    MainListAdapter mainAdapter2 = headerHolder.adapter;
                    Context prefsContext = (FragmentActivity) mainAdapter2.activity;
                    // "selected_color" in the "SharedPref" file holds a color resource ID, with -1
                    // meaning nothing saved.
                    SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("SharedPref", 0);
                    int selectedColor = sharedPreferences.getInt("selected_color", -1);
                    sharedPreferences.getInt("POSITION", -1);
                    ItemNotesHeaderBinding notesDatabaseAccess = headerHolder.binding;
                    // With nothing saved the header keeps the colors from its layout.
                    if (selectedColor != -1) {
                        Context context2 = (FragmentActivity) mainAdapter2.activity;
                        // The add-color area gets the chosen color at alpha 25 of 255, about 10
                        // percent opacity, while the title area tint and back text use it fully
                        // opaque.
                        int lightTint = ColorUtils.setAlphaComponent(ContextCompat.getColor(context2, selectedColor), 25);
                        LinearLayout addColorLayout = (LinearLayout) notesDatabaseAccess.addColorLayout;
                        ColorStateList valueOf = ColorStateList.valueOf(lightTint);
                        ViewCompat.setBackgroundTintList(addColorLayout, valueOf);
                        ColorStateList titleTint = ColorStateList.valueOf(ContextCompat.getColor(context2, selectedColor));
                        ViewCompat.setBackgroundTintList((RelativeLayout) notesDatabaseAccess.titleColorLayout, titleTint);
                        int color = ContextCompat.getColor(context2, selectedColor);
                        ((TextView) notesDatabaseAccess.backText).setTextColor(color);
                        View borderLayout = (LinearLayout) notesDatabaseAccess.borderLayout;
                        Drawable background = borderLayout.getBackground();
                        // The stroke is recolored only when the border background is a
                        // GradientDrawable, any other drawable is left alone; the width is a
                        // dimension resource read in pixels.
                        if (background instanceof GradientDrawable) {
                            int strokeWidth = context2.getResources().getDimensionPixelSize(2131165298);
                            ((GradientDrawable) background).setStroke(strokeWidth, ContextCompat.getColor(context2, selectedColor));
                            borderLayout.setBackground(background);
                        }
                    }
                    ((LinearLayout) notesDatabaseAccess.root).setOnClickListener(new ActionClickListener(mainAdapter2, 2));
                } else if (toolsOptionC instanceof DetailViewHolder) {
                    // position 0 is the header, so notes start at index i - 1
                    NoteEntity note = (NoteEntity) ((AsyncListDiffer) this.items).getCurrentList().get(i - 1);
                    // Note rows: the holder's adapter supplies the callback passed to the click
                    // listener.
                    DetailViewHolder holders = (DetailViewHolder) toolsOptionC;
                    String str = note.imgpath;
                    CalSettingBinding binding = holders.binding;
                    // The image icon is toggled on whether imgpath is non-null, so a recycled row
                    // never keeps another note's icon; colorcode must be a string Color.parseColor
                    // accepts, or it throws.
                    if (str != null) {
                        ((ImageView) binding.imageIcon).setVisibility(0);
                    } else {
                        ((ImageView) binding.imageIcon).setVisibility(8);
                    }
                    ((LinearLayout) binding.colorLayout).setBackgroundColor(Color.parseColor(note.colorcode));
                    String title = note.title;
                    TextView titleView = (TextView) binding.titleText;
                    titleView.setText(title);
                    String content = note.description;
                    ((TextView) binding.contentText).setText(content);
                    String date = note.date;
                    TextView dateView = (TextView) binding.dateText;
                    // A stored date is parsed with pattern dd/MM/yyyy and shown as dd MMM, yyyy,
                    // so the numeric month becomes its short name in the default locale; a null
                    // date clears the text.
                    if (date != null) {
                        try {
                            Locale locale = Locale.getDefault();
                            DateFormat format = new SimpleDateFormat("dd/MM/yyyy", locale);
                            Locale locale1 = Locale.getDefault();
                            dateView.setText(new SimpleDateFormat("dd MMM, yyyy", locale1).format(format.parse(note.date)));
                        } catch (Exception e) {
                            // On a parse failure the exception is only printed and the date view
                            // keeps whatever text it held.
                            e.printStackTrace();
                        }
                    } else {
                        dateView.setText("");
                    }
                    // A title that is empty or only whitespace hides the title view entirely.
                    CharSequence text = titleView.getText();
                    titleView.setVisibility(StringsKt.isBlank(text) ? 8 : 0);
                    MainListAdapter detailAdapter = holders.adapter;
                    // Dispatch code 3 with the adapter's callback, the MainActivity in notes mode,
                    // and the note.
                    DispatchingClickListener clickListener = new DispatchingClickListener(3, detailAdapter.callback, note);
                    View itemLayout = (LinearLayout) binding.itemLayout;
                    itemLayout.setOnClickListener(clickListener);
                    // Long presses go to ItemLongClickListener, which consumes them.
                    itemLayout.setOnLongClickListener(new ItemLongClickListener(note));
                }
                return;
            default: {
                // History rows show the input and the result text; the result takes the saved
                // color when one is stored.
                SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) toolsOptionC;
                HistoryItem historyItem = (HistoryItem) ((ArrayList) this.items).get(i);
                BridgeWrapper binding = spinnerViewHolder.binding;
                ((TextView) binding.firstView).setText(historyItem.input);
                String resultText = historyItem.result.toString();
                TextView textView = (TextView) binding.secondView;
                textView.setText(resultText);
                Context historyContext = (HistoryCalActivity) context;
                // Same "SharedPref" setting as the notes header; -1 leaves the layout's text
                // color.
                SharedPreferences sharedPreferences2 = historyContext.getSharedPreferences("SharedPref", 0);
                int selectedColor = sharedPreferences2.getInt("selected_color", -1);
                sharedPreferences2.getInt("POSITION", -1);
                int intValue = Integer.valueOf(selectedColor).intValue();
                if (intValue != -1) {
                    textView.setTextColor(ContextCompat.getColor(historyContext, intValue));
                }
                // Dispatch code 3 with the holder and this adapter.
                DialogClickListener clickListener = new DialogClickListener(3, spinnerViewHolder, this);
                spinnerViewHolder.itemView.setOnClickListener(clickListener);
                return;
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0: {
                // Album rows need four children; missingId tracks the lookup in progress so the
                // thrown exception names the first one absent, and the card view is checked but
                // not stored.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_album, viewGroup, false);
                int missingId = 2131362181;
                TextView titleView = (TextView) ViewFinder.findChildViewById(inflate, 2131362181);
                if (titleView != null) {
                    missingId = 2131362209;
                    if ((CardView) ViewFinder.findChildViewById(inflate, 2131362209) != null) {
                        missingId = 2131362225;
                        TextView countView = (TextView) ViewFinder.findChildViewById(inflate, 2131362225);
                        if (countView != null) {
                            missingId = 2131362726;
                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131362726);
                            if (imageView != null) {
                                DialogBinding dialogBinding = new DialogBinding((LinearLayout) inflate, titleView, countView, imageView);
                                return new ListItemViewHolder(dialogBinding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Inflated with the ImageActivity, and the holder keeps this adapter for bind-time
                // lookups.
                BridgeWrapper inflate2 = BridgeWrapper.inflate(LayoutInflater.from((ImageActivity) this.activity), viewGroup);
                return new ImagePathViewHolder(this, inflate2);
            }
            case 2: {
                LayoutInflater from = LayoutInflater.from((FragmentActivity) this.activity);
                // i is the view type from getItemViewType, so 0 builds the header and any other
                // value a note row.
                if (i == 0) {
                    View inflate4 = from.inflate(R.layout.item_notes_header, viewGroup, false);
                    LinearLayout linearLayout2 = (LinearLayout) inflate4;
                    // Header layout: three children looked up in order, missingId updated before
                    // each.
                    int missingId = 2131362323;
                    LinearLayout addColorLayout = (LinearLayout) ViewFinder.findChildViewById(inflate4, 2131362323);
                    if (addColorLayout != null) {
                        missingId = 2131362478;
                        TextView backText = (TextView) ViewFinder.findChildViewById(inflate4, 2131362478);
                        if (backText != null) {
                            missingId = 2131362568;
                            RelativeLayout titleColorLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate4, 2131362568);
                            if (titleColorLayout != null) {
                                ItemNotesHeaderBinding notesDatabaseAccess = new ItemNotesHeaderBinding(linearLayout2, linearLayout2, addColorLayout, backText, titleColorLayout);
                                return new HeaderViewHolder(this, notesDatabaseAccess);
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
                }
                View inflate3 = from.inflate(R.layout.item_note, viewGroup, false);
                // Note rows need six children; the nested RecyclerView is only checked for
                // presence and not stored in the binding.
                int missingId = 2131361874;
                if ((RecyclerView) ViewFinder.findChildViewById(inflate3, 2131361874) != null) {
                    missingId = 2131362009;
                    TextView dateText = (TextView) ViewFinder.findChildViewById(inflate3, 2131362009);
                    if (dateText != null) {
                        missingId = 2131362229;
                        ImageView imageIcon = (ImageView) ViewFinder.findChildViewById(inflate3, 2131362229);
                        if (imageIcon != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate3;
                            missingId = 2131362487;
                            TextView contentText = (TextView) ViewFinder.findChildViewById(inflate3, 2131362487);
                            if (contentText != null) {
                                missingId = 2131362489;
                                TextView titleText = (TextView) ViewFinder.findChildViewById(inflate3, 2131362489);
                                if (titleText != null) {
                                    missingId = 2131362490;
                                    LinearLayout colorLayout = (LinearLayout) ViewFinder.findChildViewById(inflate3, 2131362490);
                                    if (colorLayout != null) {
                                        CalSettingBinding calSettingBinding = new CalSettingBinding(linearLayout, dateText, imageIcon, linearLayout, contentText, titleText, colorLayout);
                                        return new DetailViewHolder(this, calSettingBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            }
            default: {
                // History rows need an image and two text views; the image is only checked for
                // presence.
                View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history, viewGroup, false);
                int missingId = 2131362234;
                if ((ImageView) ViewFinder.findChildViewById(inflate5, 2131362234) != null) {
                    missingId = 2131362786;
                    TextView nameText = (TextView) ViewFinder.findChildViewById(inflate5, 2131362786);
                    if (nameText != null) {
                        missingId = 2131362793;
                        TextView valueText = (TextView) ViewFinder.findChildViewById(inflate5, 2131362793);
                        if (valueText != null) {
                            BridgeWrapper bridgeWrapper = new BridgeWrapper((LinearLayout) inflate5, nameText, valueText, 15);
                            return new SpinnerViewHolder(bridgeWrapper);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Only valid in notes mode, where items is the AsyncListDiffer; the cast fails in every other
     * mode.
     */
    public void submitList(List list) {
        // The differ ignores the same list instance passed again, so edits made in place to it are
        // never diffed.
        ((AsyncListDiffer) this.items).submitList(list);
    }

    /**
     * Album mode, with the listener kept in callback.
     */
    public MainListAdapter(List list, Activity activity, LanguageClickListener languageClickListener) {
        this.type = 0;
        this.items = list;
        this.activity = activity;
        this.callback = languageClickListener;
    }

    /**
     * History mode; callback stays unset and the activity must be a HistoryCalActivity for binding
     * to cast it.
     */
    public MainListAdapter(ArrayList arrayList, HistoryCalActivity historyCalActivity) {
        this.type = 3;
        this.items = arrayList;
        this.activity = historyCalActivity;
    }

    /**
     * Notes mode: items becomes an AsyncListDiffer that compares notes with NoteItemCallback, and
     * the MainActivity is kept as the click callback.
     */
    public MainListAdapter(FragmentActivity activity, MainActivity mainActivity) {
        this.type = 2;
        NoteItemCallback cache = new NoteItemCallback();
        // Positions from the differ are shifted by one for the header at adapter position 0.
        ListUpdateCallback activityAction = new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                // Example: the differ inserting two notes at list index 0 notifies adapter
                // positions 1 and 2.
                MainListAdapter.this.notifyItemRangeInserted(position + 1, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                MainListAdapter.this.notifyItemRangeRemoved(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                MainListAdapter.this.notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                MainListAdapter.this.notifyItemRangeChanged(position + 1, count, payload);
            }
        };
        // The builder creates the two-thread diff pool once and shares it with every notes adapter.
        AsyncDifferConfig diffConfig = new AsyncDifferConfig.Builder(cache).build();
        // The differ reports changes only through the offset callback above, so header position 0
        // is never touched by a list update.
        this.items = new AsyncListDiffer(activityAction, diffConfig);
        this.activity = activity;
        this.callback = mainActivity;
    }
}
