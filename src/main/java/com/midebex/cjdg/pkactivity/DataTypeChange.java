/*
 * Converts DefaultPlayerInfo records into CreateDefaultTermInfo records, copying id, player image,
 * both names, default-player id, members and target amount one to one, in list order.
 */
package com.midebex.cjdg.pkactivity;

import java.util.ArrayList;
import java.util.List;

public class DataTypeChange {
    public static List<CreateDefaultTermInfo> defaultplayerDataTurnCreateDefaultTermInfo(List<DefaultPlayerInfo> defaultPlayerInfoList) {
        List<CreateDefaultTermInfo> turnCreateDefaultTermInfos = new ArrayList<>();
        // A null list returns null rather than an empty list, so callers must check for it; an
        // empty list returns an empty one.
        if (defaultPlayerInfoList == null) {
            return null;
        }
        for (int i = 0; i < defaultPlayerInfoList.size(); i++) {
            CreateDefaultTermInfo createDefaultTermInfo = new CreateDefaultTermInfo();
            DefaultPlayerInfo defaultPlayerInfo = defaultPlayerInfoList.get(i);
            createDefaultTermInfo.setId(defaultPlayerInfo.getId());
            createDefaultTermInfo.setPlayerImg(defaultPlayerInfo.getPlayerImg());
            createDefaultTermInfo.setPlayerName(defaultPlayerInfo.getPlayerName());
            createDefaultTermInfo.setPlayerShowName(defaultPlayerInfo.getPlayerShowName());
            createDefaultTermInfo.setDefaultPlayerId(defaultPlayerInfo.getDefaultPlayerId());
            createDefaultTermInfo.setMembers(defaultPlayerInfo.getMembers());
            createDefaultTermInfo.setTargetAmount(defaultPlayerInfo.getTargetAmount());
            turnCreateDefaultTermInfos.add(createDefaultTermInfo);
        }

        return turnCreateDefaultTermInfos;
    }
}
