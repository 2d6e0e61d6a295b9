/*
 * Implements several unrelated callbacks through one class: kind picks between behaviours inside
 * the menu callbacks, and target holds whatever object the called method casts it to, such as a
 * menu delegate or presenter, a fragment manager, a profile receiver, a Gson type, an activity, an
 * instance holder or a notification Bundle. Calling a method on an instance whose target has
 * another type fails with a ClassCastException. The Bundle helpers share one lookup,
 * getBundleString, which accepts both the short gcm.n. and the long gcm.notification. key forms,
 * and the typed readers build on it and return null for missing or malformed values.
 */
package app.todo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.example.todolistapp.Activitys.AddTodoListActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import appcompat.AppCompatDelegateImpl;
import appcompat.PanelFeatureState;

import reflection.Hidden;

import com.google.gson.internal.ObjectConstructor;

import holders.InstanceHolder;

import inject.InstanceFactory;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.MissingFormatArgumentException;

import com.google.gson.JsonIOException;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import org.json.JSONArray;
import org.json.JSONException;

import persistence.SchemaManager;

import profiling.DiagnosticsListener;

import widget.ActionMenuPresenter;

import app.ads.CompletionListener;
import app.timeline.ValueSource;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public final class NotificationParams implements CompletionListener, ValueSource, MenuPresenter.Callback, ActivityResultCallback, DiagnosticsListener, ObjectConstructor, InstanceFactory {
    // Selects which role this instance plays; target is the object it works on.
    public final int kind;
    public Object target;

    /**
     * Leaves target null, so only methods that do not read target are usable until it is set.
     */
    public NotificationParams(int i) {
        this.kind = i;
    }

    @Override
    public void onCloseMenu(MenuBuilder menuparm, boolean booleanparm) {
        // Kind 4 works on an AppCompatDelegateImpl target; every other kind treats target as an
        // ActionMenuPresenter.
        switch (kind) {
            case 4:
                // A closing submenu is mapped to its root menu, since panels are matched by their
                // root menu below.
                MenuBuilder rootMenu = menuparm.getRootMenu();
                boolean z = rootMenu != menuparm;
                if (z) {
                    menuparm = rootMenu;
                }
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
                PanelFeatureState[] panels = delegate.mPanels;
                PanelFeatureState panel = null;
                int length = panels != null ? panels.length : 0;
                int i = 0;
                // Scans the delegate's panels in order and stops at the first whose menu is the
                // menu being closed; null slots and a null panel array yield no match.
                while (true) {
                    if (i < length) {
                        PanelFeatureState candidate = panels[i];
                        if (candidate != null) {
                            MenuBuilder candidateMenu = candidate.menu;
                            if (candidateMenu == menuparm) {
                                panel = candidate;
                                break;
                            }
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                // No matching panel means the menu belongs to none of the delegate's panels, and
                // nothing is closed.
                if (panel != null) {
                    // For a submenu the panel is first told it closed with its root menu, and then
                    // closed with true regardless of the caller's flag; a root menu is closed with
                    // the caller's flag.
                    if (z) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu);
                        delegate.closePanel(panel, true);
                        return;
                    } else {
                        delegate.closePanel(panel, booleanparm);
                        return;
                    }
                }
                return;
            default:
                // Closing a submenu also closes its root menu before the presenter's own callback
                // is told.
                if (menuparm instanceof SubMenuBuilder) {
                    ((MenuBuilder) ((SubMenuBuilder) menuparm).getParentMenu()).getRootMenu().close(false);
                }
                // Forwards the close to the presenter's callback when one is set; with none, the
                // close stops here.
                MenuPresenter.Callback callback = ((ActionMenuPresenter) this.target).mCallback;
                if (callback != null) {
                    callback.onCloseMenu(menuparm, booleanparm);
                    return;
                }
                return;
        }
    }

    /**
     * Passes the operation code to the ProfileInstallReceiver held in target as its result code;
     * codes 6 to 8 also carry a Throwable.
     */
    @Override
    public void onOperationResult(int i, Serializable serializable) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) serializable;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Forwards an activity result to the fragment that launched the request, using reflection on
     * the FragmentManager held in target.
     */
    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        FragmentManager fragmentManager = (FragmentManager) this.target;
        // pollFirst removes the oldest pending launch, so results are matched to launches in the
        // order they were started; an empty queue drops the result.
        Object info = ((ArrayDeque<?>) Hidden.get(fragmentManager, "mLaunchedFragments")).pollFirst();
        if (info == null) {
            return;
        }
        String str = (String) Hidden.get(info, "mWho");
        // A fragment that can no longer be found by its who id also drops the result.
        Fragment fragment = (Fragment) Hidden.call(fragmentManager, "findFragmentByWho", str);
        if (fragment == null) {
            return;
        }
        // The fragment receives the request code stored at launch together with the result code
        // and data from the ActivityResult.
        fragment.onActivityResult((int) Hidden.get(info, "mRequestCode"), result.getResultCode(), result.getData());
    }

    /**
     * True for "1" or for "true" in any letter case; a missing key gives null, which
     * Boolean.parseBoolean reads as false.
     */
    public boolean parseBooleanFlag(String str) {
        String bundleString = getBundleString(str);
        return "1".equals(bundleString) || Boolean.parseBoolean(bundleString);
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        // Only a parameterized type such as EnumMap<K, V> carries the key class. A raw type, or a
        // key that is not a plain Class, fails with JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            StringBuilder sb = new StringBuilder("Invalid EnumMap type: ");
            sb.append(type.toString());
            throw new JsonIOException(sb.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (type2 instanceof Class) {
            // For a field declared EnumMap<Day, String>, argument 0 is Day.class and an empty map
            // keyed by Day is returned.
            return new EnumMap((Class) type2);
        }
        StringBuilder sb2 = new StringBuilder("Invalid EnumMap type: ");
        sb2.append(type.toString());
        throw new JsonIOException(sb2.toString());
    }

    /**
     * Ends the AddTodoListActivity held in target once the awaited work reports completion.
     */
    @Override
    public void onComplete() {
        ((AddTodoListActivity) this.target).finish();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        // Kind 4 returns true for every menu, telling the caller the open was handled; other kinds
        // defer to the presenter's callback.
        switch (kind) {
            case 4:
                // Only a root menu is reported, and only when the delegate has an action bar, its
                // window has a callback and the delegate is not destroyed.
                if (menu == menu.getRootMenu()) {
                    AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) this.target;
                    if (delegate.mHasActionBar) {
                        Window.Callback windowCallback = delegate.mWindow.getCallback();
                        if (windowCallback != null && !delegate.mDestroyed) {
                            // 108 is the support action bar feature id
                            windowCallback.onMenuOpened(108, menu);
                        }
                    }
                }
                return true;
            default:
                ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
                // The presenter's own menu is not a submenu it can open, so it answers false.
                if (menu == presenter.mMenu) {
                    return false;
                }
                ((SubMenuBuilder) menu).getItem().getClass();
                presenter.getClass();
                // Any other menu is treated as a submenu and forwarded; with no callback set the
                // open is refused.
                MenuPresenter.Callback callback = presenter.mCallback;
                return callback != null && callback.onOpenSubMenu(menu);
        }
    }

    /**
     * Builds a new SchemaManager on every call from the Context stored in the InstanceHolder
     * target, with the class's schema version and a fixed database name.
     */
    @Override
    public Object get() {
        Context context = (Context) ((InstanceHolder) this.target).instance;
        int intValue = Integer.valueOf(SchemaManager.SCHEMA_VERSION);
        return new SchemaManager(context, intValue, "com.google.android.datatransport.events");
    }

    /**
     * Returns null both when the key is missing or empty and when the value is not a whole number,
     * for example "12" gives 12 and "12a" gives null.
     */
    public Integer getIntegerValue(String str) {
        String bundleString = getBundleString(str);
        if (!TextUtils.isEmpty(bundleString)) {
            try {
                return Integer.valueOf(Integer.parseInt(bundleString));
            } catch (NumberFormatException unused) {
                NotificationParams.stripNotificationPrefix(str);
            }
        }
        return null;
    }

    /**
     * Parses the value as a JSON array; a missing, empty or malformed value gives null.
     */
    public JSONArray getJsonArray(String str) {
        String bundleString = getBundleString(str);
        if (!TextUtils.isEmpty(bundleString)) {
            try {
                return new JSONArray(bundleString);
            } catch (JSONException unused) {
                NotificationParams.stripNotificationPrefix(str);
            }
        }
        return null;
    }

    /**
     * Reads gcm.n.light_settings as exactly three entries, a color string and two ints;
     * ["#FF0000", 100, 200] gives the parsed color, 100 and 200.
     */
    public int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] iArr = new int[3];
        try {
            // A wrong length, an unparseable color or the rejected color value below all end in
            // null rather than an exception.
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor != -16777216) {
                iArr[0] = parseColor;
                iArr[1] = jsonArray.optInt(1);
                iArr[2] = jsonArray.optInt(2);
                return iArr;
            }
            throw new IllegalArgumentException("Transparent color is invalid");
        } catch (IllegalArgumentException e) {
            jsonArray.toString();
            e.getMessage();
            return null;
        } catch (JSONException unused) {
            jsonArray.toString();
            return null;
        }
    }

    /**
     * Reads the _loc_args array for the key as strings; a non-string entry is turned into its
     * string form by optString.
     */
    public Object[] getLocalizationArgs(String str) {
        JSONArray jsonArray = getJsonArray(str.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] strArr = new String[length];
        for (int i = 0; i < length; i++) {
            strArr[i] = jsonArray.optString(i);
        }
        return strArr;
    }

    /**
     * The _loc_key suffix is added to the full key, so "gcm.n.body" looks up "gcm.n.body_loc_key",
     * which also gets the long-key fallback.
     */
    public String getLocalizationKey(String str) {
        return getBundleString(str.concat("_loc_key"));
    }

    /**
     * Resolves text in three steps: a direct value wins; otherwise the _loc_key names a string
     * resource in the package given as str, formatted with any _loc_args.
     */
    public String getLocalizedString(Resources resources, String str, String str2) {
        String bundleString = getBundleString(str2);
        if (!TextUtils.isEmpty(bundleString)) {
            return bundleString;
        }
        String localizationKey = getLocalizationKey(str2);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when no string resource has that name in that package, and the
        // method then gives null.
        int identifier = resources.getIdentifier(localizationKey, "string", str);
        if (identifier == 0) {
            NotificationParams.stripNotificationPrefix(str2.concat("_loc_key"));
            return null;
        }
        // With no args the resource is returned as is; with args it is formatted, and too few args
        // for its placeholders gives null.
        Object[] localizationArgs = getLocalizationArgs(str2);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            NotificationParams.stripNotificationPrefix(str2);
            Arrays.toString(localizationArgs);
            return null;
        }
    }

    // Falls back to the long "gcm.notification." key when the short "gcm.n." key is absent.
    public String getBundleString(String str) {
        Bundle bundle = (Bundle) this.target;
        // A key present as given, or one without the short gcm.n. prefix, is read directly.
        if (bundle.containsKey(str) || !str.startsWith("gcm.n.")) {
            return bundle.getString(str);
        }
        String str2 = str;
        // For example "gcm.n.title" becomes "gcm.notification.title"; if that long key is absent
        // too, the short key is read and gives null.
        String replace = !str2.startsWith("gcm.n.") ? str2 : str2.replace("gcm.n.", "gcm.notification.");
        if (bundle.containsKey(replace)) {
            str = replace;
        }
        return bundle.getString(str);
    }

    /**
     * Reads gcm.n.vibrate_timings as longs; [0, 200] gives {0, 200}, while an array with fewer
     * than two entries gives null.
     */
    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] jArr = new long[length];
            for (int i = 0; i < length; i++) {
                jArr[i] = jsonArray.optLong(i);
            }
            return jArr;
        } catch (JSONException | NumberFormatException unused) {
            jsonArray.toString();
            return null;
        }
    }

    /**
     * Returns a copy of the Bundle that keeps only keys starting with google.c.a. and the from
     * key.
     */
    public Bundle getFilteredCopy() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        // Iterates the original's keys and removes from the copy, so the set being iterated is
        // never changed during the loop.
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * True when either the short gcm.n.e key or its long gcm.notification. form holds exactly "1".
     */
    public static boolean isEmergencyFlagSet(Bundle flagstuff) {
        return "1".equals(flagstuff.getString("gcm.n.e")) || "1".equals(flagstuff.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static void stripNotificationPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            str.substring(6);
        }
    }

    public NotificationParams(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 3 marks a notification Bundle role; the Bundle is copied, so later changes to the
     * caller's Bundle do not reach this instance, and null throws at once.
     */
    public NotificationParams(Bundle params) {
        this.kind = 3;
        if (params == null) {
            throw new NullPointerException("data");
        }
        this.target = new Bundle(params);
    }

    /**
     * Kind 2 wraps the EditText in an EmojiEditTextHelper kept as target.
     */
    public NotificationParams(EditText editText) {
        this.kind = 2;
        this.target = new EmojiEditTextHelper(editText);
    }
}
