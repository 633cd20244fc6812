// Stand-in for the shrunk build's short names of the Compose composer's members
// (androidx.compose.runtime.Composer), as the lowered code of this package calls them: each hands
// on to the real member.
package app.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

internal fun Composer.y(): Boolean = skipping
internal fun Composer.isSkipping(): Boolean = skipping
internal fun Composer.skipping(): Boolean = skipping
internal fun Composer.canSkip(): Boolean = skipping
internal fun Composer.O() = skipToGroupEnd()
internal val Composer.O: Boolean get() = inserting
internal val Composer.P: Int get() = compoundKeyHash
internal fun Composer.T(key: Int) = startReplaceGroup(key)

/** Ends a replace group, or a node when [isNode] is true. */
internal fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
internal fun Composer.end(isNode: Boolean) = q(isNode)
internal fun Composer.I(): Any? = rememberedValue()
internal fun Composer.e0(value: Any?) = updateRememberedValue(value)
internal fun <T> Composer.l(key: CompositionLocal<T>): T = consume(key)
internal fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.X() = startReusableNode()
internal fun <T> Composer.m(factory: () -> T) = createNode(factory)
internal fun Composer.h0() = useNode()
internal fun Composer.j(value: Any?): Boolean = changed(value)
internal fun Composer.h(value: Any?): Boolean = changedInstance(value)
internal fun Composer.f(value: Int): Boolean = changed(value)
internal fun Composer.i(value: Boolean): Boolean = changed(value)

/** shouldExecute of later runtimes: run the body unless nothing changed and skipping is allowed. */
internal fun Composer.L(flags: Int, parametersChanged: Boolean): Boolean = parametersChanged || !skipping
