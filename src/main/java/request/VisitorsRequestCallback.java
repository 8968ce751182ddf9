package request;

import app.config.ResponseCallback;
import repository.ChatRepository;

/** The answer of a page of my visitors (/dpg/cf/message/visitors/list), handed on. */
public class VisitorsRequestCallback extends ResponseCallback {
    public final ChatRepository repository;

    public VisitorsRequestCallback(ChatRepository repository, RequestCallback listener) {
        super(listener);
        this.repository = repository;
    }
}
