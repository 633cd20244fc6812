/*
 * Holds seven untyped slots whose meaning depends on variant, which each constructor fixes.
 * Variant 0 fills them with mutable form states, and accountType reads the first of these. Variant
 * 1 stores a source and k1.c_2.e, variant 4 stores video encoder inputs and variant 6 stores
 * providers. get builds an encoder configuration for variant 4; for any other variant it calls
 * y3.i with values pulled from the providers. build reads the slots as resolution and frame-rate
 * settings, so they must be assigned directly before it is called. The companion adds and removes
 * text-action menu items.
 */
package app.account

import android.content.Context
import android.os.Build
import android.util.Range
import android.util.Size
import android.view.Menu
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.Executor

/** Shared holder: [variant] selects which slots are filled and what [get] builds from them. */
class ConfigProvider : r2.c_2, u3.b_2 {
  @JvmField val variant: Int
  @JvmField var first: Any? = null
  @JvmField var second: Any? = null
  @JvmField var third: Any? = null
  @JvmField var fourth: Any? = null
  @JvmField var fifth: Any? = null
  @JvmField var sixth: Any? = null
  @JvmField var seventh: Any? = null

  constructor(variant: Int) {
    this.variant = variant
  }

  /**
   * Variant 1 sets only the first two slots and leaves the rest null.
   */
  constructor(source: A5.f?) {
    variant = 1
    val defaultValue = k1.c_2.e
    first = source
    second = defaultValue
    third = null
    fourth = null
    fifth = null
    sixth = null
    seventh = null
  }

  /**
   * Variant 4 stores its inputs in the order get reads them back: mime type, timebase, spec, size,
   * profile, dynamic range, frame-rate range.
   */
  constructor(
    mimeType: String?,
    inputTimebase: M.W0_2,
    videoSpec: d0.Z_2,
    surfaceSize: Size,
    videoProfile: M.j_2,
    dynamicRange: G.C_2,
    expectedFrameRateRange: Range<*>
  ) {
    variant = 4
    first = mimeType
    second = inputTimebase
    third = videoSpec
    fourth = surfaceSize
    fifth = videoProfile
    sixth = dynamicRange
    seventh = expectedFrameRateRange
  }

  /**
   * Variant 6: each provider is asked for its value on every get call, not once here.
   */
  constructor(
    contextHolder: W0.e_2?,
    registryProvider: C4.a_2?,
    storeProvider: C4.a_2?,
    schedulerProvider: m2.b_2?,
    executorProvider: C4.a_2?,
    guardProvider: C4.a_2?,
    metricsProvider: C4.a_2?
  ) {
    variant = 6
    first = contextHolder
    second = registryProvider
    third = storeProvider
    fourth = schedulerProvider
    fifth = executorProvider
    sixth = guardProvider
    seventh = metricsProvider
  }

  /**
   * Variant 0 wraps each starting value with mutableStateOf. accountType() later reads the first slot's
   * value.
   */
  constructor() {
    variant = 0
    first = mutableStateOf("personal")
    second = mutableStateOf("EUR")
    third = mutableStateOf("")
    fourth = mutableStateOf("Medium (10\u201350 transfers)")
    fifth = mutableStateOf("")
    sixth = mutableStateOf("")
    seventh = mutableStateOf("")
  }

  /** Builds the spec from the slots; every slot but the sixth is required. */
  fun build(): M.n_2 {
    // Collects the name of every missing required slot, each with a leading space. With first and
    // fourth null, the message reads "Missing required properties: resolution sessionType". A slot
    // that holds a value of another type makes its cast throw instead.
    var missing = if ((first as Size?) == null) " resolution" else ""
    if ((second as Size?) == null) {
      missing += " originalConfiguredResolution"
    }
    if ((third as G.C_2?) == null) {
      missing += " dynamicRange"
    }
    if ((fourth as Int?) == null) {
      missing += " sessionType"
    }
    if ((fifth as Range<*>?) == null) {
      missing += " expectedFrameRateRange"
    }
    if ((seventh as Boolean?) == null) {
      missing += " zslDisabled"
    }
    if (missing.isNotEmpty()) {
      throw IllegalStateException("Missing required properties:" + missing)
    }
    return M.n_2(
      first as Size?,
      second as Size?,
      third as G.C_2?,
      fourth as Int?,
      fifth as Range<*>?,
      sixth as M.W_2?,
      seventh as Boolean?
    )
  }

  /**
   * Works only when first holds a State. Any other value makes the cast throw.
   */
  fun accountType(): String? = (first as State<Any?>).value as String?

