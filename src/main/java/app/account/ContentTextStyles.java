package app.account;

import a1.CardTypography;

/**
 * Document-screen counterpart of TextStyles, built the same way: each constant is created once at
 * class initialization and shared. Slots 21 to 24 are used out of order, so match constants by
 * name.
 */
public abstract class ContentTextStyles {
    public static final CardTypography contentTextStyle1 = new CardTypography(109924262, DocumentScreenContent.secondRemoveXIcon, false);
    public static final CardTypography contentTextStyle2 = new CardTypography(-790993835, ScreenItemLambda.photographDocumentLabel, false);
    public static final CardTypography contentTextStyle3 = new CardTypography(-107137763, ScreenItemLambda.retakeLabel, false);
    public static final CardTypography contentTextStyle4 = new CardTypography(-2086466817, DocumentScreenContent.removeXIcon, false);
    public static final CardTypography contentTextStyle5 = new CardTypography(-813515146, ScreenItemLambda.retakeAgainLabel, false);
    public static final CardTypography contentTextStyle6 = new CardTypography(-5592386, DocumentScreenContent.secondCloseIcon, false);
    public static final CardTypography contentTextStyle7 = new CardTypography(-487320987, DocumentScreenContent.closeIcon, false);
    public static final CardTypography contentTextStyle8 = new CardTypography(-1440382572, ScreenItemLambda.cancelTintedLabel, false);
}
