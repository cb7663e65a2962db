package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainSignRuleBean implements Serializable {

}
