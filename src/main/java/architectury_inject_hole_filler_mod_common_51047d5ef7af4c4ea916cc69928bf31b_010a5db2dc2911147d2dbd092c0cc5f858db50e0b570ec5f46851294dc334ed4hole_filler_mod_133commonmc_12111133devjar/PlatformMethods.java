/*
 * Reports the loader this build targets, always the fixed string "fabric", through one static
 * method.
 */
package architectury_inject_hole_filler_mod_common_51047d5ef7af4c4ea916cc69928bf31b_010a5db2dc2911147d2dbd092c0cc5f858db50e0b570ec5f46851294dc334ed4hole_filler_mod_133commonmc_12111133devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
