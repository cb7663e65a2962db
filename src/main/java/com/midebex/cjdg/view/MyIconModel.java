/*
 * Holds a cell's name and a drawable resource id for PageGridView, which uses the name as the
 * label and calls setIcon to load the resource into the cell's image view.
 */
package com.midebex.cjdg.view;

import android.widget.ImageView;

/**
 * A share panel cell: a name and an icon drawable.
 */
public class MyIconModel implements PageGridView.ItemModel {

    private final String name;
    private final int iconRes;

    public MyIconModel(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    @Override
    public String getItemName() {
        return name;
    }

    @Override
    public void setIcon(ImageView imageView) {
        imageView.setImageResource(iconRes);
    }
}
