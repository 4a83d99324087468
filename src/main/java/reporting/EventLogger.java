/*
 * Builds an EventLoggerImpl for a context, always passing null as the second argument.
 */
package reporting;

import android.content.Context;

import applog.EventLoggerImpl;

public final class EventLogger extends EventLoggerImpl {
    public EventLogger(Context context) {
        super(context, null);
    }
}
