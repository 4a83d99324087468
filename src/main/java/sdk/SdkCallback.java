/*
 * Receives one form field at a time; implementations may fail on an unsupported text encoding.
 */
package sdk;

import java.io.UnsupportedEncodingException;

public interface SdkCallback {
    void addFormField(String name, String value) throws UnsupportedEncodingException;
}
