/*
 * Drives a screen that shows a month calendar grid alongside a note editor. The constructor fixes
 * the displayed month to the current date and registers a permission launcher. onCreateView
 * inflates the layout and stores its binding. onViewCreated then gets the view models, fills the
 * editor from an intent-supplied note when MainActivity.openMode is 1, builds the color row and
 * day grid, wires the click listeners and calls updateCalendar. updateCalendar turns the calendar
 * field into a Sunday-first grid of CalendarDay cells for the DayAdapter. The static
 * currentImageUrl carries an image path between edit setup and onActivityResult.
 */
package app.calendar;

import adapter.DayAdapter;
import adapter.IconAdapter;
import adapter.ItemListAdapter;

import app.binding.SearchListBinding;

import kotlin.collections.ArraysKt;

import common.Cache;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import data.notes.ColorViewModel;
import data.notes.NoteEntity;
import data.notes.NotesSaveViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import handlers.ImagePickResultHandler;

import androidx.activity.result.ActivityResultLauncher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.ViewModelStore;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import model.CalendarDay;
import model.ColorItem;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.util.Preconditions;

import androidx.lifecycle.ViewModelProvider;

import androidx.core.view.ViewCompat;

import adapter.DispatchingClickListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.Notes.activity.NoteAlbumActivity;
import com.simple.easycalc.decimal.calculator.database.NotesRoomDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Every view access goes through binding, checked for null at each use. Reading binding,
 * calendarAdapter or textAdapter before onCreateView or onViewCreated has set them throws
 * UninitializedPropertyAccessException.
 */
public final class CalendarFragment extends Fragment {
    /**
     * Static, so one value is shared by every instance and outlives this fragment. Edit setup
     * overwrites it with the note's imgpath, which may be null or empty, and onActivityResult
     * loads whatever it holds when the picker returns OK.
     */
    public static String currentImageUrl;
    public SearchListBinding binding;
    public ColorViewModel colorViewModel;
    /**
     * Created in onViewCreated before updateCalendar first runs; each updateCalendar call replaces
     * its days list and its today and selected positions.
     */
    public DayAdapter calendarAdapter;
    /**
     * Null until near the end of onViewCreated, which sets "#DBDCE1".
     */
    public String defaultColor;
    public final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES"};
    public String noteTitle;
    public String noteSubtitle;
    public NotesSaveViewModel notesViewModel;
    /**
     * Set from the activity intent in edit mode; stays null otherwise or when the extra is absent.
     */
    public NoteEntity selectedNote;
    /**
     * In edit mode this is assigned twice, once in the edit block and again later in
     * onViewCreated; the later adapter is the one shown.
     */
    public ItemListAdapter textAdapter;
    /**
     * Shared by openImageActivity and onActivityResult; a result carrying any other request code
     * is ignored.
     */
    public final int imageRequestCode = 123;
    /**
     * Raw list backing every ItemListAdapter this fragment builds, so items added to it in edit
     * mode appear in whichever adapter is attached.
     */
    public final ArrayList textItems = new ArrayList();
    /** The checklist item last typed in the add-item dialog (ClickDispatcher 1). */
    public String textcheckList;
    /**
     * The month being shown. Only its month and year matter to updateCalendar, which reads it but
     * does its arithmetic on copies, so this value is never shifted there.
     */
    public final java.util.Calendar calendar;
    /**
     * Registered in the constructor because the Fragment API requires registerForActivityResult
     * before the fragment is started. It asks for one permission and hands the Boolean result to
     * ImagePickResultHandler, built with 4.
     */
    public final ActivityResultLauncher pickImageLauncher;

