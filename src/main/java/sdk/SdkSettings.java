/*
 * Global automatic-logging switch, on by default; the getter reads the public field.
 */
package sdk;

public final class SdkSettings {
    public static boolean autoLogEnabled = true;

    public static boolean isAutoLogEnabled() {
        return autoLogEnabled;
    }
}
