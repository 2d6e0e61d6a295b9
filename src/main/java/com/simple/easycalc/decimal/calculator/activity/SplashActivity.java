/*
 * Builds the splash screen, then starts consent, ads and remote configuration, and hands off after
 * a fixed delay. onCreate binds the required views and asks for consent information twice: once
 * directly through the consent SDK, and once through the shared ColorPickListener singleton. Each
 * time consent already allows ad requests, it calls initializeAds, and the
 * isMobileAdsInitializeCalled flag lets only the first of those calls start the ad thread. With a
 * network, it then loads defaults from a bundled XML file into the remote config store, chains a
 * fetch and an activation, and registers an update listener. Every successful path ends by posting
 * SplashRunnable on a 5 second delay.
 */
package com.simple.easycalc.decimal.calculator.activity;

import tasks.AdRequestHelper;
import tasks.FetchResultMapper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.RemoteConfigHandler;
import app.ui.listeners.SplashLoadListener;
import app.ui.listeners.SplashRunnable;

import app.binding.SplashBinding;

import io.AppPrefs;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simple.easycalc.decimal.calculator.R;
import com.type.easy.ETCAdsManager.ETCApplicationController;

import handlers.ConfigSuccessHandler;

import registry.ConfigListenerRegistry;

import remote.ActivateHandler;
import remote.RemoteConfigClient;
import remote.RemoteConfigProvider;
import remote.RemoteConfigSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import store.ConfigMetadata;
import store.ConfigRecord;
import store.ConfigRecordBuilder;
import store.FetchHandler;

import requests.ConsentDebugSettings;
import requests.ConsentRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import components.ComponentRegistry;

import picker.ImagePickResultHandler;
import consent.ConsentUpdateCallback;
import fetch.FetchOperation;
import app.tasks.TaskCallable;
import builders.ConsentRequestBuilder;
import colors.ColorPickListener;
import androidx.viewbinding.ViewBindings;

