package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneyAchievement implements Serializable {

}
