/*
 * Describes one tab with a type, a name and a finish value. All three are Strings that start null
 * and pass through their getters and setters unchanged.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneyTab implements Serializable {
    private String type;
    private String name;
    private String finish;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }
}
