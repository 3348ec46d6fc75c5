// Stands in for the unserved RxPermissions' Permission: the outcome of one permission request (or of several, combined).
package permissions;

public class PermissionResult {
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public PermissionResult(boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
