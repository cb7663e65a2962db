package com.midebex.cjdg.info;

import java.io.Serializable;

public class ApplyInfo implements Serializable {

}
