package waterview;

import android.view.View;

import java.util.List;

/**
 * Supplies the tiles of a WaterView: one view per item of the list.
 */
public abstract class WaterTagAdapter<T> {

    private final List<T> datas;

    public WaterTagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(WaterView parent, int position, T t);
}
