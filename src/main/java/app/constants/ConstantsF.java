/*
 * Republishes every constant of CoreConstantsF, value1 through value113, as a public static final
 * int with the same name in app.constants, so callers can read them from this package. Each field
 * takes the core field with the same index. There is no offset, and nothing is computed here. Each
 * field is set once, when the class is initialized, and cannot be reassigned afterwards.
 */
package app.constants;

import app.core.CoreConstantsF;

/**
 * Because the class is abstract, it cannot be created with new. It has no abstract members and no
 * instance state, so every field is read through the class name.
 */
public abstract class ConstantsF {

   /**
    * Whether this field is a compile-time constant depends on the core field. If
    * CoreConstantsF.value1 is a static final int set from a constant expression, javac copies its
    * value into every class that reads ConstantsF.value1, so those classes must be recompiled
    * after the core value changes. Otherwise the value is read at run time when ConstantsF is
    * initialized, and that first initializes CoreConstantsF.
    */
   public final static int value1 = CoreConstantsF.value1;
   /**
    * Declaration order has no effect on the values here. Every initializer reads a field of
    * another class rather than an earlier field of this one, so lines can be reordered or inserted
    * without changing what any name holds.
    */
   public final static int value2 = CoreConstantsF.value2;
   public final static int value3 = CoreConstantsF.value3;
   public final static int value4 = CoreConstantsF.value4;
   public final static int value5 = CoreConstantsF.value5;
   public final static int value6 = CoreConstantsF.value6;
   public final static int value7 = CoreConstantsF.value7;
   public final static int value8 = CoreConstantsF.value8;
   public final static int value9 = CoreConstantsF.value9;
   public final static int value10 = CoreConstantsF.value10;
   public final static int value11 = CoreConstantsF.value11;
   public final static int value12 = CoreConstantsF.value12;
   public final static int value13 = CoreConstantsF.value13;
   public final static int value14 = CoreConstantsF.value14;
   public final static int value15 = CoreConstantsF.value15;
   public final static int value16 = CoreConstantsF.value16;
   public final static int value17 = CoreConstantsF.value17;
   public final static int value18 = CoreConstantsF.value18;
   public final static int value19 = CoreConstantsF.value19;
   public final static int value20 = CoreConstantsF.value20;
   public final static int value21 = CoreConstantsF.value21;
   public final static int value22 = CoreConstantsF.value22;
   public final static int value23 = CoreConstantsF.value23;
   public final static int value24 = CoreConstantsF.value24;
   public final static int value25 = CoreConstantsF.value25;
   public final static int value26 = CoreConstantsF.value26;
   public final static int value27 = CoreConstantsF.value27;
   public final static int value28 = CoreConstantsF.value28;
   public final static int value29 = CoreConstantsF.value29;
   public final static int value30 = CoreConstantsF.value30;
   public final static int value31 = CoreConstantsF.value31;
   public final static int value32 = CoreConstantsF.value32;
   public final static int value33 = CoreConstantsF.value33;
   public final static int value34 = CoreConstantsF.value34;
   public final static int value35 = CoreConstantsF.value35;
   public final static int value36 = CoreConstantsF.value36;
   public final static int value37 = CoreConstantsF.value37;
   public final static int value38 = CoreConstantsF.value38;
   public final static int value39 = CoreConstantsF.value39;
   public final static int value40 = CoreConstantsF.value40;
   public final static int value41 = CoreConstantsF.value41;
   public final static int value42 = CoreConstantsF.value42;
   public final static int value43 = CoreConstantsF.value43;
   public final static int value44 = CoreConstantsF.value44;
   public final static int value45 = CoreConstantsF.value45;
   public final static int value46 = CoreConstantsF.value46;
   public final static int value47 = CoreConstantsF.value47;
   public final static int value48 = CoreConstantsF.value48;
   public final static int value49 = CoreConstantsF.value49;
   /**
    * Mid-table check: value50 reads core value50. The index matches on every line of this class,
    * unlike ConstantsG, ConstantsJ and ConstantsL, which read their core classes at an offset. A
    * name taken from CoreConstantsF can therefore be used here unchanged.
    */
   public final static int value50 = CoreConstantsF.value50;
   public final static int value51 = CoreConstantsF.value51;
   public final static int value52 = CoreConstantsF.value52;
   public final static int value53 = CoreConstantsF.value53;
   public final static int value54 = CoreConstantsF.value54;
   public final static int value55 = CoreConstantsF.value55;
   public final static int value56 = CoreConstantsF.value56;
   public final static int value57 = CoreConstantsF.value57;
   public final static int value58 = CoreConstantsF.value58;
   public final static int value59 = CoreConstantsF.value59;
   public final static int value60 = CoreConstantsF.value60;
   public final static int value61 = CoreConstantsF.value61;
   public final static int value62 = CoreConstantsF.value62;
   public final static int value63 = CoreConstantsF.value63;
   public final static int value64 = CoreConstantsF.value64;
   public final static int value65 = CoreConstantsF.value65;
   public final static int value66 = CoreConstantsF.value66;
   public final static int value67 = CoreConstantsF.value67;
   public final static int value68 = CoreConstantsF.value68;
   public final static int value69 = CoreConstantsF.value69;
   public final static int value70 = CoreConstantsF.value70;
   public final static int value71 = CoreConstantsF.value71;
   public final static int value72 = CoreConstantsF.value72;
   public final static int value73 = CoreConstantsF.value73;
   public final static int value74 = CoreConstantsF.value74;
   public final static int value75 = CoreConstantsF.value75;
   public final static int value76 = CoreConstantsF.value76;
   public final static int value77 = CoreConstantsF.value77;
   public final static int value78 = CoreConstantsF.value78;
   public final static int value79 = CoreConstantsF.value79;
   public final static int value80 = CoreConstantsF.value80;
   public final static int value81 = CoreConstantsF.value81;
   public final static int value82 = CoreConstantsF.value82;
   public final static int value83 = CoreConstantsF.value83;
   public final static int value84 = CoreConstantsF.value84;
   public final static int value85 = CoreConstantsF.value85;
   public final static int value86 = CoreConstantsF.value86;
   public final static int value87 = CoreConstantsF.value87;
   public final static int value88 = CoreConstantsF.value88;
   public final static int value89 = CoreConstantsF.value89;
   public final static int value90 = CoreConstantsF.value90;
   public final static int value91 = CoreConstantsF.value91;
   public final static int value92 = CoreConstantsF.value92;
   public final static int value93 = CoreConstantsF.value93;
   public final static int value94 = CoreConstantsF.value94;
   public final static int value95 = CoreConstantsF.value95;
   public final static int value96 = CoreConstantsF.value96;
   public final static int value97 = CoreConstantsF.value97;
   public final static int value98 = CoreConstantsF.value98;
   public final static int value99 = CoreConstantsF.value99;
   public final static int value100 = CoreConstantsF.value100;
   public final static int value101 = CoreConstantsF.value101;
   public final static int value102 = CoreConstantsF.value102;
   public final static int value103 = CoreConstantsF.value103;
   public final static int value104 = CoreConstantsF.value104;
   public final static int value105 = CoreConstantsF.value105;
   public final static int value106 = CoreConstantsF.value106;
   public final static int value107 = CoreConstantsF.value107;
   public final static int value108 = CoreConstantsF.value108;
   public final static int value109 = CoreConstantsF.value109;
   public final static int value110 = CoreConstantsF.value110;
   public final static int value111 = CoreConstantsF.value111;
   public final static int value112 = CoreConstantsF.value112;
   /**
    * value113 is the last alias. A new entry added to the core class is not reachable here until a
    * matching line is declared, and removing any core entry listed here stops this class from
    * compiling.
    */
   public final static int value113 = CoreConstantsF.value113;
}
