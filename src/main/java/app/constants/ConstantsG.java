/*
 * Republishes 36 entries of CoreConstantsG as public static final ints in app.constants,
 * renumbered so that the names here start at value1. Each value is fixed once the class is
 * initialized.
 */
package app.constants;

import app.core.CoreConstantsG;

/**
 * The class is abstract and has no instance members, so it is used only through its static fields.
 */
public abstract class ConstantsG {

   // Each value is taken from the next entry of the core class.
   public final static int value1 = CoreConstantsG.value2;
   /**
    * Like every field here, this is a compile-time constant only if the core field is one. In that
    * case the classes that read it copy the value in and must be recompiled after a core change.
    */
   public final static int value2 = CoreConstantsG.value3;
   public final static int value3 = CoreConstantsG.value4;
   public final static int value4 = CoreConstantsG.value5;
   public final static int value5 = CoreConstantsG.value6;
   public final static int value6 = CoreConstantsG.value7;
   public final static int value7 = CoreConstantsG.value8;
   public final static int value8 = CoreConstantsG.value9;
   public final static int value9 = CoreConstantsG.value10;
   public final static int value10 = CoreConstantsG.value11;
   public final static int value11 = CoreConstantsG.value12;
   public final static int value12 = CoreConstantsG.value13;
   public final static int value13 = CoreConstantsG.value14;
   public final static int value14 = CoreConstantsG.value15;
   public final static int value15 = CoreConstantsG.value16;
   public final static int value16 = CoreConstantsG.value17;
   public final static int value17 = CoreConstantsG.value18;
   public final static int value18 = CoreConstantsG.value19;
   public final static int value19 = CoreConstantsG.value20;
   public final static int value20 = CoreConstantsG.value21;
   public final static int value21 = CoreConstantsG.value22;
   public final static int value22 = CoreConstantsG.value23;
   public final static int value23 = CoreConstantsG.value24;
   public final static int value24 = CoreConstantsG.value25;
   public final static int value25 = CoreConstantsG.value26;
   public final static int value26 = CoreConstantsG.value27;
   public final static int value27 = CoreConstantsG.value28;
   public final static int value28 = CoreConstantsG.value29;
   public final static int value29 = CoreConstantsG.value30;
   public final static int value30 = CoreConstantsG.value31;
   public final static int value31 = CoreConstantsG.value32;
   public final static int value32 = CoreConstantsG.value33;
   public final static int value33 = CoreConstantsG.value34;
   public final static int value34 = CoreConstantsG.value35;
   public final static int value35 = CoreConstantsG.value36;
   /**
    * Worked mapping: value36 reads core value37, so the core indices read run from value2 to
    * value37 and core value1 has no alias here. To find the core entry behind a name in this
    * class, add one to its index. Exposing core value38 would mean declaring value37.
    */
   public final static int value36 = CoreConstantsG.value37;
}
