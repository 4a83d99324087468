/*
 * Base wrapper that keeps a CameraCaptureSession and an Executor together, both fixed at
 * construction and exposed as final fields.
 */
package legacy;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

public class SessionCompatBase {
    public final CameraCaptureSession session;
    public final Executor executor;

    public SessionCompatBase(CameraCaptureSession session, Executor executor) {
        this.session = session;
        this.executor = executor;
    }
}
