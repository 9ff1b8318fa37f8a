/*
 * Serves many unrelated callback roles through one class: kind records the role and target holds
 * the object that role works on. Most methods cast target to the one type they need, so calling a
 * method on a handler built for another role fails with a ClassCastException. The roles include
 * picking and loading typefaces, pruning split files, completing a ReviewTask once, and relaying
 * menu and inset events. Others build a per-priority schedule config, read a big-endian
 * ByteBuffer, copy cursor rows into a map and report overlay and webview events.
 */
package support;

import fontres.FontFamilyEntry;
import fontres.FontFileEntry;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.profileinstaller.ProfileInstallReceiver;

import graphics.StyleExtractor;
import graphics.TypefaceLoader;

import br.com.brarolor.wallpaperclock.components.SelectSettingRadioFontActivity;
import br.com.brarolor.wallpaperclockbatterydigital.R;

import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.ke;
import com.google.android.gms.internal.ads.nu0;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import tasks.ActivityDelegate;

import app.util.LoadListener;

import app.prefs.ConfigBuilder;
import app.prefs.ValueBuilder;

import adsinternal.AdsRuntime;

import adsconfig.AdsFlags;

import overlay.OverlayEventReporter;

import menu.ItemMenu;
import menu.MenuChangeListener;
import menu.MenuPresenterListener;

import adslog.AdLog;

import viewcompat.InsetsImpl;
import viewcompat.InsetsListener;
import viewcompat.LayoutHelper;
import viewcompat.ViewFitHelper;
import viewcompat.ViewHelper;
import viewcompat.WindowInsetsWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import fileutil.FileHelper;

import registry.ComponentEntry;

import signals.SignalGenerator;
import signals.WebViewResult;

import splits.Checks;
import splits.SplitFileStore;

import layout.ChildLayoutParams;

import providers.ObjectProvider;

import review.ReviewTask;

import scheduler.WallpaperScheduler;

import accessibility.ViewCommand;

import completion.TaskListener;

import profiles.InstallCallback;

import executors.TaskExecutor;

import time.TimeSource;

import provider.ValueProvider;

import transport.EventPriority;

import scheduling.ScheduleConfig;
import scheduling.ScheduleFlag;
import scheduling.ScheduleValue;

import handlers.CallbackDispatcher;

import layers.GradientLayer;

import fontprovider.FontFileInfo;

import collection.CompactMap;

import objects.ObjectsHelper;

import events.EventHelper;

public class SharedHandler implements MenuPresenterListener, MenuChangeListener, InsetsListener, LoadListener, Toolbar.OnMenuItemClickListener, InstallCallback, h01, ObjectProvider, ViewCommand, TaskListener {
    public final int kind;
    public Object target;

    // Picks the candidate closest to the requested weight (400/700) and italic flag; weight distance counts double.
    public static Object selectBestMatch(Object[] candidates, int style, StyleExtractor extractor) {
        // Bit 1 of style asks for bold (700) and bit 2 for italic. For style 3, an upright
        // weight-600 candidate scores |600-700|*2+1 = 201, while an italic weight-700 one scores
        // 0.
        int weight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object candidate : candidates) {
            int score = (Math.abs(extractor.getWeight(candidate) - weight) * 2) + (extractor.isItalic(candidate) == italic ? 0 : 1);
            // The strict comparison keeps the earliest candidate on ties; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    public SharedHandler(int kind) {
        this.kind = kind;
        // Kind 29 wraps a ReviewTask, used by setResult and setFailure; every other int kind gets a
        // map, which createFromFontFamily fills.
        if (kind != 29) {
            target = new ConcurrentHashMap<>();
        } else {
            target = new ReviewTask();
        }
    }

    public SharedHandler(ByteBuffer byteBuffer) {
        this.kind = 8;
        this.target = byteBuffer;
        // Switches the caller's own buffer to big-endian, so readUnsignedInt decodes ints most
        // significant byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    public SharedHandler(ComponentEntry entry) {
        this.kind = 22;
        // A null entry fails here rather than at first use.
        Checks.requireNonNull(entry);
        this.target = entry;
    }

