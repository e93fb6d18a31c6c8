/*
 * One callback that reports whether all permissions were granted, with the granted and denied
 * lists.
 */
package permission;

import java.util.List;

public interface PermissionCallback {

    void onSettingsChanged(boolean allGranted, List granted, List denied);
}
