package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneyUserDetail implements Serializable {

}
