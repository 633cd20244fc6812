// Stand-in for the shrunk build's names of androidx.compose.animation.core's transition types, whose
// lists of child transitions and animations are internal there: plain holders of those lists.
package u0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf

/** Transition. */
class h0_2 {
    /** _animations. */
    @JvmField
    val i = mutableStateListOf<e0_2>()

    /** _transitions: the child transitions. */
    @JvmField
    val j = mutableStateListOf<h0_2>()
}

/** Transition.TransitionAnimationState: one animation of a transition. */
class e0_2

/** Transition.DeferredAnimation. */
class c0_2 {
    /** data: the animation once it has been set up; null before. */
    @JvmField
    val b: MutableState<b0_2?> = mutableStateOf(null)
}

/** Transition.DeferredAnimation.DeferredAnimationData. */
class b0_2(
    /** animation. */
    @JvmField val T: e0_2,
)

/** InfiniteTransition. */
class G_2 {
    /** _animations. */
    @JvmField
    val a = U0.e_2(arrayOfNulls<D_2>(16))
}

/** InfiniteTransition.TransitionAnimationState: one animation of an infinite transition. */
class D_2
