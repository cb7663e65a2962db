package com.midebex.cjdg.info;

import java.io.Serializable;

public class NameValuePair implements Serializable {

}
