/*
 * Sends "DeviceType;" over the given connection when run; only the connection is stored.
 */
package app.toy.ble;

public class QueryDeviceTypeTask implements Runnable {

    public final ToyConnection connection;

    public QueryDeviceTypeTask(ToyCommandManager manager, ToyConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        connection.send("DeviceType;");
    }
}
