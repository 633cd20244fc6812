/*
 * Carries a numeric kind and two untyped slots; on run it casts target and payload to the types
 * that kind expects and performs one short action, so one class serves as many small tasks posted
 * to executors. Kinds 0 to 28 each have their own branch, and any other value finishes a scheduler
 * job. Most branches pass the payload to a method or collection on the target. The encoder
 * branches 17 and 18 first check the encoder's state, and kind 18 passes the output format on by
 * posting a kind-19 instance to the encoder's callback executor.
 */
package camera.pipeline.dualout;

import action.Action;

import activity.BaseComponentActivity;
import activity.LifecycleBinding;
import b.s_2;

import android.app.job.JobParameters;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.LongSparseArray;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.account.MultiCallbackAdapter;

import callback.ReleaseCallback;

import capture.CaptureController;
import capture.CaptureRequest;

import capturesession.SessionCallbackWrapper;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.soldevo.mobile.MainActivity;

import concurrent.CallbackExecutor;
import concurrent.TaskExecutor;

import config.Requirements;

import core.Config;
import core.ConfigHolder;
import core.ReleaseEvent;
import core.StateOrdinals;
import core.SurfaceRequest;

import coroutines.core.EventQueue;

import encoder.BufferRequest;
import encoder.EncodedData;
import encoder.Encoder;
import encoder.EncoderCallback;
import encoder.MediaCodecCallback;
import encoder.ObservableState;

import event.Event;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import holder.ArrayHolder;

import listener.SurfaceEventListener;

import log.LogKt;

import processing.SurfaceOutput;
import processing.SurfaceSource;

import recording.ApiException;
import recording.EncoderTask;
import recording.PendingCompletion;
import recording.RecordEvent;
import recording.SourceController;
import recording.StreamClient;

import kotlin.jvm.internal.Ref.ObjectRef;

import kotlinx.coroutines.CoroutineScope;

import session.ActiveSessionGroup;
import session.DataObserver;
import session.SessionGroup;
import session.StreamSource;

import util.ArrayBinder;
import util.StateNames;

import encoder.StateValue;

import view.SurfaceProvider;
import view.ViewController;

