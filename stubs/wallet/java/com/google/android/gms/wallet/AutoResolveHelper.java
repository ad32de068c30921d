// Stand-in for play-services-wallet (com.google.android.gms.wallet.AutoResolveHelper) in this
// project, not the real library. No payment sheet is shown. When the Task completes, the outcome is
// handed to the activity's onActivityResult(requestCode, ...) on the main thread (unless the
// activity is finishing or destroyed): cancelled -> Activity.RESULT_CANCELED with no data; failed ->
// RESULT_ERROR with a Status in the data (read it with getStatusFromIntent); a PaymentData ->
// Activity.RESULT_OK with the data for PaymentData.getFromIntent. With the default backend the
// outcome is always RESULT_CANCELED. onActivityResult is protected, so it is called by reflection.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private static final String EXTRA_STATUS = "com.google.android.gms.wallet.stand_in.STATUS";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(done -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            if (done.isCanceled()) {
                deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            } else if (done.isSuccessful()) {
                PaymentData paymentData = done.getResult();
                if (paymentData == null) {
                    deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
                } else {
                    Intent data = new Intent().putExtra(PaymentData.EXTRA_PAYMENT_DATA_JSON, paymentData.toJson());
                    deliver(activity, requestCode, Activity.RESULT_OK, data);
                }
            } else {
                Exception exception = done.getException();
                Status status = exception instanceof ApiException
                        ? ((ApiException) exception).getStatus()
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(exception));
                deliver(activity, requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, status));
            }
        });
    }

    /**
     * Null when the Intent is null or carries no Status.
     */
    @SuppressWarnings("deprecation")
    public static Status getStatusFromIntent(Intent data) {
        if (data == null) return null;
        return data.getParcelableExtra(EXTRA_STATUS);
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
