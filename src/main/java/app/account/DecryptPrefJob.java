/*
 * Prepares a decryption cipher for the selected account and hands it, with prompt details, to a
 * callback, or writes a fallback string into output when no cipher can be built. The work runs
 * only when stateHolder is positive. output is cleared, the account's SecretKey is looked up in
 * the AppEnvironment keystore, the IV stored under "iv" in its preferences is read, and any
 * exception while doing so deletes that key. invoke copies the job through create and runs
 * invokeSuspend at once. That body never suspends, so the whole path completes within the caller.
 */
package app.account;

import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import android.content.SharedPreferences;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Base64;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import app.camera.AppEnvironment;

public final class DecryptPrefJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState stateHolder;
    public final AccountViewModel viewModel;
    public final String keyAlias;
    public final String secret;
    public final String payload;
    public final p.s_2 callback;
    public final MutableState output;
    public final String fallback;

    public DecryptPrefJob(AccountViewModel appViewModel, Continuation continuation, MutableState mutableState, MutableIntState mutableIntState, String keyAlias, String secret, String payload, String fallback, p.s_2 callback) {
        super(2, continuation);
        this.stateHolder = mutableIntState;
        this.viewModel = appViewModel;
        this.keyAlias = keyAlias;
        this.secret = secret;
        this.payload = payload;
        this.callback = callback;
        this.output = mutableState;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        DecryptPrefJob job = (DecryptPrefJob) create(coroutineScope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DecryptPrefJob(this.viewModel, continuation, this.output, this.stateHolder, this.keyAlias, this.secret, this.payload, this.fallback, this.callback);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cipher cipher;
        String secret = this.secret;
        String keyAlias = this.keyAlias;
        ResultKt.throwOnFailure(obj);
        // When stateHolder.getIntValue() is zero or less, nothing changes, output included.
        if (this.stateHolder.getIntValue() > 0) {
            // Clearing output first means the cipher path leaves it null, and only the no-cipher
            // path writes fallback.
            this.output.setValue(null);
            AccountViewModel appViewModel = this.viewModel;
            Long selectedAccountId = appViewModel.getStore().selectedAccountId();
            Cipher decryptCipher = null;
            // With no selected account, both the key lookup and refreshBiometricState are skipped,
            // and the run falls straight to fallback.
            if (selectedAccountId != null) {
                long accountId = selectedAccountId.longValue();
                AppEnvironment appEnvironment = appViewModel.getBiometric();
                KeyStore keyStore = (KeyStore) appEnvironment.keyStore;
                // If isKeyUsable rejects the account, the keystore is not touched, but
                // refreshBiometricState still runs below.
                if (appEnvironment.isKeyUsable(accountId)) {
                    try {
                        // KeyStore requires load before getKey, and passing null loads it without
                        // an input stream.
                        keyStore.load(null);
                        Key key = keyStore.getKey(AppEnvironment.aliasFor(accountId), null);
                        // A missing entry or a key that is not a SecretKey gives a null cipher
                        // without throwing, so in that case the key is not deleted.
                        SecretKey secretKey = key instanceof SecretKey ? (SecretKey) key : null;
                        if (secretKey != null) {
                            // Any exception from decoding the stored IV, Cipher.getInstance or
                            // init lands in the catch blocks below, which delete the key for this
                            // account.
                            byte[] iv = Base64.decode(((SharedPreferences) appEnvironment.prefs).getString("iv", null), 2);
                            cipher = Cipher.getInstance("AES/GCM/NoPadding");
                            cipher.init(2, secretKey, new GCMParameterSpec(128, iv));
                        } else {
                            cipher = null;
                        }
                        decryptCipher = cipher;
                    } catch (KeyPermanentlyInvalidatedException e) {
                        // the stored key can no longer be used, drop it
                        appEnvironment.deleteKey(accountId);
                    } catch (Throwable th) {
                        // Every other Throwable is handled like an invalidated key: the key is
                        // deleted and decryptCipher stays null.
                        appEnvironment.deleteKey(accountId);
                    }
                }
                // Runs after every attempt for a selected account, whether the cipher was built,
                // came out null or had its key deleted.
                appViewModel.refreshBiometricState();
            }
            if (decryptCipher == null) {
                this.output.setValue(this.fallback);
            } else {
                // The three stored strings and the constant 15 go into the builder before
                // builder.a() produces the value passed to callback; a null callback drops the
                // cipher.
                p.r_2 builder = new p.r_2();
                builder.a = keyAlias;
                builder.b = secret;
                builder.d = 15;
                builder.c = this.payload;
                p.r_2 promptInfo = builder.a();
                p.s_2 callback = this.callback;
                if (callback != null) {
                    callback.a(promptInfo, new A.V_2(decryptCipher));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
