package repository;

/**
 * The data source of the Messages screens' presenters (notices, likes and visitors); their
 * requests' callbacks are made with it. It keeps no state: the answers go to the callbacks.
 */
public class ChatRepository {
}
