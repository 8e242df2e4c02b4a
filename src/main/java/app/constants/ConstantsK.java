/*
 * Republishes CoreConstantsK's value1 through value73 as public static final ints with the same
 * names in app.constants. Each field takes the core field with the same index, with no offset and
 * no computation. Values are set once when the class is initialized and cannot be reassigned.
 */
package app.constants;

import app.core.CoreConstantsK;

/**
 * The class is abstract and has no abstract members or instance state, so it cannot be created
 * with new and every field is read through the class name.
 */
public abstract class ConstantsK {

   /**
    * This field is a compile-time constant only if CoreConstantsK.value1 is a static final int set
    * from a constant expression. In that case javac copies the value into every class that reads
    * it, and those classes must be recompiled after the core value changes. Otherwise the value is
    * read when this class is initialized, which first initializes CoreConstantsK.
    */
   public final static int value1 = CoreConstantsK.value1;
   /**
    * Declaration order does not affect the values. Each initializer reads the other class, not an
    * earlier field here, so lines can be moved or inserted freely.
    */
   public final static int value2 = CoreConstantsK.value2;
   public final static int value3 = CoreConstantsK.value3;
   public final static int value4 = CoreConstantsK.value4;
   public final static int value5 = CoreConstantsK.value5;
   public final static int value6 = CoreConstantsK.value6;
   public final static int value7 = CoreConstantsK.value7;
   public final static int value8 = CoreConstantsK.value8;
   public final static int value9 = CoreConstantsK.value9;
   public final static int value10 = CoreConstantsK.value10;
   public final static int value11 = CoreConstantsK.value11;
   public final static int value12 = CoreConstantsK.value12;
   public final static int value13 = CoreConstantsK.value13;
   public final static int value14 = CoreConstantsK.value14;
   public final static int value15 = CoreConstantsK.value15;
   public final static int value16 = CoreConstantsK.value16;
   public final static int value17 = CoreConstantsK.value17;
   public final static int value18 = CoreConstantsK.value18;
   public final static int value19 = CoreConstantsK.value19;
   public final static int value20 = CoreConstantsK.value20;
   public final static int value21 = CoreConstantsK.value21;
   public final static int value22 = CoreConstantsK.value22;
   public final static int value23 = CoreConstantsK.value23;
   public final static int value24 = CoreConstantsK.value24;
   public final static int value25 = CoreConstantsK.value25;
   public final static int value26 = CoreConstantsK.value26;
   public final static int value27 = CoreConstantsK.value27;
   public final static int value28 = CoreConstantsK.value28;
   public final static int value29 = CoreConstantsK.value29;
   public final static int value30 = CoreConstantsK.value30;
   public final static int value31 = CoreConstantsK.value31;
   public final static int value32 = CoreConstantsK.value32;
   public final static int value33 = CoreConstantsK.value33;
   public final static int value34 = CoreConstantsK.value34;
   public final static int value35 = CoreConstantsK.value35;
   /**
    * Mid-table check: value36 reads core value36. The index matches on every line, so a core name
    * can be used here unchanged.
    */
   public final static int value36 = CoreConstantsK.value36;
   public final static int value37 = CoreConstantsK.value37;
   public final static int value38 = CoreConstantsK.value38;
   public final static int value39 = CoreConstantsK.value39;
   public final static int value40 = CoreConstantsK.value40;
   public final static int value41 = CoreConstantsK.value41;
   public final static int value42 = CoreConstantsK.value42;
   public final static int value43 = CoreConstantsK.value43;
   public final static int value44 = CoreConstantsK.value44;
   public final static int value45 = CoreConstantsK.value45;
   public final static int value46 = CoreConstantsK.value46;
   public final static int value47 = CoreConstantsK.value47;
   public final static int value48 = CoreConstantsK.value48;
   public final static int value49 = CoreConstantsK.value49;
   public final static int value50 = CoreConstantsK.value50;
   public final static int value51 = CoreConstantsK.value51;
   public final static int value52 = CoreConstantsK.value52;
   public final static int value53 = CoreConstantsK.value53;
   public final static int value54 = CoreConstantsK.value54;
   public final static int value55 = CoreConstantsK.value55;
   public final static int value56 = CoreConstantsK.value56;
   public final static int value57 = CoreConstantsK.value57;
   public final static int value58 = CoreConstantsK.value58;
   public final static int value59 = CoreConstantsK.value59;
   public final static int value60 = CoreConstantsK.value60;
   public final static int value61 = CoreConstantsK.value61;
   public final static int value62 = CoreConstantsK.value62;
   public final static int value63 = CoreConstantsK.value63;
   public final static int value64 = CoreConstantsK.value64;
   public final static int value65 = CoreConstantsK.value65;
   public final static int value66 = CoreConstantsK.value66;
   public final static int value67 = CoreConstantsK.value67;
   public final static int value68 = CoreConstantsK.value68;
   public final static int value69 = CoreConstantsK.value69;
   public final static int value70 = CoreConstantsK.value70;
   public final static int value71 = CoreConstantsK.value71;
   public final static int value72 = CoreConstantsK.value72;
   /**
    * value73 is the last alias. A new core entry is not reachable here until a matching line is
    * added, and removing a listed core entry stops this class from compiling.
    */
   public final static int value73 = CoreConstantsK.value73;
}
