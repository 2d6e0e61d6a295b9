/*
 * Loads the saved cities through a DownloadContext created in onCreate and shows them in a list,
 * or an empty-state text when there are none. Each onResume reloads the list and starts a new
 * ClockThread, whose ticks call updateTimes. That call redraws the list on the main thread, and
 * onPause interrupts the thread. The add and back buttons, list taps and the back key go to helper
 * listeners that receive this activity.
 */
package com.simple.easycalc.decimal.calculator.WorldTime.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.AdHelper;
import app.core2.BackPressAction;
import app.database.TimeZoneItem;
import app.download.DownloadContext;
import app.worldtime.adapter.WorldTimeAddedAdapter;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.util.ArrayList;

import ui.ClockThread;
import ui.TimezonePickerItemClickListener;
import ui.WorldTimeAddedClickListener;

/**
 * "My cities": the saved cities with clocks that ClockThread refreshes every refreshDelay ms while
 * the screen is shown; a tap asks to delete the city, "add" opens the time-zone picker after an ad.
 */
public final class WorldTimeAddedListActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    public long refreshDelay = 1000L;
    public DownloadContext cityTimeZoneDao;
    public ArrayList<TimeZoneItem> worldTimeList;
    public BaseAdapter adapter;
    /**
     * -1 means no theme colour has been saved.
     */
    public int themeColorRes = -1;
    private ListView listView;
    private TextView emptyView;
    private ClockThread clockThread;

    /** Redraws the clocks; ClockThread calls it off the main thread. */
    public static void updateTimes(WorldTimeAddedListActivity activity) {
        // Views may be touched only on the main thread, so the redraw is posted there. The null
        // check covers a call made before any list was loaded.
        activity.runOnUiThread(() -> {
            if (activity.adapter != null) {
                activity.adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        AdHelper.showInterstitial(this, new BackPressAction(this, 11));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_time_added_list);
        this.listView = findViewById(R.id.added_list);
        this.emptyView = findViewById(R.id.added_empty);
        findViewById(R.id.added_back).setOnClickListener(new WorldTimeAddedClickListener(this, 1));
        findViewById(R.id.added_add).setOnClickListener(new WorldTimeAddedClickListener(this, 0));
        this.listView.setOnItemClickListener(new TimezonePickerItemClickListener(this));
        AdHelper.loadBannerAd(this, (FrameLayout) findViewById(R.id.added_ad_container));
        this.themeColorRes = getSharedPreferences("SharedPref", Context.MODE_PRIVATE).getInt("selected_color", -1);
        // Created here because onResume, which always follows onCreate, uses it at once through
        // refreshList.
        this.cityTimeZoneDao = new DownloadContext(this, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes cities added in the picker appear on return. Because it
        // runs before the thread starts, the adapter already exists at the first tick.
        refreshList();
        // A new thread is made each time because a Thread cannot be started twice; the one from
        // the previous resume was interrupted in onPause.
        this.clockThread = new ClockThread(this);
        this.clockThread.start();
    }

    @Override
    protected void onPause() {
        // onPause always follows an onResume, so clockThread is set here.
        this.clockThread.interrupt();
        super.onPause();
    }

    /** Reloads the saved cities from the table. */
    public void refreshList() {
        this.worldTimeList = this.cityTimeZoneDao.getSelectedCities();
        // Replaces the adapter, so later updateTimes calls notify the one bound to the new list.
        this.adapter = new WorldTimeAddedAdapter(this.worldTimeList, this);
        this.listView.setAdapter(this.adapter);
        updateEmptyView();
    }

    /** Shows the "no city" text while the list is empty. */
    public void updateEmptyView() {
        // A null list counts as empty, just as an empty one does.
        boolean empty = this.worldTimeList == null || this.worldTimeList.isEmpty();
        this.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        this.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
