package com.midebex.cjdg.info;

import java.io.Serializable;

public class DisplaysShopBean implements Serializable {

}
