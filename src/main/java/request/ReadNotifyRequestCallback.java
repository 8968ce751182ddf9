package request;

import app.config.ResponseCallback;
import repository.ChatRepository;

/** The answer of marking a kind of notice read (/dpg/cf/message/read-notify), handed on. */
public class ReadNotifyRequestCallback extends ResponseCallback {
    public final ChatRepository repository;

    public ReadNotifyRequestCallback(ChatRepository repository, RequestCallback listener) {
        // The answer goes to the listener. The repository is only held, not read here.
        super(listener);
        this.repository = repository;
    }
}
