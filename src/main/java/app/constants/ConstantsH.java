/*
 * Republishes the single core entry value1 under the same name.
 */
package app.constants;

import app.core.CoreConstantsH;

public abstract class ConstantsH {

   public final static int value1 = CoreConstantsH.value1;

}
