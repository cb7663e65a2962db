package com.midebex.cjdg.display;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The names offered by the display search's auto-complete fields (areas, shops).
 */
public class MyArrayAdapter extends ArrayAdapter<String> {

	public MyArrayAdapter(Context context, int resource, String[] objects) {
		super(context, resource, objects);
	}
}
