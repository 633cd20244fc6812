/*
 * Builds three shared a1.d_2 values once, when the class is initialized, each from a fixed int, a
 * ComposableSingletons lambda and false: lambdaOne takes lambda8, lambdaTwo takes lambda7 and
 * lambdaThree takes lambda9.
 */
package app.account;

public abstract class ProviderKeys {
    public static final a1.d_2 lambdaOne;
    public static final a1.d_2 lambdaTwo;
    public static final a1.d_2 lambdaThree;

    static {
        ComposableSingletons lambda = ComposableSingletons.lambda8;
        lambdaOne = new a1.d_2(-14648419, lambda, false);
        lambdaTwo = new a1.d_2(-1049408305, ComposableSingletons.lambda7, false);
        lambdaThree = new a1.d_2(1210291814, ComposableSingletons.lambda9, false);
    }
}
