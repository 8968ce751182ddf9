package com.cylalia.buzzee.wear_data.coaster;

import com.cylalia.base.data.CommonEnum.CoastStatus;
import com.cylalia.buzzee.wear_data.coaster.bean.IxveNorEnterInfoBean;
import com.cylalia.buzzee.wear_data.coaster.bean.VibesConfigResBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Vibes Park state: my coaster card, the match status, and the players met, by user id.
 */
public class IxveNorSession {
    private VibesConfigResBean coasterInfo;
    private CoastStatus status = CoastStatus.DEFAULT;
    /**
     * A ConcurrentHashMap, so players can be added and read from different threads. It rejects
     * null keys and values, which is why the put and get methods check for null first.
     */
    private final Map<String, IxveNorEnterInfoBean> playerInfoList = new ConcurrentHashMap<>();

    public VibesConfigResBean getCoasterInfo() {
        return coasterInfo;
    }

    public void setCoasterInfo(VibesConfigResBean coasterInfo) {
        this.coasterInfo = coasterInfo;
    }

    public CoastStatus getIxveNorStatus() {
        return status;
    }

    public void setCoasterStatus(CoastStatus status) {
        this.status = status;
    }

    /**
     * Returns the live map, so changes made through it change the session.
     */
    public Map<String, IxveNorEnterInfoBean> getPlayerInfoList() {
        return playerInfoList;
    }

    /** Keeps a player's info under the player's user id; info without a user id is not kept. */
    public void putPlayerInfo(IxveNorEnterInfoBean info) {
        // A later info for the same user id replaces the earlier one.
        if (info != null && info.getUserInfo() != null && info.getUserInfo().getUserId() != null) {
            playerInfoList.put(info.getUserInfo().getUserId(), info);
        }
    }

    public IxveNorEnterInfoBean getPlayerInfo(String userId) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return userId == null ? null : playerInfoList.get(userId);
    }

    /** The player's avatar, or null when the player is unknown. */
    public String getPlayerIcon(String userId) {
        IxveNorEnterInfoBean info = getPlayerInfo(userId);
        return info == null || info.getUserInfo() == null ? null : info.getUserInfo().getAvatar();
    }

    /** Ends a match: the status goes back to DEFAULT and the players met are forgotten. */
    public void reset() {
        // coasterInfo is kept across a reset.
        status = CoastStatus.DEFAULT;
        playerInfoList.clear();
    }
}
