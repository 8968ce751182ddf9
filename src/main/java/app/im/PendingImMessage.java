package app.im;

import java.util.Collection;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A request waiting in SocketDispatcher.pendingMessages for its ack: the ack's payload is put into
 * resultQueue by the ack id.
 */
public class PendingImMessage {
    public final Collection<PendingImMessage> pendingQueue;
    public final String ackId;
    /**
     * Unbounded, so the offer in markReceived never blocks or fails; a duplicate ack adds a second
     * payload.
     */
    public final BlockingQueue<String> resultQueue = new LinkedBlockingQueue<>();
    public long startTime;

    public PendingImMessage(Collection<PendingImMessage> pendingQueue, String ackId) {
        this.pendingQueue = pendingQueue;
        this.ackId = ackId;
    }
}
