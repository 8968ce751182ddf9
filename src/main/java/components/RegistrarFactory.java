/*
 * A single ComponentFactory class that produces four Firebase components, choosing the registrar
 * by its kind field. The four static instances fix kinds 0 to 3, and create hands the container to
 * the matching registrar's static method, which builds the component.
 */
package components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class RegistrarFactory implements ComponentFactory {
  public static final RegistrarFactory abtFactory;
  public static final RegistrarFactory installationsFactory;

  public static final RegistrarFactory messagingFactory;
  public static final RegistrarFactory remoteConfigFactory;
  
  /**
   * Kind selects the registrar. Any value other than 0, 1 or 2 falls through to the remote config
   * registrar, so only the instances built in the static block map one-to-one.
   */
  public final int kind;

  static {
    abtFactory  = new RegistrarFactory(0);
    installationsFactory  = new RegistrarFactory(1);
    messagingFactory  = new RegistrarFactory(2);
    remoteConfigFactory = new RegistrarFactory(3);
  }

  public RegistrarFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // The container is passed through unchanged, and the registrar resolves its own dependencies
    // from it.
    switch (this.kind) {
      case 0:
        return AbtRegistrar.a(componentContainer);
      case 1:
        return FirebaseInstallationsRegistrar.a(componentContainer);
      case 2:
        return FirebaseMessagingRegistrar.a(componentContainer);
      default:
        return RemoteConfigRegistrar.a(componentContainer);
    }
  }

}
