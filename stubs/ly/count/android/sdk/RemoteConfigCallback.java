// Stand-in for the Countly analytics SDK as the app's modified copy of it (ly.count.android.sdk): the
// served ly.count.android:sdk lacks the modified members, so the called surface is written here.
// The Countly server can't be had: nothing is sent; recorded events are kept in a local store.
// Told how a remote-config download went (error null when it worked).
package ly.count.android.sdk;

public interface RemoteConfigCallback {
    void callback(String error);
}
