/*
 * Packs many small callback adapters into one final class. Each instance holds an integer code in
 * field a, and every interface method either switches on that code to choose a target or ignores
 * it and always makes one fixed call. Eighteen shared instances with codes 0 through 17 are built
 * once in static fields, so a caller picks a behaviour by choosing which constant to pass where an
 * interface is expected. Instances share no state of their own; the flags touched in onCompleted
 * belong to other singletons.
 */
package androidx.camera.core.internal;

import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.facebook.internal.FeatureManager;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.b;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import app.crash.CrashShield;
import startup.StartupTracer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import sampling.PeriodicSampler;
import sampling.SamplingScheduler;

import settings.SdkConfig;

import callbacks.CompletionListener;

public final class a_2 implements Preview.SurfaceProvider, Interpolator, Function, FeatureManager.Callback, Bundleable.Creator, Consumer, ExtractorsFactory, ChunkExtractor.Factory, SuccessContinuation, CompletionListener {

    /**
     * Selects the behaviour of every switching method and is fixed at construction; a code that a
     * switch does not name falls to that switch's default branch.
     */
    public final int a;

    /**
     * Shared instance for code 0; the constants below use codes 1 to 17 in order, and new
     * a_2(code) behaves the same as the constant with that code.
     */
    public static final a_2 b_3 = new a_2(0);
    public static final a_2 c   = new a_2(1);
    public static final a_2 d   = new a_2(2);
    public static final a_2 e   = new a_2(3);
    public static final a_2 f   = new a_2(4);
    public static final a_2 g   = new a_2(5);
    public static final a_2 h   = new a_2(6);
    public static final a_2 i   = new a_2(7);
    public static final a_2 j   = new a_2(8);
    public static final a_2 k   = new a_2(9);
    public static final a_2 l   = new a_2(10);
    public static final a_2 m   = new a_2(11);
    public static final a_2 n   = new a_2(12);
    public static final a_2 p   = new a_2(13);
    public static final a_2 s   = new a_2(14);
    public static final a_2 t   = new a_2(15);
    public static final a_2 u   = new a_2(16);
    public static final a_2 v   = new a_2(17);

    public a_2(int typeCode) {
        this.a = typeCode;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // Code 5 starts the startup tracer, and every other code, for example 0 or 17, starts the
        // periodic sampler; a false argument does nothing in either branch.
        switch (this.a) {
            case 5:
                if (enabled) {
                    StartupTracer startupTracer = StartupTracer.INSTANCE;
                    // Skipped once CrashShield has marked the tracer class as crashed; a throw
                    // from start is reported against that class instead of reaching the caller.
                    if (!CrashShield.isCrashed(StartupTracer.class)) {
                        try {
                            // The flag is set before start runs, so it stays true even if start
                            // throws.
                            StartupTracer.initialized.set(true);
                            StartupTracer.start();
                            break;
                        } catch (Throwable th) {
                            CrashShield.reportCrash(th, StartupTracer.class);
                            break;
                        }
                    }
                }
                break;
            default:
                if (enabled) {
                    PeriodicSampler periodicSampler = PeriodicSampler.INSTANCE;
                    Class<PeriodicSampler> samplerClass = PeriodicSampler.class;
                    // Locking on the class object serialises concurrent callbacks with any other
                    // code that synchronises on PeriodicSampler.class.
                    synchronized (samplerClass) {
                        if (!CrashShield.isCrashed(samplerClass)) {
                            try {
                                // Only the first enabling call starts the sampler.
                                if (!PeriodicSampler.started.getAndSet(true)) {
                                    SdkConfig sdkConfig = SdkConfig.INSTANCE;
                                    // Only initialisation depends on the SDK config; the
                                    // scheduling below runs whether or not it is enabled.
                                    if (SdkConfig.isEnabled()) {
                                        PeriodicSampler.initialize();
                                    }
                                    SamplingScheduler samplingScheduler = SamplingScheduler.INSTANCE;
                                    if (!CrashShield.isCrashed(SamplingScheduler.class)) {
                                        try {
                                            // Runs the task at once and then every 500 ms; a
                                            // scheduling failure is reported but leaves the
                                            // started flag true, so later calls do not schedule
                                            // again.
                                            SamplingScheduler.executor.scheduleAtFixedRate(SamplingScheduler.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable scheduleError) {
                                            CrashShield.reportCrash(scheduleError, SamplingScheduler.class);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CrashShield.reportCrash(th, samplerClass);
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Codes 11, 12 and 13 each pick their own extractor source; any other code returns the
        // WavExtractor result.
        switch (this.a) {
            case 11:
                return b.b();
            case 12:
                return Mp3Extractor.a();
            case 13:
                return OggExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Ignores the code: each instance tells the given dispatcher that DRM keys were removed, and a
     * non-dispatcher argument throws ClassCastException.
     */
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        ((DrmSessionEventListener.EventDispatcher) obj).drmKeysRemoved();
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Code 2 boxes the database's read-only flag, code 3 returns its file path, and any other
        // code treats the argument as a compiled statement and returns its string result; an
        // argument of the wrong type for the code throws ClassCastException.
        switch (this.a) {
            case 2:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isReadOnly());
            case 3:
                return ((SupportSQLiteDatabase) obj).getPath();
            default:
                return ((SupportSQLiteStatement) obj).simpleQueryForString();
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        // All four branches make the same call with this instance, uri and map, so the result does
        // not vary by code.
        switch (this.a) {
            case 11:
                return b.a(this, uri, map);
            case 12:
                return b.a(this, uri, map);
            case 13:
                return b.a(this, uri, map);
            default:
                return b.a(this, uri, map);
        }
    }

    /**
     * Ignores the code and passes every argument unchanged to MediaParserChunkExtractor.
     */
    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List list, TrackOutput trackOutput, PlayerId playerId) {
        return MediaParserChunkExtractor.a(trackType, format, enableEventMessageTrack, list, trackOutput, playerId);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 7 builds a live configuration, code 8 playback parameters, and any other code a
        // thumb rating from the bundle.
        switch (this.a) {
            case 7:
                return MediaItem.LiveConfiguration.a(bundle);
            case 8:
                return PlaybackParameters.a(bundle);
            default:
                return ThumbRating.b(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float value) {
        // The switch has only a default branch, so every code gives the same interpolated value.
        switch (this.a) {
            default:
                return Transition.d(value);
        }
    }

    /**
     * Ignores the code and forwards each camera surface request to CameraUseCaseAdapter.
     */
    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    /**
     * Ignores the code and turns a remote-config fetch response into the follow-up task; a result
     * of any other type throws ClassCastException.
     */
    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) obj);
    }
}
