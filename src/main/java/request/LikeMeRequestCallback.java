package request;

import app.config.ResponseCallback;
import repository.ChatRepository;

/** The answer of a page of the people who like me (/dpg/cf/message/like-me/list), handed on. */
public class LikeMeRequestCallback extends ResponseCallback {
    public final ChatRepository repository;

    public LikeMeRequestCallback(ChatRepository repository, RequestCallback listener) {
        // The answer goes to the listener. The repository is only held, not read here.
        super(listener);
        this.repository = repository;
    }
}
