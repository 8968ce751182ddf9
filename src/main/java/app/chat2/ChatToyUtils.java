/*
 * Helpers that join chat screens to toy control. getToyFunctions and getToyFunction collect a
 * toy's function letters from its ToyConfigInfoBean, and formatCommandValues lists a
 * ToyCommandBean's set values. parseCommand reverses that pairing, matching letters to numbers by
 * position to rebuild a command under cate "all". formatDuration renders call seconds as clock
 * text. setChatControlInfo stores the control peer in the IM session, and openChatControl turns a
 * ChatControlUIBean into a ChatMessageUiBean to show that chat.
 */
package app.chat2;

import android.os.Bundle;
import android.text.TextUtils;

import app.chat3.Router;
import app.permission.AppManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.g0_2;
import com.blankj.utilcode.util.ActivityUtils;
import com.cylalia.buzzee.appmessage.ui.activity.ChatActivity;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommandDataBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.im.bean.ChatControlUIBean;
import com.cylalia.buzzee.wear_data.im.bean.ChatMessageUiBean;
import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import android.support.v4.media.c_2;

import app.control.ResetControlTask;

/**
 * @Desc: 聊天界面 和 玩具控制 的工具类
 */

public class ChatToyUtils {

    /**
     * 添加玩具需要上传的参数，有哪些功能
     */
    public static String getToyFunctions(List<ToyCommonBindReqBean.UploadToy> uploadToys) {
        // Letters are collected across the given toys, skipping toys that are not connected and
        // configs with no motors. A null list leaves the list empty, so "" is returned.
        ArrayList<String> functions = new ArrayList<>();
        if (uploadToys != null) {
            for (ToyCommonBindReqBean.UploadToy toy : uploadToys) {
                if (!g0_2.c(toy.getSymbol())) {
                    if (toy.isConnected()) {
                        ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(toy.getSymbol());
                        // A toy whose symbol is "q", in any case, contributes only "s". The break
                        // ends the whole loop, so toys listed after it add nothing.
                        if (TextUtils.equals(toy.getSymbol().toLowerCase(), "q")) {
                            if (!functions.contains("s")) {
                                functions.add("s");
                            }
                            break;
                        }
                        // The six flags are checked in the order v, p, r, t, s, f, and contains
                        // keeps each letter once across all toys. Overall order follows first
                        // appearance, so a toy with only p followed by a toy with v puts p ahead
                        // of v.
                        if (toyConfigInfoBean != null && toyConfigInfoBean.getMotors() != null && toyConfigInfoBean.getMotors().size() > 0) {
                            if (toyConfigInfoBean.getFunc().isV()) {
                                if (!functions.contains("v")) {
                                    functions.add("v");
                                }
                            }
                            if (toyConfigInfoBean.getFunc().isP()) {
                                if (!functions.contains("p")) {
                                    functions.add("p");
                                }
                            }
                            if (toyConfigInfoBean.getFunc().isR()) {
                                if (!functions.contains("r")) {
                                    functions.add("r");
                                }
                            }
                            if (toyConfigInfoBean.getFunc().isT()) {
                                if (!functions.contains("t")) {
                                    functions.add("t");
                                }
                            }
                            if (toyConfigInfoBean.getFunc().isS()) {
                                if (!functions.contains("s")) {
                                    functions.add("s");
                                }
                            }
                            if (toyConfigInfoBean.getFunc().isF()) {
                                if (!functions.contains("f")) {
                                    functions.add("f");
                                }
                            }
                        }
                    }
                }
            }
        }

        String value = "";
        for (String function : functions) {
            if (g0_2.c(value)) {
                value = function;
            } else {
                value += "," + function;
            }
        }

        return value;
    }

