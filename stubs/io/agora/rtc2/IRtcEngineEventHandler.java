// Stand-in for the Agora RTC engine's event handler (see RtcEngine): the callbacks the app overrides.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {
    public void onError(int err) {}
    public void onLocalUserRegistered(int uid, String userAccount) {}
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {}
    public void onUserJoined(int uid, int elapsed) {}
    public void onUserOffline(int uid, int reason) {}
}
