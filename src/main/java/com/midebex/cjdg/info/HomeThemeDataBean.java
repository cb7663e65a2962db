package com.midebex.cjdg.info;

import java.io.Serializable;

public class HomeThemeDataBean implements Serializable {

}
