/*
 * Keeps eight d_2 constants for the document screen. Each is built from a fixed integer, an icon
 * from DocumentScreenContent or a label from ScreenItemLambda, and false.
 */
package app.account;

import a1.d_2;

/**
 * Document-screen counterpart of ContentSlots, built the same way: each constant is created once at
 * class initialization and shared. Slots 21 to 24 are used out of order, so match constants by
 * name.
 */
public abstract class DocumentContentSlots {
    /**
     * The two remove icons and the two close icons are separate constants with separate keys, so a
     * screen must pick the one it draws by name.
     */
    public static final d_2 secondRemoveXIcon = new d_2(109924262, DocumentScreenContent.secondRemoveXIcon, false);
    public static final d_2 photographDocumentLabel = new d_2(-790993835, ScreenItemLambda.photographDocumentLabel, false);
    public static final d_2 retakeLabel = new d_2(-107137763, ScreenItemLambda.retakeLabel, false);
    public static final d_2 removeXIcon = new d_2(-2086466817, DocumentScreenContent.removeXIcon, false);
    public static final d_2 retakeAgainLabel = new d_2(-813515146, ScreenItemLambda.retakeAgainLabel, false);
    public static final d_2 secondCloseIcon = new d_2(-5592386, DocumentScreenContent.secondCloseIcon, false);
    public static final d_2 closeIcon = new d_2(-487320987, DocumentScreenContent.closeIcon, false);
    public static final d_2 cancelTintedLabel = new d_2(-1440382572, ScreenItemLambda.cancelTintedLabel, false);
}
