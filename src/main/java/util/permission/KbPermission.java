/*
 * The request is collected through chained setters and resolved in send. Permissions that are
 * already granted, or a device below Android 6.0, go straight to onPermit. Otherwise a
 * RequestFragment without a view is added under TAG and asks the system. The fragment carries the
 * listener, code and permissions, checks the answer and removes itself. with makes a new builder
 * on each call.
 */
package util.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for runtime permissions: with(activity).requestCode(..).permission(..).callBack(..).send().
 * The request goes through a fragment without a view, which receives the user's answer.
 */
public class KbPermission {

    private static final String TAG = "KbPermissionFragment";

    private final FragmentActivity activity;
    private int requestCode;
    /**
     * Empty by default; isGranted of an empty array is true, so send then calls onPermit straight
     * away.
     */
    private String[] permissions = new String[0];
    private KbPermissionListener listener;

    private KbPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public static KbPermission with(FragmentActivity activity) {
        return new KbPermission(activity);
    }

    public KbPermission requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public KbPermission permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public KbPermission callBack(KbPermissionListener listener) {
        this.listener = listener;
        return this;
    }

    /** Calls onPermit at once when everything is granted already, else asks the user. */
    public void send() {
        if (!KbPermissionUtils.needRequestPermission() || KbPermissionUtils.isGranted(activity, permissions)) {
            if (listener != null) {
                listener.onPermit(requestCode, permissions);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.code = requestCode;
        fragment.asked = permissions;
        // commitNow attaches the fragment at once, which requestPermissions on the next line
        // needs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Receives the answer to one request, passes it on and removes itself. */
    public static class RequestFragment extends Fragment {
        KbPermissionListener listener;
        int code;
        String[] asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != code) {
                return;
            }
            // An empty answer, as when the request is interrupted, counts as refused, and a single
            // refused permission is enough for onCancel.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (listener != null) {
                if (granted) {
                    listener.onPermit(requestCode, asked);
                } else {
                    listener.onCancel(requestCode, asked);
                }
            }
            // commitAllowingStateLoss does not throw when the answer arrives after the activity's
            // state has been saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
