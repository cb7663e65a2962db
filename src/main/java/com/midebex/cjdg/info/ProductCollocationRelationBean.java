package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductCollocationRelationBean implements Serializable {

}
