package refresh;

/** Posted when the Messages screens' data changed on the server and should be loaded again. */
public class ChatRefreshEvent {
}
