/*
 * Acts as a single callback whose behaviour depends on `kind`, which the constructor chooses. Kind
 * 0 fills a lazy grid with a header and keyed items. Kind 1 consumes face-detection results for a
 * liveness check, keeping its progress in counters on the `ImageAnalyzer` and publishing a
 * `LivenessUiState` through `pending` on every frame. Kind 3 and every other kind fill a lazy list
 * with sections chosen by `mode`. `state` and `payload` are stored as `Any` and cast back inside
 * `invoke`, so the constructor used must match the branch its kind selects.
 */
package app.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.camera.FrameInfo
import app.ui.ItemKeys
import com.google.mlkit.vision.face.Face

class ScreenContentBuilder : Function1<Any, Unit> {
    /**
     * Selects the branch in invoke: the list constructor fixes 0, the analyzer constructor 1 and
     * the request constructor 3, while the general constructor accepts any value.
     */
    val kind: Int
    /**
     * Holds the grid span or section layout value for the UI kinds, but the rotation in degrees
     * for kind 1.
     */
    val mode: Int
    /**
     * Cast in invoke to the type its branch expects, so a value of another type throws
     * ClassCastException there.
     */
    val payload: Any
    val state: Any

    constructor(mode: Int, viewModel: AccountViewModel, payload: Any, kind: Int) {
        this.kind = kind
        this.mode = mode
        this.state = viewModel
        this.payload = payload
    }

    constructor(mode: Int, viewModel: AccountViewModel, request: String) {
        this.kind = 3
        this.mode = mode
        this.payload = request
        this.state = viewModel
    }

    constructor(mode: Int, viewModel: AccountViewModel, items: List<*>) {
        this.kind = 0
        this.payload = items
        this.mode = mode
        this.state = viewModel
    }

