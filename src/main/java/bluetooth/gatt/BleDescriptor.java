package bluetooth.gatt;

/**
 * The remote side a GATT request callback (app.bluetooth.gatt.RequestCallback) reports a signal
 * strength or MTU reading for.
 */
public class BleDescriptor {
}
