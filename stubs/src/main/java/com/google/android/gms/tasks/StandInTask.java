// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks) as the app calls it through Firebase Remote
// Config: c(Activity, OnCompleteListener) addOnCompleteListener, f(OnFailureListener) addOnFailureListener,
// a(OnCanceledListener) addOnCanceledListener, q() isSuccessful. A stand-in: Firebase can't be had here. The app
// never names the type, and the real Task/OnCompleteListener (play-services-tasks 17.0.0, pulled in for OneSignal)
// sit on the same classpath, so this class and its listeners take names of their own. A task is created complete;
// each listener is called later on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class StandInTask<T> {
    private final T result;
    private final Exception exception;

    private StandInTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Tasks.forResult(T) */
    public static <T> StandInTask<T> forResult(T result) {
        return new StandInTask<>(result, null);
    }

    /** Tasks.forException(Exception) */
    public static <T> StandInTask<T> forException(Exception exception) {
        return new StandInTask<>(null, exception);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** addOnCompleteListener(Activity, OnCompleteListener) */
    public StandInTask<T> c(Activity activity, OnCompleteListener<T> listener) {
        post(() -> listener.onComplete(this));
        return this;
    }

    /** addOnFailureListener(OnFailureListener) */
    public StandInTask<T> f(OnFailureListener listener) {
        if (exception != null) {
            post(() -> listener.onFailure(exception));
        }
        return this;
    }

    /** addOnCanceledListener(OnCanceledListener); a stand-in task is never canceled. */
    public StandInTask<T> a(OnCanceledListener listener) {
        return this;
    }

    /** isSuccessful() */
    public boolean q() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public interface OnCompleteListener<T> {
        void onComplete(StandInTask<T> task);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnCanceledListener {
        void onCanceled();
    }
}
