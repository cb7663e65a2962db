package com.midebex.cjdg.info;

import java.io.Serializable;

public class LBSShopInfo implements Serializable {

}
