/*
 * A ListView adapter over CompleOrCloseInfo using the platform checked-item layout. Each row shows
 * info.getValue, with its check mark taken from info.isSelect. The adapter does not change
 * selection itself; the owner updates isSelect and refreshes the list.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.midebex.cjdg.info.CompleOrCloseInfo;

import java.util.List;

/**
 * The reasons offered for completing or closing a question; the selected one is checked.
 */
public class QUEFinshAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<CompleOrCloseInfo> list;

    public QUEFinshAdapter(Context context, List<CompleOrCloseInfo> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the list stays empty until data is set.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_checked, parent, false);
        }
        // The root of simple_list_item_checked is a CheckedTextView, so the row view itself is
        // cast without a lookup.
        CheckedTextView text = (CheckedTextView) convertView;
        CompleOrCloseInfo info = list.get(position);
        text.setText(info.getValue());
        // Set on every bind, so a recycled row does not keep the previous row's check.
        text.setChecked(info.isSelect());
        return convertView;
    }
}
