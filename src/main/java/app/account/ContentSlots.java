/*
 * Gathers the fixed contents of the transfer, conversion, loan and credit application screens in
 * one place, so a screen passes a ready slot instead of building its lambda on each composition.
 * The slots come from three holders, TransferSlotContent, DocumentScreenContent and
 * ScreenItemLambda, and this class only wraps them. ConversionFormContent, for example, shows
 * restrictedOperationsNotice2 when the chosen source account cannot send, shows
 * twoCurrenciesNotice when both accounts share a currency, and uses conversionRequestsButton as
 * the label of its button to the requests list.
 */
package app.account;

import a1.d_2;

/**
 * Shared composable contents (texts, notices, buttons and cards), each built once when this class is
 * first used. Every constant pairs its own key with one content lambda and passes false as the
 * third argument (not tracked).
 */
public abstract class ContentSlots {
    /**
     * Reading these lambdas first initializes TransferSlotContent, DocumentScreenContent and
     * ScreenItemLambda if they are not yet initialized. None of them may read a content from this
     * class in its own static setup, or it would see null. Fields are set top to bottom, so moving
     * a line changes only the initialization order.
     */
    public static final d_2 firstAnimatedSection = new d_2(-40141406, TransferSlotContent.firstAnimatedSection, false);
    /**
     * These are the two buttons of the transfer cancellation dialog; its title and text follow.
     */
    public static final d_2 cancelTransferButton = new d_2(-1195226272, TransferSlotContent.cancelTransferButton, false);
    public static final d_2 keepTransferButton = new d_2(-850398110, TransferSlotContent.keepTransferButton, false);
    /**
     * The DocumentScreenContent slots are used out of order across this class: 19 and 20 here,
     * then 16, 18 and 17. Match constants by name, not by position.
     */
    public static final d_2 cancelTransferTitle = new d_2(1788462951, DocumentScreenContent.cancelTransferTitle, false);
    public static final d_2 cancelTransferText = new d_2(1960877032, DocumentScreenContent.cancelTransferText, false);
    public static final d_2 recentTransfersEmptyCard = new d_2(-386388600, TransferSlotContent.recentTransfersEmptyCard, false);
    public static final d_2 fallbackPlaceholder = new d_2(1814217788, TransferSlotContent.fallbackPlaceholder, false);
    /**
     * This is the first slot taken from ScreenItemLambda. TransferSlotContent loads with the very
     * first field, DocumentScreenContent with cancelTransferTitle, and ScreenItemLambda only here.
     */
    public static final d_2 noEligibleDestinationText = new d_2(655722006, ScreenItemLambda.noEligibleDestinationText, false);
    public static final d_2 availabilityNotice = new d_2(-4027788, TransferSlotContent.availabilityNotice, false);
    /**
     * availabilityNotice and availabilityNoticeSection come from different holders, so they are
     * two separate lambdas.
     */
    public static final d_2 availabilityNoticeSection = new d_2(935607872, ScreenItemLambda.availabilityNoticeSection, false);
    public static final d_2 overdraftNotice = new d_2(-1174922233, TransferSlotContent.overdraftNotice, false);
    public static final d_2 useMaximumLabel = new d_2(696001317, ScreenItemLambda.useMaximumLabel, false);
    public static final d_2 tariffsLoadingNotice = new d_2(-193967419, TransferSlotContent.tariffsLoadingNotice, false);
    public static final d_2 restrictedOperationsNotice = new d_2(-1850973660, TransferSlotContent.restrictedOperationsNotice, false);
    public static final d_2 overdraftLimitNotice = new d_2(-504281091, TransferSlotContent.overdraftLimitNotice, false);
    /**
     * capacityExceededItem comes from ScreenItemLambda, while capacityExceededText further down
     * comes from TransferSlotContent. They are separate constants with separate keys.
     */
    public static final d_2 capacityExceededItem = new d_2(865890726, ScreenItemLambda.capacityExceededItem, false);
    /**
     * This is a separate lambda from the one behind restrictedOperationsNotice.
     */
    public static final d_2 restrictedOperationsNotice2 = new d_2(1813057669, TransferSlotContent.restrictedOperationsNotice2, false);
    public static final d_2 confirmationNotice = new d_2(1732770176, TransferSlotContent.confirmationNotice, false);
    public static final d_2 authoriseButton = new d_2(1404366095, TransferSlotContent.authoriseButton, false);
    public static final d_2 cancelOperationButton = new d_2(-1718330402, TransferSlotContent.cancelOperationButton, false);
    /**
     * This is the only DocumentScreenContent slot between the transfer dialog and the loan
     * application dialog.
     */
    public static final d_2 confirmWithAppCodeTitle = new d_2(-1388609501, DocumentScreenContent.confirmWithAppCodeTitle, false);
    /**
     * A second animated section, separate from firstAnimatedSection at the top and with its own
     * key.
     */
    public static final d_2 secondAnimatedSection = new d_2(-522581570, TransferSlotContent.secondAnimatedSection, false);
    public static final d_2 twoCurrenciesNotice = new d_2(1574571174, TransferSlotContent.twoCurrenciesNotice, false);
    public static final d_2 capacityExceededText = new d_2(-1426084913, TransferSlotContent.capacityExceededText, false);
    public static final d_2 outgoingRestrictedItem = new d_2(926703918, ScreenItemLambda.outgoingRestrictedItem, false);
    /**
     * ConversionFormContent draws this inside its TextButton, whose click pushes the conversion
     * requests screen.
     */
    public static final d_2 conversionRequestsButton = new d_2(1227579753, TransferSlotContent.conversionRequestsButton, false);
    public static final d_2 quotePreviewItem = new d_2(447469323, ScreenItemLambda.quotePreviewItem, false);
    public static final d_2 openArchiveLabel = new d_2(918232967, ScreenItemLambda.openArchiveLabel, false);
    /**
     * noConversionRequestsCard and noConversionRequestsSection form a pair taken from the same
     * holder with distinct keys, as do noLoansText and noLoansSection below.
     */
    public static final d_2 noConversionRequestsCard = new d_2(652764696, ScreenItemLambda.noConversionRequestsCard, false);
    public static final d_2 noConversionRequestsSection = new d_2(940826596, ScreenItemLambda.noConversionRequestsSection, false);
    /**
     * This is not the lambda behind openArchiveLabel: this one comes from TransferSlotContent and that
     * one from ScreenItemLambda, though both read Open archive.
     */
    public static final d_2 openArchiveButton = new d_2(-223362284, TransferSlotContent.openArchiveButton, false);
    public static final d_2 applicationsHeader = new d_2(-183192041, TransferSlotContent.applicationsHeader, false);
    public static final d_2 noLoansText = new d_2(199740826, ScreenItemLambda.noLoansText, false);
    public static final d_2 noLoansSection = new d_2(242254158, ScreenItemLambda.noLoansSection, false);
    public static final d_2 loadingLoanCard = new d_2(-948514875, TransferSlotContent.loadingLoanCard, false);
    public static final d_2 placeholderItem = new d_2(-608530567, TransferSlotContent.placeholderItem, false);
    public static final d_2 repaymentScheduleHeader = new d_2(-1739551084, TransferSlotContent.repaymentScheduleHeader, false);
    /**
     * The loan application cancel dialog follows the transfer one: two buttons from
     * TransferSlotContent, then a title and text from DocumentScreenContent.
     */
    public static final d_2 cancelApplicationButton = new d_2(-947517793, TransferSlotContent.cancelApplicationButton, false);
    public static final d_2 keepApplicationButton = new d_2(-1654114399, TransferSlotContent.keepApplicationButton, false);
    public static final d_2 cancelApplicationTitle = new d_2(1675058854, DocumentScreenContent.cancelApplicationTitle, false);
    public static final d_2 cancelApplicationText = new d_2(-825723097, DocumentScreenContent.cancelApplicationText, false);
    public static final d_2 supportingDocumentsHeader = new d_2(1139437157, TransferSlotContent.supportingDocumentsHeader, false);
    public static final d_2 loadingApplicationCard = new d_2(-1725286718, TransferSlotContent.loadingApplicationCard, false);
    public static final d_2 loadingApplicationSection = new d_2(321297294, ScreenItemLambda.loadingApplicationSection, false);
    /**
     * assetOverviewCard and loadingApplicationCard come from TransferSlotContent, and their
     * Section counterparts come from ScreenItemLambda.
     */
    public static final d_2 assetOverviewCard = new d_2(1657966885, TransferSlotContent.assetOverviewCard, false);
    public static final d_2 assetOverviewSection = new d_2(1965372377, ScreenItemLambda.assetOverviewSection, false);
    /**
     * This is the last field set. Even so, reading it loads all three holders first, because the
     * whole class initializes at once.
     */
    public static final d_2 removeSelectedDocumentsLabel = new d_2(882114512, ScreenItemLambda.removeSelectedDocumentsLabel, false);
}
