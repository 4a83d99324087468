package sdk;

public final class SdkRuntime {
    public static final SdkRuntime INSTANCE = new SdkRuntime();
}
