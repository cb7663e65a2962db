package com.midebex.cjdg.main.deppon.qa;

import com.midebex.cjdg.info.InfoAnswer;

public class PassAddAnswerInfo {

    private InfoAnswer infoAnswer;

    public PassAddAnswerInfo(InfoAnswer infoAnswer) {
        this.infoAnswer = infoAnswer;
    }

    public InfoAnswer getInfoAnswer() {
        return infoAnswer;
    }

    public void setInfoAnswer(InfoAnswer infoAnswer) {
        this.infoAnswer = infoAnswer;
    }
}
