package netcallback;

import app.config.ResponseCallback;
import repository.ChatRepository;
import request.RequestCallback;

/** The answer of a Messages screen's request (the notices' summary), handed on whole. */
public class RepositoryCallback extends ResponseCallback {
    public final ChatRepository repository;

    public RepositoryCallback(ChatRepository repository, RequestCallback listener) {
        // All handling is in ResponseCallback; this class only keeps the repository too.
        super(listener);
        this.repository = repository;
    }
}
