/*
 * Before each test, a local GraphServer is started over a temporary folder and Sdk.graphUrl is
 * pointed at it, so the SDK's settings requests read JSON files written by serve. The static
 * feature switches, lists and the "cloudbridge" preferences are also reset, so each test starts
 * from the same state. initialize runs Sdk.initialize, then queues the caller's task and two empty
 * tasks on the SDK executor, waiting for each. The tests check four things: each feature starts
 * from its served settings, nothing starts when the bitmask is zero or the server is down, targets
 * disabled by CrashShield are skipped, and empty lists leave filters off.
 */
package sdk;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.audio.StartupTask;
import attribution.AttributionManager;
import capture.EventCapture;
import common.AppSettingsManager;
import filters.*;
import ondevice.ModelManager;
import purchases.PurchaseTracker;
import safety.CrashShield;
import sandbox.SandboxReporter;
import startup.StartupFeature;
import stubs.GraphServer;
import suggestions.SuggestionManager;
import tracking.TrackingFlag;

@RunWith(RobolectricTestRunner.class)
public final class AppEventsTest {
    /**
     * Settings served for app 1234; with this bitmask every feature asserted in the first test
     * starts, and later tests replace the number with 0 to turn them all off.
     */
    private static final String SETTINGS = "{\"feature_bitmask\": 262140, \"purchase_events\": [\"buy\"],"
            + " \"blocked_events\": [\"a\", \"b\"], \"captured_events\": [\"tap\"], \"redacted_events\": {\"events\": [\"e\"]},"
            + " \"filtered_params\": [\"f\"], \"rule_config\": [{}], \"allowed_params\": [\"ok\"], \"sanitized_params\": [\"s\"],"
            + " \"enforced_params\": {\"params\": [\"p\"]}, \"suggested_events\": [\"hint\"]}";

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void start() throws IOException {
        // Port 0 lets the system pick a free port; the real port is read back from the server
        // address on the next line.
        server = GraphServer.start(0, folder.getRoot().toPath());
        Sdk.graphUrl = "http://localhost:" + server.getAddress().getPort();
        serve("1234", SETTINGS);
        // The nested path makes serve create a subfolder under the temporary root.
        serve("1234/cloudbridge_settings", "{\"data\": [{\"url\": \"u\"}]}");
        serve("1234/model_asset", "{\"data\": [\"m\"]}");
        // Targets disabled by CrashShield in an earlier test would otherwise make every feature
        // skip here.
        CrashShield.disabledTargets.clear();
        PurchaseTracker.enabled = EventBlocklist.enabled = RedactionRules.enabled = ParamsFilter.enabled = RuleMatcher.enabled
                = ParamsAllowlist.enabled = ParamsSanitizer.enabled = ParamsEnforcer.enabled = SandboxReporter.enabled
                = AttributionManager.enabled = SuggestionManager.enabled = false;
        EventBlocklist.entries = new HashSet();
        RedactionRules.rules = new HashSet();
        RuleMatcher.config = null;
        ParamsAllowlist.entries = null;
        ParamsSanitizer.rules = new HashSet();
        ParamsEnforcer.rules = new HashSet();
        // These flags are atomic and shared, so they are reset in place rather than replaced.
        EventCapture.started.set(false);
        TrackingFlag.enabled.set(false);
        ModelManager.models = null;
        // commit writes synchronously, so settings stored by a previous test cannot leak into the
        // next assertion.
        context.getSharedPreferences("cloudbridge", 0).edit().clear().commit();
    }

    @After
    public void stop() {
        // A delay of 0 closes the server without waiting for open exchanges.
        server.stop(0);
    }

    private void serve(String path, String json) {
        try {
            Path file = folder.getRoot().toPath().resolve(path + ".json");
            // Creates folders such as 1234/ for nested paths; it does nothing when the folder
            // already exists.
            Files.createDirectories(file.getParent());
            Files.writeString(file, json);
        } catch (IOException e) {
            // The unchecked wrapper lets serve be called from the Runnable lambdas passed to
            // initialize.
            throw new UncheckedIOException(e);
        }
    }

    // Waits for the SDK's work, and for the work that it queues in turn.
    private static void initialize(Context context, String applicationId, Runnable meanwhile) throws Exception {
        Sdk.initialize(context, applicationId);
        Sdk.getExecutor().execute(meanwhile);
        for (int i = 0; i < 2; i++) {
            FutureTask<Void> done = new FutureTask<>(() -> null);
            Sdk.getExecutor().execute(done);
            // The 10-second limit makes a stuck executor fail the test with a TimeoutException
            // instead of hanging it.
            done.get(10, TimeUnit.SECONDS);
        }
    }

