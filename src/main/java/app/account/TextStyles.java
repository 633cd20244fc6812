package app.account;

import a1.CardTypography;

/**
 * Fixed text styles, each built once when this class is first used and then shared. Every constant
 * pairs its own int with one content lambda and passes false as the third argument.
 */
public abstract class TextStyles {
    /**
     * Reading these lambdas first initializes TransferSlotContent, DocumentScreenContent and
     * ScreenItemLambda if they are not yet initialized. None of them may read a style from this
     * class in its own static setup, or it would see null. Fields are set top to bottom, so moving
     * a line changes only the initialization order.
     */
    public static final CardTypography textStyle1 = new CardTypography(-40141406, TransferSlotContent.firstAnimatedSection, false);
    public static final CardTypography textStyle2 = new CardTypography(-1195226272, TransferSlotContent.cancelTransferButton, false);
    public static final CardTypography textStyle3 = new CardTypography(-850398110, TransferSlotContent.keepTransferButton, false);
    /**
     * The DocumentScreenContent slots are used out of order across this class: 19 and 20 here,
     * then 16, 18 and 17. Match constants by name, not by position.
     */
    public static final CardTypography textStyle4 = new CardTypography(1788462951, DocumentScreenContent.cancelTransferTitle, false);
    public static final CardTypography textStyle5 = new CardTypography(1960877032, DocumentScreenContent.cancelTransferText, false);
    public static final CardTypography textStyle6 = new CardTypography(-386388600, TransferSlotContent.recentTransfersEmptyCard, false);
    public static final CardTypography textStyle7 = new CardTypography(1814217788, TransferSlotContent.fallbackPlaceholder, false);
    public static final CardTypography textStyle8 = new CardTypography(655722006, ScreenItemLambda.noEligibleDestinationText, false);
    public static final CardTypography textStyle9 = new CardTypography(-4027788, TransferSlotContent.availabilityNotice, false);
    public static final CardTypography textStyle10 = new CardTypography(935607872, ScreenItemLambda.textStyle5Item, false);
    public static final CardTypography textStyle11 = new CardTypography(-1174922233, TransferSlotContent.overdraftNotice, false);
    public static final CardTypography textStyle12 = new CardTypography(696001317, ScreenItemLambda.useMaximumLabel, false);
    public static final CardTypography textStyle13 = new CardTypography(-193967419, TransferSlotContent.tariffsLoadingNotice, false);
    public static final CardTypography textStyle14 = new CardTypography(-1850973660, TransferSlotContent.restrictedOperationsNotice, false);
    public static final CardTypography textStyle15 = new CardTypography(-504281091, TransferSlotContent.overdraftLimitNotice, false);
    public static final CardTypography textStyle16 = new CardTypography(865890726, ScreenItemLambda.capacityExceededItem, false);
    /**
     * This is a separate lambda from restrictedOperationsNotice, which textStyle14 uses.
     */
    public static final CardTypography textStyle17 = new CardTypography(1813057669, TransferSlotContent.restrictedOperationsNotice2, false);
    public static final CardTypography textStyle18 = new CardTypography(1732770176, TransferSlotContent.confirmationNotice, false);
    public static final CardTypography textStyle19 = new CardTypography(1404366095, TransferSlotContent.authoriseButton, false);
    public static final CardTypography textStyle20 = new CardTypography(-1718330402, TransferSlotContent.cancelOperationButton, false);
    public static final CardTypography textStyle21 = new CardTypography(-1388609501, DocumentScreenContent.confirmWithAppCodeTitle, false);
    public static final CardTypography textStyle22 = new CardTypography(-522581570, TransferSlotContent.secondAnimatedSection, false);
    public static final CardTypography textStyle23 = new CardTypography(1574571174, TransferSlotContent.twoCurrenciesNotice, false);
    public static final CardTypography textStyle24 = new CardTypography(-1426084913, TransferSlotContent.capacityExceededText, false);
    public static final CardTypography textStyle25 = new CardTypography(926703918, ScreenItemLambda.outgoingRestrictedItem, false);
    public static final CardTypography textStyle26 = new CardTypography(1227579753, TransferSlotContent.conversionRequestsButton, false);
    public static final CardTypography textStyle27 = new CardTypography(447469323, ScreenItemLambda.quotePreviewItem, false);
    public static final CardTypography textStyle28 = new CardTypography(918232967, ScreenItemLambda.openArchiveLabel, false);
    public static final CardTypography textStyle29 = new CardTypography(652764696, ScreenItemLambda.noConversionRequestsCard, false);
    public static final CardTypography textStyle30 = new CardTypography(940826596, ScreenItemLambda.textStyle29Item, false);
    /**
     * This is not the lambda behind textStyle28. This one comes from TransferSlotContent and that
     * one from ScreenItemLambda, even though the names match.
     */
    public static final CardTypography textStyle31 = new CardTypography(-223362284, TransferSlotContent.openArchiveButton, false);
    public static final CardTypography textStyle32 = new CardTypography(-183192041, TransferSlotContent.applicationsHeader, false);
    public static final CardTypography textStyle33 = new CardTypography(199740826, ScreenItemLambda.noLoansText, false);
    public static final CardTypography textStyle34 = new CardTypography(242254158, ScreenItemLambda.textStyle33Item, false);
    public static final CardTypography textStyle35 = new CardTypography(-948514875, TransferSlotContent.loadingLoanCard, false);
    public static final CardTypography textStyle36 = new CardTypography(-608530567, TransferSlotContent.placeholderItem, false);
    public static final CardTypography textStyle37 = new CardTypography(-1739551084, TransferSlotContent.repaymentScheduleHeader, false);
    public static final CardTypography textStyle38 = new CardTypography(-947517793, TransferSlotContent.cancelApplicationButton, false);
    public static final CardTypography textStyle39 = new CardTypography(-1654114399, TransferSlotContent.keepApplicationButton, false);
    public static final CardTypography textStyle40 = new CardTypography(1675058854, DocumentScreenContent.cancelApplicationTitle, false);
    public static final CardTypography textStyle41 = new CardTypography(-825723097, DocumentScreenContent.cancelApplicationText, false);
    public static final CardTypography textStyle42 = new CardTypography(1139437157, TransferSlotContent.supportingDocumentsHeader, false);
    public static final CardTypography textStyle43 = new CardTypography(-1725286718, TransferSlotContent.loadingApplicationCard, false);
    public static final CardTypography textStyle44 = new CardTypography(321297294, ScreenItemLambda.textStyle41Item, false);
    public static final CardTypography textStyle45 = new CardTypography(1657966885, TransferSlotContent.assetOverviewCard, false);
    public static final CardTypography textStyle46 = new CardTypography(1965372377, ScreenItemLambda.textStyle45Item, false);
    public static final CardTypography textStyle47 = new CardTypography(882114512, ScreenItemLambda.removeSelectedDocumentsLabel, false);
}
