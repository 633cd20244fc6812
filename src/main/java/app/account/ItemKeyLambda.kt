package app.account

class ItemKeyLambda(
    val span: Int,
) : (E0.t_2) -> E0.b_2 {
    /**
     * scope is ignored, so the result depends only on span.
     */
    override fun invoke(scope: E0.t_2): E0.b_2 {
        val packed = Y3.u_2.a(span)
        return E0.b_2(packed)
    }
}