    @Test
    public void initializeStartsEachFeatureFromTheServedSettings() throws Exception {
        // This runs after the features start, before the settings refresh reads the file again.
        initialize(context, "1234", () -> serve("1234", "{\"feature_bitmask\": 8}"));
        assertTrue(PurchaseTracker.enabled);
        assertEquals(Set.of("buy"), PurchaseTracker.events);
        // The refresh read the rewritten file, giving 8, while the features above were still
        // started from the original settings.
        assertEquals(8, AppSettingsManager.querySettings("1234", false).featureBits);
        assertTrue(EventBlocklist.enabled);
        assertEquals(Set.of("a", "b"), EventBlocklist.entries);
        assertTrue(EventCapture.started.get());
        assertEquals(Set.of("tap"), EventCapture.events);
        assertTrue(RedactionRules.enabled);
        assertEquals(Set.of("e"), RedactionRules.rules);
        assertTrue(ParamsFilter.enabled);
        assertEquals(Set.of("f"), ParamsFilter.params);
        assertTrue(RuleMatcher.enabled);
        // The served rule_config array is kept as JSON and compared through its toString.
        assertEquals("[{}]", RuleMatcher.config.toString());
        assertTrue(ParamsAllowlist.enabled);
        assertEquals(Set.of("ok"), ParamsAllowlist.entries);
        assertTrue(ParamsSanitizer.enabled);
        assertEquals(Set.of("s"), ParamsSanitizer.rules);
        assertTrue(ParamsEnforcer.enabled);
        // The "params" list of enforced_params ends up in extraRules.
        assertEquals(Set.of("p"), ParamsEnforcer.extraRules);
        // The first entry of cloudbridge_settings' data array is stored as compact JSON under the
        // key "settings".
        assertEquals("{\"url\":\"u\"}", context.getSharedPreferences("cloudbridge", 0).getString("settings", null));
        assertTrue(SandboxReporter.enabled);
        assertNotNull(SandboxReporter.logger);
        // The trigger URL is built from Sdk.domain, not from the test server's graphUrl.
        assertEquals("https://www." + Sdk.domain + "/privacy_sandbox/mobile/register/trigger", SandboxReporter.triggerUrl);
        assertTrue(AttributionManager.enabled);
        assertTrue(TrackingFlag.enabled.get());
        assertTrue(SuggestionManager.enabled);
        assertEquals(Set.of("hint"), SuggestionManager.events);
        assertEquals("m", ModelManager.models.getString(0));
    }

    @Test
    public void featuresStayOffWithoutTheirBitOrTheServer() throws Exception {
        // App 5678 gets the full settings but a zero bitmask, so every feature must stay off.
        serve("5678", SETTINGS.replace("262140", "0"));
        initialize(context, "5678", () -> { });
        // With the server gone, the fetch for 9012 fails.
        server.stop(0);
        initialize(context, "9012", () -> { });
        new StartupTask(2).onCompleted(false);
        assertFalse(PurchaseTracker.enabled || EventBlocklist.enabled || EventCapture.started.get() || RedactionRules.enabled
                || ParamsFilter.enabled || RuleMatcher.enabled || ParamsAllowlist.enabled || ParamsSanitizer.enabled
                || ParamsEnforcer.enabled || SandboxReporter.enabled || AttributionManager.enabled || TrackingFlag.enabled.get()
                || SuggestionManager.enabled || ModelManager.models != null);
        // A failed fetch leaves no stored settings for 9012.
        assertNull(AppSettingsManager.querySettings("9012", false));
    }

    @Test
    public void featuresSkipTheTargetsThatFailed() throws Exception {
        for (Object target : new Object[]{PurchaseTracker.class, StartupFeature.class, EventBlocklist.INSTANCE, EventCapture.class,
                RedactionRules.INSTANCE, ParamsFilter.class, RuleMatcher.INSTANCE, ParamsAllowlist.INSTANCE, ParamsSanitizer.class,
                ParamsEnforcer.class, SandboxReporter.class, TrackingFlag.class, SuggestionManager.class, ModelManager.class}) {
            // Each target passed here is disabled; the array mixes classes and INSTANCE objects,
            // and the count of 14 shows that each one is recorded separately.
            CrashShield.handleThrowable(new IllegalStateException(), target);
        }
        assertEquals(14, CrashShield.disabledTargets.size());
        serve("7890", SETTINGS);
        // The file is replaced with {} once the features have had their chance to start.
        initialize(context, "7890", () -> serve("7890", "{}"));
        assertFalse(PurchaseTracker.enabled || EventBlocklist.enabled || EventCapture.started.get() || RedactionRules.enabled
                || ParamsFilter.enabled || RuleMatcher.enabled || ParamsAllowlist.enabled || ParamsSanitizer.enabled
                || ParamsEnforcer.enabled || SandboxReporter.enabled || TrackingFlag.enabled.get()
                || SuggestionManager.enabled || ModelManager.models != null);
        // The full bitmask was still read for 7890, so the features stayed off only because their
        // targets were disabled.
        assertEquals(262140, AppSettingsManager.querySettings("7890", false).featureBits);
    }

    @Test
    public void emptyListsLeaveTheFiltersOff() throws Exception {
        // Every list and object is empty, and rule_config is absent altogether.
        serve("3456", "{\"feature_bitmask\": 262140, \"blocked_events\": [], \"redacted_events\": {}, \"allowed_params\": [],"
                + " \"sanitized_params\": [], \"enforced_params\": {\"events\": []}}");
        // Both are preset on: ParamsEnforcer is switched off by the empty events list, while
        // RuleMatcher stays on with its config left null.
        RuleMatcher.enabled = ParamsEnforcer.enabled = true;
        initialize(context, "3456", () -> { });
        assertFalse(EventBlocklist.enabled || RedactionRules.enabled || ParamsAllowlist.enabled || ParamsSanitizer.enabled
                || ParamsEnforcer.enabled);
        assertTrue(RuleMatcher.enabled);
        assertNull(RuleMatcher.config);
    }
}
