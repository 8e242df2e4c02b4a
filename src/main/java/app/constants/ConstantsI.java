/*
 * Republishes CoreConstantsI's value1 through value7 one to one under the same names, as public
 * static final ints set from the core class.
 */
package app.constants;

import app.core.CoreConstantsI;

public abstract class ConstantsI {

   public final static int value1 = CoreConstantsI.value1;
   public final static int value2 = CoreConstantsI.value2;
   public final static int value3 = CoreConstantsI.value3;
   public final static int value4 = CoreConstantsI.value4;
   public final static int value5 = CoreConstantsI.value5;
   public final static int value6 = CoreConstantsI.value6;
   public final static int value7 = CoreConstantsI.value7;
}
