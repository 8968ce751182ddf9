// Stand-in for the Agora RTC engine's channel options (see RtcEngine).
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
}
