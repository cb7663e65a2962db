/*
 * Wraps one HomeThemeDataBean as data, which stays null until setData is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class HomeThemeResponse  implements Serializable{
    private HomeThemeDataBean data;

    public HomeThemeDataBean getData() {
        return data;
    }

    public void setData(HomeThemeDataBean data) {
        this.data = data;
    }
}
