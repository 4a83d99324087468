/*
 * Runs the startup job chosen by kind: 7 refreshes the settings, 13 enables ModelManager, and any
 * other kind does nothing.
 */
package tasks;

import ondevice.ModelManager;
import startup.StartupFeature;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            StartupFeature.start();
        } else if (kind == 13) {
            ModelManager.INSTANCE.enable();
        }
    }
}
