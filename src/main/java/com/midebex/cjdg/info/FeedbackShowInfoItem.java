package com.midebex.cjdg.info;

import java.io.Serializable;

public class FeedbackShowInfoItem implements Serializable {

}
