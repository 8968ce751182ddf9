/*
 * Holds a per-address list of pending commands and drains it with a timer: first after 500 ms,
 * then every 100 ms, sending at most one command per address per pass. Before sending, the head
 * command is merged with later entries: every later entry whose message type the head says it can
 * delete is removed, and the last such entry is sent in the head's place. All access to the map
 * goes through `lock`, which ToyCommandManager also takes when it enqueues. Special commands whose
 * write fails come back through `queueSpecialCommand` and are put at the front of their address's
 * list.
 */
package app.toy.ble;

import com.blankj.utilcode.util.LogUtils;
import app.permission.AppManager;
import com.allania.btservice.bean.CommandBean;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyConfigInfoBean;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import callback.CommandCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 队列任务
 */
public class CommandQueue implements CommandCallback {

    public final ToyCommandManager manager;

    /**
     * Shared with ToyCommandManager.sendToToy, which edits queuedCommands under this same monitor.
     */
    public final Object lock = new Object();

    /**
     * A plain HashMap, so every read and write, including the timer's drain, must hold lock.
     */
    public final HashMap<String, ArrayList<CommandBean>> queuedCommands = new HashMap<>();

    public CommandQueue(ToyCommandManager serviceManager) {
        Timer timer = new Timer();
        TimerTask queueTask = new TimerTask() {
            @Override
            public void run() {
                synchronized (lock) {
                    Iterator<Map.Entry<String, ArrayList<CommandBean>>> iterator = queuedCommands.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, ArrayList<CommandBean>> next = iterator.next();
                        ArrayList<CommandBean> list = next.getValue();
                        String address = next.getKey();
                        // Size is taken before the head is removed, so a list holding one command
                        // still counts as non-empty on this pass.
                        int size = list.size();
                        if (size > 0) {
                            CommandBean command = list.remove(0);
                            ArrayList<CommandBean> bc = new ArrayList<>();
                            // Starts as the head and is overwritten by each later command the head
                            // can delete. For example, with head H and rest [X, Y, Z], if H can
                            // delete X and Z, then X and Z are removed, Z is sent, and only Y
                            // stays queued.
                            CommandBean send = command;
                            for (int i = 0; i < list.size(); i++) {
                                CommandBean cmd = list.get(i);

                                if (command.canDeleteCommand(cmd.getMessageType())) {
                                    bc.add(cmd);
                                    send = cmd;
                                }
                            }
                            list.removeAll(bc);

                            if (AppManager.isDebugBuild() && manager.isConnected(address)) {
                                LogUtils.a("SendCommandToWrite", "SendToWrite: " + address + "== 发送的指令：" + send.getMessage() + "  原本该发送的指令=" + command.getMessage() + "   size=" + size + "    list=" + list.size());
                            }

                            // Passing this queue as the callback lets sendCommand hand a failed
                            // special write back to queueSpecialCommand. That method re-enters
                            // lock on the same thread, which Java's reentrant monitors allow.
                            manager.sendCommand(address, send, CommandQueue.this);
                        }
                        // An entry is removed only on a pass that finds its list already empty, so
                        // a drained list lingers one extra pass (about 100 ms).
                        if (size <= 0) {
                            iterator.remove();
                        }
                    }
                }
            }
        };
        // Assigned before the timer is scheduled, so the first run at 500 ms always sees a
        // manager.
        manager = serviceManager;
        timer.schedule(queueTask, 500, 100);
    }

    /**
     * Re-queues a special command after a failed write. It is dropped if the toy is no longer in
     * the connected map, or if any queued command's message makes canCancelSpecialCommand true.
     * Otherwise it goes to the front of the list so it is sent next.
     */
    public void queueSpecialCommand(CommandBean cmd) {
        int count = cmd.getSendCount();
        // Counts 0, 1 and 2 are re-queued and become 1, 2 and 3; a command already at 3 is
        // dropped, giving at most three re-queues.
        if (count >= 3) {
            return;
        }
        count++;
        cmd.setSendCount(count);
        LogUtils.a("SendCommandToWrite", "sendSpecialCommandListen: " + cmd.getAddress() + "== 发送的指令：" + cmd.getMessage() + "   sendCount=" + cmd.getSendCount());

        synchronized (lock) {
            String address = cmd.getAddress();
            ArrayList<CommandBean> commandLinkedList = queuedCommands.get(address);

            ToyProfile toy = WearData.getInstance().getToySession().getNowConnectedMap().get(address);
            if (toy != null) {
                if (commandLinkedList == null) {
                    ArrayList<CommandBean> list1 = new ArrayList<>();
                    list1.add(cmd);
                    queuedCommands.put(address, list1);
                } else {
                    if (commandLinkedList.size() > 0) {
                        for (int i = 0; i < commandLinkedList.size(); i++) {
                            CommandBean command = commandLinkedList.get(i);

                            if (cmd.canCancelSpecialCommand(command.getMessage())) {
                                return;
                            }
                        }
                    }
                    // Index 0 puts the retry ahead of commands queued while the failed write was
                    // in flight.
                    commandLinkedList.add(0, cmd);
                }
            }
        }
    }

    /**
     * Replaces the number after the first colon with that number divided by 5, rounded up.
     * "Vibrate:20;" becomes "Vibrate:4;" and "Vibrate:7;" becomes "Vibrate:2;". "Air:Level:10;"
     * stays unchanged because parsing "Level" throws and the exception is swallowed.
     */
    public final String scaleCommand(String command) {
        String[] vibrateCmds = command.split(":");
        if (vibrateCmds.length > 1) {
            try {
                int val = (int) Math.ceil(Integer.parseInt(vibrateCmds[1].replace(";", "")) / 5.0);
                command = vibrateCmds[0] + ":" + val + ";";
            } catch (Exception e) {
            }
        }
        return command;
    }

    /**
     * Checks the command prefix against the toy's function flags. Unknown prefixes, and toys with
     * no config, are rejected. A missing func entry throws here.
     */
    public final boolean isFunctionSupported(String command,String symbol){
        ToyConfigInfoBean toyConfigInfoBean = WearData.getInstance().getToySession().getToyConfigInfoBean(symbol);
        if (toyConfigInfoBean == null) {
            return false;
        }
        // Each prefix ends in a colon, so "Vibrate:" does not also match "Vibrate1:" or
        // "Vibrate2:".
        if (command.startsWith("Vibrate:")){
            return toyConfigInfoBean.getFunc().isV();
        }else if (command.startsWith("Vibrate1:")){
            return toyConfigInfoBean.getFunc().isV1();
        }else if (command.startsWith("Vibrate2:")){
            return toyConfigInfoBean.getFunc().isV2();
        }else if (command.startsWith("Rotate:")){
            return toyConfigInfoBean.getFunc().isR();
        }else if (command.startsWith("Air:Level:")){
            return toyConfigInfoBean.getFunc().isP();
        }else if (command.startsWith("Thrusting:")){
            return toyConfigInfoBean.getFunc().isT();
        }else if (command.startsWith("Suction:")){
            return toyConfigInfoBean.getFunc().isS();
        }else if (command.startsWith("Finger:")||command.startsWith("Vibrate3:")){
            return toyConfigInfoBean.getFunc().isF();
        }
        return false;
    }
}
