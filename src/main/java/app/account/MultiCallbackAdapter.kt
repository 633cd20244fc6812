/*
 * Routes many unrelated single-method callbacks through one class. Each interface method casts
 * target to the type it needs, and where one method serves several uses it branches on kind. The
 * paths cover image-available handling for camera capture, attaching completers to futures, and
 * SQLite upkeep of an event store and its dropped-event log. They also cover an HTTP POST of
 * gzipped JSON mapped to a status object, and removal of one entry from a shared list under a
 * lock. The class holds no state beyond target and kind, so a kind paired with the wrong target
 * fails with ClassCastException only when the method runs.
 */
package app.account

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.concurrent.futures.CallbackToFutureAdapter
import camera.pipeline.dualout.DispatchRunnable
import com.google.android.gms.internal.mlkit_vision_face_bundled.h0_2
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.encoders.EncodingException
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import R.i as ImmediateFuture
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** One class behind several single-method callbacks; [kind] selects which behaviour runs. */
class MultiCallbackAdapter(val target: Any?, val kind: Int) :
    f4.e_2,
    CallbackToFutureAdapter.Resolver<Any?>,
    M.m0_2,
    e.b_2,
    R.a_2,
    o.a_2,
    G.C0_2,
    A3.b_2 {

    /**
     * Fixes kind 14 for a two-argument function; 14 matches no explicit branch in any of the when
     * blocks below.
     */
    constructor(function: Function2<*, *, *>) : this(function, 14)

    /**
     * Calls target as a function object and returns its result cast to a ListenableFuture; kind is
     * not consulted.
     */
    override fun a(o1: Any?): ListenableFuture<Any?> {
        return (target as A.B1_2).invoke(o1) as ListenableFuture<Any?>
    }

    /**
     * Kind 13 passes the value to a callback that returns Void. Every other kind casts the input to Long, so
     * null or any other type throws ClassCastException.
     */
    fun mapValue(o1: Any?): Any? {
        when (kind) {
            13 -> return (target as (Any?) -> Void?).invoke(o1) as Void?
            else -> {
                val longValue = o1 as Long
                val source = target as j0.w_2
                return source.m(longValue)
            }
        }
    }

    /**
     * Target must be a MutableState whose value is a one-argument function; that value is read on
     * each call, so whichever function the state holds at that moment receives o1.
     */
    override fun b(o1: Any?) {
        ((target as MutableState<*>).value as Function1<Any?, Any?>).invoke(o1)
    }

    /**
     * Both branches do the same thing: target is called as a one-argument function with o1.
     */
    override fun c(o1: Any?) {
        when (kind) {
            0 -> (target as (Any?) -> Any?).invoke(o1)
            else -> (target as (Any?) -> Any?).invoke(o1)
        }
    }

    /**
     * Runs one maintenance or scheduling task chosen by kind, with target as the store or its
     * holder. Kinds 26 to 28 each run inside a database transaction that commits only if
     * setTransactionSuccessful is reached before endTransaction.
     */
    override fun d(): Any? {
        val o1 = target

        when (kind) {
            26 -> {
                val store = o1 as z3.h_2
                // Reading the field makes sure the metrics class is initialised first
                v3.a_2.e
                // A fresh builder with its four fields emptied, plus a new map, are bundled with
                // the store into the callback that reads the cursor.
                val builder = v3.b_2()
                builder.T = null
                builder.U = ArrayList<Any?>()
                builder.V = null
                builder.W = ""
                val hashMap = HashMap<Any?, Any?>()
                val database = store.c()
                database.beginTransaction()
                val metrics: v3.a_2
                try {
                    val cursor = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    // The cast result becomes the return value; the transaction is marked
                    // successful only after the helper and the cast both succeed.
                    metrics = z3.h_2.u(cursor, d0.P_2(store, hashMap, builder, 7)) as v3.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            27 -> {
                val store = o1 as z3.h_2
                // Cutoff is the store's current time minus store.W.d. For example, 1,000,000 minus
                // 600,000 gives 400,000, so rows with timestamp_ms below 400,000 are counted and
                // deleted.
                val l = store.U.h() - store.W.d
                val database = store.c()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(l.toString())
                    // Counting per transport before the delete, in the same transaction and with
                    // the same bound cutoff, records under MESSAGE_TOO_OLD exactly the rows the
                    // delete then removes.
                    val cursor = database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.k(count, v3.c_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of rows deleted, which is 0 when none were older than the
                    // cutoff.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            28 -> {
                // Target is a holder whose field i is the store; the delete and the timestamp
                // update commit or roll back together.
                val store = (o1 as y3.i_2).i as z3.h_2
                val database = store.c()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // Records the store's current time as the last metrics upload moment.
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.U.h()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val initializer = o1 as y3.j_2
                // Each item the store returns is passed in turn to initializer.c with 1 and false;
                // an empty result does nothing.
                for (context in (initializer.b as z3.h_2).g(r.T_2()) as Iterable<s3.j_2>) {
                    initializer.c.a(context, 1, false)
                }
                return null
            }
        }
    }

    override fun e(imageReader: M.n0_2) {
        when (kind) {
            // Kind 3 increments the processor's counter under its T lock before handing the reader
            // over.
            3 -> {
                val processor = target as G.j0_2
                synchronized(processor.T) {
                    processor.V++
                }
                processor.i(imageReader)
            }
            4 -> {
                val node = target as n3.A0_2
                try {
                    // A null image and an IllegalStateException from acquiring one both end the
                    // current request, if one is set, with the same error; only the exception case
                    // attaches the cause.
                    val image = imageReader.f()
                    val builder = StringBuilder("OnImageAvailableListener: mCurrentRequest ID = ")
                    val request = node.a as L.o_2?
                    Y3.Z1_2.a(
                        "CaptureNode",
                        builder.append(request?.a).append(", image.isNull = ").append(image == null).toString()
                    )
                    if (image != null) {
                        node.N(image)
                    } else {
                        val current = node.a as L.o_2?
                        if (current != null) {
                            val requestId = current.a
                            val error = G.Y_2(2, "Failed to acquire latest image", null)
                            node.X(L.e_2(requestId, error))
                        }
                    }
                } catch (ex: IllegalStateException) {
                    val current = node.a as L.o_2?
                    if (current != null) {
                        val error = G.Y_2(2, "Failed to acquire latest image", ex)
                        node.X(L.e_2(current.a, error))
                    }
                }
            }
            else -> {
                // Other kinds pass a non-null image to camera.c.s; a failed acquire is only
                // logged, at error level, when that level is enabled for the tag.
                val camera = target as r.U_2
                try {
                    val image = imageReader.f()
                    if (image != null) {
                        camera.c.s(image)
                    }
                } catch (ex: IllegalStateException) {
                    if (Y3.Z1_2.e("CXCP", 6)) {
                        Log.e("CXCP", "Failed to acquire latest image")
                    }
                }
            }
        }
    }

    /**
     * Replaces the session's t field with the given value, which may be null.
     */
    override fun f(t: G.k_2?) {
        val session = target as d0.D_2
        session.t = t
    }

    /**
     * Sends the request body as gzipped JSON by POST and returns a status code, an optional
     * redirect URL and a next-request delay. Connection failures while writing become a 500 result
     * and encoding failures a 400 result rather than exceptions. An IOException after writing,
     * such as from reading the response, still propagates to the caller.
     */
    @Throws(IOException::class)
    fun postToTransport(request: q3.a_2): M.L_2 {
        val backend = target as q3.b_2

        val tag = "TRuntime.".plus("CctTransportBackend")
        val loggable = Log.isLoggable(tag, 4)

        val url = request.U as URL

        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }

        val httpURLConnection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(backend.g)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed automatically, so a 301, 302 or 307 reaches the redirect
        // branch at the end together with its Location header.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // These headers must match the body, which is written through a GZIPOutputStream.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when the request carries a key.
        val apiKey = request.W as String?
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The gzip stream closes before the output stream, so the gzip trailer is written
            // before the response is read.
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    backend.a.encode(
                        request.V as r3.j_2,
                        BufferedWriter(OutputStreamWriter(gZIPOutputStream))
                    )
                }
            }
        } catch (ex: ConnectException) {
            h0_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return M.L_2(500, null, 0L)
        } catch (ex: UnknownHostException) {
            h0_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex)
            return M.L_2(500, null, 0L)
        } catch (ex: EncodingException) {
            h0_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return M.L_2(400, null, 0L)
        } catch (ex: IOException) {
            // Because the ConnectException and UnknownHostException catches come first, only other
            // I/O failures while writing fall here and return 400.
            h0_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex)
            return M.L_2(400, null, 0L)
        }

        // This call lies outside the try, so an IOException from it reaches the caller.
        val responseCode = httpURLConnection.getResponseCode()
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        h0_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"))
        h0_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"))

        // Any status other than 200 and the three redirects, for example 404, returns that code
        // with no URL and a zero delay.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return M.L_2(responseCode, null, 0L)
            }
            return httpURLConnection.getInputStream().use { inputStream ->
                val responseStream = if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                responseStream.use {
                    val nextRequestMillis = r3.n_2.a(BufferedReader(InputStreamReader(it))).a
                    M.L_2(responseCode, null, nextRequestMillis)
                }
            }
        }

        // Redirects carry the new address in the Location header
        val headerField = httpURLConnection.getHeaderField("Location")
        return M.L_2(responseCode, URL(headerField), 0L)
    }

    /**
     * Under the lock on c1.n_2.b, builds a new list without the first element equal to target and
     * then assigns it, so a reader holding the old list never sees it change. Later duplicates
     * stay, and a target that is absent just yields an equal copy.
     */
    fun removeListener() {
        val l = target
        synchronized(c1.n_2.b) {
            val list = c1.n_2.g as List<*>
            val collectionSizeOrDefault = E4.q_2.l(list, 10)
            val arrayList = ArrayList<Any?>(collectionSizeOrDefault)
            var check = false
            // Drops only the first entry equal to the target
            for (item in list) {
                var keep = true
                if (!check && item == l) {
                    check = true
                    keep = false
                }
                if (keep) {
                    arrayList.add(item)
                }
            }
            c1.n_2.g = arrayList
        }
    }

    /**
     * Kind selects how the completer is stored or scheduled; the returned string only labels the
     * future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            2 -> {
                val cameraX = target as G.w_2
                cameraX.n.f()
                val lazyValue = cameraX.o
                // When lazyValue.a() is true, the held value is disabled, its collection is
                // cleared and d is reset to -1 under its lock.
                if (lazyValue.a()) {
                    val value = lazyValue.getValue() as G.u0_2
                    synchronized(value.a) {
                        value.b.disable()
                        value.c.clear()
                        value.d = -1
                    }
                }
                val repository = cameraX.a
                val future = synchronized(repository.a) {
                    // With no cameras in b, the cached deinit future is reused if one exists, or
                    // ImmediateFuture.V is returned.
                    if (repository.b.isEmpty()) {
                        repository.d ?: ImmediateFuture.V
                    } else {
                        // The deinit future is created once and cached in repository.d, so
                        // repeated shutdowns share it; kind 5 below stores its completer in
                        // repository.e.
                        var deinitFuture = repository.d
                        if (deinitFuture == null) {
                            deinitFuture = Z3.Z_2.a(MultiCallbackAdapter(repository, 5))
                            repository.d = deinitFuture
                        }
                        // Cameras move from b into c, each gets a listener on its a() future, and
                        // b is then emptied.
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values as Collection<M.E_2>) {
                            camera.a().addListener(B.i(18, repository, camera), Y3.S2_2.a())
                        }
                        repository.b.clear()
                        deinitFuture
                    }
                }
                // The caller's completer is wired to run after the chosen future, on the executor
                // cameraX.d.
                future.addListener(B.i(3, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            5 -> {
                val repository = target as M.O_2
                synchronized(repository.a) {
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }
            6 -> {
                val source = target as A2.u_2
                // Work with the completer is posted to the executor from Y3.S2_2.d(); the label
                // adds the uptime at the moment of attaching.
                Y3.S2_2.d().execute(B.i(22, source, completer))
                return source.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            8 -> {
                val settable = target as W.o_2
                // Kinds 8, 9 and 19 only store the completer, so the future stays pending until
                // other code completes it.
                settable.o = completer
                return "SettableFuture hashCode: " + settable.hashCode()
            }
            9 -> {
                (target as W.q_2).e0 = completer
                return "SurfaceOutputImpl close future complete"
            }
            17 -> {
                val fetcher = target as j0.s_2
                fetcher.W.h.execute(DispatchRunnable(15, fetcher, completer))
                return "fetchData"
            }
            19 -> {
                (target as n0.w_2).k.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            21 -> {
                // Kind 21 passes the Job's completion, whether its cause is null or not, to a
                // handler built around the completer.
                val handler = A.B1_2(completer, 14)
                (target as Job).invokeOnCompletion { handler(it) }
                return "Job.asListenableFuture"
            }
            else -> {
                // Remaining kinds launch a coroutine in presence.Z that receives the completer.
                val presence = target as r.H_2
                presence.Z.launch(block = r.D_2(presence, completer, null) as suspend CoroutineScope.() -> Unit)
                return "FetchData for PipeCameraPresence0"
            }
        }
    }

    /**
     * Kind 7 calls wrapper.c() under wrapper.b's lock even when no pending listener is set, only
     * logging that case. Other kinds complete a CompletableDeferred with Unit, which has no effect
     * if it is already complete.
     */
    fun applyPending() {
        when (kind) {
            7 -> {
                val wrapper = target as S.h_2
                synchronized(wrapper.b) {
                    if (wrapper.d == null) {
                        Y3.Z1_2.f("ScreenFlashWrapper", "apply: pendingListener is null!")
                    }
                    wrapper.c()
                }
            }
            else -> {
                (target as CompletableDeferred<Any?>).complete(Unit)
            }
        }
    }
}
