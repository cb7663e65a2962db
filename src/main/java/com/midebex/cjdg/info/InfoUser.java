package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoUser implements Serializable {

}
