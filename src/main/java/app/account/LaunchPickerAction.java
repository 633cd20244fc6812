/*
 * Function0 that hands a fixed value, chosen by tag, to launcher.a. The value is either MIME types
 * or a permission name, so the launcher given must accept that kind of value for the tag used.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchPickerAction implements Function0 {
    public final int tag;
    public final c.h_2 launcher;

    public LaunchPickerAction(c.h_2 launcher, int tag) {
        this.tag = tag;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.tag) {
            case 0:
                // Tag 0 is the only case passing an array, of three MIME types; every other tag
                // passes one string.
                this.launcher.a(new String[]{"application/pdf", "image/jpeg", "image/png"});
                return Unit.INSTANCE;
            case 1:
                this.launcher.a("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 2:
                this.launcher.a("android.permission.CAMERA");
                return Unit.INSTANCE;
            case 3:
                this.launcher.a("*/*");
                return Unit.INSTANCE;
            case 4:
                this.launcher.a("*/*");
                return Unit.INSTANCE;
            case 5:
                this.launcher.a("image/*");
                return Unit.INSTANCE;
            case 6:
                this.launcher.a("android.permission.POST_NOTIFICATIONS");
                return Unit.INSTANCE;
            default:
                this.launcher.a("*/*");
                return Unit.INSTANCE;
        }
    }
}
