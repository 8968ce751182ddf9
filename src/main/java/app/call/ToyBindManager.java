/*
 * Keeps toy bind data for a call: the local user's toys, read live from the BLE manager with
 * connection state from the wear session, plus stored entries for other participants.
 * buildBindList joins both with the local entry first. mergeBindResults folds incoming entries
 * into that list, notifies listeners and keeps only the non-local ones. The report methods send
 * the local toys together with the tracked call ids through the socket dispatcher.
 */
package app.call;

import app.call.events.CallEventManager;
import app.call.events.CallToysChangeTask;
import app.common.CommonUtils;
import app.socket.SocketDispatcher;

import com.allania.btservice.BleManager;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindReqBean;
import com.cylalia.buzzee.bzz_call.bean.toy.ToyCommonBindResBean;
import com.cylalia.buzzee.im.call.CallSocketIoEngine;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 玩具绑定和状态数据管理类
 */
public class ToyBindManager {

    /**
     * 静态初始化
     */
    public static class Holder {
        /**
         * Created when Holder is first loaded, which the JVM does once and thread-safely.
         */
        public final static ToyBindManager instance = new ToyBindManager();
    }

    /**
     * 保存其他参与者的玩具绑定数据
     */
    public List<ToyCommonBindResBean> bindResults;

    /**
     * 构建绑定数据
     */
    public List<ToyCommonBindResBean> buildBindList() {
        // The local entry is rebuilt on every call so it reflects the current toys; the other
        // entries are the same objects held in bindResults.
        List<ToyCommonBindResBean> bindList = new ArrayList<>();

        ToyCommonBindResBean localBindRes = new ToyCommonBindResBean();
        localBindRes.setUserId(ActivityCallManager.Holder.instance.sessionId);
        localBindRes.setToyList(buildUploadToys());
        bindList.add(localBindRes);

        if (bindResults != null && bindResults.size() > 0) {
            bindList.addAll(bindResults);
        }

        return bindList;
    }

    /**
     * 构建当前用户的绑定玩具集合
     */
    public List<ToyCommonBindReqBean.UploadToy> buildUploadToys() {
        List<ToyCommonBindReqBean.UploadToy> uploadToys = new ArrayList<>();
        List<ToyProfile> userToys = BleManager.getInstance().getUserToys();
        if (userToys != null) {
            for (ToyProfile userToy : userToys) {
                ToyCommonBindReqBean.UploadToy toy = new ToyCommonBindReqBean.UploadToy();
                toy.setAddress(userToy.getAddress());
                toy.setSymbol(userToy.getSymbol());
                toy.setVersion(userToy.getVersion());
                // 判断连接状态
                Map<String, ToyProfile> nowConnectedMap = WearData.getInstance().getToySession().getNowConnectedMap();
                // A toy counts as connected when any connected profile has the same address; the
                // break keeps a later mismatch from resetting true to false.
                if (nowConnectedMap.isEmpty()) {
                    toy.setConnected(false);
                } else {
                    for (ToyProfile profile : nowConnectedMap.values()) {
                        if (profile.getAddress().equals(toy.getAddress())) {
                            toy.setConnected(true);
                            break;
                        } else {
                            toy.setConnected(false);
                        }
                    }
                }
                uploadToys.add(toy);
            }
        }
        return uploadToys;
    }

    /**
     * 查找绑定的玩具数据
     */
    public ToyCommonBindResBean findBindByUserId(String sessionId) {
        // Searches a freshly built list, so the local session id finds the current local toys.
        if (!CommonUtils.isNullOrEmpty(sessionId)) {
            List<ToyCommonBindResBean> list = buildBindList();
            for (ToyCommonBindResBean item : list) {
                if (CommonUtils.contentEquals(item.getUserId(), sessionId)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 合并绑定列表
     */
    public void mergeBindResults(List<ToyCommonBindResBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Because this list holds the bindResults objects themselves, setToyList below also
        // updates the stored entries. Example: stored [B], local A, incoming [A', C] gives [A with
        // the toys of A', B, C], and bindResults becomes [B, C].
        List<ToyCommonBindResBean> oldToysList = buildBindList();
        for (ToyCommonBindResBean newToys : list) {
            ToyCommonBindResBean oldToys = null;
            for (ToyCommonBindResBean oldItem : oldToysList) {
                if (CommonUtils.contentEquals(newToys.getUserId(), oldItem.getUserId())) {
                    oldToys = oldItem;
                    break;
                }
            }

            if (oldToys != null) {
                oldToys.setToyList(newToys.getToyList());
            } else {
                oldToysList.add(newToys);
            }
        }

        final CallEventManager helper = ActivityCallManager.Holder.instance;
        if (oldToysList.size() > 0 && helper.hasListeners()) {
            // Listeners get both the merged list and the raw incoming list, delivered on the event
            // executor.
            helper.getExecutor().execute(new CallToysChangeTask(helper, oldToysList, list));
        }

        List<ToyCommonBindResBean> removeSessionIdList = new ArrayList<>();
        for (int i = 0; i < oldToysList.size(); i++) {
            // Drops the local entry so bindResults holds only other participants; the local one is
            // rebuilt from devices each time.
            if (!CommonUtils.contentEquals(oldToysList.get(i).getUserId(), ActivityCallManager.Holder.instance.sessionId)) {
                removeSessionIdList.add(oldToysList.get(i));
            }
        }
        bindResults = removeSessionIdList;
    }

    /**
     * 处理设备连接数据指令
     */
    public void sendCommand(String callId, String symbol, int action, boolean isCommand) {
        // Records the toy command on the socket engine, then reports all local toys with an empty
        // business type.
        final CallEventManager helper = ActivityCallManager.Holder.instance;
        ((CallSocketIoEngine) helper.helper).saveConnectedToy(callId, symbol, action, isCommand);

        reportToys();
    }

    /**
     * 上报玩具状态
     */
    public void reportToys() {
        reportToysWithType("");
    }

    /**
     * 上报玩具状态
     */
    public final void reportToysWithType(final String businessType) {
        sendToyBindRequest(businessType, buildUploadToys());
    }

    /**
     * 发送玩具绑定请求
     */
    public final void sendToyBindRequest(final String businessType, final List<ToyCommonBindReqBean.UploadToy> toys) {
        // 当前进行中的callId
        final ArrayList<String> callIds = CallIdTracker.getInstance().getCallIds();

        // Ties the toy list to every call currently tracked by CallIdTracker.
        ToyCommonBindReqBean reqBean = new ToyCommonBindReqBean();
        reqBean.setToyList(toys);
        reqBean.setCallIdList(callIds);
        // A null business type is sent as an empty string.
        reqBean.setBusinessType(businessType != null ? businessType : "");
        SocketDispatcher.InstanceHolder.instance.send(reqBean);
    }
}
