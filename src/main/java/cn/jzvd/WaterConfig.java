/*
 * Shows a watermark text on a given view. Two static fields shared across the process drive it:
 * fields holds the text and position picks one of three placements. Callers set these and then
 * call configWater on the lazily created single instance, passing a view that contains the
 * watermark widgets. cleanWater empties both, so a later configWater matches no placement and
 * leaves the view as it is.
 */
package cn.jzvd;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import waterview.WaterTagAdapter;
import waterview.WaterView;
import waterview.WaterViewLayout;

public class WaterConfig {


    public static String fields;
    /**
     * Compared with the three constants below. null or any other value matches none, and
     * configWater then does nothing.
     */
    public static String position;
    public static String top_right = "top_right";
    public static String full_screen = "full_screen";
    public static String center = "center";
    public static WaterConfig waterConfig;

    public static void cleanWater() {
        fields = "";
        position = "";
    }

    private WaterConfig() {
    }

    /**
     * The instance is created on the first call and the same one is returned afterwards. There is
     * no locking around the check.
     */
    public static WaterConfig getWaterConfig() {
        if (waterConfig == null) {
            waterConfig = new WaterConfig();
        }
        return waterConfig;
    }

    /**
     * The view must contain the widget id for the chosen placement. findViewById returns null
     * otherwise, and the following call throws.
     */
    public void configWater(View mview) {
        if (mview == null) {
            return;
        }
        if (TextUtils.equals(center, position)) {
            // This local name hides the static constant of the same name within this block.
            TextView center = mview.findViewById(R.id.water_mark_center);
            center.setVisibility(View.VISIBLE);
            center.setText(fields);
        } else if (TextUtils.equals(top_right, position)) {
            TextView top_right = mview.findViewById(R.id.water_mark_top_right);
            top_right.setVisibility(View.VISIBLE);
            top_right.setText(fields);
        } else if (TextUtils.equals(full_screen, position)) {
            WaterViewLayout waterViewLayout = mview.findViewById(R.id.full_water);
            waterViewLayout.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // The adapter gets 200 copies of the same text so the layout can tile the mark across
            // its area.
            for (int i = 0; i < 200; i++) {
                list.add(fields);
            }
            WaterTagAdapter<String> adapter = new WaterTagAdapter<String>(list) {
                @Override
                public View getView(WaterView parent, int position, String data) {
                    // Each tile is a fresh item_water_view TextView sized to 12 in TextView's
                    // default unit, which is scaled pixels.
                    TextView textView = (TextView) LayoutInflater.from(mview.getContext()).inflate(R.layout.item_water_view, null);
                    textView.setText(data);
                    textView.setTextSize(12);
                    return textView;
                }
            };
            waterViewLayout.setAdapter(adapter);
        }
    }
}
