/*
 * The small building blocks the account screens share: buttons, banners, icons, cards, headers,
 * text fields and status pills, each a thin Material 3 wrapper on AppTheme colours and shapes.
 * Most have a composable form with defaults plus one or more positional overloads taking a
 * Composer, changed flags and a default mask. These overloads decode the mask with given, turn
 * packed colours back with packedColor and content objects into lambdas with columnContent, then
 * call the composable form inside composer.content. Aliases such as ActionButton, ButtonWidget,
 * BankCard and StatusChip only forward. The one shared state is noticesOnScreen, which
 * NoticeBanner fills and empties.
 */
package app.account

import S0.content
import S0.restartable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.ui.focus.onFocusEvent
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The shared screen pieces that the screens call without a holder. A function that takes a
// composer, its changed flags and its default mask is the same piece as lowered code calls it: a
// parameter whose default bit is set takes its default, a colour comes as its packed Long value
// and a size in dp as a plain number.

/** Whether the lowered caller passed parameter [bit] itself rather than leaving its default. */
internal fun Int.given(bit: Int) = this and (1 shl bit) == 0

/** A colour as lowered code passes it; 0 stands for the default. */
internal fun packedColor(packed: Long, default: Color) = if (packed == 0L) default else Color(packed.toULong())

/**
 * Held once for every columnContent call. The unchecked cast only names the type arguments that
 * adapted blocks are invoked with.
 */
@Suppress("UNCHECKED_CAST")
private val columnBlock = Function3::class.java as Class<Function3<ColumnScope, Composer, Int, Any?>>

/**
 * Column content that lowered code hands over as an object: a composable lambda, which is every
 * FunctionN at once, or a class with the same invoke. Class.cast checks only the interface.
 */
internal fun columnContent(content: Any): @Composable ColumnScope.() -> Unit {
    // Casting up front means an object that is not a Function3 fails here, when the content is
    // built, instead of inside the card.
    val block = columnBlock.cast(content)
    // The adapted block is invoked with the current composer and no changed flags.
    return { block(this, currentComposer, 0) }
}

/** A label on the left and its value on the right, as in the detail, review and summary cards. */
@Composable
fun InfoRow(key: String, value: String, labelColor: Color = AppTheme.colorPrimaryVariant, valueColor: Color = AppTheme.colorPrimary) {
    // The label takes 45% of the width and the value 55%, aligned to the end, so a long value
    // wraps within its share instead of pushing the label aside.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(key, Modifier.weight(0.45f), color = labelColor, style = MaterialTheme.typography.bodyMedium)
        Text(
            value, Modifier.weight(0.55f), color = valueColor, style = MaterialTheme.typography.bodyMedium,
            fontWeight = FontWeight.Medium, textAlign = TextAlign.End,
        )
    }
}

/**
 * Both profileRow and SummaryRow draw a plain InfoRow with its default colours.
 */
fun profileRow(label: String, value: String, composer: Composer, changed: Int) = composer.content { InfoRow(label, value) }

fun SummaryRow(label: String, value: String, composer: Composer, changed: Int) = composer.content { InfoRow(label, value) }

/** The screen's main action: a filled button with an optional leading icon. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, icon: Int? = null) {
    // The click lambda drops whatever onClick returns, so callers can pass functions with any
    // result. The minimum height keeps the button at 48dp or more.
    Button({ onClick() }, modifier.heightIn(min = 48.dp), enabled, shape = AppTheme.Shapes.medium) { ButtonLabel(text, icon) }
}

/** The same button for the callers that name its icon iconRes. */
@Composable
fun PrimaryButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, iconRes: Int) =
    PrimaryButton(text, onClick, modifier, enabled, icon = iconRes)

@JvmName("PrimaryButtonLowered")
fun PrimaryButton(
    text: String, onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, icon: Int?, composer: Composer, changed: Int, default: Int,
) = composer.content {
    // When bit 3 of the default mask is set, enabled is taken as true whatever was passed; when
    // bit 4 is set, the icon is dropped. A mask of 24 (bits 3 and 4) gives an enabled button with
    // no icon, while 0 keeps both passed values.
    PrimaryButton(text, onClick, modifier ?: Modifier, !default.given(3) || enabled, if (default.given(4)) icon else null)
}

