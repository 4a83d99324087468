/*
 * Subclass of SessionCompatBase that adds no behaviour; its constructor just forwards the session
 * and executor.
 */
package compat;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

import legacy.SessionCompatBase;

public final class SessionCompatApi28 extends SessionCompatBase {
    public SessionCompatApi28(CameraCaptureSession session, Executor executor) {
        super(session, executor);
    }
}
