/*
 * Saves a PDF byte array to downloads through AmountFormatter.saveToDownloads and reports the
 * outcome with toasts, holding isLoading true in the meantime. invoke copies the job through
 * create and runs invokeSuspend directly. The body never suspends, so saving and both toast checks
 * happen on the caller's thread before invoke returns.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Result;
import android.content.Context;
import android.widget.Toast;

public final class SharePdfJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String errorMessage;
    public final Context context;
    public final String successMessage;
    public final MutableState isLoading;
    public final byte[] pdfBytes;
    public final String fileName;
    public Object scope;

    public SharePdfJob(MutableState isLoading, Context context, byte[] pdfBytes, String fileName, String successMessage, String errorMessage, Continuation continuation) {
        super(2, continuation);
        this.isLoading = isLoading;
        this.context = context;
        this.pdfBytes = pdfBytes;
        this.fileName = fileName;
        this.successMessage = successMessage;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        SharePdfJob job = (SharePdfJob) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SharePdfJob job = new SharePdfJob(this.isLoading, this.context, this.pdfBytes, this.fileName, this.successMessage, this.errorMessage, continuation);
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        ResultKt.throwOnFailure(obj);
        // isLoading is raised before saving and lowered after both toast checks, on success and on
        // a caught failure alike.
        this.isLoading.setValue(Boolean.TRUE);
        Object result;
        try {
            // Any Throwable from the save, errors as well as exceptions, becomes a Result failure
            // instead of escaping the job.
            result = AmountFormatter.saveToDownloads(context, this.pdfBytes, this.fileName, "application/pdf");
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        String str = this.successMessage;
        if (!(result instanceof Result.Failure)) {
            Toast.makeText(context, str, 0).show();
        }
        // The error toast depends on D4.m_2.a(result) being non-null, a check separate from the
        // Failure test above.
        if (D4.m_2.a(result) != null) {
            Toast.makeText(context, this.errorMessage, 0).show();
        }
        this.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
