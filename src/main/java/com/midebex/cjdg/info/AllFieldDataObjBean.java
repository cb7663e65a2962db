package com.midebex.cjdg.info;

import java.io.Serializable;

public class AllFieldDataObjBean implements Serializable {

}
