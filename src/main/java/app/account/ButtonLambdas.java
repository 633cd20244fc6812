/*
 * Builds three d_2 values once, in the static initializer. Each is built from a fixed integer key,
 * one message object from ComposableSlots and false, and the first read of any field runs that
 * initializer.
 */
package app.account;

import a1.d_2;

public abstract class ButtonLambdas {

    public static final d_2 primaryLambda;
    public static final d_2 secondaryLambda;
    public static final d_2 tertiaryLambda;

    static {
        Object noArchivedSupport = ComposableSlots.noArchivedSupportMessage;
        primaryLambda = new d_2(-41872595, noArchivedSupport, false);
        Object noArchivedConversion = ComposableSlots.noArchivedConversionMessage;
        secondaryLambda = new d_2(-1318611152, noArchivedConversion, false);
        Object noArchivedCredit = ComposableSlots.noArchivedCreditMessage;
        tertiaryLambda = new d_2(-1156192415, noArchivedCredit, false);
    }
}