import worker.GuardedExecutor;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Runs one of several small tasks, chosen by {@code kind}, on {@code target} and {@code payload}. */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; no range is checked, so a value with no case of its own reaches
     * the default job-finishing branch.
     */
    public final int kind;
    /**
     * Target and payload are cast in run to the types the chosen kind expects; a mismatched object
     * throws ClassCastException only when run executes, not at construction.
     */
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind at 8, with the executor as target and the block as payload; the scope is not
     * stored.
     */
    public DispatchRunnable(CoroutineScope coroutineScope, TaskExecutor executor, Action block) {
        this.kind = 8;
        this.target = executor;
        this.payload = block;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                DualSurfaceProcessor processor = (DualSurfaceProcessor) target;
                CallbackExecutor executor = processor.executor;
                SurfaceOutput output = (SurfaceOutput) payload;
                // The surface is obtained with a listener tied to this processor and output. It is
                // registered with the renderer before it is recorded in outputSurfaces.
                Surface surface = output.getSurface(executor, new SurfaceEventListener(2, processor, output));
                processor.renderer.registerOutputSurface(surface);
                processor.outputSurfaces.put(output, surface);
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) target;
                s_2 holder = (s_2) payload;
                int zero = BaseComponentActivity.initToken;
                // The binding is registered as an observer of the activity's lifecycle.
                LifecycleBinding binding = new LifecycleBinding(holder, activity);
                activity.getLifecycle().addObserver(binding);
                return;
            }
            case 2: {
                Set result = new HashSet<>();
                Requirements requirements = (Requirements) target;
                if (requirements != null) {
                    result.addAll(requirements.items);
                }
                ((Config) ((ConfigHolder) payload).config).getClass();
                return;
            }
            case 3: {
                TaskExecutor executor = (TaskExecutor) target;
                Runnable task = (Runnable) payload;
                // The payload goes to the executor unchanged, and the executor decides when it
                // runs.
                executor.execute(task);
                return;
            }
            case 4: {
                ((ApiException) target).events.publish((RecordEvent) payload);
                return;
            }
            case 5: {
                SourceController controller = (SourceController) target;
                StreamSource active = controller.activeSource;
                // Identity comparison: the controller resets only if the payload is still its
                // active source, so a source that has already been replaced cannot reset its
                // successor.
                if (((SurfaceSource) payload) == active) {
                    controller.resetSource();
                }
                return;
            }
            case 6: {
                StreamClient client = (StreamClient) target;
                SessionGroup group = (ActiveSessionGroup) payload;
                // The client is removed from both the parent group's members and this group's
                // attached collection, so neither still holds it afterwards.
                group.parent.members.remove(client);
                group.attached.remove(client);
                return;
            }
            case 7: {
                ((EventQueue) target).enqueue((Event) payload);
                return;
            }
            case 8: {
                throw null;
            }
            case 9: {
                ArrayBinder.bind((ArrayHolder) target, (LongSparseArray) payload);
                return;
            }
            case 10: {
                ((Encoder) target).bufferRequests.remove((BufferRequest) payload);
                return;
            }
            case 11: {
                TaskExecutor executor = (TaskExecutor) target;
                MediaCodecCallback encoder = (MediaCodecCallback) payload;
                // A null callback fails here, on the thread running this task, before anything is
                // handed to the executor.
                Objects.requireNonNull(encoder);
                EncoderTask runnable = new EncoderTask(encoder, 8);
                executor.execute(runnable);
                return;
            }
            case 12: {
                ((Encoder) target).pendingCompleters.remove((Completer) payload);
                return;
            }
            case 13: {
                Map.Entry entry = (Map.Entry) target;
                // The entry's key is the observer that receives the data; the payload is delivered
                // in place of the entry's own value.
                DataObserver observer = (DataObserver) entry.getKey();
                observer.onData((StateValue) payload);
                return;
            }
            case 14: {
                Map observers = ((ObservableState) target).observers;
                ((DataObserver) payload).getClass();
                observers.remove(payload);
                return;
            }
            case 15: {
                // The value is read when this task runs, not when it was posted, so the completer
                // gets the state current at that moment.
                StateValue value = ((ObservableState) target).value;
                Completer completer = (Completer) payload;
                completer.set(value);
                return;
            }
            case 16: {
                DataObserver observer = (DataObserver) target;
                observer.onData((StateValue) payload);
                return;
            }
            case 17: {
                Encoder encoder = ((MediaCodecCallback) target).encoder;
                int ordinal = StateOrdinals.ordinal(encoder.state);
                // Ordinals 0, 7 and 8 drop the codec error silently, 1 to 6 report it through
                // notifyError with code 1 and the exception's message, and any other ordinal
                // throws. For example, ordinal 4 yields notifyError(1, message, exception), while
                // ordinal 9 throws IllegalStateException naming the state.
                if (ordinal != 0 && ordinal != 7 && ordinal != 8) {
                    switch (ordinal) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            MediaCodec.CodecException codecException = (MediaCodec.CodecException) payload;
                            encoder.notifyError(1, codecException.getMessage(), codecException);
                            break;
                        default:
                            String state = StateNames.nameOf(encoder.state);
                            throw new IllegalStateException("Unknown state: ".concat(state));
                    }
                    return;
                }
                return;
            }
            case 18: {
                MediaCodecCallback codecCallback = (MediaCodecCallback) target;
                MediaFormat format = (MediaFormat) payload;
                // Once the codec callback is marked reset, a late format change is only logged and
                // never reaches the encoder callback.
                if (codecCallback.reset) {
                    LogKt.warn(codecCallback.encoder.tag, "Receives onOutputFormatChanged after codec is reset.");
                } else {
                    int ordinal = StateOrdinals.ordinal(codecCallback.encoder.state);
                    // Same state filter as kind 17: ordinals 0, 7 and 8 ignore the change, 1 to 6
                    // forward it, and any other ordinal throws.
                    if (ordinal == 0 || ordinal == 7 || ordinal == 8) {
                        return;
                    }
                    switch (ordinal) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6: {
                            EncoderCallback callback;
                            Executor callbackExecutor;
                            Object lock = codecCallback.encoder.lock;
                            // Callback and executor are read together under the encoder lock so
                            // they form a consistent pair; the post happens after the lock is
                            // released, so execute is never called while the lock is held.
                            synchronized (lock) {
                                Encoder encoder = codecCallback.encoder;
                                callback = encoder.callback;
                                callbackExecutor = encoder.callbackExecutor;
                            }
                            try {
                                // Kind 19 builds the adapter and calls onOutputConfigUpdate on the
                                // callback executor's thread.
                                callbackExecutor.execute(new DispatchRunnable(19, callback, format));
                            } catch (RejectedExecutionException e) {
                                LogKt.error(codecCallback.encoder.tag, "Unable to post to the supplied executor.", e);
                            }
                            break;
                        }
                        default:
                            String state = StateNames.nameOf(codecCallback.encoder.state);
                            throw new IllegalStateException("Unknown state: ".concat(state));
                    }
                }
                return;
            }
            case 19: {
                EncoderCallback callback = (EncoderCallback) target;
                MediaFormat format = (MediaFormat) payload;
                MultiCallbackAdapter adapter = new MultiCallbackAdapter(format, 18);
                callback.onOutputConfigUpdate(adapter);
                return;
            }
            case 20: {
                ((EncoderCallback) target).onEncodedData((EncodedData) payload);
                return;
            }
            case 21: {
                FontCallback font = (FontCallback) target;
                font.onFontRetrieved((Typeface) payload);
                return;
            }
            case 22: {
                ((ViewController) ((ObjectRef) target).element).requestHandler.onRequest((SurfaceRequest) payload);
                return;
            }
            case 23: {
                SurfaceProvider provider = (SurfaceProvider) target;
                SurfaceRequest request = provider.currentRequest;
                // Only the request this task was posted for clears the provider's current request
                // and surface, and a newer request is left in place. The pending completion, by
                // contrast, is completed and cleared whatever the payload is.
                if (request != null && request == (SurfaceRequest) payload) {
                    provider.currentRequest = null;
                    provider.currentSurface = null;
                }
                PendingCompletion pending = provider.pendingCompletion;
                if (pending != null) {
                    pending.complete();
                    provider.pendingCompletion = null;
                }
                return;
            }
            case 24: {
                ((ReleaseCallback) target).onSessionReleased((ReleaseEvent) payload);
                return;
            }
            case 25: {
                ((SessionCallbackWrapper) target).captureCallback.onCaptureSequenceAborted((CameraCaptureSession) payload, -1);
                return;
            }
            case 26: {
                ((CaptureController) target).submit((CaptureRequest) payload);
                return;
            }
            case 27: {
                ((Surface) target).release();
                ((SurfaceTexture) payload).release();
                return;
            }
            case 28: {
                Runnable runnable = (Runnable) payload;
                ThreadLocal running = ((GuardedExecutor) target).running;
                // The flag is set on this thread only while the runnable runs; removing it in
                // finally clears it even when the runnable throws, so a reused thread does not
                // carry it into later tasks.
                running.set(Boolean.TRUE);
                try {
                    runnable.run();
                } finally {
                    running.remove();
                }
                return;
            }
            default: {
                JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false);
                return;
            }
        }
    }
}
