package app.im.send;

import app.download.task.DownloadTask;
import callback.ResultCallback;

import com.cylalia.buzzee.im.bean.BzzIMMessage;

import download.MessageDownloadTask;

public class MessageSender {

    public static void sendMessage(String httpUrl, String localPath, String md,
                                   int order, BzzIMMessage message, ResultCallback<BzzIMMessage> callback) {
        // md is passed to the builder with the URL and target path.
        DownloadTask.Builder builder = new DownloadTask.Builder(httpUrl, localPath, md);
        builder.unzip = 100;
        builder.mkdir = true;
        // One retry; executePriority takes the caller's order.
        builder.retry = 1;
        builder.executePriority = order;
        // The message and callback go with the task, so completion is reported through the
        // callback.
        builder.build().start(new MessageDownloadTask(message, callback) { });
    }
}
