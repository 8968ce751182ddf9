/*
 * Builds an OkDownload task from a URL, a parent path and a file name, and enqueues it. A
 * DownloadMessageListener built from the message and callback is attached.
 */
package app.im.send;

import com.liulishuo.okdownload.DownloadTask;
import callback.ResultCallback;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import download.DownloadMessageListener;

public class MessageSender {

    public static void sendMessage(String httpUrl, String localPath, String md,
                                   int order, BzzIMMessage message, ResultCallback<BzzIMMessage> callback) {
        DownloadTask.Builder builder = new DownloadTask.Builder(httpUrl, localPath, md);
        // Progress callbacks come at most once per 100 ms. A file that has already been fully
        // downloaded counts as completed without being fetched again.
        builder.setMinIntervalMillisCallbackProcess(100);
        builder.setPassIfAlreadyCompleted(true);
        // One connection; the priority is the caller's order.
        builder.setConnectionCount(1);
        builder.setPriority(order);
        builder.build().enqueue(new DownloadMessageListener(message, callback));
    }
}
