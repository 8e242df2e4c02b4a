/*
 * Each field copies the like-numbered slot of CoreConstantsOne into this package.
 */
package app.constants;

import app.core.CoreConstantsOne;

/**
 * Constants mirrored from {@link CoreConstantsOne}.
 */

public abstract class ConstantsPartOne {
    /**
     * If a slot is a compile-time constant, its value is fixed here at compile time.
     */
    public static final int partOneSlot1 = CoreConstantsOne.slot1;
    public static final int partOneSlot2 = CoreConstantsOne.slot2;
    public static final int partOneSlot3 = CoreConstantsOne.slot3;
    public static final int partOneSlot4 = CoreConstantsOne.slot4;
    public static final int partOneSlot5 = CoreConstantsOne.slot5;
    public static final int partOneSlot6 = CoreConstantsOne.slot6;
}
