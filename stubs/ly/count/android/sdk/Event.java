// Stand-in for the Countly analytics SDK as the app's modified copy of it (ly.count.android.sdk): the
// served ly.count.android:sdk lacks the modified members, so the called surface is written here.
// The Countly server can't be had: nothing is sent; recorded events are kept in a local store.
// One recorded event; the fork adds the show flag the debug list toggles.
package ly.count.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Event {
    public String key;
    public Map<String, String> segmentation;
    public int count;
    public long timestamp;
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.put("count", count);
            json.put("timestamp", timestamp);
            if (segmentation != null) {
                json.put("segmentation", new JSONObject(segmentation));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static Event fromJSON(JSONObject json) {
        Event event = new Event();
        event.key = json.optString("key", null);
        event.count = json.optInt("count");
        event.timestamp = json.optLong("timestamp");
        JSONObject seg = json.optJSONObject("segmentation");
        if (seg != null) {
            event.segmentation = new HashMap<>();
            for (Iterator<String> it = seg.keys(); it.hasNext(); ) {
                String k = it.next();
                event.segmentation.put(k, seg.optString(k));
            }
        }
        return event;
    }

    @Override
    public String toString() {
        return toJSON().toString();
    }
}
