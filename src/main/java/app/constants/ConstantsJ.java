/*
 * Republishes 80 entries of CoreConstantsJ, renumbered as value1 through value80, as public static
 * final ints in app.constants. The class holds no logic. Each field is set once from its core
 * field when the class is initialized and is never reassigned, and callers use the names here in
 * place of the core ones.
 */
package app.constants;

import app.core.CoreConstantsJ;

/**
 * The class is abstract and has no instance state, so it cannot be created with new and is used
 * only through its static fields.
 */
public abstract class ConstantsJ {

   // Each value is taken from the core entry two places further on.
   public final static int value1   = CoreConstantsJ.value3;
   /**
    * Each field is a compile-time constant only if its core field is one. In that case classes
    * that read it copy in the value and must be recompiled after a core change. Otherwise the
    * value is loaded when this class initializes, and that first initializes CoreConstantsJ.
    */
   public final static int value2   = CoreConstantsJ.value4;
   public final static int value3   = CoreConstantsJ.value5;
   public final static int value4   = CoreConstantsJ.value6;
   public final static int value5   = CoreConstantsJ.value7;
   public final static int value6   = CoreConstantsJ.value8;
   public final static int value7   = CoreConstantsJ.value9;
   public final static int value8   = CoreConstantsJ.value10;
   public final static int value9   = CoreConstantsJ.value11;
   public final static int value10  = CoreConstantsJ.value12;
   public final static int value11  = CoreConstantsJ.value13;
   public final static int value12  = CoreConstantsJ.value14;
   public final static int value13  = CoreConstantsJ.value15;
   public final static int value14  = CoreConstantsJ.value16;
   public final static int value15  = CoreConstantsJ.value17;
   public final static int value16  = CoreConstantsJ.value18;
   public final static int value17  = CoreConstantsJ.value19;
   public final static int value18  = CoreConstantsJ.value20;
   public final static int value19  = CoreConstantsJ.value21;
   /**
    * Reordering these lines changes nothing, because each initializer reads the core class rather
    * than an earlier field here.
    */
   public final static int value20  = CoreConstantsJ.value22;
   public final static int value21  = CoreConstantsJ.value23;
   public final static int value22  = CoreConstantsJ.value24;
   public final static int value23  = CoreConstantsJ.value25;
   public final static int value24  = CoreConstantsJ.value26;
   public final static int value25  = CoreConstantsJ.value27;
   public final static int value26  = CoreConstantsJ.value28;
   public final static int value27  = CoreConstantsJ.value29;
   public final static int value28  = CoreConstantsJ.value30;
   public final static int value29  = CoreConstantsJ.value31;
   public final static int value30  = CoreConstantsJ.value32;
   public final static int value31  = CoreConstantsJ.value33;
   public final static int value32  = CoreConstantsJ.value34;
   public final static int value33  = CoreConstantsJ.value35;
   public final static int value34  = CoreConstantsJ.value36;
   public final static int value35  = CoreConstantsJ.value37;
   public final static int value36  = CoreConstantsJ.value38;
   public final static int value37  = CoreConstantsJ.value39;
   public final static int value38  = CoreConstantsJ.value40;
   public final static int value39  = CoreConstantsJ.value41;
   public final static int value40  = CoreConstantsJ.value42;
   /**
    * value41 reads core value43, the same step of two as at the top. The step holds on every line
    * of this table, with no gaps or repeats.
    */
   public final static int value41  = CoreConstantsJ.value43;
   public final static int value42  = CoreConstantsJ.value44;
   public final static int value43  = CoreConstantsJ.value45;
   public final static int value44  = CoreConstantsJ.value46;
   public final static int value45  = CoreConstantsJ.value47;
   public final static int value46  = CoreConstantsJ.value48;
   public final static int value47  = CoreConstantsJ.value49;
   public final static int value48  = CoreConstantsJ.value50;
   public final static int value49  = CoreConstantsJ.value51;
   public final static int value50  = CoreConstantsJ.value52;
   public final static int value51  = CoreConstantsJ.value53;
   public final static int value52  = CoreConstantsJ.value54;
   public final static int value53  = CoreConstantsJ.value55;
   public final static int value54  = CoreConstantsJ.value56;
   public final static int value55  = CoreConstantsJ.value57;
   public final static int value56  = CoreConstantsJ.value58;
   public final static int value57  = CoreConstantsJ.value59;
   public final static int value58  = CoreConstantsJ.value60;
   public final static int value59  = CoreConstantsJ.value61;
   public final static int value60  = CoreConstantsJ.value62;
   public final static int value61  = CoreConstantsJ.value63;
   public final static int value62  = CoreConstantsJ.value64;
   public final static int value63  = CoreConstantsJ.value65;
   public final static int value64  = CoreConstantsJ.value66;
   public final static int value65  = CoreConstantsJ.value67;
   public final static int value66  = CoreConstantsJ.value68;
   public final static int value67  = CoreConstantsJ.value69;
   public final static int value68  = CoreConstantsJ.value70;
   public final static int value69  = CoreConstantsJ.value71;
   public final static int value70  = CoreConstantsJ.value72;
   public final static int value71  = CoreConstantsJ.value73;
   public final static int value72  = CoreConstantsJ.value74;
   public final static int value73  = CoreConstantsJ.value75;
   public final static int value74  = CoreConstantsJ.value76;
   public final static int value75  = CoreConstantsJ.value77;
   public final static int value76  = CoreConstantsJ.value78;
   public final static int value77  = CoreConstantsJ.value79;
   public final static int value78  = CoreConstantsJ.value80;
   public final static int value79  = CoreConstantsJ.value81;
   /**
    * value80 reads core value82, the highest core index read here. Core value1, core value2 and
    * any core entry above value82 therefore have no alias in this class. Exposing core value83
    * would mean declaring value81.
    */
   public final static int value80  = CoreConstantsJ.value82;
}
