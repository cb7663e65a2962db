package com.midebex.cjdg.main.deppon.qa;

import com.midebex.cjdg.info.InfoAnswer;

public interface RefreshDataAnser {
    void addAnsertAndPosition(InfoAnswer infoAnswer,int position);
}
