/*
 * Screen with no fields. Every RegistrationStep equals every other one, hashCode is always
 * Integer.hashCode(1), which is 1, and toString returns a fixed string.
 */
package app.account;

public final class RegistrationStep implements Screen {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RegistrationStep)) return false;
        ((RegistrationStep) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }

    @Override
    public final String toString() {
        return "RegistrationStep(step=1)";
    }
}