public final class SplashActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the root layout and the two ad frames. It is set once in onCreate after all required
     * views have been found.
     */
    public SplashBinding binding;
    /**
     * Assigned only when the network check passes, so it stays null on the offline path.
     */
    public RemoteConfigClient firebaseRemoteConfig;
    /**
     * Points at the process-wide ColorPickListener.instance, not at a copy owned by this activity.
     */
    public ColorPickListener googleMobileAdsConsentManager;
    public zzj consentInformation;
    /**
     * Self-reference set early in onCreate. The uninitialized checks on it that follow cannot fail
     * once that assignment has run.
     */
    public SplashActivity activity;
    /**
     * Starts false and is switched to true by the first initializeAds call. It is never reset, so
     * ad setup runs at most once per activity instance.
     */
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * The body is empty and super is not called, so pressing back does nothing while the splash is
     * showing.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        // The layout is inflated with no parent and is not attached. The same root view is passed
        // to setContentView further down.
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, (ViewGroup) null, false);
        // i always holds the ID of the view currently being looked up, so the exception at the end
        // names the first required view that was missing.
        int i = R.id.app_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.app_name);
        if (textView != null) {
            i = R.id.bannerAd;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.bannerAd);
            if (frameLayout != null) {
                // The Lottie view is only checked for presence and is not kept in the binding.
                if (((LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lottieAnim)) != null) {
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.nativeAdLayout);
                    if (frameLayout2 != null) {
                        this.binding = new SplashBinding((LinearLayout) inflate, frameLayout, frameLayout2);
                        setContentView((LinearLayout) inflate);
                        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("SplashActivity", "Splash Activity");
                        instance.a(bundle2, "Event_SplashActivity");
                        // Must run before the consent code below, which reads this field through
                        // uninitialized-property guards.
                        this.activity = this;
                        ETCApplicationController.splashStarted = true;
                        ConsentRequestBuilder consentRequestBuilder = new ConsentRequestBuilder(8);
                        ConsentRequest consentRequest = new ConsentRequest(consentRequestBuilder);
                        SplashActivity activity2 = this.activity;
                        if (activity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // The consent information is stored in a field before use, because the
                        // canRequestAds check below reads it back through that field.
                        zzj consentInfo = zza.zza(activity2).zzb();
                        this.consentInformation = consentInfo;
                        if (consentInfo == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                            throw null;
                        }
                        SplashActivity activity3 = this.activity;
                        if (activity3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // The listeners get the result of this update later. The canRequestAds
                        // check right after it can therefore run before the update finishes, and
                        // reflects whatever state the consent information holds at that moment.
                        consentInfo.requestConsentInfoUpdate(activity3, consentRequest, new SplashLoadListener(this), new AdRequestHelper(12));
                        zzj info = this.consentInformation;
                        if (info == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
                            throw null;
                        }
                        // The first initializeAds call that gets here starts ad setup. The second
                        // check further down then becomes a no-op.
                        if (info.canRequestAds()) {
                            initializeAds();
                        }
                        Context applicationContext = getApplicationContext();
                        // The singleton is created only when none exists yet. It is built with the
                        // application context so it does not hold on to this activity.
                        if (ColorPickListener.instance == null) {
                            ColorPickListener.instance = new ColorPickListener(applicationContext, 3);
                        }
                        ColorPickListener colorPickListener = ColorPickListener.instance;
                        this.googleMobileAdsConsentManager = colorPickListener;
                        if (colorPickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                            throw null;
                        }
                        SplashLoadListener splashLoadListener = new SplashLoadListener(this);
                        // This second request carries debug settings built for this context. The
                        // first request has none.
                        ConsentDebugSettings build = new ConsentDebugSettings.Builder(this).build();
                        ConsentRequestBuilder consentRequestBuilder2 = new ConsentRequestBuilder(8);
                        consentRequestBuilder2.debugSettings = build;
                        ConsentRequest consentRequest2 = new ConsentRequest(consentRequestBuilder2);
                        // Both callbacks wrap the same SplashLoadListener, so success and failure
                        // of this request report to one object.
                        ConsentUpdateCallback consentUpdateCallback = new ConsentUpdateCallback(0, this, splashLoadListener);
                        ImagePickResultHandler imagePickResultHandler = new ImagePickResultHandler(splashLoadListener, 1);
                        zzj managerInfo = (zzj) colorPickListener.consentInformation;
                        managerInfo.requestConsentInfoUpdate(this, consentRequest2, consentUpdateCallback, imagePickResultHandler);
                        ColorPickListener colorPickListener2 = this.googleMobileAdsConsentManager;
                        if (colorPickListener2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                            throw null;
                        }
                        // If the update has not finished yet, this check can still be false. In
                        // that case, initializeAds runs here only if the flag was not already set
                        // by the earlier check.
                        if (((zzj) colorPickListener2.consentInformation).canRequestAds()) {
                            initializeAds();
                        }
                        // Remote config is only set up with a network. Offline, the 5 s timer
                        // below is the only thing that moves the splash on.
                        // The preferences that the later screens read are set up on every path.
                        AppPrefs.init(this);
                        if (AppPrefs.isNetworkAvailable(this)) {
                            // The registry has to be initialized before getInstance is called on
                            // the next line.
                            ComponentRegistry.initialize(this);
                            RemoteConfigClient remoteConfigClient = ((RemoteConfigProvider) ComponentRegistry.getInstance().get(RemoteConfigProvider.class)).get();
                            this.firebaseRemoteConfig = remoteConfigClient;
                            RemoteConfigSettings settings = new RemoteConfigSettings();
                            int[] backoffDurations = FetchHandler.BACKOFF_DURATIONS;
                            // A one-hour minimum between fetches (3600 seconds).
                            settings.minimumFetchIntervalInSeconds = 3600L;
                            if (remoteConfigClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                                throw null;
                            }
                            // The interval is copied into a fresh settings object, which is then
                            // applied on the client's executor. The returned Task is not kept, so
                            // onCreate carries on without waiting for it.
                            RemoteConfigSettings build2 = new RemoteConfigSettings();
                            build2.minimumFetchIntervalInSeconds = settings.minimumFetchIntervalInSeconds;
                            Tasks.call(remoteConfigClient.executor, new TaskCallable(3, remoteConfigClient, build2));
                            RemoteConfigClient firebaseRemoteConfig3 = this.firebaseRemoteConfig;
                            if (firebaseRemoteConfig3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                                throw null;
                            }
                            // Read the key/value defaults from the bundled XML resource
                            Context context = firebaseRemoteConfig3.context;
                            // Collects key-to-value pairs from the XML. A key that appears twice
                            // keeps the value of its last entry.
                            HashMap hashMap = new HashMap();
                            try {
                                Resources resources = context.getResources();
                                // If no resources are available, the map stays empty and an empty
                                // record is stored below.
                                if (resources != null) {
                                    XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                                    int eventType = xml.getEventType();
                                    String str = null;
                                    String str2 = null;
                                    String str3 = null;
                                    // Event type 1 is END_DOCUMENT, 2 is START_TAG, 3 is END_TAG
                                    // and 4 is TEXT. Every event, including whitespace text,
                                    // advances through xml.next at the end of the loop.
                                    while (eventType != 1) {
                                        if (eventType == 2) {
                                            str = xml.getName();
                                        } else if (eventType != 3) {
                                            // Text is kept only while inside a named tag, and only
                                            // for tags named exactly "key" or "value". The hash
                                            // comparison just narrows the choice; the equals call
                                            // decides.
                                            if (eventType == 4 && str != null) {
                                                int hashCode = str.hashCode();
                                                if (hashCode != 106079) {
                                                    if (hashCode == 111972721 && str.equals("value")) {
                                                        str3 = xml.getText();
                                                    }
                                                } else if (str.equals("key")) {
                                                    str2 = xml.getText();
                                                }
                                            }
                                        } else {
                                            // An entry is stored only if it supplied both a key
                                            // and a value; for example, an entry with only a key
                                            // adds nothing. Both are cleared afterwards so a
                                            // partial entry cannot mix into the next one.
                                            if (xml.getName().equals("entry")) {
                                                if (!(str2 == null || str3 == null)) {
                                                    hashMap.put(str2, str3);
                                                }
                                                str3 = null;
                                                str2 = null;
                                            }
                                            // The tag name is cleared on every end tag. Without
                                            // this, whitespace text between closing and opening
                                            // tags would overwrite the key or value.
                                            str = null;
                                        }
                                        eventType = xml.next();
                                    }
                                }
                            } catch (XmlPullParserException | IOException unused) {
                            }
                            // The labeled block lets a JSON failure skip storing the defaults,
                            // while the fetch steps below still run.
                            storeDefaults:
                            {
                                ConfigRecord build3;
                                try {
                                    ConfigRecordBuilder recordBuilder = ConfigRecord.newBuilder();
                                    recordBuilder.fetchedConfigs = new JSONObject(hashMap);
                                    build3 = recordBuilder.build();
                                } catch (JSONException unused2) {
                                    // The resulting Task is not used. The break leaves the block
                                    // without writing anything to the store.
                                    Tasks.forResult(null);
                                    break storeDefaults;
                                }
                                // The defaults record is written asynchronously, with
                                // ConfigSuccessHandler(4) run on success. Nothing waits for it
                                // before the fetch below starts.
                                Task putRecord = firebaseRemoteConfig3.store.putRecord(build3);
                                ConfigSuccessHandler configSuccessHandler = new ConfigSuccessHandler(4);
                                putRecord.onSuccessTask(FetchResultMapper.INSTANCE, configSuccessHandler);
                            }
                            RemoteConfigClient firebaseRemoteConfig4 = this.firebaseRemoteConfig;
                            if (firebaseRemoteConfig4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                                throw null;
                            }
                            // Fetch remote values, then activate them
                            FetchHandler fetchHandler = firebaseRemoteConfig4.fetchHandler;
                            ConfigMetadata metadata = fetchHandler.metadata;
                            long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
                            // The stored interval is used when present; otherwise FetchHandler's
                            // default applies.
                            long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
                            // The handler's custom headers are copied, so adding the fetch-type
                            // header does not change the handler's own map.
                            HashMap headers = new HashMap(fetchHandler.customHeaders);
                            headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
                            Task fetchedTask = fetchHandler.fetchedStore.get();
                            FetchOperation fetchOperation = new FetchOperation(fetchHandler, minimumFetchInterval, headers);
                            // The fetch runs on the handler's executor once the stored fetched
                            // config has been read, and its result is then mapped by
                            // ConfigSuccessHandler(5).
                            Task fetchTask = fetchedTask.continueWithTask(fetchHandler.executor, fetchOperation).onSuccessTask(FetchResultMapper.INSTANCE, new ConfigSuccessHandler(5));
                            ActivateHandler activateHandler = new ActivateHandler(firebaseRemoteConfig4);
                            // Activation happens only after a successful fetch. Because the
                            // completion listener is bound to this activity, the Tasks API drops
                            // it when the activity stops.
                            fetchTask.onSuccessTask(firebaseRemoteConfig4.executor, activateHandler).addOnCompleteListener(this, new SplashLoadListener(this));
                            RemoteConfigClient firebaseRemoteConfig5 = this.firebaseRemoteConfig;
                            if (firebaseRemoteConfig5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfig");
                                throw null;
                            }
                            RemoteConfigHandler remoteConfigHandler = new RemoteConfigHandler(this, 0);
                            ConfigListenerRegistry listenerRegistry = firebaseRemoteConfig5.listenerRegistry;
                            // The add and startListening run under the registry's lock, so no
                            // other locked access can see the new listener before listening has
                            // started. The LinkedHashSet ignores duplicates and keeps insertion
                            // order.
                            synchronized (listenerRegistry) {
                                ((LinkedHashSet) listenerRegistry.listeners).add(remoteConfigHandler);
                                listenerRegistry.startListening();
                            }
                        }
                        // A Handler created with no arguments uses the calling thread's looper,
                        // which is the main thread here. This line runs on both the online and the
                        // offline path.
                        new Handler().postDelayed(new SplashRunnable(this, 0), 5000L);
                        return;
                    } else {
                        i = R.id.nativeAdLayout;
                    }
                } else {
                    i = R.id.lottieAnim;
                }
            }
        }
        // Reached only when a required view is missing. The message carries the resource name of
        // the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * getAndSet returns the previous value: the first caller sees false and starts the thread, and
     * every later caller sees true and returns. Setup runs on a new thread, not on the UI thread.
     */
    public final void initializeAds() {
        if (!this.isMobileAdsInitializeCalled.getAndSet(true)) {
            new Thread(new SplashRunnable(this, 1)).start();
        }
    }
}