    /**
     * 拼接指令数值，用于展示
     */
    public static String formatCommandValues(ToyCommandBean toyCommandBean) {
        // A value of -1 marks an unset field and is skipped. The rest follow the order v, p, r, t,
        // s, f, the same order getToyFunction emits letters in, so parseCommand can pair the two
        // strings. A null bean gives "".
        String value = "";
        if (toyCommandBean != null) {
            ArrayList<Integer> values = new ArrayList<>();
            if (toyCommandBean.getV() != -1) {
                values.add(toyCommandBean.getV());
            }
            if (toyCommandBean.getP() != -1) {
                values.add(toyCommandBean.getP());
            }
            if (toyCommandBean.getR() != -1) {
                values.add(toyCommandBean.getR());
            }
            if (toyCommandBean.getT() != -1) {
                values.add(toyCommandBean.getT());
            }
            if (toyCommandBean.getS() != -1) {
                values.add(toyCommandBean.getS());
            }
            if (toyCommandBean.getF() != -1) {
                values.add(toyCommandBean.getF());
            }

            for (Integer datum : values) {
                if (g0_2.c(value)) {
                    value = "" + datum;
                } else {
                    value += "," + datum;
                }
            }
        }

        return value;
    }


    /**
     * 格式化通话时长
     */
    public static String formatDuration(long callSecond) {
        String duration = "";
        // For example, 3725 seconds takes the hour branch: 3725 / 3600 = 1, 125 / 60 = 2 and 125 %
        // 60 = 5, giving "01:02:05". 125 seconds gives "02:05". Any part below 10 gets a leading
        // zero.
        if (callSecond >= 3600) {
            int tHour = (int) (callSecond) / 3600;
            int tMinute = (int) (callSecond) % 3600 / 60;
            int tSecond = (int) (callSecond) % 3600 % 60;

            duration = (tHour > 9 ? tHour : "0" + tHour) + ":" + (tMinute > 9 ? tMinute : "0" + tMinute) + ":"
                    + (tSecond > 9 ? tSecond : "0" + tSecond);
        } else {
            int tMinute = (int) (callSecond) / 60;
            int tSecond = (int) (callSecond) % 60;

            duration = (tMinute > 9 ? tMinute : "0" + tMinute) + ":" + (tSecond > 9 ? tSecond : "0" + tSecond);
        }

        return duration;
    }

    /**
     * 解析指令
     */
    public static ToyCommandDataBean parseCommand(String fun, String values) {
        // Every parsed command goes into the "all" slot.
        ToyCommandDataBean toyCommandDataBean = new ToyCommandDataBean();
        toyCommandDataBean.setCate("all");

        ToyCommandBean all = new ToyCommandBean();
        // Letters and values are paired by position, so fun "v,r" with values "10,3" sets v to 10
        // and r to 3. If the piece counts differ, nothing is set and a default ToyCommandBean is
        // returned. Unknown letters are ignored, and a non-numeric value makes Integer.parseInt
        // throw NumberFormatException.
        String[] funs = fun.split(",");
        String[] commandValues = values.split(",");

        if (funs.length == commandValues.length) {
            for (int i = 0; i < funs.length; i++) {
                if (TextUtils.equals(funs[i], "v")) {
                    all.setV(Integer.parseInt(commandValues[i]));
                } else if (TextUtils.equals(funs[i], "p")) {
                    all.setP(Integer.parseInt(commandValues[i]));
                } else if (TextUtils.equals(funs[i], "r")) {
                    all.setR(Integer.parseInt(commandValues[i]));
                } else if (TextUtils.equals(funs[i], "t")) {
                    all.setT(Integer.parseInt(commandValues[i]));
                } else if (TextUtils.equals(funs[i], "s")) {
                    all.setS(Integer.parseInt(commandValues[i]));
                } else if (TextUtils.equals(funs[i], "f")) {
                    all.setF(Integer.parseInt(commandValues[i]));
                }
            }
        }

        toyCommandDataBean.setAll(all);
        return toyCommandDataBean;
    }

