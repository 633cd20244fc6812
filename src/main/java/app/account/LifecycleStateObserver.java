/*
 * Reacts to lifecycle events in one of two ways chosen by kind: kind 0 counts resumes in a
 * MutableIntState, and any other kind sets or clears the h flag of a T2.a_2 on start and stop. The
 * target is cast on each event, so its type must match kind.
 */
package app.account;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleStateObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        int variant = this.kind;
        Object obj = this.target;
        switch (variant) {
            case 0:
                countResume(owner, event, (MutableIntState) obj);
                return;
            default:
                onStateChanged((T2.a_2) obj, owner, event);
                return;
        }
    }

    /**
     * Each ON_RESUME adds one, so after three resumes a count that began at 0 reads 3; other
     * events are ignored.
     */
    private static void countResume(LifecycleOwner owner, Lifecycle.Event event, MutableIntState resumeCount) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumeCount.setIntValue(resumeCount.getIntValue() + 1);
        }
    }

    /**
     * ON_START sets h and ON_STOP clears it; all other events leave h as it was.
     */
    private static void onStateChanged(T2.a_2 tracker, LifecycleOwner owner, Lifecycle.Event event) {
        Lifecycle.Event startEvent = Lifecycle.Event.ON_START;
        if (event == startEvent) {
            tracker.h = true;
        } else {
            Lifecycle.Event stopEvent = Lifecycle.Event.ON_STOP;
            if (event == stopEvent) {
                tracker.h = false;
            }
        }
    }
}