/** A side action: an outlined button with an optional leading icon. */
@Composable
fun SecondaryButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, icon: Int? = null) {
    // Unlike PrimaryButton it has no enabled flag, so it is always clickable.
    OutlinedButton({ onClick() }, modifier.heightIn(min = 48.dp), shape = AppTheme.Shapes.medium) { ButtonLabel(text, icon) }
}

/**
 * ActionButton and the first ButtonWidget are aliases of PrimaryButton with the same defaults.
 */
@Composable
fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, icon: Int? = null) =
    PrimaryButton(text, onClick, modifier, enabled, icon)

@Composable
fun ActionButton(text: String, onClick: () -> Any?, modifier: Modifier, icon: Int) = PrimaryButton(text, onClick, modifier, icon = icon)

@Composable
fun ButtonWidget(text: String, onClick: () -> Any?, modifier: Modifier = Modifier, enabled: Boolean = true, icon: Int? = null) =
    PrimaryButton(text, onClick, modifier, enabled, icon)

/** A filled button whose label is drawn by [label]. */
@Composable
fun ButtonWidget(action: () -> Any?, label: @Composable RowScope.() -> Unit) {
    // Always fills the width. The label lambda replaces ButtonLabel, so no icon slot or label
    // style is applied for the caller.
    Button({ action() }, Modifier.fillMaxWidth(), shape = AppTheme.Shapes.medium, content = label)
}

