/*
 * One object that serves as a SynchronizationGuard critical section, a ListenerSet event and a
 * Task continuation, each forwarding to a static helper. It holds three untyped objects, and each
 * entry point casts them to what its target takes. execute expects a scheduler, a transport
 * context and an event. then expects a remote config and two tasks, plus the completed task.
 * invoke expects an event time, load info and media data, plus the listener. An instance works
 * only through the interface that matches what it was built with; any other entry point throws
 * ClassCastException.
 */
package app.wrappers;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ForwardingCallback implements SynchronizationGuard.CriticalSection, ListenerSet.Event, Continuation {
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public ForwardingCallback(Object obj, Object obj2, Object obj3) {
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.f$0, (TransportContext) this.f$1, (EventInternal) this.f$2);
    }

    @Override
    public Object then(Task task) {
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.f$0, (Task) this.f$1, (Task) this.f$2, task);
    }

    @Override
    public void invoke(Object obj) {
        DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.f$0, (LoadEventInfo) this.f$1, (MediaLoadData) this.f$2, (AnalyticsListener) obj);
    }
}
