/*
 * Binds a list of SpeedBean entries to rows, each one text label that is drawn blue (#0099FF) when
 * its bean is selected and white otherwise. A tap on a row does something only after a callback is
 * set. It clears the selection of every bean, marks the tapped bean, redraws the list and then
 * reports the tapped position. Selection is written into the beans of the list passed in, so the
 * caller sees it.
 */
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 速度列表
 * 倍数
 */
public class AdapterSpeedList extends BaseAdapter {
    private String[] speed = {"0.5X", "1.0X", "1.5X", "2.0X"};

    private LayoutInflater inflater;
    private List<SpeedBean> beanList;

    /**
     * The list is kept by reference, so adding beans or changing flags from outside shows up after
     * the next notifyDataSetChanged.
     */
    public AdapterSpeedList(Context context, List<SpeedBean> beanList) {
        this.inflater = LayoutInflater.from(context);
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // The row count comes straight from beanList, so a null list throws here.
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // The row view is inflated once and its TextView is cached in the tag. Recycled rows then
        // skip the findViewById lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_speed_lay, null);
            TextView speed_text = convertView.findViewById(R.id.speed_text);
            viewHolder = new ViewHolder();
            viewHolder.speed_text = speed_text;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final SpeedBean bean = beanList.get(position);
        viewHolder.speed_text.setText(bean.getSpeed());
        if (bean.isSelect) {
            viewHolder.speed_text.setTextColor(Color.parseColor("#0099FF"));
        } else {
            viewHolder.speed_text.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // The listener is replaced on every bind because rows are recycled. It captures this
        // bind's bean and position, not those of a row the view showed earlier.
        viewHolder.speed_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, taps change nothing, not even the highlight.
                if (iSpeedSelectCallback != null) {
                    // All flags are cleared first, so only one bean ends up selected. For example,
                    // if 1.0X at position 1 is selected and position 3 is tapped, both flags end
                    // false, bean 3 becomes true, the redraw paints 3 blue and 1 white, and
                    // speedSelect(3) is called.
                    initSpeedSelect();
                    bean.setSelect(true);
                    notifyDataSetChanged();
                    iSpeedSelectCallback.speedSelect(position);
                }
            }
        });
        return convertView;
    }


    private class ViewHolder {
        TextView speed_text;
    }

    public void setiSpeedSelectCallback(ISpeedSelectCallback iSpeedSelectCallback) {
        this.iSpeedSelectCallback = iSpeedSelectCallback;
    }

    private void initSpeedSelect() {
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setSelect(false);
        }
    }

    private ISpeedSelectCallback iSpeedSelectCallback;


    /**
     * 控制选中
     */
    public interface ISpeedSelectCallback {
        public void speedSelect(int postion);
    }

    /**
     * Holds one row's label and its selection flag. getView reads isSelect as a field directly,
     * not through the getter.
     */
    public static class SpeedBean {

        boolean isSelect;
        String speed;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
