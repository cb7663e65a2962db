package util.permission;

/**
 * Result of a KbPermission request: onPermit when every permission is granted, else onCancel.
 */
public interface KbPermissionListener {
    void onPermit(int requestCode, String... permission);

    void onCancel(int requestCode, String... permission);
}
