// Stand-in for the Countly analytics SDK as the app's modified copy of it (ly.count.android.sdk): the
// served ly.count.android:sdk lacks the modified members, so the called surface is written here.
// The Countly server can't be had: nothing is sent; recorded events are kept in a local store.
// The local store (preferences "COUNTLY_STORE"): queued events (one JSON object each), queued
// requests ("connections", each a query string whose events parameter holds a JSON array) and the
// requests already sent (none, with no server).
package ly.count.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountlyStore {
    private static final String DELIMITER = ":::";
    private static final String EVENTS = "EVENTS";
    private static final String CONNECTIONS = "CONNECTIONS";
    private static final String SENT = "SENT";

    private final SharedPreferences mPrefs;

    CountlyStore(Context context) {
        mPrefs = context.getSharedPreferences("COUNTLY_STORE", Context.MODE_PRIVATE);
    }

    private String[] read(String name) {
        String joined = mPrefs.getString(name, "");
        return joined.isEmpty() ? new String[0] : joined.split(DELIMITER);
    }

    private void write(String name, List<String> values) {
        mPrefs.edit().putString(name, TextUtils.join(DELIMITER, values)).apply();
    }

    public synchronized String[] events() {
        return read(EVENTS);
    }

    public synchronized String[] connections() {
        return read(CONNECTIONS);
    }

    /** The requests already sent. */
    public synchronized String[] getSendData() {
        return read(SENT);
    }

    synchronized void addEvent(Event event) {
        List<String> events = new ArrayList<>(Arrays.asList(events()));
        events.add(event.toJSON().toString());
        write(EVENTS, events);
    }

    synchronized void addConnection(String request) {
        List<String> connections = new ArrayList<>(Arrays.asList(connections()));
        connections.add(request);
        write(CONNECTIONS, connections);
    }

    /** Takes every queued event out of the queue, as one JSON array. */
    synchronized String takeEventsJson() {
        String[] events = events();
        if (events.length == 0) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String event : events) {
            try {
                array.put(new JSONObject(event));
            } catch (JSONException ignored) {
                // a damaged entry is dropped
            }
        }
        write(EVENTS, new ArrayList<String>());
        return array.toString();
    }

    /** The events in the given stored strings: event objects, or requests carrying events. */
    public List<Event> eventsList1(String[] stored) {
        List<Event> list = new ArrayList<>();
        if (stored == null) {
            return list;
        }
        for (String value : stored) {
            if (value == null) {
                continue;
            }
            try {
                if (value.startsWith("{")) {
                    list.add(Event.fromJSON(new JSONObject(value)));
                    continue;
                }
                String events = CountlyUtils.queryParameter(value, "events");
                if (events != null) {
                    JSONArray array = new JSONArray(events);
                    for (int i = 0; i < array.length(); i++) {
                        list.add(Event.fromJSON(array.getJSONObject(i)));
                    }
                }
            } catch (JSONException ignored) {
                // not an event: skipped
            }
        }
        return list;
    }
}
