package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductTabBean implements Serializable {

}
