package com.simple.easycalc.decimal.calculator.WorldTime.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.AdHelper;
import app.database.TimeZoneItem;
import app.dialog.NoInternetDialog;
import app.download.DownloadContext;
import app.worldtime.adapter.WorldTimeAdapter;

import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.WorldTime.service.TimeZoneDLService;
import com.simple.easycalc.decimal.calculator.activity.BaseActivity;

import java.util.ArrayList;

import ui.AppReceiver;
import ui.ExpressionWatcher;
import ui.WorldTimeListClickListener;

/**
 * The time-zone picker: every downloaded zone with its current time, a search box, a tap to
 * (un)select a city, and "done" to save the selection to "my cities". With no zone stored yet it
 * starts TimeZoneDLService and refreshes when the download is reported done.
 */
public final class WorldTimeListActivity extends BaseActivity {
    /**
     * Static, and read by refreshList, so it must be assigned before the first refreshList.
     */
    public static EditText searchEditText;
    public WorldTimeAdapter worldTimeAdapter;
    public DownloadContext cityTimeZoneDao;
    public ArrayList<TimeZoneItem> worldTimeList = new ArrayList<>();
    private ListView listView;
    private AppReceiver downloadReceiver;
    private AppReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_time_list);
        searchEditText = findViewById(R.id.search_edit_text);
        this.listView = findViewById(R.id.world_time_list);
        findViewById(R.id.world_back).setOnClickListener(new WorldTimeListClickListener(this, 1));
        findViewById(R.id.world_done).setOnClickListener(new WorldTimeListClickListener(this, 0));
        AdHelper.loadBannerAd(this, (FrameLayout) findViewById(R.id.world_ad_container));
        this.cityTimeZoneDao = new DownloadContext(this, 2);
        this.downloadReceiver = new AppReceiver(this, 0);
        // Registered before the service starts, so a download that completes quickly is not
        // missed.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.downloadReceiver, new IntentFilter("DOWNLOAD_COMPLETED"));
        refreshList();
        // Added after the first load.
        searchEditText.addTextChangedListener(new ExpressionWatcher(this, 0));
        // Only an empty table starts the download; otherwise the stored zones are shown.
        if (this.worldTimeList.isEmpty()) {
            startService(new Intent(this, TimeZoneDLService.class));
            // The zones come from the network: while offline the "no internet" dialog shows.
            this.networkReceiver = NoInternetDialog.register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered where it was registered: the download one locally, the
        // network one on the activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.downloadReceiver);
        // networkReceiver is only set when the download was started.
        if (this.networkReceiver != null) {
            unregisterReceiver(this.networkReceiver);
        }
        super.onDestroy();
    }

    /** Reloads the zones from the table and shows them, filtered by the current search text. */
    public void refreshList() {
        this.worldTimeList = this.cityTimeZoneDao.getAllCities();
        this.worldTimeAdapter = new WorldTimeAdapter(this.worldTimeList, this);
        this.listView.setAdapter(this.worldTimeAdapter);
        // A new adapter starts unfiltered, so search text typed before the reload is applied
        // again.
        if (searchEditText.length() > 0) {
            this.worldTimeAdapter.getFilter().filter(searchEditText.getText().toString());
        }
    }

    /** Saves the selected cities to "my cities". */
    public void saveSelection() {
        this.cityTimeZoneDao.saveSelection(this.worldTimeList);
    }
}
