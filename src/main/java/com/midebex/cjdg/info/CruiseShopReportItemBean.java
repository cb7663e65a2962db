package com.midebex.cjdg.info;

import java.io.Serializable;

public class CruiseShopReportItemBean implements Serializable {

}
