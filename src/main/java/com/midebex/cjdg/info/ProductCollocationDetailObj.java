package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductCollocationDetailObj implements Serializable {

}
