/*
 * Records events in memory as Bundles. Each call copies the parameters, or starts an empty Bundle
 * when they are null, then adds the event name under "_eventName" and appends the result, so the
 * caller's Bundle is never changed.
 */
package applog;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EventLoggerImpl {
    public final List<Bundle> events = new ArrayList<>();

    public EventLoggerImpl(Context context, String applicationId) {
    }

    public void logImplicitly(String eventName, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        events.add(event);
    }
}