    public CalendarFragment() {
        // Starts at the current date in the default time zone and locale, so the first grid shows
        // this month.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "getInstance(...)");
        this.calendar = calendar;

        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ImagePickResultHandler(this, 4));

        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.pickImageLauncher = launcher;
    }

    public final void openImageActivity() {
        // Launch the gallery (albums first, its other tab is ImageActivity) and wait for its result
        Intent intent = new Intent(getActivity(), NoteAlbumActivity.class);
        startActivityForResult(intent, imageRequestCode);
        requireActivity().overridePendingTransition(0, 0); // No animation
    }

    /**
     * Rebuilds the grid from the calendar field: leading cells from the previous month, every day
     * of this month, then trailing cells from the next month until the count is a multiple of 7.
     * It pushes the list into calendarAdapter together with today's and the selected day's
     * positions. binding and calendarAdapter must already be set.
     */
    public final void updateCalendar() {
        SearchListBinding binding;

        // Set the month and year title in the UI
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.textView1.setText(sdf.format(this.calendar.getTime()));

        // Create a list of CalendarDay items for the month view
        ArrayList daysList = new ArrayList();
        // Calendar.MONTH is zero-based, so every CalendarDay cell here stores a month from 0 to
        // 11, as prevMonth and nextMonth do too.
        int currentMonth = this.calendar.get(java.util.Calendar.MONTH);
        int currentYear = this.calendar.get(java.util.Calendar.YEAR);

        // Get today's date
        java.util.Calendar today = java.util.Calendar.getInstance();

        // Set the calendar to the first day of the current month
        java.util.Calendar monthStart = java.util.Calendar.getInstance();
        monthStart.setTime(this.calendar.getTime());
        // A copy moved to day 1, so the weekday of the month's first day can be read without
        // changing calendar.
        monthStart.set(java.util.Calendar.DAY_OF_MONTH, 1);

        // Get days in current month and start day of the week
        int daysInMonth = this.calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so startDay is the count of
        // Sunday-first columns before day 1. A month starting on a Wednesday gives 4 - 1 = 3.
        int startDay = monthStart.get(java.util.Calendar.DAY_OF_WEEK) - 1;

        // Get the previous month's days to fill in before the 1st day
        java.util.Calendar prevMonth = java.util.Calendar.getInstance();
        prevMonth.setTime(this.calendar.getTime());
        // add rolls January back to December of the previous year, so prevMonth's month and year
        // stay right at year boundaries.
        prevMonth.add(java.util.Calendar.MONTH, -1);
        int daysInPrevMonth = prevMonth.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);

        // Add days from the previous month (outside the current month)
        for (int i = startDay; i > 0; i--) {
            daysList.add(new CalendarDay(
                    daysInPrevMonth - i + 1,
                    prevMonth.get(java.util.Calendar.MONTH),
                    prevMonth.get(java.util.Calendar.YEAR),
                    false,
                    false
            ));
        }

        // Add days of current month
        for (int i = 1; i <= daysInMonth; i++) {
            // Only cells of the displayed month can be today; leading and trailing cells always
            // pass false.
            boolean isToday = (today.get(java.util.Calendar.YEAR) == currentYear &&
                    today.get(java.util.Calendar.MONTH) == currentMonth &&
                    today.get(java.util.Calendar.DAY_OF_MONTH) == i);

            daysList.add(new CalendarDay(
                    i,
                    currentMonth,
                    currentYear,
                    isToday,
                    true
            ));
        }

        // Get the next month's days to fill remaining slots
        java.util.Calendar nextMonth = java.util.Calendar.getInstance();
        nextMonth.setTime(this.calendar.getTime());
        // add rolls December forward to January of the next year.
        nextMonth.add(java.util.Calendar.MONTH, 1);

        // Total grid cells needed (must be a multiple of 7)
        int currentPosition = daysList.size();
        // Pads to the next multiple of 7 so the 7-column grid ends on a full row. For example, 3
        // leading cells plus 31 days make 34 cells; 34 % 7 = 6, so 1 trailing cell brings the
        // total to 35. An exact multiple adds none.
        int daysNeeded = currentPosition % 7 == 0 ? 0 : 7 - (currentPosition % 7);

        // Add days from the next month (outside the current month)
        for (int i = 1; i <= daysNeeded; i++) {
            daysList.add(new CalendarDay(
                    i,
                    nextMonth.get(java.util.Calendar.MONTH),
                    nextMonth.get(java.util.Calendar.YEAR),
                    false,
                    false
            ));
        }

        // Reapply title color based on saved SharedPreferences
        Context ctx = requireActivity();
        Intrinsics.checkNotNullExpressionValue(ctx, "requireActivity(...)");
        // Mode 0 is MODE_PRIVATE; onViewCreated reads the same "SharedPref" file.
        SharedPreferences prefs = ctx.getSharedPreferences("SharedPref", 0);
        // -1 means no color is saved. Any other value is passed to getColor as a color resource
        // id, so it must name a real resource or Resources.NotFoundException is thrown.
        int savedColor = prefs.getInt("selected_color", -1);
        int colorPosition = prefs.getInt("POSITION", -1);

        if (savedColor != -1) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.textView1.setTextColor(getResources().getColor(savedColor));
        }

        // Update calendar adapter data
        DayAdapter adapter = this.calendarAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
            throw null;
        }
        // Assigned before the two scans below, which both read it; the adapter learns of the
        // change only through notifyDataSetChanged at the end.
        adapter.days = daysList;

        // Find today's position in the list
        boolean foundToday = false;
        int index = 0;
        Iterator<CalendarDay> iterator = daysList.iterator();
        while (true) {
            if (iterator.hasNext()) {
                CalendarDay item = iterator.next();
                if (item.isToday) {
                    foundToday = true;
                    break;
                }
                index++;
            } else {
                break;
            }
        }

        adapter.previousPosition = foundToday ? index : -1;

        // Find the position of the selected day, -1 if it is not in the list
        adapter.selectedPosition = -1;

        // Matches with equals against adapter.selectedDay, so a selected day not among the grid's
        // cells, or a null selectedDay, leaves selectedPosition at -1.
        Iterator<CalendarDay> selectedIter = ((List) adapter.days).iterator();
        int selectedIndex = 0;
        while (selectedIter.hasNext()) {
            if (Intrinsics.areEqual(selectedIter.next(), adapter.selectedDay)) {
                adapter.selectedPosition = selectedIndex;
                break;
            }
            selectedIndex++;
        }

        // Refresh the adapter UI
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if result is from imageRequestCode and user selected an image
        if (requestCode == imageRequestCode && resultCode == -1) {
            // The returned data Intent is not read. The path comes from the static
            // currentImageUrl, and a null value leaves the preview untouched.
            String imageUrl = currentImageUrl;

            if (imageUrl != null) {
                // Make sure image preview is visible
                SearchListBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The preview frame stays hidden until an image path is known, for example when
                // the note had no image.
                binding.frameLayout1.setVisibility(View.VISIBLE);

                // Load the image into imageView4 using Glide
                FragmentActivity activity = requireActivity();
                Preconditions.checkNotNull(
                        activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                );

                // Glide.with(activity) ties the request to the activity's lifecycle, so the load
                // is cleared when the activity is destroyed.
                RequestManager glideRequestManager = Glide.with(activity);
                // getClass() here only forces a NullPointerException if the value is null.
                glideRequestManager.getClass();
                RequestBuilder<Drawable> imageLoader = glideRequestManager.load(imageUrl);

                // Apply a transformation before loading
                imageLoader.getClass();
                DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
                // An empty RequestOptions leaves Glide's default options in place.
                RequestBuilder<Drawable> requestBuilder = imageLoader.apply(new RequestOptions());

                // Load into the ImageView
                binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = binding.imageView4;
                // into cancels any earlier Glide load into the same ImageView before starting this
                // one.
                requestBuilder.into(imageView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // false means the view is not attached here, because the fragment manager adds the
        // returned view to container itself.
        View inflatedView = inflater.inflate(R.layout.search_list, container, false);

        // Bind views using ViewBinding
        SearchListBinding binding = SearchListBinding.bind(inflatedView);
        this.binding = binding;

        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SearchListBinding binding;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Initialize ViewBinding
        this.binding = SearchListBinding.bind(view);

        // Initialize ViewModels and open the database
        ViewModelStore viewModelStore = getViewModelStore();
        Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        // Built on this fragment's own ViewModelStore, so the models live as long as this
        // fragment, survive configuration changes and are not shared with the activity.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass notesClass = Reflection.getOrCreateKotlinClass(NotesSaveViewModel.class);
        String notesClassName = notesClass.getQualifiedName();
        // Only local and anonymous classes lack a qualified name, so this never throws for these
        // named classes.
        if (notesClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the default key ViewModelProvider.get(Class) builds, so a later get for
        // the same class in this store returns this instance.
        this.notesViewModel = (NotesSaveViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(notesClassName), notesClass);

        ViewModelStore viewModelStore2 = getViewModelStore();
        Factory factory2 = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras2 = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore2, "store");
        Intrinsics.checkNotNullParameter(factory2, "factory");
        Intrinsics.checkNotNullParameter(creationExtras2, "defaultCreationExtras");
        ViewModelProvider provider2 = new ViewModelProvider(viewModelStore2, factory2, creationExtras2);
        KClass colorClass = Reflection.getOrCreateKotlinClass(ColorViewModel.class);
        String colorClassName = colorClass.getQualifiedName();
        if (colorClassName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.colorViewModel = (ColorViewModel) provider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(colorClassName), colorClass);

        Cache databaseCompanion = NotesRoomDatabase.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Passed the view's lifecycle scope, which is tied to the view rather than the fragment;
        // the return value is not kept here.
        databaseCompanion.getDatabase(context, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));

        // Colors offered in the color picker
        ColorItem[] colorItems = new ColorItem[12];
        colorItems[0] = new ColorItem("White", 2131231405, "#FFFFFF");
        colorItems[1] = new ColorItem("Black", 2131231229, "#222222");
        colorItems[2] = new ColorItem("Red", 2131231366, "#FF4444");
        colorItems[3] = new ColorItem("Orangee", 2131231360, "#FF7C44");
        colorItems[4] = new ColorItem("yellolight", 2131231407, "#FFA844");
        colorItems[5] = new ColorItem("Yellow", 2131231406, "#FFE344");
        colorItems[6] = new ColorItem("Green", 2131231275, "#09BC0F");
        colorItems[7] = new ColorItem("skyblue", 2131231378, "#44FFF6");
        colorItems[8] = new ColorItem("sky", 2131231377, "#44B1FF");
        colorItems[9] = new ColorItem("lightpurple", 2131231322, "#445DFF");
        colorItems[10] = new ColorItem("darkpink", 2131231266, "#C444FF");
        colorItems[11] = new ColorItem("pink", 2131231362, "#C444FF");
        // asList gives a fixed-size list backed by the array.
        List colorList = ArraysKt.asList(colorItems);

        // Setup RecyclerView for color selection
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Orientation 0 is HORIZONTAL and false keeps normal order, so the colors scroll left to
        // right.
        LinearLayoutManager horizontalRv = new LinearLayoutManager(requireActivity(), 0, false);
        binding.recyclerView2.setLayoutManager(horizontalRv);

        // The second argument tells this listener apart from the day-grid one, which is built with
        // 0 below.
        ColorSelectListener colorListener = new ColorSelectListener(this, 1);
        IconAdapter iconAdapter = new IconAdapter(colorList, colorListener);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView2.setAdapter(iconAdapter);
        // Set up note data if opened for editing
        MainActivity.Companion.getClass();
        int openMode = MainActivity.openMode;
        // Only mode 1 loads an existing note; any other value leaves the editor empty.
        if (openMode == 1) {
            // Any exception here is printed and swallowed. A failing step, such as
            // Color.parseColor rejecting a malformed colorcode, skips the image, item list and
            // imageView9 setup after it, while the rest of onViewCreated still runs.
            try {
                Intent noteIntent = requireActivity().getIntent();
                // The hosting activity's intent carries the note, not fragment arguments. A
                // missing extra gives null and skips the whole fill.
                NoteEntity noteEntity = (NoteEntity) noteIntent.getParcelableExtra("noteToUpdate");
                selectedNote = noteEntity;
                if (noteEntity != null) {
                    // The note's date is the date the editor keeps, and saves back.
                    this.noteTitle = noteEntity.date;
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView titleEditText = binding.editText2;
                    Intrinsics.checkNotNull(noteEntity);
                    titleEditText.setText(noteEntity.title);

                    // Fill subtitle, color, and image
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView subtitleEditText = binding.editText1;
                    NoteEntity note = this.selectedNote;
                    Intrinsics.checkNotNull(note);
                    subtitleEditText.setText(note.description);
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ImageView imageView2 = binding.imageView2;
                    NoteEntity note2 = this.selectedNote;
                    Intrinsics.checkNotNull(note2);
                    // SRC_IN tints imageView2 to the note's color while keeping its shape.
                    imageView2.setColorFilter(Color.parseColor(note2.colorcode), PorterDuff.Mode.SRC_IN);
                    NoteEntity note3 = this.selectedNote;
                    Intrinsics.checkNotNull(note3);
                    String imageUrl = note3.imgpath;
                    // Stored even when null or empty, replacing any value left by a previous
                    // instance.
                    currentImageUrl = imageUrl;
                    // A null or empty path keeps the preview hidden.
                    if (imageUrl != null && imageUrl.length() != 0) {
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.frameLayout1.setVisibility(View.VISIBLE);

                        // Show image in preview
                        Context requireContext = requireContext();
                        Preconditions.checkNotNull(
                                requireContext,
                                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
                        );
                        RequestManager requestManager = Glide.with(requireContext);
                        requestManager.getClass();

                        RequestBuilder<Drawable> requestBuilder = requestManager.load(currentImageUrl);
                        binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView imageView3 = binding.imageView4;
                        requestBuilder.into(imageView3);
                    }

                    // Set up RecyclerView for note items
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = binding.recyclerView1;
                    requireActivity();
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
                    NoteEntity note4 = this.selectedNote;
                    Intrinsics.checkNotNull(note4);
                    // Appended, not replaced, so textItems keeps anything already in it.
                    this.textItems.addAll((Collection) note4.items);
                    FragmentActivity requireActivity = requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    ItemListAdapter itemListAdapter = new ItemListAdapter(this.textItems, requireActivity);
                    this.textAdapter = itemListAdapter;
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView2 = binding.recyclerView1;
                    recyclerView2.setAdapter(itemListAdapter);
                    RecyclerView.Adapter baseRecyclerAdapter = this.textAdapter;
                    if (baseRecyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textAdapter");
                        throw null;
                    }
                    baseRecyclerAdapter.notifyDataSetChanged();

                    // Show the imageView9 option
                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Shown only for an existing note; for a new note imageView9 keeps its layout
                    // visibility.
                    binding.imageView9.setVisibility(View.VISIBLE);

                    binding = this.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.imageView9.setOnClickListener(new NoteEditorAction(this, 2));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        FragmentActivity requireActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
        // Must be assigned before updateCalendar, which throws
        // UninitializedPropertyAccessException while calendarAdapter is null.
        DayAdapter calendarAdapter = new DayAdapter(requireActivity2, new ColorSelectListener(this, 0));
        this.calendarAdapter = calendarAdapter;

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Seven spans match the seven cells per row that updateCalendar pads to.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        binding.recyclerView3.setLayoutManager(layoutManager);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DayAdapter dayAdapter = this.calendarAdapter;
        if (dayAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarAdapter");
            throw null;
        }
        binding.recyclerView3.setAdapter(dayAdapter);
        // Runs after the adapter and layout manager are set, so the first month is filled in
        // immediately.
        updateCalendar();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView4 = binding.imageView7;
        NoteEditorAction listener = new NoteEditorAction(this, 0);
        imageView4.setOnClickListener(listener);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView5 = binding.imageView8;
        NoteEditorAction listener2 = new NoteEditorAction(this, 1);
        imageView5.setOnClickListener(listener2);
        this.defaultColor = "#DBDCE1";

        FragmentActivity requireActivity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
        // A second ItemListAdapter over the same textItems replaces any edit-mode one. The note's
        // items loaded above therefore still show, and textAdapter now refers to this adapter.
        ItemListAdapter itemListAdapter2 = new ItemListAdapter(this.textItems, requireActivity3);
        this.textAdapter = itemListAdapter2;
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.recyclerView1.setAdapter(itemListAdapter2);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        requireActivity();
        LinearLayoutManager layout = new LinearLayoutManager(requireActivity());
        // Also replaces the layout manager set in edit mode.
        binding.recyclerView1.setLayoutManager(layout);
        Context savedInstance = requireActivity();
        Intrinsics.checkNotNullExpressionValue(savedInstance, "requireActivity(...)");
        SharedPreferences sharedPref = savedInstance.getSharedPreferences("SharedPref", 0);

        // Read once here, so the four OptionClickListeners below keep this value even if the
        // preference changes later; it is -1 when nothing is saved.
        int selectedColor = sharedPref.getInt("selected_color", -1);
        sharedPref.getInt("POSITION", -1);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView6 = binding.imageView6;
        NoteEditorAction listener3 = new NoteEditorAction(this, 3);
        imageView6.setOnClickListener(listener3);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView7 = binding.imageView11;
        NoteEditorAction listener4 = new NoteEditorAction(this, 4);
        imageView7.setOnClickListener(listener4);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The middle argument, 0 to 3, tells the four option buttons apart; all of them share the
        // same captured color.
        binding.imageView1.setOnClickListener(new OptionClickListener(selectedColor, 0, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.imageView12.setOnClickListener(new OptionClickListener(selectedColor, 1, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.imageView13.setOnClickListener(new OptionClickListener(selectedColor, 2, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.imageView10.setOnClickListener(new OptionClickListener(selectedColor, 3, this));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.imageView3.setOnClickListener(new NoteEditorAction(this, 5));

        Context requireContext = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireActivity(...)");
        SharedPreferences prefs = requireContext.getSharedPreferences("SharedPref", 0);
        int colors = prefs.getInt("selected_color", -1);
        prefs.getInt("POSITION", -1);

        // Tint the controls with the saved color
        if (colors != -1) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ColorStateList valueOf = ColorStateList.valueOf(getResources().getColor(colors));
            ViewCompat.setBackgroundTintList(binding.imageView11, valueOf);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ColorStateList valueOf2 = ColorStateList.valueOf(getResources().getColor(colors));
            ViewCompat.setBackgroundTintList(binding.imageView5, valueOf2);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            int color = ContextCompat.getColor(requireActivity(), colors);
            // SRC_IN on imageView1 recolors its drawable, while imageView11 and imageView5 above
            // get a background tint instead.
            binding.imageView1.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The delete choice of the note's options dialog: deletes the note being edited and leaves. */
    public final void dialogColor(Dialog dialog) {
        // binding is read without a null check, so this may only run while the view exists. It
        // calls onClick on a new DispatchingClickListener, built with 4 and the dialog, passing
        // imageView9 as the clicked view; imageView9's own listener is not involved.
        new DispatchingClickListener(4, this, dialog).onClick(this.binding.imageView9);
    }
}