    /**
     * Nothing checks that target matches the type that kind's methods will cast it to.
     */
    public SharedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        SplitFileStore store = (SplitFileStore) this.target;
        List list = (List) obj;
        int version = store.appVersion.getVersion();
        ArrayList files = store.listFiles();
        int size = files.size();
        for (int i = 0; i < size; i++) {
            File file = (File) files.get(i);
            if (!list.contains(file.getName()) && SplitFileStore.readVersion(file) != version) {
                SplitFileStore.removeFile(file);
            }
        }
    }

    /**
     * Only the first of setResult and setFailure takes effect, because complete is tested and set
     * under the lock and a racing second call returns untouched. Listeners are dispatched after
     * the lock is released.
     */
    public final void setFailure(Exception exception) {
        ReviewTask task = (ReviewTask) this.target;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        ((TaskExecutor) task.listeners).dispatch(task);
    }

    @Override
    public final void onCloseMenu(ItemMenu itemMenu, boolean allMenusAreClosing) {
        ((ActivityDelegate) this.target).closeActionMenu(itemMenu);
    }

    @Override
    public final boolean perform(View view) {
        // The view moves only when the behavior's call on it returns true; otherwise false reports
        // the command as unhandled.
        boolean canDismiss = ((SwipeDismissBehavior) this.target).r(view);
        if (canDismiss) {
            WeakHashMap animatorMap = ViewHelper.animatorMap;
            int rtl = LayoutHelper.getLayoutDirection(view) == 1 ? 1 : 0;
            int direction = ((SwipeDismissBehavior) this.target).d;
            // swipeLeft is 1 for direction 0 in a right-to-left layout or direction 1 in a
            // left-to-right one; every other pair slides right.
            int swipeLeft = ((direction != 0 || rtl == 0) && (direction != 1 || rtl != 0)) ? 0 : 1;
            int width = view.getWidth();
            // A 300-pixel-wide view is offset by -300 when sliding left and +300 otherwise, then
            // made fully transparent.
            if (swipeLeft != 0) {
                width = -width;
            }
            view.offsetLeftAndRight(width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior) this.target).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        // Insets equal to the stored ones are ignored, so repeated dispatches don't trigger a
        // layout pass.
        if (!ObjectsHelper.equals(coordinatorLayout.E, insets)) {
            coordinatorLayout.E = insets;
            boolean willNotDraw = true;
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.F = hasTopInset;
            // The layout skips drawing unless a top inset is present or it has a background.
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                willNotDraw = false;
            }
            coordinatorLayout.setWillNotDraw(willNotDraw);
            InsetsImpl impl = insets.impl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap animatorMap = ViewHelper.animatorMap;
                    if (ViewFitHelper.getFitsSystemWindows(childAt) && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested for any change, and the same insets object is returned to the
            // caller.
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public final void setResult(Object result) {
        ReviewTask task = (ReviewTask) this.target;
        synchronized (task.lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.result = result;
        }
        ((TaskExecutor) task.listeners).dispatch(task);
    }

    @Override
    public final void g(Object obj) {
        WebViewResult result = (WebViewResult) obj;
        // Success only logs a debug message.
        AdLog.debug("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final Object get() {
        // Builds a fresh config on each call. DEFAULT gets a 30 s delta, HIGHEST 1 s and VERY_LOW
        // one day, all with a one-day maximum delay.
        TimeSource clock = (TimeSource) ((ValueProvider) this.target).provide();
        ConfigBuilder configBuilder = new ConfigBuilder(6);
        EventPriority defaultPriority = EventPriority.DEFAULT;
        ValueBuilder defaultBuilder = new ValueBuilder(12);
        Set emptySet = Collections.emptySet();
        if (emptySet == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = emptySet;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxAllowedDelay = 86400000L;
        ScheduleValue defaultValue = defaultBuilder.build();
        ((Map) configBuilder.values).put(defaultPriority, defaultValue);
        EventPriority highestPriority = EventPriority.HIGHEST;
        ValueBuilder highestBuilder = new ValueBuilder(12);
        Set emptySet2 = Collections.emptySet();
        if (emptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = emptySet2;
        highestBuilder.delta = 1000L;
        highestBuilder.maxAllowedDelay = 86400000L;
        ScheduleValue highestValue = highestBuilder.build();
        ((Map) configBuilder.values).put(highestPriority, highestValue);
        EventPriority veryLowPriority = EventPriority.VERY_LOW;
        ValueBuilder veryLowBuilder = new ValueBuilder(12);
        Set emptySet3 = Collections.emptySet();
        if (emptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = emptySet3;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxAllowedDelay = 86400000L;
        Set idleFlags = Collections.unmodifiableSet(new HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE)));
        if (idleFlags == null) {
            throw new NullPointerException("Null flags");
        }
        // Replaces the empty flag set assigned above, so VERY_LOW alone requires the device to be
        // idle.
        veryLowBuilder.flags = idleFlags;
        ScheduleValue veryLowValue = veryLowBuilder.build();
        ((Map) configBuilder.values).put(veryLowPriority, veryLowValue);
        configBuilder.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Fails if EventPriority has any value besides the three configured here.
        if (((Map) configBuilder.values).keySet().size() < EventPriority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map map = (Map) configBuilder.values;
        // The builder gets a new map, so the map handed to ScheduleConfig can't be changed through
        // the builder afterwards.
        configBuilder.values = new HashMap();
        return new ScheduleConfig((TimeSource) configBuilder.clock, map);
    }

    @Override
    public final void onFailure() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final boolean onOpenSubMenu(ItemMenu itemMenu) {
        Window.Callback callback = ((ActivityDelegate) this.target).getWindowCallback();
        // Without a window callback nothing is notified, yet true is still returned.
        if (callback != null) {
            callback.onMenuOpened(108, itemMenu);
        }
        return true;
    }

    @Override
    public final void onResult(int code, Object data) {
        // The static callback sees the code before the receiver's result code is set to it.
        WallpaperScheduler.callback.onResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Confirm returns RESULT_OK (-1) with the chosen position. Cancel finishes without setting
        // a result, so the caller receives RESULT_CANCELED. Other items return false and leave the
        // screen open.
        if (itemId == R.id.action_confirm) {
            Intent intent = new Intent();
            intent.putExtra("position_select", ((SelectSettingRadioFontActivity) this.target).selectedPosition);
            ((SelectSettingRadioFontActivity) this.target).setResult(-1, intent);
        } else if (itemId != R.id.action_cancel) {
            return false;
        }
        ((SelectSettingRadioFontActivity) this.target).finish();
        return true;
    }

    public Typeface createFromFontFamily(Context context, FontFamilyEntry familyEntry, Resources resources, int style) {
        GradientLayer extractor = new GradientLayer(5, this);
        // Scores the family's entries the same way selectBestMatch does; an empty family returns
        // null.
        FontFileEntry fileEntry = (FontFileEntry) selectBestMatch(familyEntry.entries, style, extractor);
        if (fileEntry == null) {
            return null;
        }
        Typeface typeface = TypefaceLoader.impl.createFromResources(context, resources, fileEntry.resourceId, fileEntry.fileName, style);
        if (typeface != null) {
            // Only a successful load is cached, keyed by resources, resource id, file name and
            // style.
            TypefaceLoader.typefaceCache.put(TypefaceLoader.createResourceUid(resources, fileEntry.resourceId, fileEntry.fileName, 0, style), typeface);
        }
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                // Read the private native handle so the family can be looked up again by typeface.
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException | IllegalAccessException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // If reflection fails, the handle stays 0 and the typeface is still returned but not
        // recorded. Recording needs a ConcurrentHashMap target.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap) this.target).put(Long.valueOf(nativeInstance), familyEntry);
        }
        return typeface;
    }

    public Typeface createFromFontFiles(Context context, FontFileInfo[] fontFiles, int style) {
        InputStream inputStream = null;
        // An empty array returns null before any stream is opened.
        if (fontFiles.length < 1) {
            return null;
        }
        FontFileInfo fontFile = findBestFontFile(style, fontFiles);
        // An IOException while opening or reading yields null. The stream is passed to
        // closeQuietly in every case, even when it is still null.
        try {
            inputStream = context.getContentResolver().openInputStream(fontFile.uri);
            return this.createFromStream(context, inputStream);
        } catch (IOException e) {
            return null;
        } finally {
            FileHelper.closeQuietly(inputStream);
        }
    }

    public Typeface createFromStream(Context context, InputStream inputStream) {
        // Typeface.createFromFile needs a path, so the stream is copied to a temp file first. The
        // file is deleted whether loading succeeds, fails or throws.
        File tempFile = FileHelper.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // A failed copy or a RuntimeException from loading returns null.
            return FileHelper.copyStreamToFile(tempFile, inputStream) ? Typeface.createFromFile(tempFile.getPath()) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File tempFile = FileHelper.getTempFile(context);
        if (tempFile == null) {
            return null;
        }
        try {
            // Same temp-file route as createFromStream, but the data is copied from the resource
            // with this id.
            return FileHelper.copyResourceToFile(tempFile, resources, id) ? Typeface.createFromFile(tempFile.getPath()) : null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    public FontFileInfo findBestFontFile(int style, FontFileInfo[] fontFiles) {
        // Passes a dispatcher over this handler to selectBestMatch as the weight and italic
        // extractor; an empty array gives null.
        return (FontFileInfo) selectBestMatch(fontFiles, style, new CallbackDispatcher(5, this));
    }

    public final long readUnsignedInt() {
        // Masks off sign extension: bytes FF FF FF FF read as -1 and become 4294967295. The
        // position advances by 4.
        return ((long) ((ByteBuffer) this.target).getInt()) & 4294967295L;
    }

    /**
     * Moves the position without reading. A resulting position beyond the limit or below zero
     * makes Buffer.position throw IllegalArgumentException.
     */
    public final void skipBytes(int count) {
        Object obj = this.target;
        ((Buffer) ((ByteBuffer) obj)).position(((ByteBuffer) obj).position() + count);
    }

    public final Object queryAsMap() {
        k3_2 source = (k3_2) this.target;
        Cursor query = source.a.query(source.b, k3_2.i, null, null, null);
        // A null cursor or zero rows yields an empty immutable map.
        if (query == null) {
            return Collections.emptyMap();
        }
        try {
            int count = query.getCount();
            if (count == 0) {
                return Collections.emptyMap();
            }
            // Up to 256 rows go in a CompactMap. More rows use a HashMap sized to the count with
            // load factor 1, so it never resizes while filling.
            Map map = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
            while (query.moveToNext()) {
                // Column 0 is the key and column 1 the value; a repeated key keeps the later row's
                // value.
                map.put(query.getString(0), query.getString(1));
            }
            return map;
        } finally {
            // The cursor is closed even if reading throws.
            query.close();
        }
    }

    @Override
    public final void t(Throwable th) {
        // Reports the failure, then logs an "sgf" event whose reason is the throwable's message,
        // which may be null.
        AdsRuntime.instance.exceptionReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th);
        SignalGenerator generator = (SignalGenerator) this.target;
        EventHelper.logEvent(generator.reporter, generator.requestInfo, "sgf", new Pair("sgf_reason", th.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", th);
    }

    public final void handleOverlayEvent(nu0 event) {
        OverlayEventReporter reporter = (OverlayEventReporter) this.target;
        reporter.getClass();
        String str = event.b;
        // A non-empty event.b becomes the session id unless the flag reads true.
        if (!TextUtils.isEmpty(str)) {
            ke flag = oe.V8;
            if (!((Boolean) AdsFlags.instance.flagReader.read(flag))) {
                reporter.sessionId = str;
            }
        }
        switch (event.a) {
            case 8152:
                reporter.sendEvent("onLMDOverlayOpened");
                return;
            case 8153:
                reporter.sendEvent("onLMDOverlayClicked");
                return;
            case 8155:
                reporter.sendEvent("onLMDOverlayClose");
                return;
            case 8157:
                // 8157 clears the session and listener and marks the reporter inactive, without
                // sending an event.
                reporter.sessionId = null;
                reporter.listener = null;
                reporter.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // All three failure codes send the same event name, with the code as the error
                // value, e.g. "8161".
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(event.a));
                reporter.sendEventWithParams("onLMDOverlayFailedToOpen", hashMap);
                return;
            // Other codes are ignored, though the session id may already have been updated above.
            default:
                return;
        }
    }
}
