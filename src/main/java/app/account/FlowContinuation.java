/*
 * Resumption frame for ApiClient.resolveBaseUrl: q stores the incoming result and re-enters
 * resolveBaseUrl(false, this). The public label, scope, result and started fields are the state it
 * carries between those calls.
 */
package app.account;

import kotlinx.coroutines.sync.Mutex;
import kotlin.coroutines.Continuation;

public final class FlowContinuation extends J4.c_2 {
    public final ApiClient controller;

    public FlowContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.controller = apiClient;
    }

    public int label;
    public Mutex scope;
    public Object result;
    public boolean started;

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.controller.resolveBaseUrl(false, this);
    }
}
