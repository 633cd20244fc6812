package app.camera

class IsNotIdle {
    /**
     * Compares with equals, so every state except Idle yields true.
     */
    operator fun invoke(value: State): Boolean = value != Idle
}
