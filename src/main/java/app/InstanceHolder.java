package app;

public final class InstanceHolder
        extends BaseHolder
        implements Holder {

    // Lazily creates the shared instance on first access.
    public static InstanceHolder getInstance() {
        if (instance == null) {
            instance = new InstanceHolder();
        }
        // Every call after the first returns the same object, never a new one.
        return instance;
    }
}
