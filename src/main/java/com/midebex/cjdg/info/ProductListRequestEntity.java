package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductListRequestEntity implements Serializable {

}
