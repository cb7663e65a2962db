package com.midebex.cjdg.main.deppon.qa;

public interface SendMessageForCircle {
    void send(RefreshDataAnser refreshDataAnser);
}
