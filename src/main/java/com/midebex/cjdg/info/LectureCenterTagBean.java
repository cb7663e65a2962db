package com.midebex.cjdg.info;

import java.io.Serializable;

public class LectureCenterTagBean implements Serializable {

}