@Composable
internal fun RowScope.ButtonLabel(text: String, icon: Int?) {
    // The icon and its 8dp gap are drawn only when a resource is given, so a label without one is
    // the text alone.
    if (icon != null) {
        Icon(painterResource(icon), null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
    }
    Text(text, style = MaterialTheme.typography.labelLarge)
}

/** A tinted message with an optional title and a dismiss button; nothing when the message is null or blank. */
@Composable
internal fun Banner(message: String?, color: Color, onDismiss: (() -> Any?)? = null, title: String? = null, modifier: Modifier = Modifier) {
    // Null, empty and whitespace-only messages draw nothing, so callers can pass their message
    // state as it is.
    if (message.isNullOrBlank()) return
    // The background is the given colour at 10% opacity, while text and icons use it at full
    // strength.
    Surface(modifier.fillMaxWidth(), shape = AppTheme.Shapes.medium, color = color.copy(alpha = 0.1f), contentColor = color) {
        Row(Modifier.padding(horizontal = 14.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                if (title != null) Text(title, style = MaterialTheme.typography.titleMedium)
                Text(message, style = MaterialTheme.typography.bodyMedium)
            }
            if (onDismiss != null) {
                // The dismiss button appears only when a dismiss action is given; its icon is the
                // shared content held under ProviderKeys.lambdaTwo.
                IconButton({ onDismiss() }) { LoweredContent(ProviderKeys.lambdaTwo) }
            }
        }
    }
}

@Composable
fun ErrorBanner(message: String?, onDismiss: (() -> Any?)? = null) = Banner(message, AppTheme.colorError, onDismiss)

/** The notices that a screen's own banner shows now: the shell's NoticeHost leaves those to it. */
internal val noticesOnScreen = mutableStateListOf<String>()

@Composable
fun NoticeBanner(message: String?, onDismiss: (() -> Any?)? = null) {
    // The message is registered only while this banner shows it, and only when it can be
    // dismissed. The effect is keyed on the message, so a new message removes the old one first.
    // The list keeps duplicates and -= removes one entry, so two banners with the same text each
    // add and remove their own.
    if (message != null && onDismiss != null) DisposableEffect(message) { noticesOnScreen += message; onDispose { noticesOnScreen -= message } }
    Banner(message, AppTheme.colorPrimary, onDismiss)
}

/** A warning that a form's input can't go on as it is. */
@Composable
fun MessageText(current: String, modifier: Modifier = Modifier) = Banner(current, AppTheme.colorWarning, modifier = modifier)

/** A drawable resource as an icon; without a tint it takes the content colour. */
@Composable
fun AppIcon(icon: Int, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painterResource(icon), contentDescription, modifier, tint)

/**
 * A tint of 0 stands for no tint and falls back to the content colour, as the composable form's
 * default does.
 */
@JvmName("AppIconLowered")
fun AppIcon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    composer.content { AppIcon(icon, contentDescription, modifier ?: Modifier, packedColor(tint, LocalContentColor.current)) }

@Composable
fun TintedIcon(icon: Int, contentDescription: String?, modifier: Modifier, tint: Color) = AppIcon(icon, contentDescription, modifier, tint)

@Composable
fun DrawableIcon(icon: Int, contentDescription: String?, modifier: Modifier, tint: Color) = AppIcon(icon, contentDescription, modifier, tint)

fun icon(icon: Int, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    AppIcon(icon, contentDescription, modifier, tint, composer, changed, default)

/** An icon in a round tinted badge. */
@Composable
fun IconBadge(
    iconRes: Int, modifier: Modifier = Modifier, tint: Color = AppTheme.colorPrimary, containerColor: Color = AppTheme.colorAccent,
    size: Dp = 36.dp, iconSize: Dp = 18.dp,
) {
    // The badge is a circle in the container colour, 36dp by default, with the icon centred at
    // iconSize, 18dp by default.
    Box(modifier.size(size).background(containerColor, CircleShape), contentAlignment = Alignment.Center) {
        AppIcon(iconRes, null, Modifier.size(iconSize), tint)
    }
}

@JvmName("IconBadgeLowered")
fun IconBadge(
    iconRes: Int, modifier: Modifier?, tint: Long, containerColor: Long, size: Float, iconSize: Float, composer: Composer, changed: Int, default: Int,
) = composer.content {
    IconBadge(
        iconRes, modifier ?: Modifier, packedColor(tint, AppTheme.colorPrimary), packedColor(containerColor, AppTheme.colorAccent),
        if (default.given(4)) size.dp else 36.dp, if (default.given(5)) iconSize.dp else 18.dp,
    )
}

/** A white rounded card whose content is laid out in a column. */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(16.dp), spacing: Dp = 10.dp,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The card always fills the width with a white container, so the passed modifier can only add
    // to that.
    Card(modifier.fillMaxWidth(), AppTheme.Shapes.large, CardDefaults.cardColors(containerColor = AppTheme.colorWhite)) {
        Column(Modifier.padding(contentPadding), verticalArrangement = Arrangement.spacedBy(spacing), content = content)
    }
}

/** The card as lowered code calls it; [titleContent] is its composable column content. */
@JvmName("ContentCardLowered")
fun ContentCard(
    modifier: Modifier?, contentPadding: PaddingValues?, divider: Dp?, titleContent: Any, composer: Composer, changed: Int, default: Int,
) = composer.content {
    // Missing padding and spacing fall back to 16dp and 10dp, the composable form's defaults; here
    // the spacing arrives as divider.
    ContentCard(modifier ?: Modifier, contentPadding ?: PaddingValues(16.dp), divider ?: 10.dp, columnContent(titleContent))
}

@Composable
fun BankCard(
    modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(16.dp), spacing: Dp = 10.dp,
    content: @Composable ColumnScope.() -> Unit,
) = ContentCard(modifier, contentPadding, spacing, content)

/** The card for the callers that name its content padding padding. */
@Composable
fun BankCard(padding: PaddingValues, spacing: Dp, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) =
    ContentCard(modifier, padding, spacing, content)

/**
 * Forwards to the positional ContentCard, so every BankCard is laid out exactly as a ContentCard.
 */
@JvmName("BankCardLowered")
fun BankCard(modifier: Modifier?, contentPadding: PaddingValues?, spacing: Dp?, content: Any, composer: Composer, changed: Int, default: Int) =
    ContentCard(modifier, contentPadding, spacing, content, composer, changed, default)

/** The card drawn with this composer; [content] is its composable column lambda object. */
fun Composer.BankCard(modifier: Modifier? = null, content: Any) =
    this.content { ContentCard(modifier ?: Modifier, content = columnContent(content)) }

/** A card saying that a list has nothing to show yet. */
@Composable
fun EmptyCard(message: String, modifier: Modifier? = null, drawableId: Int? = null) {
    // The modifier goes to the card, and the message and optional icon are centred in an inner
    // column with 12dp above and below.
    ContentCard(modifier ?: Modifier) {
        Column(Modifier.fillMaxWidth().padding(vertical = 12.dp), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
            if (drawableId != null) AppIcon(drawableId, null, Modifier.size(28.dp), AppTheme.colorPrimaryVariant)
            Text(message, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        }
    }
}

@Composable
fun EmptyMessage(message: String) = EmptyCard(message)

/**
 * The icon resource is not nullable here, so the card always shows an icon.
 */
fun NoDataText(text: String, modifier: Modifier?, iconRes: Int, composer: Composer, changed: Int) =
    composer.content { EmptyCard(text, modifier, iconRes) }

/** A section's title, with an optional action on its right. */
@Composable
fun SectionHeader(title: String, actionLabel: String? = null, onAction: (() -> Any?)? = null) {
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f), color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
        // The action shows only when both a label and a handler are given; either one alone draws
        // the title by itself.
        if (actionLabel != null && onAction != null) TextButton({ onAction() }) { Text(actionLabel) }
    }
}

