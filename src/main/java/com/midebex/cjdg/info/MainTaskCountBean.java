package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainTaskCountBean implements Serializable {

}
