package com.midebex.cjdg.info;

import java.io.Serializable;

public class CreateTime2 implements Serializable {

}
