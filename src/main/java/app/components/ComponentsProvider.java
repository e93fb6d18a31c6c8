package app.components;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.greenrobot.eventbus.android.AndroidDependenciesDetector;

import primary.PrimaryComponent;
import secondary.SecondaryComponent;

public abstract class ComponentsProvider {

    /**
     * Null when the check fails or construction throws, so callers must test it before use.
     */
    public static final ComponentsProvider instance;

    static {
        ComponentsProvider result = null;
        // The implementation is only created reflectively when the check passes; otherwise it stays null.
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                // Any Throwable here is caught and leaves result null.
                result = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable ignored) {
            }
        }
        instance = result;
    }

    public final PrimaryComponent primary;

    public final SecondaryComponent secondary;

    public ComponentsProvider(PrimaryComponent primary, SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
