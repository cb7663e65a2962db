package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneryParentBean implements Serializable {

}
