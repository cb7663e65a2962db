package com.midebex.cjdg.info;

import java.io.Serializable;

public class QuestionReplayInfo implements Serializable {

}
