package app.model.holder;

/**
 * The data of a block or unblock answer, handed to UserApi.BlockCallback; its callers read nothing
 * from it.
 */
public class ErrorInfo {
}
