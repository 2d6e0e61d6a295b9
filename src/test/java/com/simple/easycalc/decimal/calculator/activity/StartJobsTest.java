/*
 * Runs the app's start-up, ad, analytics and push paths under Robolectric and checks where each
 * one leads. splash() fakes the connectivity and the first-run flag, builds SplashActivity and
 * advances the main looper 5 seconds so its delayed hand-off runs; nextScreen then reads the
 * screen it started. The ad tests call AdHelper directly and idle the looper so each request gets
 * its no-fill answer. AdState, ETCApplicationController and AppPrefs hold static state, so setUp
 * puts it back before each test. The push tests start MyFirebaseMessagingService with a messaging
 * intent and poll for its notification, with a local HTTP server serving the picture.
 */
package com.simple.easycalc.decimal.calculator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import app.ads.AdHelper;
import app.state.AdState;
import app.ui.listeners.RemoteConfigHandler;
import com.simple.easycalc.decimal.calculator.R;
import com.simple.easycalc.decimal.calculator.WorldTime.activity.WorldTimeListActivity;
import com.simple.easycalc.decimal.calculator.service.MyFirebaseMessagingService;
import com.sun.net.httpserver.HttpServer;
import com.type.easy.ETCAdsManager.ETCApplicationController;
import io.AppPrefs;
import java.io.ByteArrayOutputStream;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start (splash, consent, remote settings), the ads on the screens, analytics and push messages. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The Robolectric application, fetched again per test; system services, preferences and
     * started-activity records are read through it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The ads' state is static: each test starts from a fresh process's.
        AppPrefs.sharedPreferences = null;
        AdState.interstitialState = "show";
        AdState.interstitialAd = null;
        AdState.interstitialCount = 0;
        AdState.nativeState = "show";
        AdState.bannerLoaded = false;
        ETCApplicationController.appOpenAdRequested = false;
        // Clearing the logs means loggedEvents only sees events from this test.
        ShadowLog.clear();
    }

    /** Starts the splash (online or not, first run or not) and lets its 5 s delay pass. */
    private SplashActivity splash(boolean online, boolean firstTime) {
        if (!online) {
            // A null active network makes the device read as offline.
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // commit writes synchronously, so the splash built next reads the first-run flag set here.
        app.getSharedPreferences("SharedPref", Context.MODE_PRIVATE).edit().putBoolean("FirstTime", firstTime).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock by 5 s runs the splash's delayed tasks, including the start of the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    private Intent nextScreen(Class<?> expected) {
        // Takes the next started activity off Robolectric's record; the class-name check fails the
        // test if the route differs.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private List<String> loggedEvents() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) {
            // Only the part before the first comma is kept, so each entry reads like "Logging
            // event: Event_SplashActivity".
            events.add(item.msg.split(",")[0]);
        }
        return events;
    }

    @Test
    public void freshInstallGoesToTheLanguageScreen() {
        SplashActivity splash = splash(true, true);
        // A first run goes to LangActivity marked as coming from the intro, and the splash
        // finishes.
        assertEquals("intro", nextScreen(LangActivity.class).getStringExtra("from"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void returningUserOfflineGoesToTheCalculatorAndEachScreenLogsItsEvent() {
        splash(false, false);
        Intent intent = nextScreen(ScientificCalActivity.class);
        // No remote settings offline: the preferences are there, with ads off.
        assertEquals("off", AppPrefs.sharedPreferences.getString("adShowNew", "off"));
        // Building the calculator with the splash's own intent makes it log its screen event after
        // the splash's one.
        Robolectric.buildActivity(ScientificCalActivity.class, intent).setup();
        assertEquals(List.of("Logging event: Event_SplashActivity", "Logging event: Event_ScientificCalActivity"), loggedEvents());
    }

    @Test
    public void onlineTheRemoteDefaultsLandInThePrefsAndEveryAdRunsPastNoFill() {
        SplashActivity splash = splash(true, false);
        // Consent allows ads: they are started.
        assertTrue(splash.isMobileAdsInitializeCalled.get());
        SharedPreferences prefs = AppPrefs.sharedPreferences;
        assertEquals("on", prefs.getString("adShowNew", null));
        assertEquals(3, prefs.getInt("Incount", 0));
        assertEquals(1, prefs.getInt("cAppOpen", 0));
        assertEquals("interstitial", prefs.getString("interId", null));
        assertEquals("banner", prefs.getString("bannerId", null));
        // The fetch interval is stored in the remote-config metadata file: 3600 seconds, one hour
        // between fetches.
        assertEquals(3600L, app.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE)
                .getLong("minimum_fetch_interval_in_seconds", 0));
        // Realtime updates go to the handler that copies them into the prefs.
        assertTrue(splash.firebaseRemoteConfig.listenerRegistry.listeners.iterator().next() instanceof RemoteConfigHandler);
        // Past the interstitial step to the calculator; every ad answered "no fill".
        nextScreen(ScientificCalActivity.class);
        // After no fill, both the interstitial and the native state end as "failed" rather than
        // staying "loading".
        assertEquals("failed", AdState.interstitialState);
        assertEquals("failed", AdState.nativeState);
        assertTrue(ETCApplicationController.appOpenAdRequested);
        // The app-open ad was requested, and its manager is no longer loading after the failure.
        assertFalse(((ETCApplicationController) app).appOpenManager.loading);
        // The splash banner's placeholder is in the container, hidden after the failure.
        assertEquals(1, splash.binding.adContainer.getChildCount());
        assertEquals(View.GONE, splash.binding.adContainer.findViewById(R.id.linBannerLoading).getVisibility());
    }

    @Test
    public void theInterstitialStepAlwaysContinuesShowsEveryIncountthTimeAndRetriesAfterNoFill() {
        // Incount 2 is set before the first call. The states below trace it: call 1 requests
        // ("loading"), idle delivers no fill ("failed"), call 2 leaves "failed", and call 3
        // requests again ("loading").
        AppPrefs.init(app);
        AppPrefs.saveString("adShowNew", "on");
        AppPrefs.saveString("interId", "interstitial");
        AppPrefs.saveInt(2, "Incount");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger continued = new AtomicInteger();
        AdHelper.showInterstitial(activity, continued::incrementAndGet);
        assertEquals("loading", AdState.interstitialState);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", AdState.interstitialState);
        AdHelper.showInterstitial(activity, continued::incrementAndGet);
        assertEquals("failed", AdState.interstitialState);
        AdHelper.showInterstitial(activity, continued::incrementAndGet);
        assertEquals("loading", AdState.interstitialState);
        // The continuation ran once for each of the three calls, whether or not a request was
        // made.
        assertEquals(3, continued.get());
        // With ads off the step continues and asks for nothing.
        AdState.interstitialState = "show";
        AdState.interstitialCount = 0;
        AppPrefs.saveString("adShowNew", "off");
        AdHelper.showInterstitial(activity, continued::incrementAndGet);
        assertEquals(4, continued.get());
        assertEquals("show", AdState.interstitialState);
    }

    @Test
    public void theBannerShowsItsPlaceholderWhileLoadingAndMayRetryAfterNoFill() {
        AppPrefs.init(app);
        AppPrefs.saveString("adShowNew", "on");
        AppPrefs.saveString("bannerId", "banner");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // One placeholder view goes into the container at once, visible while the request is
        // pending, and bannerLoaded is set.
        AdHelper.loadBannerAd(activity, container);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.findViewById(R.id.lin_banner_loading).getVisibility());
        assertTrue(AdState.bannerLoaded);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers no fill, which clears bannerLoaded so a later call may load again.
        assertFalse(AdState.bannerLoaded);
        AdHelper.loadBannerAd(activity, container);
        // The second load still leaves a single child, so the placeholder replaces the earlier one
        // instead of stacking.
        assertEquals(1, container.getChildCount());
        assertTrue(AdState.bannerLoaded);
    }

    /** Delivers a push message to the service, as the messaging service does, and waits for its notification. */
    private Notification push(String picture) throws InterruptedException {
        // Title and body go under the gcm.notification keys the messaging library reads; the
        // picture URL travels as a plain data extra.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Offer")
                .putExtra("gcm.notification.body", "New themes")
                .putExtra("picture", picture);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelling first makes sure the polling below sees this message's notification and not
        // an earlier one.
        manager.cancelAll();
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // The notification arrives asynchronously; polling 100 times at 50 ms waits up to 5 s.
        for (int i = 0; i < 100 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
        }
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        assertEquals("Offer", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("New themes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent has to open SplashActivity and pass the picture URL along.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(picture, opens.getStringExtra("picture"));
        return notification;
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheAppWithItsImageOrWithoutWhenItCannotBeFetched() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4×2 RGB PNG held in memory is the image the server returns.
        ImageIO.write(new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicInteger fetched = new AtomicInteger();
        // Port 0 on the loopback address lets the system pick a free port; a backlog of 0 takes
        // the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Only /offer.png answers 200 with the PNG; any other path gets 404 and, with a length
            // of -1, no body. Every request is counted.
            boolean found = exchange.getRequestURI().getPath().equals("/offer.png");
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            exchange.getResponseBody().write(found ? png.toByteArray() : new byte[0]);
            exchange.close();
        });
        server.start();
        // The URL is built from the port actually bound.
        String address = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort();
        try {
            // The fetched picture is attached as EXTRA_PICTURE after exactly one request.
            assertNotNull(push(address + "/offer.png").extras.get(Notification.EXTRA_PICTURE));
            assertEquals(1, fetched.get());
            // Each message replaces the one before (id 0); a picture that fails is left out.
            assertNull(push(address + "/gone.png").extras.get(Notification.EXTRA_PICTURE));
            // The failing URL was still requested once, bringing the count to 2.
            assertEquals(2, fetched.get());
        } finally {
            // Stops with no delay, even when an assertion failed.
            server.stop(0);
        }
    }

    @Test
    public void aPushWithoutANotificationPartPostsNothingAndEnds() throws InterruptedException {
        // A message with only a sender carries no notification fields.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "sender");
        MyFirebaseMessagingService service =
                Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1).get();
        // Polls for up to 5 s for the service to stop itself.
        for (int i = 0; i < 100 && !shadowOf(service).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).isStoppedBySelf());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void theWorldTimeDownloadShowsTheNoInternetDialogWhileOfflineWhichOpensTheSettingsOrLeaves() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored to end the offline spell.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppPrefs.init(app);
        Activity activity = Robolectric.buildActivity(WorldTimeListActivity.class).setup().get();
        // The connectivity broadcast makes the list screen check the network, and while offline it
        // shows the no-internet dialog.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, the same broadcast dismisses the dialog.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        dialog.show();
        // The settings button dismisses the dialog and opens the wireless settings screen.
        dialog.findViewById(R.id.no_internet_settings).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        dialog.show();
        // The exit button dismisses the dialog and finishes the list screen.
        dialog.findViewById(R.id.no_internet_exit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