  override fun get(): Any? {
    when (variant) {
      4 -> {
        val profileTable = i0.e_2.a
        val frameRateRange = seventh as Range<*>
        val videoSpec = third as d0.Z_2
        // Derives the frame rates from the spec and the expected range in the seventh slot. a is
        // logged as the capture rate and b as the encode rate.
        val frameRates = i0.e_2.b(videoSpec, frameRateRange)
        val captureFrameRate = frameRates.a
        val encodeFrameRate = frameRates.b
        Y3.Z1_2.a(
          "VidEncVdPrflRslvr",
          "Resolved VIDEO frame rates: Capture frame rate = " + captureFrameRate + "fps. Encode frame rate = " + encodeFrameRate +
            "fps."
        )
        Y3.Z1_2.a("VidEncVdPrflRslvr", "Using resolved VIDEO bitrate from EncoderProfiles")
        val profile = fifth as M.j_2
        val profileBitrate = profile.c
        val bitDepth = (sixth as G.C_2).b
        val size = fourth as Size
        val width = size.width
        val height = size.height
        val profileWidth = profile.e
        val profileHeight = profile.f
        // The bitrate is computed by i0.e_2.d from the profile's bitrate, the dynamic range's bit
        // depth, the encode frame rate, and the surface width and height beside the profile's own
        // width and height.
        val bitrate = i0.e_2.d(
          profileBitrate,
          bitDepth,
          profile.h,
          frameRates.b,
          profile.d,
          width,
          profileWidth,
          height,
          profileHeight
        )
        val codecProfile = profile.g
        val mimeType = first as String?
        val dataSpace = i0.e_2.a(mimeType, codecProfile)
        val builder = j0.c_2.d()
        builder.a = mimeType
        // A missing timebase fails with a named NullPointerException before the builder is
        // finished.
        val inputTimebase = second as M.W0_2?
        if (inputTimebase == null) {
          throw NullPointerException("Null inputTimebase")
        }
        builder.c = inputTimebase
        if (size == null) {
          throw NullPointerException("Null resolution")
        }
        builder.d = size
        builder.j = bitrate
        builder.g = captureFrameRate
        builder.h = encodeFrameRate
        builder.b = codecProfile
        builder.f = dataSpace
        return builder.a()
      }
      else -> {
        // This branch is taken for every variant other than 4, and its casts assume the slot types
        // that variant 6 stores.
        val context = (first as W0.e_2).T as Context?
        val registry = (second as C4.a_2).get() as t3.f?
        val eventStore = (third as C4.a_2).get() as z3.d_2?
        val scheduler = (fourth as m2.b_2).get() as y3.c_2?
        val executor = (fifth as C4.a_2).get() as Executor?
        val guard = (sixth as C4.a_2).get() as A3.c_2?
        val clock = r4.a_2()
        val uptimeSource = X3.w_2(2)
        val metricsStore = (seventh as C4.a_2).get() as z3.c_2?
        return y3.i(context, registry, eventStore, scheduler, executor, guard, clock, uptimeSource, metricsStore)
      }
    }
  }

  companion object {
    @JvmStatic
    fun addMenuItem(menu: Menu, option: G1.b_2) {
      // The title resource follows the option's ordinal; an ordinal above 4 throws D4.d_2.
      val titleRes: Int = when (option.ordinal) {
        0 -> android.R.string.copy
        1 -> android.R.string.paste
        2 -> android.R.string.cut
        3 -> android.R.string.selectAll
        // Up to API level 26, an app resource id replaces the platform autofill string.
        4 -> if (Build.VERSION.SDK_INT <= 26) 2131755037 else android.R.string.autofill
        else -> throw D4.d_2()
      }
      val order = option.U
      // Items go into group 0, with option.T as the id and option.U as the order. Show-as-action
      // value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
      menu.add(0, option.T, order, titleRes).setShowAsAction(1)
    }

    /** Adds the item when an action is present, removes it when the action is gone. */
    @JvmStatic
    fun updateMenuItem(menu: Menu, option: G1.b_2, action:  (() -> Any?)?) {
      val itemId = option.T
      // Each branch checks the menu first, so repeated calls neither add a duplicate item nor try
      // to remove a missing one. If an action is present and the item is already shown, the menu
      // stays unchanged.
      if (action != null && menu.findItem(itemId) == null) {
        addMenuItem(menu, option)
        return
      }
      if (action == null && menu.findItem(itemId) != null) {
        menu.removeItem(itemId)
      }
    }
  }
}