/** The header as lowered code calls it, with the flags first and the texts after the composer. */
fun SectionHeader(changed: Int, default: Int, onAction: (() -> Any?)?, composer: Composer, title: String, actionLabel: String?) =
    composer.content { SectionHeader(title, actionLabel, onAction) }

/** Step [step] of a [stepCount]-step form: its progress, title and what the step asks for. */
@Composable
fun StepHeader(step: Int, stepCount: Int, title: String, subtitle: String) = StepHeader(step, stepCount, title, subtitle, currentComposer, 0)

/** The step header as lowered code draws it, restarted by TitleContentLambda. */
@JvmName("StepHeaderLowered")
fun StepHeader(step: Int, stepCount: Int, title: String, subtitle: String, composer: Composer, changed: Int) =
    composer.restartable(-1739419950, TitleContentLambda(step, stepCount, changed, title, subtitle)) { StepHeaderBody(step, stepCount, title, subtitle) }

@Composable
private fun StepHeaderBody(step: Int, stepCount: Int, title: String, subtitle: String) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Step $step of $stepCount", color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.labelMedium)
        // Progress is the step clamped to 0..stepCount, divided by stepCount: step 2 of 4 fills
        // half, and a step past the last still shows full.
        LinearProgressIndicator({ step.coerceIn(0, stepCount).toFloat() / stepCount }, Modifier.fillMaxWidth())
        Text(title, color = AppTheme.colorPrimary, style = MaterialTheme.typography.headlineMedium)
        Text(subtitle, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodyMedium)
    }
}

/** A labelled text field; [supportingText] shows under it, in the error colour when [isError]. */
@Composable
fun FormTextField(
    value: String, onValueChange: (String) -> Any?, label: String, modifier: Modifier = Modifier, singleLine: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None, leadingIcon: (@Composable () -> Unit)? = null,
    readOnly: Boolean = false, isError: Boolean = false, supportingText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, keyboardActions: KeyboardActions = KeyboardActions.Default,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // A field that takes the focus comes into view once the keyboard has made room (DelayedRefreshContinuation).
    val requester = remember { BringIntoViewRequester() }
    val scope = rememberCoroutineScope()
    // Only gaining focus launches the job, on the scope remembered for this field, so it is
    // cancelled if the field leaves composition.
    val inView = modifier.fillMaxWidth().bringIntoViewRequester(requester).onFocusEvent { if (it.isFocused) scope.launch(block = DelayedRefreshContinuation(requester)) }
    // The change lambda drops onValueChange's result. The supporting text is wrapped into a slot
    // only when present; otherwise null is passed.
    OutlinedTextField(
        value, { onValueChange(it) }, inView, readOnly = readOnly, label = { Text(label) }, leadingIcon = leadingIcon, trailingIcon = trailingIcon,
        supportingText = supportingText?.let { { Text(it) } }, isError = isError, visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = singleLine, shape = AppTheme.Shapes.medium,
    )
}

