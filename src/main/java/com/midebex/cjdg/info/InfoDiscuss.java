package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoDiscuss implements Serializable {

}
