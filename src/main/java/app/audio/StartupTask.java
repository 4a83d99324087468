/*
 * Bundles unrelated behaviours behind one int type that each interface method switches on.
 * AudioTrackCallback builds types 0 and 1 and hands them to a listener set; invoke then receives
 * each listener as an OutputTrack and either wakes the audio renderer or marks the sink's
 * presentation as ended, while other types read selection parameters under two locks. onCompleted
 * maps types 3 to 17 to one feature each and sends every other type, 0 to 2 included, to the
 * purchase branch; most branches set static enabled flags and loaded rules on their feature
 * classes. Static helpers throw security, argument and file exceptions with messages built from a
 * prefix and a value.
 */
package app.audio;

import android.view.View;

import java.io.FileNotFoundException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

import attribution.AttributionManager;
import bridge.SettingsCallback;
import capture.CaptureFallback;
import capture.EventCapture;
import common.AppSettings;
import common.AppSettingsManager;
import common.FeatureCallback;
import common.Utils;
import container.ContainerExtractor;
import convert.Converter;
import device.DeviceChecks;
import errors.Throwables;
import events.ListenerEvent;
import extract.ExtractorProvider;
import extract.StreamExtractor;
import filters.EventBlocklist;
import filters.ParamsAllowlist;
import filters.ParamsEnforcer;
import filters.ParamsFilter;
import filters.ParamsSanitizer;
import filters.RedactionRules;
import filters.RuleMatcher;
import functions.ObjectFunction;
import items.ValueItem;
import listeners.SinkListener;
import logging.LoggerCompanion;
import mapping.Mapper;
import ondevice.ModelManager;
import purchases.PurchaseTracker;
import render.RendererBase;
import render.WakeupListener;
import reporting.EventLogger;
import sandbox.SandboxReporter;
import sdk.ApiRequest;
import sdk.LogCategory;
import sdk.RequestMethod;
import sdk.Sdk;
import selection.SelectionController;
import startup.StartupFeature;
import suggestions.SuggestionManager;
import tasks.TaskRunnable;
import tracking.TrackingFlag;

public final class StartupTask implements ListenerEvent, FeatureCallback, ObjectFunction, ExtractorProvider, Mapper, io.flutter.view.j_2 {
    /**
     * Fixed at construction and read on every call. invoke knows 0, 1 and everything else;
     * onCompleted knows 3 to 17 and treats everything else alike.
     */
    public final int type;

    public StartupTask(int type) {
        this.type = type;
    }

    public static void throwReservedKey(Object key) {
        // Always throws; the message is the key's string form followed by the fixed text.
        throw new SecurityException(key + " is a reserved key for the encryption keyset.");
    }

