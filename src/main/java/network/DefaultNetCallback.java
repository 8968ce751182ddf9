/*
 * Adds nothing to RequestCallback and gives its inherited behavior a concrete type.
 */
package network;

import request.RequestCallback;

public class DefaultNetCallback extends RequestCallback {
}