    /**
     * Puts the rotation into mode, the frame into state and the analyzer into payload, which is
     * the layout the kind 1 branch reads.
     */
    constructor(analyzer: ImageAnalyzer, frame: FrameInfo, rotation: Int) {
        this.kind = 1
        this.payload = analyzer
        this.state = frame
        this.mode = rotation
    }

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val owner = p1 as LazyGridScope
                val viewModel = state as AccountViewModel
                val items = payload as List<*>
                // The header item spans according to GridHeaderSpan(mode), and each list element
                // then becomes a grid item keyed through ItemKeys(6).
                owner.item(span = GridHeaderSpan(mode)) {
                    GridHeader(0, viewModel, items)
                }
                owner.items(items, key = ItemKeys(6)) { item ->
                    AccountItemContent(4, viewModel, item)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val faces = p1 as List<Face>
                val frame = state as FrameInfo
                val format = payload as ImageAnalyzer
                // Both no face and several faces reset steadyFrames, so the steady-frame count
                // must start again from zero, and the prompt tells the two cases apart.
                if (faces.size != 1) {
                    format.steadyFrames = 0
                    format.pending.invoke(
                        LivenessUiState(
                            format.processing,
                            format.seen.toSet(),
                            if (faces.isEmpty()) "Position your face inside the circle" else "Only one face should be visible",
                        ),
                    )
                } else {
                    val face = faces.first()
                    // Frame axes swap when the image is rotated by 90 or 270 degrees
                    val rotation = mode % 180
                    // For a 640x480 frame at rotation 270, mode % 180 is 90, so width becomes 480
                    // and height 640, matching the upright image the face box refers to.
                    val width = if (rotation == 0) frame.width.toFloat() else frame.height.toFloat()
                    val height = if (rotation == 0) frame.height.toFloat() else frame.width.toFloat()
                    // Position and size are fractions of the frame, so a box centred at x 240 in a
                    // width of 480 gives 0.5, which lies inside 0.30..0.70.
                    val left = face.boundingBox.exactCenterX() / width
                    val top = face.boundingBox.exactCenterY() / height
                    val size = face.boundingBox.width() / width
                    // Any one value outside its range resets the steady count, so the face must
                    // stay framed for the whole run of steady frames.
                    if (left !in 0.30f..0.70f || top !in 0.26f..0.74f || size !in 0.24f..0.72f) {
                        format.steadyFrames = 0
                        format.pending.invoke(
                            LivenessUiState(
                                format.processing,
                                format.seen.toSet(),
                                "Centre your face and adjust the distance",
                            ),
                        )
                    } else {
                        if (!format.processing) {
                            // A frame is steady when yaw and pitch are both under 8 degrees, and
                            // any unsteady frame sets the count back to zero.
                            val steady = Math.abs(face.headEulerAngleY) < 8f && Math.abs(face.headEulerAngleX) < 8f
                            format.steadyFrames = if (steady) format.steadyFrames + 1 else 0
                            // Four steady frames in a row switch processing on, and the message
                            // below reads the updated flag, so that same frame already prompts
                            // head movement.
                            if (format.steadyFrames >= 4) format.processing = true
                            format.pending.invoke(
                                LivenessUiState(
                                    format.processing,
                                    format.seen.toSet(),
                                    if (format.processing) "Slowly move your head" else "Look straight at the camera",
                                ),
                            )
                        } else {
                            // Yaw is tested before pitch, so a face at yaw 15 and pitch 12 counts
                            // as RIGHT only, and angles below 14 yaw and 11 pitch give no
                            // direction.
                            val headDirection = when {
                                face.headEulerAngleY >= 14f -> LivenessDirection.RIGHT
                                face.headEulerAngleY <= -14f -> LivenessDirection.LEFT
                                face.headEulerAngleX >= 11f -> LivenessDirection.UP
                                face.headEulerAngleX <= -11f -> LivenessDirection.DOWN
                                else -> null
                            }
                            // A direction counts once it has been held for three frames in a row
                            if (headDirection == null || headDirection in format.seen) {
                                // A neutral pose or an already collected direction breaks the
                                // current run, so held frames must be consecutive.
                                format.candidateDirection = null
                                format.candidateFrames = 0
                            } else if (format.candidateDirection == headDirection) {
                                // A direction first seen sets the count to 1, and two more
                                // matching frames bring it to 3, which adds it to seen and clears
                                // the candidate.
                                format.candidateFrames++
                                if (format.candidateFrames >= 3) {
                                    format.seen.add(headDirection)
                                    format.candidateDirection = null
                                    format.candidateFrames = 0
                                }
                            } else {
                                format.candidateDirection = headDirection
                                format.candidateFrames = 1
                            }
                            // Reports processing as true outright, and calls the scan complete
                            // once all four directions are in seen.
                            format.pending.invoke(
                                LivenessUiState(
                                    true,
                                    format.seen.toSet(),
                                    if (format.seen.size == 4) "Scan complete" else "Slowly move your head",
                                ),
                            )
                        }
                    }
                }
            }
            2 -> {
                val owner = p1 as LazyListScope
                val viewModel = state as AccountViewModel
                val draft = payload as ConfigProvider
                // Puts a section header first, then form rows by mode: mode 1 adds three rows plus
                // AccountItems 2, mode 2 five rows plus a payment block, and any other mode one
                // row plus AccountItems 1.
                owner.item { SectionHeader(viewModel, mode, 2) }
                when (mode) {
                    1 -> {
                        owner.item { BankCardFormItems(draft, 3)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 4)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 5)(this, currentComposer, 0) }
                        owner.item { AccountItems(viewModel, 2)(this) }
                    }
                    2 -> {
                        owner.item { BankCardFormItems(draft, 6)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 7)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 8)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 9)(this, currentComposer, 0) }
                        owner.item { BankCardFormItems(draft, 0)(this, currentComposer, 0) }
                        owner.item { PaymentContentBlock(viewModel, draft, 3).Content() }
                    }
                    else -> {
                        owner.item { BankCardFormItems(draft, 2)(this, currentComposer, 0) }
                        owner.item { AccountItems(viewModel, 1)(this) }
                    }
                }
            }
            3 -> {
                val owner = p1 as LazyListScope
                val viewModel = state as AccountViewModel
                val request = payload as String
                // The request string and mode feed only the intake header, and the view model
                // supplies the remaining two items.
                owner.item { IntakeHeader(request, mode) }
                owner.item { AccountItems(viewModel, 9)(this) }
                owner.item { SectionHeader(mode, viewModel, 3) }
            }
            else -> {
                val owner = p1 as LazyListScope
                val viewModel = state as AccountViewModel
                // Mode 1 lists fixed topics, mode 2 shows three error items, and any other mode
                // shows an error item, a form block and the attachments.
                owner.item { SectionHeader(viewModel, mode, 4) }
                when (mode) {
                    1 -> {
                        val topics = listOf("Account access", "Transfers", "Card & limits", "KYC / verification", "AML / account review", "Other")
                        // The topics are passed without keys, so each is identified by its
                        // position in the list.
                        owner.items(topics) { topic ->
                            AccountItemContent(8, viewModel, topic)
                        }
                        owner.item { ErrorItems(viewModel, 0) }
                    }
                    2 -> {
                        owner.item { ErrorItems(viewModel, 2) }
                        owner.item { ErrorItems(viewModel, 3) }
                        owner.item { ErrorItems(viewModel, 4) }
                    }
                    else -> {
                        owner.item { ErrorItems(viewModel, 6) }
                        // payload is read as ConfigProvider only here. Modes 1 and 2 never use
                        // it.
                        val form = payload as ConfigProvider
                        owner.item { PaymentContentBlock(11, form, viewModel).Content() }
                        // Keys the attachments through ItemKeys(25) so that each row keeps its
                        // identity when the list changes.
                        owner.items(viewModel.attachments, key = ItemKeys(25)) { entry ->
                            AccountItemContent(9, viewModel, entry)
                        }
                        owner.item { AccountItems(viewModel, 29)(this) }
                    }
                }
            }
        }
    }
}
