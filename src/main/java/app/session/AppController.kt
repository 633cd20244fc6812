/*
 * Stores a signed-in session in private SharedPreferences. The access token and per-chat drafts
 * are encrypted with AES-GCM under a key kept in the Android KeyStore, and an app PIN is stored as
 * a salted PBKDF2 hash bound to one user id rather than as digits. The same class, chosen by the
 * kind each constructor sets, also forwards fragment lifecycle calls to a parent, wraps a
 * Messenger binder, looks up strings by name, opens cameras, wraps an image reader that tags
 * images, and tracks nodes in two sets. The session methods work only when first is a
 * SharedPreferences and second is the key alias String, as the Application constructor sets them;
 * on other kinds their casts throw ClassCastException. saveToken writes the token, user id and
 * cleared background time together, and clearToken removes them together.
 */
package app.session

import A.h2_2
import A2.A_2
import A2.B_2
import A2.D_2
import A4.E4_2
import B1.J_2
import B1.f0_2
import B1.g0_2
import C.x_2
import D1.B0_2
import D1.F_2
import D1.K_2
import F2.M_2
import G.Y_2
import G.e0_2
import G.v0_2
import M.T_2
import M.V0_2
import M.m0_2
import M.n0_2
import Y3.P2_2
import Y3.Z1_2
import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.os.Trace
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.ArrayMap
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.State
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.Preconditions
import com.soldevo.mobile.MainActivity
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import n3.A0_2
import r0.E_2

// Holds two values whose meaning depends on [kind]; each constructor sets up one kind.
public class AppController : A2.q_2, g0_2, f4.a_2, f4.c_2, R.c_2, n0_2 {
	/**
	 * Fixed at construction; c and m branch on it, treating 25 apart from every other value.
	 */
	public val kind: Int
	/**
	 * Mutable because g, createImageWithTags and m replace the pair after construction.
	 */
	public var first: Any? = null
	public var second: Any? = null

	/**
	 * Works when first is a SharedPreferences, as the Application constructor sets it; otherwise
	 * the cast throws ClassCastException.
	 */
	val prefs: SharedPreferences
		get() = first as SharedPreferences

	/**
	 * Stores both values exactly as given, with no checks, for any kind.
	 */
	public constructor(kind: Int, first: Any?, second: Any?) {
		this.kind = kind
		this.first = first
		this.second = second
	}

	/**
	 * Same as the first constructor with the argument order reversed; the Boolean only tells the
	 * overloads apart and is never read.
	 */
	public constructor(kind: Int, second: Any?, first: Any?, swapped: Boolean) {
		this.kind = kind
		this.second = second
		this.first = first
	}

	/**
	 * Kind 22: keeps the Resources and the package name that owns a fixed resource id, so
	 * getString can look up other strings by name in that package. A null context throws from
	 * checkNotNull.
	 */
	public constructor(context: Context) {
		kind = 22
		Preconditions.checkNotNull(context)
		val resources = context.resources
		first = resources
		second = resources.getResourcePackageName(2131755055)
	}

