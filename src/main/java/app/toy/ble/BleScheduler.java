/*
 * Runs a periodic timer, every 2 s after a 5 s delay, that executes a shared list of Action tasks,
 * but only while `running` is true. On each run the timer task first adds or removes the
 * RSSI/battery task depending on whether any toy is connected. If the list is then empty it resets
 * `tick`; otherwise it increments `tick` and runs every task, swallowing their exceptions. The
 * connect tasks pace their attempts with `tick` and `connectRetries` and remove themselves from
 * the list when they finish. `clearCurrentToy` resets the retry state they share.
 */
package app.toy.ble;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.LogUtils;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.toy.bean.ToyCache;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import io.reactivex.functions.Action;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 后台任务调度
 */
public class BleScheduler {

    /**
     * Gates the give-up toast in connectTask; being static, one setting covers every scheduler
     * instance.
     */
    public static boolean showToast;

    public BleScheduler(BleManager bleManager) {
        this.bleManager = bleManager;
        // Each instance starts its own Timer thread, so every task in the list runs on that thread
        // rather than the caller's.
        new Timer().schedule(tickTask, 5000, 2000);
    }

    /**
     * Counts timer runs since the task list was last empty; tasks use it modulo 14 or 15 to act
     * only on some runs.
     */
    public int tick = 0;
    /**
     * A copy-on-write list lets a task remove itself (as the connect tasks do) while tickTask is
     * iterating, because the loop walks a snapshot.
     */
    public List<Action> tasks = new CopyOnWriteArrayList<>();
    /**
     * Until this is set to true, tickTask returns at once and no task runs.
     */
    public boolean running = false;
    public BleManager bleManager;
    public ToyProfile currentToy;
    /**
     * Paces connectTask: incremented once per run while the current toy is unconnected and reset
     * by clearCurrentToy.
     */
    public int connectRetries = 0;

    /**
     * For each connected address it calls d on the BLE service (logged as an RSSI send), and on
     * every 14th tick it also sends "Battery;" over that address's connection.
     */
    public Action rssiTask = new Action() {
        @Override
        public void run() {
            ToyCommandManager serviceManager = bleManager.serviceManager;
            // tick is incremented before tasks run, so the first run sees 1; battery requests go
            // out at ticks 14, 28, …, which is every 28 s at the 2 s period.
            boolean batteryRequest = (tick % 14 == 0);
            if (!serviceManager.toySession.getNowConnectedMap().isEmpty()) {
                Collection<String> addresses = serviceManager.toySession.getNowConnectedMap().keySet();
                for (String address : addresses) {
                    try {
                        LogUtils.a("BleSchedule", "Send RSSI to " + address);
                        if (serviceManager.bleService != null) {
                            serviceManager.bleService.d(address);
                        }
                        ToyConnection connection = serviceManager.getConnection(address);
                        if (connection == null) {
                            // break, not continue: once one address has no connection object, the
                            // remaining addresses are skipped for this run.
                            break;
                        }
                        if (batteryRequest) {
                            LogUtils.a("BleSchedule", "Send BATTERY to " + address);
                            connection.send("Battery;");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    public TimerTask tickTask = new TimerTask() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            // Adding and removing rssiTask here keeps the list non-empty while any toy is
            // connected, so tick keeps counting.
            if (!WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                if (!tasks.contains(rssiTask)) {
                    tasks.add(rssiTask);
                }
            } else {
                if (tasks.contains(rssiTask)) {
                    tasks.remove(rssiTask);
                }
            }
            // Resetting to 0 means the first run after tasks reappear sees tick 1 again, which
            // keeps the modulo schedules aligned to that start.
            if (tasks.isEmpty()) {
                tick = 0;
                return;
            }
            tick++;
            for (Action task : tasks) {
                try {
                    // An exception from one task is ignored so the remaining tasks in the same run
                    // still execute.
                    task.run();
                } catch (Exception ignored) {

                }
            }
        }
    };

    /**
     * Reconnects to the last-connected MAC when it is not connected, the tick is not a multiple of
     * 15, and no toy at all is connected. It issues connectToy for each scanned toy with that
     * address. Otherwise it removes itself, so it also drops out on tick 15, 30, … even if still
     * unconnected.
     */
    public Action connectCheckTask = new Action() {
        @Override
        public void run() {
            String currentMacAddress = WearData.getInstance().getToySession().getLastConnectToyMac();
            if (!bleManager.isToyConnected(currentMacAddress) && tick % 15 != 0) {
                ToyProfile toyCache = WearData.getInstance().getToySession().getRequestConnectMap().get(currentMacAddress);
                // The request-map profile is fetched by currentMacAddress, so this check mainly
                // passes when there is no pending entry or the entry carries that same address.
                if ((toyCache == null || Objects.equals(toyCache.getAddress(), currentMacAddress))
                        && WearData.getInstance().getToySession().getNowConnectedMap().isEmpty()) {
                    Collection<ToyProfile> toys = bleManager.getScannedToys().values();
                    for (ToyProfile toy : toys) {
                        if (toy.getAddress().equals(currentMacAddress)) {
                            // There is no break, so connectToy is called for every scanned entry
                            // whose address matches.
                            bleManager.connectToy(toy);
                        }
                    }
                } else {
                    tasks.remove(this);
                }
            } else {
                tasks.remove(this);
            }
        }
    };
    /**
     * Drives connection to currentToy. When currentToy is null it instead disconnects profiles in
     * the connected map that BleManager reports as not connected, then clears.
     */
    public Action connectTask = new Action() {
        @Override
        public void run() {
            if (currentToy != null) {
                if (!bleManager.isToyConnected(currentToy.getAddress())) {
                    // Connects only on even retry counts below 6, which gives at most 3 attempts.
                    // The odd-count tick in between only waits; any tick once the limit is reached
                    // falls through to giving up.
                    if (connectRetries < 6) {
                        // Post-increment tests the old value: runs with counts 0, 2 and 4 connect,
                        // and 1, 3 and 5 wait. The give-up branch therefore runs on the seventh
                        // run, 12 s after the first attempt at the 2 s period.
                        if (connectRetries++ % 2 == 0) {
                            bleManager.connectToy(currentToy);
                        }
                    } else {
                        // The give-up disconnect looks the toy up in the scan-found list, and
                        // disconnects only if it is there.
                        ToyProfile toyCache = WearData.getInstance().getToySession().getScanFoundList().get(currentToy.getAddress());
                        if (toyCache != null) {
                            bleManager.disconnectToy(toyCache);
                        }
                        clearCurrentToy();
                        if (showToast) {
                            ToastUtils.showShort(f0_2.a(R.string.message_toy_toast1));
                        }
                    }
                } else {
                    // Already connected: the task has done its job and removes itself.
                    clearCurrentToy();
                }
            } else {
                Collection<ToyProfile> toyCaches = WearData.getInstance().getToySession().getNowConnectedMap().values();
                for (ToyProfile toyCache : toyCaches) {
                    if (toyCache != null && !bleManager.isToyConnected(toyCache.getAddress())) {
                        bleManager.disconnectToy(toyCache);
                    }
                }
                clearCurrentToy();
            }
        }
    };

    /**
     * Removes connectTask from the schedule, resets the retry counter and drops the pending
     * connect request. The request-map removal must come before currentToy is nulled because it
     * uses that toy's address.
     */
    public final void clearCurrentToy() {
        if (tasks.contains(connectTask)) {
            tasks.remove(connectTask);
        }
        connectRetries = 0;
        WearData.getInstance().getToySession().getRequestConnectMap().remove(currentToy.getAddress());
        currentToy = null;
    }
}
