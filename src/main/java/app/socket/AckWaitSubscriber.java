/*
 * Turns one socket request into a blocking wait for its ack. On subscribe it registers a
 * PendingImMessage, keyed by the request's ack id, in SocketDispatcher's shared pending queue and
 * checks that the dispatcher can send the request. It then polls that entry's resultQueue until a
 * string arrives or timeoutSeconds has passed, and removes the entry on each exit shown. A
 * non-empty result goes to onNext, and an empty or missing one ends the subscription with a
 * TimeoutException.
 */
package app.socket;

import android.text.TextUtils;

import com.cylalia.buzzee.common_bean.bean.SocketIoReqBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.ConnectException;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.im.PendingImMessage;

public class AckWaitSubscriber implements ObservableOnSubscribe<String> {
    public final SocketDispatcher socket;
    public final SocketIoReqBean request;
    public final int timeoutSeconds;

    public AckWaitSubscriber(SocketDispatcher sock, SocketIoReqBean data, int timeout) {
        socket = sock;
        request = data;
        timeoutSeconds = timeout;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws ConnectException, TimeoutException {
        // 加入等待队列
        Collection<PendingImMessage> pendingAcks = SocketDispatcher.pendingMessages;
        // The entry is queued before the request goes out, so an ack that comes back at once finds
        // it.
        PendingImMessage pEvent = new PendingImMessage(pendingAcks, request.getBeanAckId());
        ((ConcurrentLinkedQueue<PendingImMessage>) pendingAcks).add(pEvent);
        if (!socket.canSend(request)) {
            // A request that cannot be sent fails at once with ConnectException and leaves the
            // queue.
            pendingAcks.remove(pEvent);
            throw new ConnectException();
        }

        // 阻塞等待
        long remaining = timeoutSeconds * 1000;
        pEvent.startTime = System.currentTimeMillis();
        String result = null;

        do {
            try {
                // poll returns null when its wait runs out, and result also stays null when the
                // wait is interrupted; in both cases the loop recomputes remaining instead of
                // giving up.
                result = pEvent.resultQueue.poll(remaining, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (null != result) break;

            // The deadline is anchored to startTime, so time already spent is subtracted. For
            // example, with timeoutSeconds 5 and a poll that returns empty after 3000 ms,
            // remaining becomes 5000 - 3000 = 2000 and the next poll waits only that long.
            remaining = (timeoutSeconds * 1000) - (System.currentTimeMillis() - pEvent.startTime);
        } while (remaining > 0);

        pEvent.pendingQueue.remove(pEvent); // 从等待队列删除
        // TextUtils.isEmpty treats an ack payload of "" the same as no ack at all, so that case
        // also ends in TimeoutException.
        if (TextUtils.isEmpty(result)) {
            throw new TimeoutException("timeOut");
        }
        emitter.onNext(result);
    }
}
