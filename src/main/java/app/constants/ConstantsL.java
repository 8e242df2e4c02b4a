/*
 * Republishes CoreConstantsL's entries value100 through value179 as value1 through value80 in
 * app.constants. Most of these fields are int, and three of them, value1, value7 and value76, are
 * int arrays. Each field is set once from its core field when the class is initialized. The
 * mapping is the index here plus 99, except at value77 and value78.
 */
package app.constants;

import app.core.CoreConstantsL;

/**
 * The class is abstract and has no instance state, so it is used only through its static fields.
 */
public abstract class ConstantsL {

   /**
    * value1 holds the same array object as core value100, not a copy. final fixes only the
    * reference, so writing an element through either name changes what both names see. An array
    * field is never a compile-time constant, so readers always load it at run time.
    */
   public final static int[] value1 = CoreConstantsL.value100;
   /**
    * Worked offset: value2 reads core value101, which is the index here plus 99. The same rule
    * gives value7 from core value106 and value75 from core value174.
    */
   public final static int value2 = CoreConstantsL.value101;
   /**
    * Each int field is a compile-time constant only if its core field is one, in which case
    * classes that read it must be recompiled after a core change.
    */
   public final static int value3 = CoreConstantsL.value102;
   public final static int value4 = CoreConstantsL.value103;
   public final static int value5 = CoreConstantsL.value104;
   public final static int value6 = CoreConstantsL.value105;
   /**
    * value7 follows the same shared-array rule as value1, here for core value106.
    */
   public final static int[] value7 = CoreConstantsL.value106;
   public final static int value8 = CoreConstantsL.value107;
   public final static int value9 = CoreConstantsL.value108;
   public final static int value10 = CoreConstantsL.value109;
   public final static int value11 = CoreConstantsL.value110;
   public final static int value12 = CoreConstantsL.value111;
   public final static int value13 = CoreConstantsL.value112;
   public final static int value14 = CoreConstantsL.value113;
   public final static int value15 = CoreConstantsL.value114;
   public final static int value16 = CoreConstantsL.value115;
   public final static int value17 = CoreConstantsL.value116;
   public final static int value18 = CoreConstantsL.value117;
   public final static int value19 = CoreConstantsL.value118;
   public final static int value20 = CoreConstantsL.value119;
   public final static int value21 = CoreConstantsL.value120;
   public final static int value22 = CoreConstantsL.value121;
   public final static int value23 = CoreConstantsL.value122;
   public final static int value24 = CoreConstantsL.value123;
   public final static int value25 = CoreConstantsL.value124;
   public final static int value26 = CoreConstantsL.value125;
   public final static int value27 = CoreConstantsL.value126;
   public final static int value28 = CoreConstantsL.value127;
   public final static int value29 = CoreConstantsL.value128;
   public final static int value30 = CoreConstantsL.value129;
   public final static int value31 = CoreConstantsL.value130;
   public final static int value32 = CoreConstantsL.value131;
   public final static int value33 = CoreConstantsL.value132;
   public final static int value34 = CoreConstantsL.value133;
   public final static int value35 = CoreConstantsL.value134;
   public final static int value36 = CoreConstantsL.value135;
   public final static int value37 = CoreConstantsL.value136;
   public final static int value38 = CoreConstantsL.value137;
   public final static int value39 = CoreConstantsL.value138;
   public final static int value40 = CoreConstantsL.value139;
   public final static int value41 = CoreConstantsL.value140;
   public final static int value42 = CoreConstantsL.value141;
   public final static int value43 = CoreConstantsL.value142;
   public final static int value44 = CoreConstantsL.value143;
   public final static int value45 = CoreConstantsL.value144;
   public final static int value46 = CoreConstantsL.value145;
   public final static int value47 = CoreConstantsL.value146;
   public final static int value48 = CoreConstantsL.value147;
   public final static int value49 = CoreConstantsL.value148;
   public final static int value50 = CoreConstantsL.value149;
   public final static int value51 = CoreConstantsL.value150;
   public final static int value52 = CoreConstantsL.value151;
   public final static int value53 = CoreConstantsL.value152;
   public final static int value54 = CoreConstantsL.value153;
   public final static int value55 = CoreConstantsL.value154;
   public final static int value56 = CoreConstantsL.value155;
   public final static int value57 = CoreConstantsL.value156;
   public final static int value58 = CoreConstantsL.value157;
   public final static int value59 = CoreConstantsL.value158;
   public final static int value60 = CoreConstantsL.value159;
   public final static int value61 = CoreConstantsL.value160;
   public final static int value62 = CoreConstantsL.value161;
   public final static int value63 = CoreConstantsL.value162;
   public final static int value64 = CoreConstantsL.value163;
   public final static int value65 = CoreConstantsL.value164;
   public final static int value66 = CoreConstantsL.value165;
   public final static int value67 = CoreConstantsL.value166;
   public final static int value68 = CoreConstantsL.value167;
   public final static int value69 = CoreConstantsL.value168;
   public final static int value70 = CoreConstantsL.value169;
   public final static int value71 = CoreConstantsL.value170;
   public final static int value72 = CoreConstantsL.value171;
   public final static int value73 = CoreConstantsL.value172;
   public final static int value74 = CoreConstantsL.value173;
   public final static int value75 = CoreConstantsL.value174;
   /**
    * value76 is an array again and still follows the offset, reading core value175.
    */
   public final static int[] value76 = CoreConstantsL.value175;
   /**
    * The offset does not hold for this line and the next: value77 reads core value177 and value78
    * reads core value176, so the two are crossed. Renumbering these lines by the plus-99 rule
    * would change what both names hold.
    */
   public final static int value77 = CoreConstantsL.value177;
   public final static int value78 = CoreConstantsL.value176;
   /**
    * After the crossed pair the plus-99 offset resumes: value79 reads core value178, and value80
    * reads core value179, the highest core index used here.
    */
   public final static int value79 = CoreConstantsL.value178;
   public final static int value80 = CoreConstantsL.value179;
}