	/**
	 * Kind 14: leaves exactly one of first (a platform Messenger) or second (the compat wrapper)
	 * non-null, chosen by the binder's interface descriptor; any other descriptor is logged and
	 * rejected with RemoteException.
	 */
	public constructor(binder: IBinder) {
		kind = 14
		val interfaceDescriptor = binder.interfaceDescriptor
		if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
			first = Messenger(binder)
			second = null
		} else {
			if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
				Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor)
				throw RemoteException()
			}
			second = F3.h_2(binder)
			first = null
		}
	}

	/**
	 * Kind 16: name goes to second and source to first; options is not stored.
	 */
	public constructor(name: String, source: L3.b_2, options: G3.g_2) {
		kind = 16
		second = name
		first = source
	}

	/**
	 * Kind 21: a 23-character tag passes, while a 24-character one throws IllegalArgumentException
	 * whose message names the tag and the limit 23.
	 */
	public constructor(tag: String) {
		kind = 21
		val length = tag.length
		val args = arrayOf<Any?>(tag, 23)
		if (length > 23) {
			throw IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", *args))
		}
		first = tag
		second = null
	}

	/**
	 * Kind 3, the session store: the session methods below read and write this preferences file
	 * through prefs.
	 */
	public constructor(application: Application) {
		kind = 3
		// second holds the KeyStore alias that getOrCreateSecretKey reads.
		first = application.getSharedPreferences("sbank_secure_session", Context.MODE_PRIVATE)
		second = "sbank.mobile.session.aes"
	}

	/**
	 * Kind 13: second is a copy-on-write list, so an iterator sees a snapshot even if callbacks
	 * are added or removed during a dispatch.
	 */
	public constructor(fragmentManager: M_2) {
		kind = 13
		first = fragmentManager
		second = CopyOnWriteArrayList<Any?>()
	}

	/**
	 * Kind 7: getStateValue later expects second to be a State.
	 */
	public constructor(node: K_2, value: J_2) {
		kind = 7
		first = node
		second = S0.b_2.q(value)
	}

	/**
	 * Kind 0: the lazy is unsynchronized, so it is computed on the first getInputMethodManager
	 * call and should be used from a single thread.
	 */
	public constructor(view: View) {
		kind = 0
		first = view
		second = lazy(LazyThreadSafetyMode.NONE, A5.f(this, 12))
	}

	/**
	 * Kind 26: second starts null, meaning createImageWithTags has no pending request to attach.
	 */
	public constructor(reader: G.c_2) {
		kind = 26
		first = reader
	}

	/**
	 * Kind 11: second holds the per-content-type counts that n resets and refills on each call.
	 */
	public constructor(factory: F0.u_2) {
		kind = 11
		first = factory
		second = E_2()
	}

	public constructor(config: z.j_2, listener: z.n_2) {
		kind = 4
		first = config
		second = listener
	}

	/**
	 * Kind 1: openCamera reads the manager from first and the thread source from second.
	 */
	public constructor(cameraManager: C4.a_2, threads: x_2) {
		kind = 1
		first = cameraManager
		second = threads
	}

	/**
	 * Builds the containers a numbered kind needs; any kind not listed gets two s4.c_2 sets, which
	 * addNode, containsNode and isNotEmpty use.
	 */
	public constructor(kind: Int) {
		this.kind = kind
		when (kind) {
			9 -> {
				// Kind 9 fills only first; second stays null.
				first = U0.e_2(arrayOfNulls<K_2>(16))
			}
			10 -> {
				first = U0.e_2(arrayOfNulls<Reference<*>>(16))
				second = ReferenceQueue<Any?>()
			}
			18 -> {
				// Kind 18: two synchronized weak-key maps, which failPending copies while holding
				// each map's lock.
				first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
				second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
			}
			23 -> {
				val defaultValue = G3.d_2.d
				first = SparseIntArray()
				second = defaultValue
			}
			28 -> {
				first = LinkedHashMap<Any?, Any?>()
				second = LinkedHashMap<Any?, Any?>()
			}
			else -> {
				first = s4.c_2(11)
				second = s4.c_2(11)
			}
		}
	}

	/**
	 * Kind 12 from a view animation: first holds it and second stays null.
	 */
	public constructor(animation: Animation) {
		kind = 12
		first = animation
		second = null
	}

	/**
	 * Kind 12 from an Animator: it is wrapped in a new AnimatorSet held in second and first stays
	 * null, so exactly one of the two is set.
	 */
	public constructor(animator: Animator) {
		kind = 12
		first = null
		val set = AnimatorSet()
		second = set
		set.play(animator)
	}

	/**
	 * Kind 5: attaches a text watcher to the field and installs one shared editable factory on it.
	 */
	public constructor(text: EditText) {
		kind = 5
		first = text
		val watcher = C2.i(text)
		second = watcher
		text.addTextChangedListener(watcher)
		// Double-checked creation: the factory is built once and shared by every field, and the
		// second null check inside the lock stops two threads from both building it.
		if (C2.a_2.b == null) {
			val lock = C2.a_2.a
			synchronized(lock) {
				if (C2.a_2.b == null) {
					val factory = C2.a_2()
					try {
						// Loaded without initializing the class; if the lookup throws, c is left
						// as it was and the factory is still installed.
						C2.a_2.c = Class.forName(
							"android.text.DynamicLayout\$ChangeWatcher", false,
							C2.a_2::class.java.classLoader
						)
					} catch (e: Throwable) {
						// the watcher class may be absent; the factory works without it
					}
					C2.a_2.b = factory
				}
			}
		}
		text.setEditableFactory(C2.a_2.b)
	}

	public constructor(owner: Q0.t_2) {
		kind = 29
		second = owner
		first = Q0.s_2(owner)
	}

	// Each dispatch forwards to the parent fragment's dispatcher first, then to the registered callbacks.
	public fun dispatchFragmentPreAttached(fragment: F2.t_2, onlyRecursive: Boolean) {
		val fragmentManager = first as M_2
		val activity: MainActivity = fragmentManager.w.U
		val parent = fragmentManager.y
		if (parent != null) {
			// The parent is always called with onlyRecursive true, whatever this call received.
			parent.m().o.dispatchFragmentPreAttached(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentPreCreated(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentPreCreated(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentCreated(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentCreated(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentActivityCreated(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentActivityCreated(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentStarted(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentStarted(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentAttached(fragment: F2.t_2, onlyRecursive: Boolean) {
		val fragmentManager = first as M_2
		val activity: MainActivity = fragmentManager.w.U
		val parent = fragmentManager.y
		if (parent != null) {
			parent.m().o.dispatchFragmentAttached(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentResumed(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentResumed(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentPaused(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentPaused(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentSaveInstanceState(fragment: F2.t_2, outState: Bundle, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentSaveInstanceState(fragment, outState, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentStopped(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentStopped(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentViewDestroyed(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentViewDestroyed(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentDestroyed(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentDestroyed(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	public fun dispatchFragmentDetached(fragment: F2.t_2, onlyRecursive: Boolean) {
		val parent = (first as M_2).y
		if (parent != null) {
			parent.m().o.dispatchFragmentDetached(fragment, true)
		}
		val iterator = (second as CopyOnWriteArrayList<*>).iterator()
		if (iterator.hasNext()) {
			if (iterator.next() != null) {
				throw ClassCastException()
			}
			if (onlyRecursive) {
				throw NullPointerException()
			}
			throw NullPointerException()
		}
	}

	/**
	 * Returns the stored id, creating and persisting one when absent; e.g. the first call stores
	 * "install-" followed by a random UUID, and later calls return that same string.
	 */
	public fun getDeviceId(): String {
		var deviceId = prefs.getString("device_id", null)
		if (deviceId == null) {
			deviceId = "install-" + UUID.randomUUID()
			prefs.edit().putString("device_id", deviceId).apply()
		}
		return deviceId
	}

	/**
	 * The first call computes the lazy; later calls return the same cached instance.
	 */
	public fun getInputMethodManager(): InputMethodManager {
		return (second as Lazy<*>).value as InputMethodManager
	}

	public fun getStateValue(): J_2 {
		return (second as State<*>).value as J_2
	}

	public fun getString(name: String): String? {
		val packageName = second as String
		val resources = first as Resources
		val identifier = resources.getIdentifier(name, "string", packageName)
		// getIdentifier gives 0 when the name has no string resource in the cached package, so
		// unknown names yield null rather than an exception.
		if (identifier == 0) {
			return null
		}
		return resources.getString(identifier)
	}

	/**
	 * False when no session user is stored, so after clearToken a saved PIN is no longer reported
	 * for the session.
	 */
	public fun hasPinForSession(): Boolean {
		val userId = getSessionUserId() ?: return false
		return hasPinForUser(userId)
	}

	/**
	 * Checks the id first, so 0 or a negative id gives false without reading prefs; a PIN saved
	 * for user 42 and asked for 7 also gives false, as does a record missing its hash or salt.
	 */
	public fun hasPinForUser(userId: Long): Boolean {
		return userId > 0 && prefs.getLong(KEY_PIN_USER_ID, 0L) == userId &&
			prefs.contains(KEY_PIN_HASH) && prefs.contains(KEY_PIN_SALT)
	}

	public fun isNotEmpty(): Boolean {
		// False only when both sets are empty; one element in either set makes it true.
		return !(((second as s4.c_2).U as B0_2).isEmpty() && ((first as s4.c_2).U as B0_2).isEmpty())
	}

	public fun loadDraft(chatId: String): String? {
		// Reads the pair saveDraft wrote; if either entry is missing it returns null before
		// touching the KeyStore.
		val ivStr = prefs.getString("draft_${chatId}_iv", null) ?: return null
		val dataStr = prefs.getString("draft_${chatId}_data", null) ?: return null
		// Any decode, key or authentication failure, such as data written under a key that was
		// later replaced, returns null instead of throwing.
		return try {
			val iv = Base64.decode(ivStr, Base64.NO_WRAP)
			val data = Base64.decode(dataStr, Base64.NO_WRAP)
			val cipher = Cipher.getInstance(TRANSFORMATION)
			// The tag length here is 128 bits, and the IV is the one saveDraft stored beside the
			// data.
			cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), GCMParameterSpec(128, iv))
			val decrypted = cipher.doFinal(data)
			String(decrypted, StandardCharsets.UTF_8)
		} catch (e: Throwable) {
			null
		}
	}

	@Throws(CameraAccessException::class)
	public fun openCamera(cameraId: String, callback: CameraDevice.StateCallback) {
		val manager = (first as C4.a_2).get() as CameraManager?
		val sectionName = z.o_2.b(cameraId) + "#openCamera"
		val sdkInt: Int
		try {
			Trace.beginSection(sectionName)
			sdkInt = Build.VERSION.SDK_INT
		} catch (e: Throwable) {
			Trace.endSection()
			throw e
		}
		val threads = second as x_2
		try {
			// API 28 and later use the overload taking an executor; older releases use the
			// overload fed by threads.a().
			if (sdkInt >= Build.VERSION_CODES.P) {
				val executor = threads.j.value as Executor
				// A null manager throws NullPointerException here.
				manager!!.openCamera(cameraId, executor, callback)
			} else {
				manager!!.openCamera(cameraId, callback, threads.a())
			}
		} catch (e: Throwable) {
			Trace.endSection()
			throw e
		}
		Trace.endSection()
	}

	@Throws(
		IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
		KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
		UnrecoverableKeyException::class, CertificateException::class, BadPaddingException::class,
		IllegalBlockSizeException::class, NoSuchPaddingException::class
	)
	public fun saveDraft(chatId: String, text: String) {
		// A blank chat id returns without writing anything.
		if (chatId.isBlank()) return
		val cipher = Cipher.getInstance(TRANSFORMATION)
		// No IV is passed, so the KeyStore cipher generates a fresh random one for each call; it
		// must be kept, because decryption needs it.
		cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
		val encrypted = cipher.doFinal(text.toByteArray(StandardCharsets.UTF_8))
		// IV and ciphertext are stored as Base64 without line breaks, matching the NO_WRAP
		// decoding in loadDraft.
		prefs.edit()
			.putString("draft_${chatId}_iv", Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
			.putString("draft_${chatId}_data", Base64.encodeToString(encrypted, Base64.NO_WRAP))
			.apply()
	}

	@Throws(
		IOException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class,
		KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class,
		UnrecoverableKeyException::class, CertificateException::class, BadPaddingException::class,
		IllegalBlockSizeException::class, NoSuchPaddingException::class
	)
	public fun saveToken(token: String, userId: Long) {
		// An id of 0 or below throws IllegalArgumentException before any encryption.
		require(userId > 0)
		val cipher = Cipher.getInstance(TRANSFORMATION)
		cipher.init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey())
		val encrypted = cipher.doFinal(token.toByteArray(StandardCharsets.UTF_8))
		// Token, user id and the removal of the background time go in one edit, so a new token
		// starts with no background time recorded.
		prefs.edit()
			.putString(KEY_TOKEN_IV, Base64.encodeToString(cipher.iv, Base64.NO_WRAP))
			.putString(KEY_TOKEN_DATA, Base64.encodeToString(encrypted, Base64.NO_WRAP))
			.putLong(KEY_SESSION_USER_ID, userId)
			.remove(KEY_BACKGROUND_AT)
			.apply()
	}

	// The AES key lives in the Android KeyStore under the alias held in [second].
	@Throws(
		IOException::class, InvalidAlgorithmParameterException::class, KeyStoreException::class,
		NoSuchAlgorithmException::class, NoSuchProviderException::class, UnrecoverableKeyException::class,
		CertificateException::class
	)
	public fun getOrCreateSecretKey(): SecretKey {
		val keyStore = KeyStore.getInstance("AndroidKeyStore")
		// The AndroidKeyStore must be loaded before it can be queried; null means no password or
		// stream.
		keyStore.load(null)
		val alias = second as String
		// An existing key under the alias is reused, so tokens and drafts written earlier stay
		// readable.
		val existing = keyStore.getKey(alias, null) as? SecretKey
		if (existing != null) {
			return existing
		}
		val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
		// The key encrypts and decrypts; GCM with no padding must match TRANSFORMATION.
		generator.init(
			KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
				.setBlockModes("GCM")
				.setEncryptionPaddings("NoPadding")
				.build()
		)
		// A key is made only when none exists under the alias; data encrypted under a lost key
		// cannot be read with the new one, and loadToken and loadDraft return null for it.
		return generator.generateKey()
	}

	/**
	 * A stored 0, which is also the default when absent, or a negative value maps to null.
	 */
	public fun getSessionUserId(): Long? = prefs.getLong(KEY_SESSION_USER_ID, 0L).takeIf { it > 0 }

	/**
	 * a, b, e, h, j, l and close forward to the reader held by kind 26; f and p also pass the
	 * image through createImageWithTags.
	 */
	override fun a(): Int {
		return (first as G.c_2).a()
	}

	@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
	public fun savePin(pin: String, userId: Long) {
		// The whole string must be exactly six digits; "12345" or "1234567" throw
		// IllegalArgumentException.
		require(pin.matches(Regex("\\d{6}")))
		require(userId > 0)
		// A fresh 16-byte salt on every save means the same PIN gives a different hash each time.
		val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
		val hash = deriveKey(pin, salt)
		// Saving resets the failure count and both lock fields, so a new PIN starts unlocked.
		prefs.edit()
			.putString(KEY_PIN_SALT, Base64.encodeToString(salt, Base64.NO_WRAP))
			.putString(KEY_PIN_HASH, Base64.encodeToString(hash, Base64.NO_WRAP))
			.putLong(KEY_PIN_USER_ID, userId)
			.remove(KEY_PIN_FAIL_COUNT)
			.remove(KEY_PIN_LOCK_UNTIL)
			.remove(KEY_PIN_LOCK_LEVEL)
			.apply()
	}

	override fun b(): Int {
		return (first as G.c_2).b()
	}

	public fun loadToken(): String? {
		return try {
			val iv = Base64.decode(prefs.getString(KEY_TOKEN_IV, null), Base64.NO_WRAP)
			val data = Base64.decode(prefs.getString(KEY_TOKEN_DATA, null), Base64.NO_WRAP)
			val cipher = Cipher.getInstance(TRANSFORMATION)
			cipher.init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(), GCMParameterSpec(128, iv))
			val decrypted = cipher.doFinal(data)
			String(decrypted, StandardCharsets.UTF_8)
		} catch (e: Throwable) {
			null // missing or undecryptable token
		}
	}

	/**
	 * For kind 25 the success callback does nothing; every other kind calls z on U of the L.s_2 in
	 * second.
	 */
	override fun c(result: Any?) {
		when (kind) {
			25 -> return
			else -> (second as L.s_2).U.z()
		}
	}

	public fun failPending(includeAll: Boolean, status: Status) {
		// Each synchronized map is copied while holding its own lock, so the loops below run on
		// snapshots and other threads may keep changing the maps.
		val pendingResults = synchronized(first as Map<*, *>) {
			HashMap<Any?, Any?>(first as Map<*, *>)
		}
		val pendingTasks = synchronized(second as Map<*, *>) {
			HashMap<Any?, Any?>(second as Map<*, *>)
		}
		for (entry in pendingResults.entries) {
			if (includeAll || entry.value as Boolean) {
				throw ClassCastException()
			}
		}
		for (entry in pendingTasks.entries) {
			// With includeAll false only tasks mapped to true are failed; e.g. {t1=true, t2=false}
			// fails t1 only, while includeAll true fails both.
			if (!includeAll && !(entry.value as Boolean)) {
				continue
			}
			(entry.key as f4.i).c(H3.d_2(status))
		}
	}

	override fun close() {
		(first as G.c_2).close()
	}

	override fun d(): Any? {
		return first as D_2?
	}

	override fun e(): Surface {
		return (first as G.c_2).e()
	}

	override fun f(): e0_2? {
		return createImageWithTags((first as G.c_2).f())
	}

	override fun g(sequence: CharSequence, start: Int, end: Int, metadata: A_2): Boolean {
		// When bit 4 of metadata.c is set it returns true without adding a span.
		if ((metadata.c and 4) > 0) {
			return true
		}
		// The spannable is made on the first span, reusing the input when it is already Spannable
		// and copying it otherwise; later spans go onto the same object.
		if ((first as D_2?) == null) {
			first = D_2(if (sequence is Spannable) sequence else SpannableString(sequence))
		}
		// The span is exclusive at both ends, so text inserted at either edge is not covered.
		val span = B_2(metadata)
		(first as D_2).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
		return true
	}

	override fun h(): Int {
		return (first as G.c_2).h()
	}

	override fun i(task: f4.h_2): Any? {
		val client = first as F3.c_2
		// When task.i() is false, or the result bundle lacks the google.messenger key, the task is
		// returned unchanged.
		if (!task.i()) {
			return task
		}
		// With that key present, the Bundle in second is sent again through the client, and a new
		// result chained to that retry is returned.
		val bundle = task.g() as Bundle?
		if (bundle != null && bundle.containsKey("google.messenger")) {
			val retried = client.a(second as Bundle)
			val executor = F3.i.V
			val continuation = F3.e_2.W
			val result = f4.n_2()
			val listener = f4.l_2(executor, continuation, result)
			retried.b.r(listener)
			retried.o()
			return result
		}
		return task
	}

	override fun j() {
		(first as G.c_2).j()
	}

	override fun k(listener: m0_2, executor: Executor) {
		// The listener is wrapped together with this object before it is registered with the
		// reader.
		val wrapped = E4_2(4, this, listener)
		(first as G.c_2).k(wrapped, executor)
	}

	override fun l(): Int {
		return (first as G.c_2).l()
	}

	override fun m(error: Throwable) {
		when (kind) {
			25 -> {
				P2_2.a()
				val captureState = second as A0_2
				// Acts only when the failed request is still the current one; a stale failure
				// leaves a newer request untouched.
				val current = captureState.a as L.o_2?
				if ((first as L.o_2?) === current) {
					Z1_2.f("CaptureNode", "request aborted, id=" + (captureState.a as L.o_2).a)
					val pendingReader = captureState.f as AppController?
					if (pendingReader != null) {
						// Drops the pending request in the reader, so createImageWithTags does not
						// attach it to a later image.
						pendingReader.second = null
					}
					captureState.a = null
				}
			}
			else -> {
				val request = first as AppController
				// Nothing is reported when the request's g flag is set.
				if (!(request.second as L.q_2).g) {
					val configId = ((request.first as ArrayList<*>).get(0) as T_2).e.a.get("CAPTURE_CONFIG_ID_KEY")
					// Uses -1 when the first capture config carries no CAPTURE_CONFIG_ID_KEY tag.
					val id: Int = if (configId == null) -1 else configId as Int
					val isCaptureError = error is Y_2
					val owner = second as L.s_2
					// A Y_2 error is passed on as it is; any other error is wrapped in a Y_2 with
					// code 2 and a fixed message.
					if (isCaptureError) {
						val handler: h2_2 = owner.V
						val captureError = error as Y_2
						val failure = L.e_2(id, captureError)
						P2_2.a()
						(handler.Y as L.a_2).k.a(failure)
					} else {
						val handler: h2_2 = owner.V
						val captureError = Y_2(2, "Failed to submit capture request", error)
						val failure = L.e_2(id, captureError)
						P2_2.a()
						(handler.Y as L.a_2).k.a(failure)
					}
					// Runs after the failure is reported, on both branches.
					owner.U.z()
				}
			}
		}
	}

	// Keeps at most 7 reusable slots per content type; the rest are dropped.
	override fun n(slotIds: f0_2) {
		val counts = second as E_2
		// The counts are reset on each call, so the limit applies within one call only.
		counts.a()
		for (slotId in slotIds) {
			val contentType = (first as F0.u_2).b(slotId)
			val index = counts.d(contentType)
			var count: Int
			if (index >= 0) {
				count = counts.c[index]
			} else {
				count = 0
			}
			// E.g. with 8 slots of one content type, the first 7 raise its count to 7 and the
			// eighth is removed.
			if (count == 7) {
				slotIds.remove(slotId)
				continue
			}
			count++
			counts.g(count, contentType)
		}
	}

	override fun o(slotId: Any?, reusableSlotId: Any?): Boolean {
		val factory = first as F0.u_2
		// Two slots can swap only when the factory maps both ids to the same content type.
		return factory.b(slotId) == factory.b(reusableSlotId)
	}

	/**
	 * Once the task in first completes, it is removed from the map held as second of the object in
	 * second.
	 */
	override fun onComplete(task: f4.h_2) {
		((second as AppController).second as MutableMap<Any?, Any?>).remove(first as f4.i)
	}

	override fun p(): e0_2? {
		return createImageWithTags((first as G.c_2).p())
	}

	/**
	 * With toBothSets true the node goes into both sets; otherwise it goes into the second set
	 * only when the first lacks it, so a node already in the first set is not added again.
	 */
	public fun addNode(node: K_2, toBothSets: Boolean) {
		val secondSet = second as s4.c_2
		val firstSet = first as s4.c_2
		if (toBothSets) {
			firstSet.i(node)
			secondSet.i(node)
			return
		}
		if (!(firstSet.U as B0_2).contains(node)) {
			secondSet.i(node)
		}
	}

	public fun setSessionUserId(userId: Long) {
		// Ids of 0 or below are ignored silently, unlike saveToken, which throws for them.
		if (userId > 0) prefs.edit().putLong(KEY_SESSION_USER_ID, userId).apply()
	}

	public fun clearBackgroundTime() {
		prefs.edit().remove(KEY_BACKGROUND_AT).apply()
	}

	// Coming back within the lock time keeps the session going from now.
	public fun touchSession(): Unit = clearBackgroundTime()

	// A locked session with an app PIN shows the PIN unlock (Screen.PinUnlock); without one
	// the user signs in again.
	public fun hasSecurityNotice(): Boolean = hasPinForSession()

	// The names the other files give the session members.
	public val primary: SharedPreferences get() = prefs

	public fun saveSessionUserId(userId: Long): Unit = setSessionUserId(userId)

	public fun loadUserId(): Long? = getSessionUserId()

	// The biometric key and token belong to the session's user.
	public fun selectedAccountId(): Long? = getSessionUserId()

	public fun lastSelectedId(): Long? = getSessionUserId()

	public fun getOrCreateDeviceId(): String = getDeviceId()

	public fun deviceId(): String = getDeviceId()

	public fun accessToken(): String? = loadToken()

	// Every caller asks whether this user may go on with the session on this device, which needs
	// the user's app PIN.
	public fun hasPinFor(userId: Long): Boolean = hasPinForUser(userId)

	/**
	 * hasSessionFor, hasActiveSession, hasSession and isSessionValid all answer from the PIN
	 * record alone, never from the stored token or session user id.
	 */
	public fun hasSessionFor(userId: Long): Boolean = hasPinForUser(userId)

	public fun hasActiveSession(userId: Long): Boolean = hasPinForUser(userId)

	public fun hasSession(userId: Long): Boolean = hasPinForUser(userId)

	public fun isSessionValid(userId: Long): Boolean = hasPinForUser(userId)

	/**
	 * Removes only this chat's draft; the token and other drafts stay.
	 */
	public fun clearCache(chatId: String): Unit = clearDraft(chatId)

	public fun clearDraft(chatId: String) {
		prefs.edit()
			.remove("draft_${chatId}_iv")
			.remove("draft_${chatId}_data")
			.apply()
	}

	public fun sessionToken(): String? = loadToken()

	/**
	 * Keeps the PIN record, so hasPinForUser can still answer true afterwards while
	 * hasPinForSession turns false.
	 */
	public fun clearSession(): Unit = clearToken()

	public fun clearToken() {
		prefs.edit()
			.remove(KEY_TOKEN_IV)
			.remove(KEY_TOKEN_DATA)
			.remove(KEY_SESSION_USER_ID)
			.remove(KEY_BACKGROUND_AT)
			.apply()
	}

	public fun containsNode(node: K_2, firstOnly: Boolean): Boolean {
		// With firstOnly false, a node in either set counts.
		val contains = ((first as s4.c_2).U as B0_2).contains(node)
		if (firstOnly) {
			return contains
		}
		return contains || ((second as s4.c_2).U as B0_2).contains(node)
	}

	// Wraps the image with the tag of the pending request, which is consumed.
	public fun createImageWithTags(image: e0_2?): v0_2? {
		if (image == null) {
			return null
		}
		val tags: V0_2
		// With no pending request the image gets V0_2.b as its tags.
		if ((second as L.o_2?) == null) {
			tags = V0_2.b
		} else {
			val request = second as L.o_2
			// The tag key is request.i and the value is the first element of request.j; only that
			// single entry is copied.
			val pair = Pair<Any?, Any?>(request.i, request.j.get(0))
			val map = ArrayMap<String, Any?>()
			map.put(pair.first as String, pair.second)
			tags = V0_2(map)
		}
		// Cleared on every call with a non-null image, so each pending request tags at most one
		// image.
		second = null
		return v0_2(image, Size(image.b(), image.a()), S.b_2(a0.h_2(null, tags, image.l().e())))
	}

	public companion object {
		private const val TRANSFORMATION = "AES/GCM/NoPadding"
		private const val KEY_TOKEN_IV = "token_iv"
		private const val KEY_TOKEN_DATA = "token_data"
		private const val KEY_SESSION_USER_ID = "session_user_id"
		private const val KEY_BACKGROUND_AT = "background_at"
		private const val KEY_PIN_USER_ID = "pin_user_id"
		private const val KEY_PIN_HASH = "pin_hash"
		private const val KEY_PIN_SALT = "pin_salt"
		private const val KEY_PIN_FAIL_COUNT = "pin_fail_count"
		private const val KEY_PIN_LOCK_UNTIL = "pin_lock_until"
		private const val KEY_PIN_LOCK_LEVEL = "pin_lock_level"
		/**
		 * Number of random salt bytes savePin generates for each PIN.
		 */
		private const val SALT_BYTES = 16

		@JvmStatic
		@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
		public fun deriveKey(pin: String, salt: ByteArray): ByteArray {
			// 120000 iterations with a 256-bit output give a 32-byte hash; checking a PIN must
			// reuse the stored salt and these same parameters.
			val spec = PBEKeySpec(pin.toCharArray(), salt, 120000, 256)
			return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
		}

		// Milliseconds since the stored background time, or null when none is stored.
		@JvmStatic
		public fun backgroundElapsedMillis(controller: AppController): Long? {
			val currentTimeMillis = System.currentTimeMillis()
			val backgroundAt = controller.prefs.getLong(KEY_BACKGROUND_AT, 0L).takeIf { it > 0L }
			if (backgroundAt != null) {
				val elapsed = currentTimeMillis - backgroundAt
				// A stored time later than now is clamped to 0; e.g. stored 5000 and now 3000
				// gives 0, while now 8000 gives 3000.
				return if (elapsed >= 0L) elapsed else 0L
			}
			return null
		}

		// Visits the nodes of kind 0x100 in an idle, attached node, then repeats for every child.
		@JvmStatic
		public fun updateNodeTree(node: K_2) {
			val state = node.z0.d
			var index = 0
			// Only nodes that are idle, not q or r, without I0 and with I() true are scanned; the
			// children below are walked in every case.
			if (state == F_2.Idle && !node.q() && !node.r() && !node.I0 && node.I()) {
				var head: e1.q_2? = node.y0.f_2 as e1.q_2
				// When the head's W lacks bit 0x100, the chain is not scanned.
				if ((head.W and 0x100) != 0) {
					while (head != null) {
						if ((head.V and 0x100) != 0) {
							var current: e1.q_2? = head
							var stack: U0.e_2? = null
							// A depth-first walk without recursion: a single matching child
							// continues the walk directly, while several are pushed on a stack
							// that D1.f.f takes the next node from.
							while (current != null) {
								if (current is D1.p_2) {
									current.o0(D1.f.t(current, 256))
								} else if ((current.V and 0x100) != 0 && current is D1.m_2) {
									var child: e1.q_2? = current.i0
									var count = 0
									while (child != null) {
										if ((child.V and 0x100) != 0) {
											// E.g. children A, B and C all with the bit: A becomes
											// current, then B pushes A and B, and C pushes C.
											if (++count == 1) {
												current = child
											} else {
												if (stack == null) {
													stack = U0.e_2(arrayOfNulls<e1.q_2>(16))
												}
												if (current != null) {
													stack.b(current)
													current = null
												}
												stack.b(child)
											}
										}
										child = child.Y
									}
									if (count == 1) {
										continue
									}
								}
								current = D1.f.f(stack)
							}
						}
						// Stops at the first chain node whose W lacks the bit.
						if ((head.W and 0x100) == 0) {
							break
						}
						head = head.Y
					}
				}
			}
			// H0 is cleared on every node reached, whether or not it was scanned.
			node.H0 = false
			val children = node.z()
			val items = children.T
			val size = children.V
			while (index < size) {
				// Recursion goes one level per tree level, so the stack depth follows the tree
				// depth.
				updateNodeTree(items[index] as K_2)
				index++
			}
		}
	}
}
