package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoHeadPic implements Serializable {

}
