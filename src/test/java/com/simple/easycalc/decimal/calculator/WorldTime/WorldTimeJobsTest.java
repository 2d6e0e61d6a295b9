/*
 * Robolectric tests for the world-time screens, run against a local time-zone API server. setUp
 * starts that server and stores its URL under the download service's preference key, so the
 * service that the zone list starts fetches from it. The download helper runs that service and
 * pumps the main looper until the list fills. Saved cities are written and read through
 * DownloadContext, so a test can set them up before a screen opens and check them after the screen
 * saves.
 */
package com.simple.easycalc.decimal.calculator.WorldTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.database.TimeZoneItem;
import app.download.DownloadContext;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeAddedListActivity;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;
import com.simple.easycalc.decimal.calculator.WorldTime.service.TimeZoneDLService;
import io.AppPrefs;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import timezoneapi.TimeZoneApiServer;

/** World time: the time-zone download, the list of all zones, and "my cities". */
@RunWith(RobolectricTestRunner.class)
public class WorldTimeJobsTest {
    private Application app;
    private TimeZoneApiServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppPrefs.init(app);
        server = new TimeZoneApiServer().start();
        // The URL is committed synchronously before any activity is built, so the download service
        // reads the local server's address and not a default.
        app.getSharedPreferences("SharedPref", 0).edit().putString(TimeZoneDLService.API_URL_KEY, server.url()).commit();
    }

    @After
    public void tearDown() {
        // Each test starts its own server, so this one is stopped to leave nothing running between
        // tests.
        server.stop();
    }

    @Test
    public void downloadFillsTheEmptyZoneList() throws Exception {
        WorldTimeListActivity list = Robolectric.buildActivity(WorldTimeListActivity.class).setup().get();
        // Nothing has been downloaded yet, so the adapter starts with zero rows.
        assertEquals(0, rows(list).getCount());

        download(list);

        assertTrue(rows(list).getCount() > 300);
        assertTrue(names(list).contains("Europe/Paris"));
    }

    @Test
    public void zonesShowTheirTimeAndTheSearchedSelectionIsSaved() throws Exception {
        WorldTimeListActivity list = Robolectric.buildActivity(WorldTimeListActivity.class).setup().get();
        download(list);
        // Every row shows its zone's time now on a 12-hour clock with two-digit minutes.
        for (int i = 0; i < rows(list).getCount(); i++) {
            String zone = ((TimeZoneItem) rows(list).getItem(i)).timeZoneId;
            // The clock is read before and after the row is drawn, so the check still passes if a
            // minute turns over in between. For example, "Europe/Paris" at 3:05 PM is expected as
            // "Europe GMT +3:05 PM".
            String before = clock(zone);
            String shown = text(row(list, i), R.id.textView2);
            assertTrue(zone + ": " + shown, shown.equals(zone.split("/")[0] + " GMT +" + before)
                    || shown.equals(zone.split("/")[0] + " GMT +" + clock(zone)));
        }

        // searchEditText is a static field on the activity; idling afterwards lets the posted
        // filtering run before the rows are counted.
        WorldTimeListActivity.searchEditText.setText("tokyo");
        idle();
        assertEquals(1, rows(list).getCount());
        View tokyo = row(list, 0);
        assertEquals("Tokyo", text(tokyo, R.id.textView1));
        // Clicking the row's layout marks Tokyo, and the done button saves the marks and finishes
        // the screen.
        tokyo.findViewById(R.id.layout).performClick();
        list.findViewById(R.id.world_done).performClick();

        assertTrue(list.isFinishing());
        assertEquals("Asia/Tokyo", myCities().get(0).timeZoneId);
    }

    @Test
    public void myCitiesTickAndDeleteAfterConfirmation() throws Exception {
        saveCities("Europe/Paris");
        WorldTimeAddedListActivity added = Robolectric.buildActivity(WorldTimeAddedListActivity.class).setup().get();
        ListView cities = added.findViewById(R.id.added_list);
        View paris = cities.getAdapter().getView(0, null, cities);
        assertEquals("Paris", text(paris, R.id.textView1));
        // Only the first two characters of the clock are matched, e.g. "3:" for 3:05 PM or "11"
        // for 11:40 AM, so the minute may change without failing.
        assertTrue(text(paris, R.id.textViewTimeZone).matches(clock("Europe/Paris").substring(0, 2) + ".*"));
        AtomicInteger ticks = new AtomicInteger();
        cities.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                ticks.incrementAndGet();
            }
        });
        // This polls for at most 30 × 100 ms = 3 s of real time, idling the looper each round so
        // redraws posted meanwhile run. It stops at the first onChanged.
        for (int i = 0; i < 30 && ticks.get() == 0; i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue("the clocks are redrawn", ticks.get() > 0);

        // An item click opens a confirmation dialog, and the city is removed only on its OK
        // button.
        shadowOf(cities).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        idle();

        assertEquals("Item Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, myCities().size());
        assertEquals(View.VISIBLE, added.findViewById(R.id.added_empty).getVisibility());
    }

    @Test
    public void addOpensTheZoneListWhichKeepsMyCitiesInStep() throws Exception {
        saveCities("Europe/Paris", "Asia/Tokyo");
        WorldTimeAddedListActivity added = Robolectric.buildActivity(WorldTimeAddedListActivity.class).setup().get();
        ListView cities = added.findViewById(R.id.added_list);
        // Cancel keeps the city; a confirmed delete removes it.
        shadowOf(cities).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel).performClick();
        assertEquals(2, myCities().size());
        shadowOf(cities).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        assertEquals("Asia/Tokyo", myCities().get(0).timeZoneId);

        added.findViewById(R.id.added_add).performClick();
        idle();
        // The add button starts the zone list, and that intent is used to build the list activity,
        // as the app would.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WorldTimeListActivity.class.getName(), open.getComponent().getClassName());
        WorldTimeListActivity list = Robolectric.buildActivity(WorldTimeListActivity.class, open).setup().get();
        download(list);
        // The deleted city is no longer marked; Tokyo is. Unmarking Tokyo and saving empties my cities.
        for (TimeZoneItem item : list.worldTimeList) {
            // Each item's isSelected must be true exactly when its id is Asia/Tokyo, so the
            // deleted Paris is no longer marked.
            assertEquals(item.timeZoneId, item.timeZoneId.equals("Asia/Tokyo"), item.isSelected);
        }
        WorldTimeListActivity.searchEditText.setText("Asia/Tokyo");
        idle();
        // Clicking the already marked Tokyo unmarks it, so done saves an empty selection.
        row(list, 0).findViewById(R.id.layout).performClick();
        list.findViewById(R.id.world_done).performClick();
        assertEquals(0, myCities().size());
        // Clearing the search shows every zone again.
        WorldTimeListActivity.searchEditText.setText("");
        idle();
        // An empty search brings the adapter back to the full downloaded list.
        assertEquals(list.worldTimeList.size(), rows(list).getCount());
    }

    /** Runs the download service that the list screen started and waits for the list to fill. */
    private void download(WorldTimeListActivity list) throws InterruptedException {
        // This takes the service intent queued when the list screen was set up; without it there
        // would be nothing to run.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull("the list screen starts the download", service);
        assertEquals(TimeZoneDLService.class.getName(), service.getComponent().getClassName());
        // This runs onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(TimeZoneDLService.class, service).create().startCommand(0, 1);
        // This waits at most 600 × 50 ms = 30 s, stopping as soon as worldTimeList has any entry.
        for (int i = 0; i < 600 && list.worldTimeList.isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    private void saveCities(String... zones) {
        ArrayList<TimeZoneItem> items = new ArrayList<>();
        for (String zone : zones) {
            // Each item passes the zone id as both of its first two arguments and true as its
            // third.
            items.add(new TimeZoneItem(zone, zone, true));
        }
        // myCities reads back through the same DownloadContext arguments, so both helpers use one
        // store.
        new DownloadContext(app, 2).saveSelection(items);
    }

    private ArrayList<TimeZoneItem> myCities() {
        return new DownloadContext(app, 2).getSelectedCities();
    }

    private static ArrayList<String> names(WorldTimeListActivity list) {
        ArrayList<String> names = new ArrayList<>();
        for (TimeZoneItem item : list.worldTimeList) {
            names.add(item.timeZoneId);
        }
        return names;
    }

    private static android.widget.ListAdapter rows(WorldTimeListActivity list) {
        // The adapter's count reflects the current search filter, not the full worldTimeList.
        return ((ListView) list.findViewById(R.id.world_time_list)).getAdapter();
    }

    private static View row(WorldTimeListActivity list, int position) {
        ListView view = list.findViewById(R.id.world_time_list);
        // Passing a null convertView makes the adapter build a fresh row, so no layout pass is
        // needed to read its texts.
        return view.getAdapter().getView(position, null, view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String clock(String zone) {
        // "h:mm a" with Locale.US has no leading zero on the hour, e.g. "9:05 PM", which is the
        // form the rows must match.
        return ZonedDateTime.now(ZoneId.of(zone)).format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
    }

    private static void idle() {
        // This runs every task queued on Robolectric's main looper, so posted UI updates land
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
