package com.midebex.cjdg.info;

import java.io.Serializable;

public class CourseInfoJouney implements Serializable {

}
