package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.MainListAdapter;

import app.binding.CardListBinding;

import com.simple.easycalc.decimal.calculator.R;

import common.Cache;

import data.notes.ColorViewModel;
import data.notes.NotesSaveViewModel;

/**
 * The notes list (a Fragment despite its name): the "add note" header and one row per note,
 * following the notes table; the empty view shows while there is no note. openMode tells the note
 * editor whether it opens a note to edit (1) or a new one (0).
 */
public final class MainActivity extends Fragment {
    public static final Cache Companion = new Cache();
    /**
     * Static, so one value for the whole process, shared by every instance and kept when this
     * fragment is recreated.
     */
    public static int openMode;
    public CardListBinding binding;
    public NotesSaveViewModel notesViewModel;
    public ColorViewModel colorViewModel;
    public MainListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attach set to false; the fragment manager adds the returned view to
        // container.
        this.binding = CardListBinding.bind(inflater.inflate(R.layout.card_list, container, false));
        return this.binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view models outlive a view recreation but are not shared
        // with the activity or other fragments.
        ViewModelProvider provider = new ViewModelProvider(this);
        this.notesViewModel = provider.get(NotesSaveViewModel.class);
        this.colorViewModel = provider.get(ColorViewModel.class);
        this.adapter = new MainListAdapter(requireActivity(), this);
        this.binding.recyclerView1.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.recyclerView1.setAdapter(this.adapter);
        // Observed with the view's lifecycle, so the observer goes away in onDestroyView. A
        // recreated view adds a fresh observer instead of stacking a second one.
        this.colorViewModel.notes.observe(getViewLifecycleOwner(), new ListResultObserver(this.adapter, this, 0));
    }
}
