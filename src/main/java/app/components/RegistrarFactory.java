/*
 * Provides one Firebase ComponentFactory class for three components. An int type, fixed at
 * construction, picks which static creator to call. The three shared constants carry types 0, 1
 * and 2. create switches on that value and passes the container straight to the chosen creator,
 * returning whatever it builds.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public static final RegistrarFactory TRANSPORT = new RegistrarFactory(0);
    public static final RegistrarFactory HEART_BEAT = new RegistrarFactory(1);
    public static final RegistrarFactory USER_AGENT = new RegistrarFactory(2);
    // Selects which component this factory creates
    public final int type;

    public RegistrarFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (type) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return DefaultHeartBeatController.b(componentContainer);
            // Any type other than 0 or 1 lands here, so a value such as 7 also builds the user
            // agent publisher.
            default:
                return DefaultUserAgentPublisher.a(componentContainer);
        }
    }
}
