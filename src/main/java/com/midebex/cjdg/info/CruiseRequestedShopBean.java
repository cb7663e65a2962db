package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseRequestedShopBean implements Serializable {

}
