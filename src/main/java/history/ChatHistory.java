package history;

/**
 * The data source of the report and feedback screens' presenter (ChatHistoryPresenter); it keeps
 * no state: the answers go to the callbacks.
 */
public class ChatHistory {
}