/**
 * A set bit 4 in the default mask makes the field single-line whatever was passed. A null value,
 * modifier, transformation or keyboard setting falls back to empty text and the defaults, and
 * leadingIcon is cast to a composable lambda unchecked.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("FormTextFieldLowered")
fun FormTextField(
    value: String?, onValueChange: (String) -> Any?, label: String, modifier: Modifier?, singleLine: Boolean,
    visualTransformation: VisualTransformation?, leadingIcon: Any?, readOnly: Boolean, isError: Boolean, supportingText: String?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = composer.content {
    FormTextField(
        value.orEmpty(), onValueChange, label, modifier ?: Modifier, !default.given(4) || singleLine,
        visualTransformation ?: VisualTransformation.None, leadingIcon as (@Composable () -> Unit)?, readOnly, isError, supportingText,
        keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default,
    )
}

/**
 * Only the value, handler, label and modifier are passed on; everything else uses FormTextField's
 * defaults, so the field is single-line.
 */
fun LabeledTextField(value: String?, onValueChange: (String) -> Any?, label: String, modifier: Modifier?, composer: Composer, changed: Int) =
    composer.content { FormTextField(value.orEmpty(), onValueChange, label, modifier ?: Modifier) }

/** A row that opens a settings page, drawn by its restart lambda (ArgumentAction 1, which localizes the texts). */
@Composable
fun SettingsRow(icon: Int, title: String, subtitle: String, onClick: () -> Any?) = ArgumentAction(title, subtitle, icon, onClick, 0, 1)(currentComposer, 0)

/** A row that opens a settings page: icon, title, what the page holds and an arrow. */
@Composable
fun SettingsRowBody(icon: Int, title: String, subtitle: String, onClick: () -> Any?) {
    // The whole row is the click target, and the padding comes after clickable, so the touch area
    // includes it.
    Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        IconBadge(icon)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(title, color = AppTheme.colorPrimary, style = MaterialTheme.typography.titleMedium)
            Text(subtitle, color = AppTheme.colorPrimaryVariant, style = MaterialTheme.typography.bodySmall)
        }
        AppIcon(R.drawable.ic_arrow_forward, null, Modifier.size(18.dp), AppTheme.colorPrimaryVariant)
    }
}

/** A status as a small pill: green when done, red when refused or failed, amber while it waits; its restart lambda (LabelContentLambda 1) draws it again. */
@Composable
@NonRestartableComposable
fun StatusBadge(status: String, modifier: Modifier = Modifier) = currentComposer.restartable(-1297453070, LabelContentLambda(status, modifier, 0, 0, 1)) {
    // Matching lowercases the status, so "COMPLETED" is green too. Anything in neither list,
    // including an empty status, is amber.
    val color = when (status.lowercase()) {
        "approved", "active", "completed", "paid", "resolved", "verified", "disbursed" -> AppTheme.colorSuccess
        "rejected", "declined", "failed", "cancelled", "canceled", "closed", "overdue", "blocked" -> AppTheme.colorError
        else -> AppTheme.colorWarning
    }
    // The shown text swaps underscores for spaces and capitalizes the first letter, so "in_review"
    // shows as "In review". The pill behind it is the colour at 12% opacity.
    Text(
        status.replace('_', ' ').replaceFirstChar { it.uppercase() },
        modifier.background(color.copy(alpha = 0.12f), CircleShape).padding(horizontal = 10.dp, vertical = 4.dp),
        color = color, style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * A null modifier is read as the plain Modifier before forwarding.
 */
@JvmName("StatusBadgeLowered")
fun StatusBadge(status: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
    composer.content { StatusBadge(status, modifier ?: Modifier) }

@Composable
fun StatusChip(status: String) = StatusBadge(status)
