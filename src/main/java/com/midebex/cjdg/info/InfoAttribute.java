package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoAttribute implements Serializable {

}
