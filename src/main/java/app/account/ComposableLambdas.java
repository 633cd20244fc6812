/*
 * Creates five d_2 values once, in the static initializer, each pairing a fixed integer key with
 * one content object and false. Four take their content from DocumentScreenContent fields and one
 * from ComposableSlots.laterButtonContent. Reading any field here therefore first reads those
 * classes' static fields.
 */
package app.account;

import a1.d_2;

public abstract class ComposableLambdas {

    public static final d_2 firstLambda;
    public static final d_2 secondLambda;
    public static final d_2 thirdLambda;
    public static final d_2 fourthLambda;
    public static final d_2 fifthLambda;

    static {
        DocumentScreenContent contentSlot3 = DocumentScreenContent.largeWalletIconBox;
        firstLambda = new d_2(1754095779, contentSlot3, false);
        Object laterButton = ComposableSlots.laterButtonContent;
        secondLambda = new d_2(301995168, laterButton, false);
        DocumentScreenContent contentSlot1 = DocumentScreenContent.walletIconBox;
        thirdLambda = new d_2(1361657505, contentSlot1, false);
        DocumentScreenContent contentSlot2 = DocumentScreenContent.borderedSurface;
        fourthLambda = new d_2(160183452, contentSlot2, false);
        DocumentScreenContent contentSlot0 = DocumentScreenContent.applicationUpdateText;
        fifthLambda = new d_2(1282462651, contentSlot0, false);
    }
}
