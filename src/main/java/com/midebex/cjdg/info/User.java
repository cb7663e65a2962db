package com.midebex.cjdg.info;

import java.io.Serializable;

public class User implements Serializable {

}
