/*
 * Builds two shared a1.d_2 values once, when the class is initialized, each from a fixed int, a
 * SettingsItemLambda constant and false.
 */
package app.account;

public abstract class CaptureKeys {
    public static final a1.d_2 lambdaOne;
    public static final a1.d_2 lambdaTwo;

    static {
        SettingsItemLambda settingsItemLambda = SettingsItemLambda.OpenAppSettingsButton;
        lambdaOne = new a1.d_2(420935439, settingsItemLambda, false);
        SettingsItemLambda settingsItemLambda2 = SettingsItemLambda.ContinueLimitedAccessButton;
        lambdaTwo = new a1.d_2(-934979262, settingsItemLambda2, false);
    }
}