    public static void throwGeneralSecurity(Object value, String prefix) throws GeneralSecurityException {
        // The message is the prefix followed by the value's string form: prefix "size " with value
        // 12 gives "size 12".
        throw new GeneralSecurityException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Throws a checked GeneralSecurityException from a method that does not declare it: the
     * exception is caught at once and rethrown through sneakyThrow, which never returns.
     */
    public static void throwGeneralSecurityUnchecked(String message) {
        try {
            throw new GeneralSecurityException(message);
        } catch (Throwable thrown) {
            // The throw keyword is only there to satisfy the compiler, since sneakyThrow always
            // throws first.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwSecurity(String prefix, Object value, Throwable cause) {
        // Same prefix-then-value message as the other helpers, with the given cause kept on the
        // exception.
        String message = new StringBuilder(prefix).append(value).toString();
        throw new SecurityException(message, cause);
    }

    public static void throwIllegalArgument(Object message) {
        // Uses toString on the argument, so the message object must be non-null.
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwFileNotFound(Object value, String prefix) throws FileNotFoundException {
        // Same message shape as throwGeneralSecurity, as a checked FileNotFoundException.
        throw new FileNotFoundException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public final Object apply(Object item) {
        // The argument must be a ValueItem; only its value field is converted.
        return Converter.convert(((ValueItem) item).value);
    }

    @Override
    public void invoke(Object listener) {
        switch (type) {
            case 0:
                {
                    // For types 0 and 1 the listener must be an OutputTrack.
                    OutputTrack output = (OutputTrack) listener;
                    OutputSink sink = output.sink;
                    // Events from a track that is no longer the sink's current output are ignored,
                    // so a replaced track cannot wake or end the new one.
                    if (output.equals(sink.currentOutput)) {
                        SinkListener sinkListener = sink.listener;
                        // A wake-up happens only while the sink is playing and has a listener,
                        // whose owner must be an AudioRenderer; a paused sink gets no wake-up.
                        if (sinkListener != null && sink.playing) {
                            WakeupListener wakeupListener = ((AudioRenderer) sinkListener.owner).wakeupListener;
                            if (wakeupListener != null) {
                                wakeupListener.onWakeup();
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    OutputTrack output = (OutputTrack) listener;
                    OutputSink sink = output.sink;
                    if (output.equals(sink.currentOutput)) {
                        // Marks that the current output has played everything it was given;
                        // nothing in this method clears the flag again.
                        sink.presentationEnded = true;
                    }
                    return;
                }
            default:
                {
                    // Every other type expects a SinkHolder; a sink without a listener ends the
                    // call here.
                    SinkListener sinkListener = ((SinkHolder) listener).sink.listener;
                    if (sinkListener != null) {
                        RendererBase renderer = (AudioRenderer) sinkListener.owner;
                        SelectionController controller;
                        // The controller reference is read under the renderer's lock and then used
                        // outside it.
                        synchronized (renderer.lock) {
                            controller = renderer.selectionController;
                        }
                        if (controller != null) {
                            synchronized (controller.lock) {
                                // The value is discarded, so the only effect is a
                                // NullPointerException when parameters is null, checked while
                                // holding the controller's lock.
                                Objects.requireNonNull(controller.parameters);
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public boolean c(View view) {
        // Reports whether the given view currently holds focus.
        return view.hasFocus();
    }

    @Override
    public StreamExtractor[] createExtractors() {
        // A new array with a single ContainerExtractor is built on each call.
        return new StreamExtractor[]{new ContainerExtractor()};
    }

    /**
     * When enabled is false, every branch does nothing. Most branches skip their work when their class
     * is in CrashShield.disabledTargets and pass any Throwable to CrashShield.handleThrowable with
     * that class. Branches 12 and 14 do not use this check.
     */
    @Override
    public void onCompleted(boolean enabled) {
        switch (type) {
            case 3:
                if (enabled && !safety.CrashShield.disabledTargets.contains(StartupFeature.class)) {
                    try {
                        try {
                            // Any Exception from submitting TaskRunnable(7), such as a rejected
                            // execution, is swallowed by the inner catch, so only Errors and other
                            // non-Exception throwables reach handleThrowable.
                            Sdk.getExecutor().execute(new TaskRunnable(7));
                        } catch (Exception e) {
                        }
                    } catch (Throwable e) {
                        safety.CrashShield.handleThrowable(e, StartupFeature.class);
                    }
                }
                return;
            case 4:
                if (enabled) {
                    Set disabled = safety.CrashShield.disabledTargets;
                    if (!disabled.contains(EventBlocklist.class)) {
                        try {
                            // Loading runs only while the blocklist is not yet enabled; once
                            // enabled, later calls do not reload it.
                            if (!EventBlocklist.enabled) {
                                EventBlocklist target = EventBlocklist.INSTANCE;
                                if (!disabled.contains(target)) {
                                    try {
                                        // When the settings lookup returns null, the earlier
                                        // entries are left as they were.
                                        AppSettings appSettings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
                                        if (appSettings != null) {
                                            JSONArray blockedEvents = appSettings.blockedEvents;
                                            HashSet entries = null;
                                            // The target is checked again because handleThrowable
                                            // can add it to disabledTargets between the outer
                                            // check and this one; if it is there, entries stays
                                            // null and is still stored.
                                            if (!disabled.contains(target)) {
                                                try {
                                                    HashSet parsed;
                                                    try {
                                                        // A null result or any Exception while parsing gives
                                                        // an empty set, so bad or missing JSON leaves the
                                                        // blocklist empty instead of failing.
                                                        parsed = Utils.toStringSet(blockedEvents);
                                                        if (parsed == null) {
                                                            parsed = new HashSet<>();
                                                        }
                                                    } catch (Exception e) {
                                                        parsed = new HashSet<>();
                                                    }
                                                    entries = parsed;
                                                } catch (Throwable e) {
                                                    safety.CrashShield.handleThrowable(e, target);
                                                }
                                            }
                                            EventBlocklist.entries = entries;
                                        }
                                    } catch (Throwable e) {
                                        safety.CrashShield.handleThrowable(e, target);
                                    }
                                }
                                // With an empty set the flag stays false, so the guard above lets
                                // the next call try loading again; with one blocked name it turns
                                // true.
                                EventBlocklist.enabled = !EventBlocklist.entries.isEmpty();
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, EventBlocklist.class);
                        }
                    }
                }
                return;
            case 5:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(EventCapture.class)) {
                        try {
                            if (DeviceChecks.isSupported()) {
                                EventCapture.started.set(true);
                                EventCapture.start();
                            } else {
                                CaptureFallback.schedule();
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, EventCapture.class);
                        }
                    }
                }
                return;
            case 6:
                if (enabled) {
                    Set disabled = safety.CrashShield.disabledTargets;
                    if (!disabled.contains(RedactionRules.class)) {
                        try {
                            // Rules load only while redaction is not yet enabled; load receives
                            // the redaction config from the settings.
                            if (!RedactionRules.enabled) {
                                RedactionRules target = RedactionRules.INSTANCE;
                                if (!disabled.contains(target)) {
                                    try {
                                        AppSettings appSettings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
                                        if (appSettings != null) {
                                            target.load(appSettings.redactionConfig);
                                        }
                                    } catch (Throwable e) {
                                        // A failure while loading is reported against the
                                        // instance; the flag is still recomputed from whatever
                                        // rules already exist.
                                        safety.CrashShield.handleThrowable(e, target);
                                    }
                                }
                                // This is true only when either rule list has an entry.
                                RedactionRules.enabled = !RedactionRules.rules.isEmpty() || !RedactionRules.extraRules.isEmpty();
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, RedactionRules.class);
                        }
                    }
                }
                return;
            case 7:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(ParamsFilter.class)) {
                        try {
                            // The flag is set before initialize, so it stays true even when
                            // initialize throws.
                            ParamsFilter.enabled = true;
                            ParamsFilter.INSTANCE.initialize();
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, ParamsFilter.class);
                        }
                    }
                }
                return;
            case 8:
                if (enabled) {
                    Set disabled = safety.CrashShield.disabledTargets;
                    if (!disabled.contains(RuleMatcher.class)) {
                        try {
                            RuleMatcher target = RuleMatcher.INSTANCE;
                            if (!disabled.contains(target)) {
                                try {
                                    // The config is replaced only when settings are available;
                                    // otherwise any earlier config is kept.
                                    AppSettings appSettings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
                                    if (appSettings != null) {
                                        RuleMatcher.config = appSettings.ruleConfig;
                                    }
                                } catch (Throwable e) {
                                    safety.CrashShield.handleThrowable(e, target);
                                }
                            }
                            // Once any config is present the flag turns true, and this branch
                            // never sets it back to false.
                            if (RuleMatcher.config != null) {
                                RuleMatcher.enabled = true;
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, RuleMatcher.class);
                        }
                    }
                }
                return;
            case 9:
                if (enabled) {
                    Set disabled = safety.CrashShield.disabledTargets;
                    if (!disabled.contains(ParamsAllowlist.class)) {
                        try {
                            ParamsAllowlist target = ParamsAllowlist.INSTANCE;
                            if (!disabled.contains(target)) {
                                try {
                                    AppSettings appSettings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
                                    if (appSettings != null) {
                                        // A null parse result keeps the previous allowlist instead
                                        // of clearing it.
                                        HashSet parsed = Utils.toStringSet(appSettings.allowedParams);
                                        if (parsed != null) {
                                            ParamsAllowlist.entries = parsed;
                                        }
                                    }
                                } catch (Throwable e) {
                                    safety.CrashShield.handleThrowable(e, target);
                                }
                            }
                            HashSet entries = ParamsAllowlist.entries;
                            // Enabling needs a non-null, non-empty allowlist; an empty one leaves
                            // the flag untouched rather than false.
                            if (entries != null && !entries.isEmpty()) {
                                ParamsAllowlist.enabled = true;
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, ParamsAllowlist.class);
                        }
                    }
                }
                return;
            case 10:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(ParamsSanitizer.class)) {
                        try {
                            ParamsSanitizer.INSTANCE.initialize();
                            // The flag turns true only when initialize leaves at least one rule;
                            // it is never cleared here.
                            if (!ParamsSanitizer.rules.isEmpty()) {
                                ParamsSanitizer.enabled = true;
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, ParamsSanitizer.class);
                        }
                    }
                }
                return;
            case 11:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(ParamsEnforcer.class)) {
                        try {
                            ParamsEnforcer.INSTANCE.initialize();
                            // Unlike the other branches, this one also turns the flag off, when
                            // both rule lists are empty after initialize.
                            if (ParamsEnforcer.rules.isEmpty() && ParamsEnforcer.extraRules.isEmpty()) {
                                ParamsEnforcer.enabled = false;
                            } else {
                                ParamsEnforcer.enabled = true;
                            }
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, ParamsEnforcer.class);
                        }
                    }
                }
                return;
            case 12:
                if (enabled) {
                    // This branch has no disabledTargets check, and only JSONException is caught,
                    // so any other exception reaches the caller.
                    try {
                        // keeps the JSONException handler reachable for the compiler
                        if (false) {
                            throw (JSONException) null;
                        }
                        SettingsCallback callback = new SettingsCallback(0);
                        // The request path is the application id followed by
                        // "/cloudbridge_settings": id "123" gives "123/cloudbridge_settings". The
                        // response goes to SettingsCallback(0).
                        ApiRequest request = new ApiRequest(null, Sdk.getApplicationId().concat("/cloudbridge_settings"), null, RequestMethod.GET,
                                callback);
                        // The request is logged before it is sent, so it appears in the log even
                        // when sending fails.
                        LoggerCompanion.log(LogCategory.APP_EVENTS, "j5.f", " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                                request);
                        request.send();
                    } catch (JSONException e) {
                        LoggerCompanion.log(LogCategory.APP_EVENTS, "j5.f", " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                                Throwables.describe(e));
                    }
                }
                return;
            case 13:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(SandboxReporter.class)) {
                        try {
                            // The flag is set first, so it stays true when building the logger or
                            // the URL fails.
                            SandboxReporter.enabled = true;
                            SandboxReporter.logger = new EventLogger(Sdk.getContext());
                            // The URL is built once from Sdk.domain as it is at this moment; a
                            // later change to the domain does not update it.
                            SandboxReporter.triggerUrl = "https://www." + Sdk.domain + "/privacy_sandbox/mobile/register/trigger";
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, SandboxReporter.class);
                        }
                    }
                }
                return;
            case 14:
                if (enabled) {
                    // There is no disabledTargets check here; enable() runs whenever enabled is true.
                    AttributionManager.enable();
                }
                return;
            case 15:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(TrackingFlag.class)) {
                        try {
                            // Sets the shared atomic flag; it is never cleared here.
                            TrackingFlag.enabled.set(true);
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, TrackingFlag.class);
                        }
                    }
                }
                return;
            case 16:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(SuggestionManager.class)) {
                        try {
                            // The flag is set before start, so a failing start still leaves it
                            // true.
                            SuggestionManager.enabled = true;
                            SuggestionManager.INSTANCE.start();
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, SuggestionManager.class);
                        }
                    }
                }
                return;
            case 17:
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(ModelManager.class)) {
                        try {
                            // The work runs later as TaskRunnable(13) on a background thread, so
                            // this catch covers only failures while scheduling it.
                            Utils.runOnBackground(new TaskRunnable(13));
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, ModelManager.class);
                        }
                    }
                }
                return;
            default:
                // Any type not handled above, including 0, 1 and 2, lands here and enables
                // purchase tracking.
                if (enabled) {
                    if (!safety.CrashShield.disabledTargets.contains(PurchaseTracker.class)) {
                        try {
                            // The flag is set before initialize, so it stays true even when
                            // initialize throws.
                            PurchaseTracker.enabled = true;
                            PurchaseTracker.INSTANCE.initialize();
                        } catch (Throwable e) {
                            safety.CrashShield.handleThrowable(e, PurchaseTracker.class);
                        }
                    }
                }
                return;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
