/*
 * Routes text commands to connected toys. `sendToToy` normalizes the command, checks it against
 * the toy's function flags, scales it, swaps vibrate channels for "qa" toys, throttles battery
 * requests and appends it to CommandQueue's per-address list under that queue's lock, collapsing
 * redundant entries. CommandQueue's timer later calls `sendCommand`, which writes the bytes to the
 * connection's characteristic and returns failed special commands to the queue. `sendToAllToys`
 * fans one command out over the connected map with per-toy filtering, and `stopAllToys` sends a
 * zero level for each function. `bleService` must be assigned before `isConnected` can report true
 * or anything is written.
 */
package app.toy.ble;

import android.widget.SimpleExpandableListAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.g0_2;
import com.allania.btservice.BleManager;
import com.allania.btservice.bean.CommandBean;
import com.allania.btservice.util.ToyIconHelper;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.ToySession;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import bleservice.BleServiceImpl;
import callback.CommandCallback;
import util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ToyCommandManager {

    /**
     * Used by sendToAllToys to iterate connected toys; the other lookups in this class go through
     * the WearData singleton's session.
     */
    public ToySession toySession;
    public com.xtremeprog.sdk.ble.e_2 bleService;
    public String currentMac;
    public final Map<String, ArrayList<ArrayList<ToyConnection>>> serviceGroups = new ConcurrentHashMap<>();
    /**
     * Keyed by address; sendCommand needs an entry here to find the characteristic to write.
     */
    public final Map<String, ToyConnection> connections = new ConcurrentHashMap<>();
    public final Map<String, SimpleExpandableListAdapter> adapters = new ConcurrentHashMap<>();
    public CommandQueue commandQueue;
    public int notifyDelayCount = 0;

    /**
     * Creating the CommandQueue also starts its drain timer.
     */
    public ToyCommandManager(ToySession toySession) {
        this.toySession = toySession;
        commandQueue = new CommandQueue(this);
    }

    public ToyConnection getConnection(String address) {
        return connections.get(address);
    }

    public boolean isConnected(String address) {
        if (bleService == null) {
            return false;
        }
        // True only when f returns a non-empty list for the address and c on the service also
        // returns true.
        ArrayList<com.xtremeprog.sdk.ble.c_2> list = bleService.f(address);
        return list != null && !list.isEmpty() && bleService.c();
    }

    public void sendCommand(String address, CommandBean command, CommandCallback callback) {
        // The address must have an entry in connections, because the entry is dereferenced before
        // the null checks below.
        com.xtremeprog.sdk.ble.b characteristic = this.connections.get(address).characteristic;
        if (this.bleService == null || characteristic == null) {
            return;
        }

        try {
            String message = command.getMessage();
            // The message bytes are passed to a on the characteristic before writeCharacteristic
            // is called with the same message.
            characteristic.a(message.getBytes());
            if (command.isSpecialCommand()) {
                if (bleService != null) {
                    boolean success = ((BleServiceImpl) bleService).writeCharacteristic(address, characteristic, message);
                    LogUtils.a("SendCommandToWrite", "requestWriteSpecialCommand: " + address + "== 发送的指令：" + command.getMessage() + "   success=" + success);
                    // Only failed special writes are retried, and the callback is cast to
                    // CommandQueue; failed ordinary writes are not re-queued.
                    if (callback != null && !success) {
                        CommandQueue commandQueue = ((CommandQueue) callback);
                        commandQueue.queueSpecialCommand(command);
                    }
                }
            } else {
                if (bleService != null) {
                    ((BleServiceImpl) bleService).writeCharacteristic(address, characteristic, message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up a command template by key and, when it has at least two entries, fills the first
     * one's "#" with the level, e.g. "Vibrate:#;" at level 10 becomes "Vibrate:10;". It sends to
     * the given toy when that toy is non-null and g0_2.d returns false for its address, otherwise
     * to every toy with target 0. Either way it goes through the BleManager singleton's
     * serviceManager.
     */
    public void sendIconCommand(ToyProfile toy, String s, int level) {
        String[] toyControlInfo = ToyIconHelper.toyControlInfo.get(s);
        if (toyControlInfo != null && toyControlInfo.length >= 2) {
            String command = toyControlInfo[0].replace("#", level + "");
            if (toy != null && !g0_2.d(toy.getAddress())) {
                BleManager.getInstance().serviceManager.sendToToy(toy.getAddress(), command);
            } else {
                BleManager.getInstance().serviceManager.sendToAllToys(command, 0);
            }
        }
    }

    @Deprecated
    public void sendToAllToys(String command, int target) {
        Collection<ToyProfile> toys = toySession.getNowConnectedMap().values();
        for (ToyProfile toy : toys) {
            // Target 1 limits the send to toys whose config symbol list contains "f"; other
            // targets skip this filter.
            if (target == 1) {
                String symbol = toy.getSymbol();
                ToyConfigInfoBean bean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
                boolean supportVoice = false;
                if (bean != null) {
                    List<String> splitSymbols = bean.getSymbol();
                    for (String splitSymbol : splitSymbols) {
                        if (splitSymbol.equals("f")) {
                            supportVoice = true;
                            break;
                        }
                    }
                }
                if (!supportVoice){
                    continue;
                }
            }
            // 过滤vibrate1
            if (!StringUtil.supportsVibrate1(toy.getSymbol())) {
                // For toys without Vibrate1 support the command is lowercased and rewritten, e.g.
                // "Vibrate1:5;" becomes "Vibrate:5;". Such toys get only that form and skip the
                // air and rotate checks below.
                if (command.toLowerCase().contains("vibrate1:")) {
                    sendToToy(toy.getAddress(), command.toLowerCase().replace("vibrate1:", "Vibrate:"));
                    continue;
                }
            }
            // 过滤 air
            String symbol = toy.getSymbol();
            ToyConfigInfoBean bean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
            boolean supportAir = false;
            if (bean != null) {
                ToyConfigInfoBean.FuncBean func = bean.getFunc();
                if (func != null) {
                    supportAir = func.isP();
                }
            }
            // Matched case-insensitively, so any command containing "air:level" is skipped for
            // toys whose P flag is off or that have no config.
            if (!supportAir && command.toLowerCase().contains("Air:Level".toLowerCase())) {
                continue;
            }

            String symbol2 = toy.getSymbol();
            ToyConfigInfoBean bean2 = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol2);
            boolean supportRotate = false;
            if (bean2 != null) {
                ToyConfigInfoBean.FuncBean func = bean2.getFunc();
                if (func != null) {
                    supportRotate = func.isR();
                }
            }
            // Any command containing "rotate", in any case, is skipped unless the toy's R flag is
            // set.
            if (!supportRotate && command.toLowerCase().contains("Rotate".toLowerCase())){
                continue;
            }
            // sendToToy applies its own function check afterwards, so a command passing these
            // filters can still be dropped there.
            sendToToy(toy.getAddress(), command);
        }
    }

    public void sendToToy(String address, String command) {
        if (!g0_2.d(command) && command.contains("vibrate")) {
            // Restores the capital V, which also undoes the lowercasing from sendToAllToys'
            // vibrate1 rewrite, since the prefix checks below are case-sensitive.
            command = command.replace("vibrate", "Vibrate");
        }
        if (isConnected(address)) {
            LogUtils.a("BtCommandMgr", " mySendToList: " +address +"=="+ command);
            CommandQueue queue = this.commandQueue;
            CommandBean commandBean;
            // Holding the queue's lock for the whole build-and-enqueue keeps the timer from
            // draining this address's list mid-edit.
            synchronized (queue.lock) {
                ArrayList<CommandBean> list = queue.queuedCommands.get(address);
                ToyProfile toy = WearData.getInstance().getToySession().getNowConnectedMap().get(address);
                // If the toy is missing from the connected map, nothing is queued even though
                // isConnected returned true.
                if (toy != null) {
                    if (!queue.isFunctionSupported(command,toy.getSymbol())){
                        return;
                    }
                    // Scaling runs after the support check, so "Vibrate:20;" is accepted and then
                    // queued as "Vibrate:4;".
                    command = queue.scaleCommand(command);
                    boolean isQaToy = false;
                    String symbol = toy.getSymbol();
                    ToyConfigInfoBean bean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
                    if (bean != null) {
                        List<String> splitSymbols = bean.getSymbol();
                        for (String splitSymbol : splitSymbols) {
                            if (splitSymbol.equals("qa")) {
                                isQaToy = true;
                                break;
                            }
                        }
                    }
                    // On "qa" toys the two channels are swapped, e.g. "Vibrate1:3;" is queued as
                    // "Vibrate2:3;" and vice versa.
                    if (isQaToy) {
                        if (command.startsWith("Vibrate1:")) {
                            command = command.replace("Vibrate1", "Vibrate2");
                        } else if (command.startsWith("Vibrate2:")) {
                            command = command.replace("Vibrate2", "Vibrate1");
                        }
                    }
                    commandBean = new CommandBean(command, address);
                    // Throttles battery requests per toy. A first request (time 0) always goes
                    // out. Otherwise the wait is 1 s when the last level is below 3, else 3 s; a
                    // level of 0 or less with more than 3 s elapsed also passes. For example,
                    // level 50 with 2 s elapsed is dropped, while level 2 with 1 s elapsed is
                    // sent. The request time is updated only when the command is allowed through.
                    if (commandBean.isBatteryCommand()) {
                        int previousBatteryLevel = toy.getBatteryLevel();
                        boolean shouldUpdate = true;
                        long time = toy.getBatteryRequestTime();
                        if (time != 0) {
                            // seconds since the last battery request
                            long delta = (System.currentTimeMillis() - time) / 1000;
                            long checkTime = 3;
                            if (previousBatteryLevel <= 0 && delta > 3) {
                                shouldUpdate = true;
                            } else {
                                if (previousBatteryLevel < 3) {
                                    checkTime = 1;
                                }
                                shouldUpdate = delta >= checkTime;
                            }
                        }
                        if (!shouldUpdate) {
                            return;
                        } else {
                            toy.setBatteryRequestTime(System.currentTimeMillis());
                        }
                    }
                    if (list == null) {
                        list = new ArrayList<CommandBean>();
                        list.add(commandBean);
                        queue.queuedCommands.put(address, list);
                    } else {
                        // With four or more queued, every entry whose type the new command can
                        // delete is removed, and the new one is appended. Nothing else bounds the
                        // list, so it can grow past four if none qualify.
                        if (list.size() >= 4) {
                            ArrayList<CommandBean> bc = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                CommandBean cmd = list.get(i);
                                if (commandBean.canDeleteCommand(cmd.getMessageType())) {
                                    bc.add(cmd);
                                }
                            }
                            list.removeAll(bc);
                        } else {
                            if (list.size() > 0) {
                                CommandBean temp = list.get(list.size() - 1);
                                // With fewer than four queued, only the last entry is considered:
                                // if its type is non-zero and equals the new command's type, it is
                                // replaced, so [A (type 2)] plus new B (type 2) becomes [B].
                                if (temp.getMessageType() != 0) {
                                    if (temp.getMessageType() == commandBean.getMessageType()) {
                                        list.remove(temp);
                                    }
                                }
                            }
                        }

                        list.add(commandBean);
                    }
                }
            }
        } else {
            // A command for an address that is not connected discards everything still queued for
            // it.
            CommandQueue queue = this.commandQueue;
            synchronized (queue.lock) {
                queue.queuedCommands.remove(address);
            }
        }
    }

    /**
     * Sends a zero level for each function through sendToAllToys, so the per-toy support filters
     * apply. A single try covers all nine calls, so an exception stops the remaining sends and is
     * swallowed.
     */
    public void stopAllToys() {
        try {
            sendToAllToys("Rotate:0;", 0);
            sendToAllToys("Air:Level:0;", 0);
            sendToAllToys("Vibrate:0;", 0);
            sendToAllToys("Vibrate1:0;", 0);
            sendToAllToys("Vibrate2:0;", 0);
            sendToAllToys("Vibrate3:0;", 0);
            sendToAllToys("Thrusting:0;", 0);
            sendToAllToys("Finger:0;", 0);
            sendToAllToys("Mply:0:0:0;", 0);
        } catch (Exception e) {
        }
    }
}
