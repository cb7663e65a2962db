package com.midebex.cjdg.info;

import java.io.Serializable;

public class UpdataInfo implements Serializable {

}