    /**
     * 获取功能
     */
    public static String getToyFunction(ToyCommonBindReqBean.UploadToy uploadToy) {
        // Unlike getToyFunctions, this looks at one toy and does not require it to be connected or
        // to have motors. "q" still yields only "s", and a null toy or a missing config gives "".
        ArrayList<String> functions = new ArrayList<>();
        if (uploadToy != null && !g0_2.c(uploadToy.getSymbol())) {
            ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(uploadToy.getSymbol());
            if (TextUtils.equals(uploadToy.getSymbol().toLowerCase(), "q")) {
                if (!functions.contains("s")) {
                    functions.add("s");
                }
            } else if (toyConfigInfoBean != null) {
                if (toyConfigInfoBean.getFunc().isV()) {
                    if (!functions.contains("v")) {
                        functions.add("v");
                    }
                }
                if (toyConfigInfoBean.getFunc().isP()) {
                    if (!functions.contains("p")) {
                        functions.add("p");
                    }
                }
                if (toyConfigInfoBean.getFunc().isR()) {
                    if (!functions.contains("r")) {
                        functions.add("r");
                    }
                }
                if (toyConfigInfoBean.getFunc().isT()) {
                    if (!functions.contains("t")) {
                        functions.add("t");
                    }
                }
                if (toyConfigInfoBean.getFunc().isS()) {
                    if (!functions.contains("s")) {
                        functions.add("s");
                    }
                }
                if (toyConfigInfoBean.getFunc().isF()) {
                    if (!functions.contains("f")) {
                        functions.add("f");
                    }
                }
            }
        }

        String value = "";
        for (String function : functions) {
            if (g0_2.c(value)) {
                value = function;
            } else {
                value += "," + function;
            }
        }

        return value;
    }

    /**
     * 设置玩具控制信息
     */
    public static void setChatControlInfo(UserInfoBean userInfoBean) {
        // A new bean is made only when the first lookup yields null; otherwise that bean is
        // updated in place. In both cases the four peer fields are copied from userInfoBean and
        // the bean is stored with setChatControlBean.
        ChatControlUIBean chatControlUIBeanNew = null;
        if (c_2.e() == null) {
            chatControlUIBeanNew = new ChatControlUIBean();
        } else {
            chatControlUIBeanNew = c_2.e();
        }
        chatControlUIBeanNew.setAvatar(userInfoBean.getAvatar());
        chatControlUIBeanNew.setUserId(userInfoBean.getUserId());
        chatControlUIBeanNew.setNickname(userInfoBean.getNickname());
        chatControlUIBeanNew.setChatStatus(userInfoBean.getChatStatus());

        WearData.getInstance().getIMSession().setChatControlBean(chatControlUIBeanNew);
    }

    /**
     * 打开聊天界面
     */
    public static void openChatControl() {
        // Nothing happens when no control bean is available.
        ChatControlUIBean chatControlUIBean = c_2.e();
        if (chatControlUIBean != null) {
            ChatMessageUiBean chatMessageUiBean = new ChatMessageUiBean(chatControlUIBean.getAvatar(), chatControlUIBean.getUserId(), chatControlUIBean.getNickname(), chatControlUIBean.getChatStatus());

            //聊天中 去聊天 关闭聊天框 跳转到该聊天框
            if (ActivityUtils.getTopActivity() instanceof ChatActivity) {
                //移除控制的悬浮框
                AppManager.postStickyEvent(new ControlFloatViewEvent.RemoveControlFloatView());
                ((ChatActivity) ActivityUtils.getTopActivity()).setChatBean(chatMessageUiBean);
                // 切换聊天后延迟 1 秒执行后续任务
                ThreadUtils.getMainHandler().postDelayed(new ResetControlTask(), 1000);
            }else {
                // From any other screen, the chat opens through the router, with the message bean
                // passed as a Serializable under "param_serializable".
                Bundle bundle = new Bundle();
                bundle.putSerializable("param_serializable", chatMessageUiBean);
                Router.navigateBundle(ActivityUtils.getTopActivity(), "/message/ChatActivity", bundle, null, null, "fade_in");
            }
        }
    }
}
